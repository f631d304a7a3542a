/*
 * Forwards events conditionally: EI is the block itself, so each event into it reaches
 * serviceEvent, which passes it on to EO only while PERMIT is TRUE and otherwise drops it.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * Permissive gate: EI passes to EO only while PERMIT is TRUE.
 */
public class E_PERMIT extends FBInstance{
public EventServer EI=this;
public EventOutput EO=new EventOutput();
public BOOL PERMIT=new BOOL();
public void serviceEvent(EventServer src) {
if (PERMIT.value) EO.serviceEvent(this);}
/**
 * PERMIT then refers to the peer itself, so each event reads the peer's current value.
 */
public void connect_PERMIT(BOOL peer) {PERMIT=peer;}
public void connectIV(String fiv, ANY peer) throws FBRManagementException {
if (fiv.equals("PERMIT")) 
{connect_PERMIT((BOOL)peer);return;}
super.connectIV(fiv, peer);}
public EventServer eiNamed(String n) {
if (n.equals("EI")) return EI;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("PERMIT")) return PERMIT;
return super.ivNamed(n);}}
