/*
 * Delays an event by DT on a worker thread. start creates that thread and starts EO. START
 * converts DT and sets cycling. run waits DT and then fires EO, and update clears cycling, so one
 * START yields one EO. STOP clears cycling and so cancels a pending delay. stop ends the thread.
 * The flags are changed only under the block's monitor, and notifyAll wakes run after each change.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.TIME;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.ThreadedEvent;

public class E_DELAY extends FBInstance implements Runnable {
public EventServer START,STOP;
public TIME DT=new TIME();
public ThreadedEvent EO=new ThreadedEvent();
protected boolean running=false,cycling=false;
// The current worker; one left from before a stop returns when it wakes.
protected Thread worker=null;
protected long millis=0;
protected int nanos=0;
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("DT")) return DT;
return super.ivNamed(n);}
public void connectIV(String aName, ANY peer) throws FBRManagementException {
if (aName.equals("DT")) {
connect_DT((TIME)peer);
return;}
super.connectIV(aName,peer);}
public void connect_DT(TIME peer) {DT=peer;}

public E_DELAY() {
super();
// me names the block inside the anonymous events, where this refers to the event object.
E_DELAY me=this;
START = new AbstractEvent() {
	public void serviceEvent(EventServer i) {
	me.service_START();
}};
STOP = new AbstractEvent() {
	public void serviceEvent(EventServer i) {
	me.service_STOP();
}};}
public synchronized void service_START() {
// A START is ignored while a delay is already pending, or when DT is not above zero.
if (!cycling&&init()) {
	cycling=true;
	notifyAll();
}}
public synchronized void service_STOP() {
cycling=false;
notifyAll();
}
public EventServer eiNamed(String n) {
if (n.equals("START")) return START;
if (n.equals("STOP")) return STOP;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}


protected boolean initDT(long dt) {
if (dt<=0) return false;
millis = dt / 1000;
// DT is in microseconds: 2500 gives millis 2 and nanos (2500-2000)*1000 = 500000.
nanos = (int) ((dt - (1000*millis))*1000);
return true;
}
public synchronized void run() {
while (running) {
try {
// A START that came before the thread first ran is not waited for again.
if (!cycling) wait();
if (!running||worker!=Thread.currentThread()) return;
if (!cycling) continue;
// wait releases the monitor, so a STOP can clear cycling during the delay; the checks after waking
// then skip EO.
wait(millis,nanos);
if (!running||worker!=Thread.currentThread()) return;
if (!cycling) continue;
update();
EO.serviceEvent(this);
} catch (InterruptedException ie) { }
}}
public synchronized void stop() {
EO.stop();
running=false;
cycling=false;
// notifyAll wakes run so it sees running false and returns.
notifyAll();}
public synchronized void start() {
EO.start();
// EO is started on every call, but a second start creates no new thread.
if (running)return;
running=true;
worker=new Thread(this,getType());
worker.setPriority(Thread.NORM_PRIORITY+1);
worker.start();
Thread.yield();}
protected void update() {
cycling=false;
}
protected boolean init() 
{
return initDT(DT.value);
}}
