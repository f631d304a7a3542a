/*
 * Divides an event stream by N using an inner up-counter CTR and a gate GATE. Each EI counts CTR
 * up, and each CUO goes to GATE, which reads CTR's Q as PERMIT. GATE's output both resets CTR and
 * leaves as EO. initialize, start and stop are passed to both inner blocks.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;

public class E_F_DIV extends FBInstance{
public void connectIV(String aName, ANY peer) throws FBRManagementException {
if (aName.equals("N")) 
{	connect_N((UINT)peer);	return;}
super.connectIV(aName,peer);}
public UINT N=new UINT();
public void connect_N(UINT peer) throws FBRManagementException {
N=peer;
// CTR's PV has to follow N, so connecting N also rewires the counter; without this, CTR would keep
// comparing against the old object.
CTR.connectIVNoException("PV",N);}
/**
 * EI and R are outputs used as inputs: events arriving here are forwarded to CTR.CU and CTR.R.
 */
public EventOutput EI=new EventOutput(),R=new EventOutput(),EO=new EventOutput();
public EventServer eiNamed(String n) {
if (n.equals("EI")) return EI;
if (n.equals("R")) return R;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("N")) return N;
return super.ivNamed(n);}
protected E_CTU CTR=new E_CTU();
protected E_PERMIT GATE=new E_PERMIT();
public E_F_DIV() {
// With the default N of 1, CTR's Q is true after every count.
N.initializeNoException("1");
R.connectTo(CTR.R);
EI.connectTo(CTR.CU);
CTR.CUO.connectTo(GATE.EI);
// GATE.EO is connected twice, back to CTR.R so the count restarts, and out to EO.
GATE.EO.connectTo(CTR.R);
GATE.EO.connectTo(EO);
CTR.connectIVNoException("PV",N);
GATE.connectIVNoException("PERMIT",CTR.ovNamedNoException("Q"));
}
public void initialize(String fbName, Resource r) throws FBRManagementException {
super.initialize(fbName,r);
CTR.initialize("CTR",r);
GATE.initialize("GATE",r);}
public void start() {
CTR.start();
GATE.start();}
public void stop() {
CTR.stop();
GATE.stop();}
}
