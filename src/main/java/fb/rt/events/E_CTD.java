/*
 * Event-driven down-counter. LD loads CV from the preset PV, clears Q and fires LDO. CD, which is
 * the block itself, lowers CV by one, sets Q once CV reaches zero and fires CDO. PV, CV and Q are
 * replaced by the objects connected to them, so values are shared with peers.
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

public class E_CTD extends FBInstance{
public EventServer CD=this,LD;
public EventOutput CDO=new EventOutput(),LDO=new EventOutput();
public UINT PV=new UINT();
public BOOL Q=new BOOL();
public UINT CV=new UINT();
public E_CTD() {
super();
LD = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
	// PV is not checked here: with PV 0 the load leaves CV at 0, and every later CD is ignored.
	CV.value=PV.value;
	Q.value=false;
	LDO.serviceEvent(this);}};}
public void connect_CV(ANY peer) {CV=(UINT)peer;}
/**
 * PV is held by reference, so a change to the connected value counts from the next LD.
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
if (n.equals("CD")) return CD;
if (n.equals("LD")) return LD;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("CDO")) return CDO;
if (n.equals("LDO")) return LDO;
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
// At CV 0 the event is dropped completely: CV does not wrap and CDO does not fire.
if (CV.value>0) {
   // Pre-decrement: CV 1 becomes 0 with Q true, while CV 3 becomes 2 with Q false.
   Q.value=(--CV.value==0);
   CDO.serviceEvent(this);}}}
