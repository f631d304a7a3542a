/*
 * Event-clocked D flip-flop: on each CLK, handled by the block itself, Q takes D's value. EO fires
 * only when Q actually changes.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public class E_D_FF extends FBInstance{
public EventServer CLK=this;
public EventOutput EO=new EventOutput();
public BOOL D=new BOOL();
public BOOL Q=new BOOL();
public void serviceEvent(EventServer src) {
// With Q false and D true, one CLK sets Q and fires EO; a second CLK with D unchanged does
// nothing.
if (Q.value!=D.value){
	Q.value=D.value;
   EO.serviceEvent(this);}}
/**
 * D is read by reference at each CLK, so a connected input is sampled at clock time.
 */
public void connect_D(BOOL peer) {D=peer;}
/**
 * Q becomes the connected output object, so the copy writes directly into the peer.
 */
public void connect_Q(ANY peer) {Q=(BOOL)peer;}
public void connectIV(String fiv, ANY peer) throws FBRManagementException {
if (fiv.equals("D")) 
{connect_D((BOOL)peer);return;}
super.connectIV(fiv, peer);}
public void connectOV(String rev, ANY peer) throws FBRManagementException {
if (rev.equals("Q")) 
{connect_Q(peer);return;}
super.connectOV(rev, peer);}
public EventServer eiNamed(String n) {
if (n.equals("CLK")) return CLK;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("D")) return D;
return super.ivNamed(n);}
public ANY ovNamed(String n) throws FBRManagementException {
if (n.equals("Q")) return Q;
return super.ovNamed(n);}}
