/*
 * Detects a falling edge of QI, sampled on each EI event. EO fires when the previous sample was
 * true and the current one is false.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public class E_F_TRIG extends FBInstance{
protected boolean oldq=false;
public EventServer EI;
public EventOutput EO=new EventOutput();
public BOOL QI=new BOOL();
public E_F_TRIG() {
super();
E_F_TRIG me=this;
EI = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
	final boolean triggered=me.trigger();
	// oldq is saved after trigger so the next event compares against this sample; because oldq
	// starts false, the first event never fires.
	oldq=QI.value;
	if (triggered)EO.serviceEvent(this);}};}
public void connect_QI(BOOL peer) {QI=peer;}
public void connectIV(String fiv, ANY peer) throws FBRManagementException {
if (fiv.equals("QI")) 
{connect_QI((BOOL)peer);return;}
super.connectIV(fiv, peer);}
public EventServer eiNamed(String n) {
if (n.equals("EI")) return EI;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("QI")) return QI;
return super.ivNamed(n);}
protected boolean trigger() {
 // Protected so that subclasses can supply another edge test; here only the pair oldq true, QI
 // false yields true.
 return (oldq & !QI.value);
}
}
