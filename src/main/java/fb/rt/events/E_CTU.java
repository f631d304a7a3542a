/*
 * Event-driven up-counter. CU, which is the block itself, raises CV by one and fires CUO, setting
 * Q once CV reaches PV. R clears CV and Q and fires RO. PV, CV and Q are replaced by the objects
 * connected to them.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public class E_CTU extends FBInstance{
public EventServer CU=this,R;
public EventOutput CUO=new EventOutput(),RO=new EventOutput();
public UINT PV=new UINT();
public BOOL Q=new BOOL();
public UINT CV=new UINT();
public E_CTU() {
super();
R = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
	CV.value=0;
	Q.value=false;
	RO.serviceEvent(this);}};}
public void connect_CV(ANY peer) {CV=(UINT)peer;}
/**
 * PV is held by reference, so the connected value is compared on every CU.
 */
public void connect_PV(UINT peer) {PV=peer;}
public void connect_Q(ANY peer) {Q=(BOOL)peer;}
public void connectIV(String fiv, ANY peer) throws FBRManagementException {
if (fiv.equals("PV")) 
{connect_PV((UINT)peer);return;}
super.connectIV(fiv, peer);}
public void connectOV(String rev, ANY peer) throws FBRManagementException {
if (rev.equals("Q")) 
{connect_Q(peer);return;}
if (rev.equals("CV")) 
{connect_CV(peer);return;}
super.connectOV(rev, peer);}
public EventServer eiNamed(String n) {
if (n.equals("CU")) return CU;
if (n.equals("R")) return R;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("CUO")) return CUO;
if (n.equals("RO")) return RO;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("PV")) return PV;
return super.ivNamed(n);}
public ANY ovNamed(String n) throws FBRManagementException {
if (n.equals("Q")) return Q;
if (n.equals("CV")) return CV;
return super.ovNamed(n);}
public void serviceEvent(EventServer src) 
{
// At UINT.MAX_VALUE the event is dropped without CUO, so CV never overflows.
if (CV.value<UINT.MAX_VALUE) {
   // With PV 3, counts 1 and 2 give Q false, 3 gives true, and 4 keeps it true; with PV 0, Q is
   // true from the first count.
   Q.value=(++CV.value>=PV.value);
   CUO.serviceEvent(this);}}}
