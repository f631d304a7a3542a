/*
 * Measures elapsed time from a START event. START records the clock, sets Q and fires EO. Each
 * REQ, handled by the block itself, refreshes ET while Q is true and fires EO. STOP refreshes ET
 * one last time, clears Q and fires EO.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.TIME;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public class E_CHRON extends FBInstance{
/**
 * REQ is the block itself, so REQ events arrive at serviceEvent; START and STOP are filled in by
 * the constructor.
 */
public EventServer START,STOP,REQ=this;
public EventOutput EO=new EventOutput();
public BOOL Q=new BOOL();
public TIME ET=new TIME();
public E_CHRON() {
super();
START = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
	start=System.currentTimeMillis();
	set_ET();
	Q.value=true;
	EO.serviceEvent(this);}};
STOP = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
    // ET changes only while timing, so a second STOP leaves the last measured value in place.
    if (Q.value) set_ET();
	Q.value=false;
    EO.serviceEvent(this);}};}
/**
 * The connect methods replace the output objects with the peer's, so later writes land directly in
 * the connected variable.
 */
public void connect_ET(ANY peer) {ET=(TIME)peer;}
public void connect_Q(ANY peer) {Q=(BOOL)peer;}
public void connectOV(String rev, ANY peer) throws FBRManagementException {
if (rev.equals("Q")) 
{connect_Q(peer);return;}
if (rev.equals("ET")) 
{connect_ET(peer);return;}
super.connectOV(rev, peer);}
public EventServer eiNamed(String n) {
if (n.equals("START")) return START;
if (n.equals("STOP")) return STOP;
if (n.equals("REQ")) return REQ;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}
public ANY ovNamed(String n) throws FBRManagementException {
if (n.equals("Q")) return Q;
if (n.equals("ET")) return ET;
return super.ovNamed(n);}
public void serviceEvent(EventServer src) 
{
if (Q.value) set_ET();
EO.serviceEvent(this);}
long start=0;
void set_ET() {//microseconds
// Millisecond difference scaled to microseconds, e.g. 37 ms elapsed gives ET 37000; the resolution
// stays one millisecond.
ET.value=(System.currentTimeMillis()-start)*1000;}}
