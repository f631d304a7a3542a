/*
 * Test block that exposes a TEST_ADP plug as output PLG and shows its traffic on four display
 * elements. A REQ delivered to the plug fires the REQ event element, whose CNF then makes the REQD
 * element show the plug's REQD. An IND from the CNF input element makes the CNFD element fire, and
 * its IND reaches the plug's CNF, which forwards CNFD to the peer. INIT runs through the four
 * elements in series before INITO fires, and initialize, start and stop reach them in the same
 * order.
 */
package fb.rt.doc;

import fb.datatype.ANY;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.hmi.IN_ANY;
import fb.rt.hmi.IN_EVENT;
import fb.rt.hmi.OUT_ANY;
import fb.rt.hmi.OUT_EVENT;

public class TEST_ADP_PLG extends FBInstance {

  public EventOutput INIT;
  public EventOutput INITO;

  public EventServer eiNamed(String eiName) {
    if (eiName.equals("INIT")) {
      return INIT;
    }
    return super.eiNamed(eiName);
  }

  public EventOutput eoNamed(String eoName) {
    if (eoName.equals("INITO")) {
      return INITO;
    }
    return super.eoNamed(eoName);
  }

  /**
   * PLG is the only output name resolved here; every other name goes to FBInstance.
   */
  public ANY ovNamed(String ovName)
    throws FBRManagementException
  {
    if (ovName.equals("PLG")) {
      return PLG;
    }
    return super.ovNamed(ovName);
  }

  protected OUT_EVENT REQ;
  protected OUT_ANY REQD;
  protected IN_EVENT CNF;
  protected IN_ANY CNFD;

  public TEST_ADP PLG;

  public TEST_ADP_PLG() {

    INIT = new EventOutput();
    INITO = new EventOutput();

    REQ = new OUT_EVENT();
    REQD = new OUT_ANY();
    CNF = new IN_EVENT();
    CNFD = new IN_ANY();
    // Passing false makes this end a plug, so its CNF events are the ones forwarded to the peer.
    PLG = new TEST_ADP(false);

    // Event path: REQ shows an event and then refreshes REQD, while an IND from CNF reads CNFD and
    // its IND fires the plug's CNF.
    PLG.REQ.connectTo(REQ.REQ);
    REQ.CNF.connectTo(REQD.REQ);
    CNF.IND.connectTo(CNFD.REQ);
    CNFD.IND.connectTo(PLG.CNF);

    INIT.connectTo(REQ.INIT);
    REQ.INITO.connectTo(REQD.INIT);
    REQD.INITO.connectTo(CNF.INIT);
    CNF.INITO.connectTo(CNFD.INIT);
    CNFD.INITO.connectTo(INITO);

    // The REQD element reads the plug's REQD looked up by name, while the CNFD element writes into
    // the plug's CNFD object that service_CNF copies to the peer.
    REQD.connectIVNoException("IN", PLG.ovNamedNoException("REQD"));
    CNFD.connectOVNoException("OUT", PLG.CNFD);

    // Event elements get labels, and data elements get WSTRING as TYPE to match the adapter's data
    // inputs.
    REQ.QI.initializeNoException("1");
    REQ.LABEL.initializeNoException("REQ");

    REQD.QI.initializeNoException("1");
    REQD.TYPE.initializeNoException("WSTRING");

    CNF.QI.initializeNoException("1");
    CNF.LABEL.initializeNoException("CNF");

    CNFD.QI.initializeNoException("1");
    CNFD.TYPE.initializeNoException("WSTRING");
  }

  public void initialize(String fbName, Resource resource)
    throws FBRManagementException
  {
    super.initialize(fbName, resource);
    // Elements are registered in the parent's resource under names matching their fields.
    REQ.initialize("REQ", resource);
    REQD.initialize("REQD", resource);
    CNF.initialize("CNF", resource);
    CNFD.initialize("CNFD", resource);
  }

  public void start() {
    REQ.start();
    REQD.start();
    CNF.start();
    CNFD.start();
  }

  public void stop() {
    REQ.stop();
    REQD.stop();
    CNF.stop();
    CNFD.stop();
  }

}
