package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * Set/reset flip-flop: S sets Q, R resets it; EO fires when Q changes.
 */
public class E_SR extends FBInstance{
public EventServer S=this,R;
public EventOutput EO=new EventOutput();
public BOOL Q=new BOOL();
public E_SR() {
super();
R = new AbstractEvent() {
	public void serviceEvent(EventServer src) {
	update(false);}};}
/**
 * Q is changed in place, so a block bound to Q sees each change.
 */
protected void update(boolean q) {
if (Q.value!=q){
	Q.value=q;
   EO.serviceEvent(this);}}
public void serviceEvent(EventServer src) {update(true);}
public void connect_Q(ANY peer) {Q=(BOOL)peer;}
public void connectOV(String rev, ANY peer) throws FBRManagementException {
if (rev.equals("Q")) 
{connect_Q(peer);return;}
super.connectOV(rev, peer);}
public EventServer eiNamed(String n) {
if (n.equals("S")) return S;
if (n.equals("R")) return R;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("EO")) return EO;
return super.eoNamed(n);}
public ANY ovNamed(String n) throws FBRManagementException {
if (n.equals("Q")) return Q;
return super.ovNamed(n);}}
