/*
 * Up-down counter built on E_CTU. The constructor swaps in new CU and R handlers that also keep Q0
 * up to date, and it adds CD for counting down. Q stays CV>=PV in both directions.
 */
package fb.rt.events;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;

public class E_CTUD extends E_CTU{
public EventServer CD;
public EventOutput CDO=new EventOutput();
public EventServer eiNamed(String n) {
if (n.equals("CD")) return CD;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("CDO")) return CDO;
return super.eoNamed(n);}
/**
 * Starts true, the same value R gives it together with CV 0.
 */
public BOOL Q0=new BOOL(true);
public ANY ovNamed(String n) throws FBRManagementException {
if (n.equals("Q0")) return Q0;
return super.ovNamed(n);}
public E_CTUD() {
super();
CU = new AbstractEvent() { public void serviceEvent(EventServer src) {
 if (CV.value<UINT.MAX_VALUE) {
   Q.value=(++CV.value>=PV.value);
   Q0.value=false;
   CUO.serviceEvent(this);}}};
R = new AbstractEvent() { public void serviceEvent(EventServer src) {
 CV.value=0;
 Q.value=false;
 Q0.value=true;
 RO.serviceEvent(this);}};
CD = new AbstractEvent() { public void serviceEvent(EventServer src) {
 if (CV.value>0) {
   // With PV 3, CD from CV 4 gives CV 3 with Q still true; the next CD gives CV 2 with Q false.
   Q.value=(--CV.value>=PV.value);
   Q0.value=(CV.value==0);
   CDO.serviceEvent(this);}}};}}
