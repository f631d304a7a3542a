/*
 * Wires a test harness around the socket adapter SKT. An INIT event runs in turn through the inner
 * blocks REQ, REQD, CNF and CNFD, and leaves as INITO from the end of that chain. A REQ indication
 * makes REQD send its WSTRING value to the adapter's REQ/REQD. The adapter's CNF event with its
 * CNFD data then passes through CNFD and on to CNF. The plug is attached with connectIV or
 * connect_SKT. initialize, start and stop are passed to each of the four inner blocks in the same
 * order.
 */
package fb.rt.doc;

import fb.datatype.ANY;
import fb.rt.Adapter;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.hmi.IN_ANY;
import fb.rt.hmi.IN_EVENT;
import fb.rt.hmi.OUT_ANY;
import fb.rt.hmi.OUT_EVENT;

public class TEST_ADP_SKT extends FBInstance {
public EventOutput INIT=new EventOutput();
public EventOutput INITO=new EventOutput();
public EventServer eiNamed(String n) {
if (n.equals("INIT")) return INIT;
return super.eiNamed(n);}
public EventOutput eoNamed(String n) {
if (n.equals("INITO")) return INITO;
return super.eoNamed(n);}
public ANY ivNamed(String n) throws FBRManagementException {
if (n.equals("SKT")) return SKT;
return super.ivNamed(n);}
public void connectIV(String aName, ANY peer) throws FBRManagementException {
if (aName.equals("SKT")) {
connect_SKT((Adapter)peer);
return;}
super.connectIV(aName,peer);}
/**
 * Sets the peer on both adapters, so each side refers to the other.
 */
public void connect_SKT(Adapter plg) {SKT.setPeer(plg);plg.setPeer(SKT);}
public TEST_ADP SKT=new TEST_ADP(true);
protected IN_EVENT REQ=new IN_EVENT();
protected IN_ANY REQD=new IN_ANY();
protected OUT_EVENT CNF=new OUT_EVENT();
protected OUT_ANY CNFD=new OUT_ANY();
public TEST_ADP_SKT() {
super();
// INITO is fed by CNFD.INITO, the last link of the chain, rather than straight from INIT.
INIT.connectTo(REQ.INIT);
REQ.INITO.connectTo(REQD.INIT);
REQD.INITO.connectTo(CNF.INIT);
CNF.INITO.connectTo(CNFD.INIT);
CNFD.INITO.connectTo(INITO);
REQ.IND.connectTo(REQD.REQ);
// Request path: panel REQ event, then REQD, then the adapter's REQ input. The reply comes back on
// SKT.CNF into CNFD, which then drives CNF.
REQD.IND.connectTo(SKT.REQ);
SKT.CNF.connectTo(CNFD.REQ);
CNFD.CNF.connectTo(CNF.REQ);
// Data travels beside the events: REQD's OUT feeds the adapter's REQD, and CNFD's IN reads the
// adapter's CNFD output.
REQD.connectOVNoException("OUT",SKT.REQD);
CNFD.connectIVNoException("IN",SKT.ovNamedNoException("CNFD"));
// Qualifiers, labels and WSTRING types are set here as fixed defaults before initialize runs.
REQ.QI.initializeNoException("1");
REQ.LABEL.initializeNoException("REQ");
REQD.QI.initializeNoException("1");
REQD.TYPE.initializeNoException("WSTRING");
CNF.QI.initializeNoException("1");
CNF.LABEL.initializeNoException("CNF");
CNFD.QI.initializeNoException("1");
CNFD.TYPE.initializeNoException("WSTRING");
}
public void initialize(String rName, Resource res) throws FBRManagementException {
super.initialize(rName, res);
REQ.initialize("REQ",res);
REQD.initialize("REQD",res);
CNF.initialize("CNF",res);
CNFD.initialize("CNFD",res);}
public void start() {
REQ.start();
REQD.start();
CNF.start();
CNFD.start();}
public void stop() {
REQ.stop();
REQD.stop();
CNF.stop();
CNFD.stop();}}
