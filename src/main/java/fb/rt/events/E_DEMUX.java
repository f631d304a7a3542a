/*
 * Routes each EI event to one of four outputs, EO0 to EO3, picked by K at the moment of the event.
 * The outputs sit in eos in index order, so K indexes them directly.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public class E_DEMUX extends FBInstance{
public EventServer EI;
public EventOutput EO0=new EventOutput(),EO1=new EventOutput(),EO2=new EventOutput(),EO3=new EventOutput();
public UINT K=new UINT();
public E_DEMUX() {
super();
eos[0]=EO0;
eos[1]=EO1;
eos[2]=EO2;
eos[3]=EO3;
EI = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
// K outside 0..3 drops the event: K 2 fires EO2, while K 5 fires nothing.
if (K.value>=0&&K.value<eos.length) eos[K.value].serviceEvent(this);}};}
/**
 * K is held by reference, so a connected input changes routing for later events.
 */
public void connect_K(UINT peer) {K=peer;}
public void connectIV(String fiv, ANY peer) throws FBRManagementException {
if (fiv.equals("K")) 
{connect_K((UINT)peer);return;}
super.connectIV(fiv, peer);}
public EventServer eiNamed(String n) {
if (n.equals("EI")) return EI;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO0")) return EO0;
if (n.equals("EO1")) return EO1;
if (n.equals("EO2")) return EO2;
if (n.equals("EO3")) return EO3;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("K")) return K;
return super.ivNamed(n);}
/**
 * Field initializers run before the constructor body, so this array exists when the constructor
 * fills it.
 */
EventOutput[]eos=new EventOutput[4];
}
