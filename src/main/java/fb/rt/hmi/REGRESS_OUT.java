/*
 * Composite block that shows three REAL values (PV, SLOPE, DEV) on an HMI panel, each through an
 * OUT_ANY display followed by an FB_LABEL. INIT starts a chain that initializes the display and
 * label pairs for PV, then SLOPE, then DEV, and the last label's INITO becomes this block's INITO.
 * REQ enters the E_PERMIT GATE, whose PERMIT is QI. GATE's output refreshes the PV, SLOPE and DEV
 * displays in that order, and the DEV display's CNF becomes CNF. All three displays share the
 * width W, and each connect_ method rewires the subcomponent inputs to the newly connected object.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.REAL;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.events.E_PERMIT;

public class REGRESS_OUT extends FBInstance {

  //IVs
  public UINT W = new UINT();

  /**
   * Feeds GATE's PERMIT input, so it decides whether a REQ reaches the displays.
   */
  public BOOL QI = new BOOL();


  public REAL PV = new REAL();

  public REAL SLOPE = new REAL();

  public REAL DEV = new REAL();


  //EIs

  public EventOutput INIT = new EventOutput();

  public EventOutput REQ = new EventOutput();


  //EOs

  public EventOutput INITO = new EventOutput();

  public EventOutput CNF = new EventOutput();


  /**
   * INIT and REQ are EventOutput objects that the constructor connects onward, so handing them out
   * lets an external event enter the internal chains.
   */
  public EventServer eiNamed(String name) {
      //if the following don't evaluate true, superclass will handle it.
      if (name.equals("INIT")) return INIT;
      if (name.equals("REQ")) return REQ;

    return super.eiNamed(name);
  }

  public EventOutput eoNamed(String name) {

      //if the following don't evaluate true, superclass will handle it.
      if (name.equals("INITO")) return INITO;
      if (name.equals("CNF")) return CNF;

    return super.eoNamed(name);
  }

  /**
   * Names must match exactly; any unknown name, including "INITO" or "CNF", falls through to
   * FBInstance.
   */
  public ANY
    ivNamed(String name) throws FBRManagementException {

      if (name.equals("W")) return W;

      if (name.equals("QI")) return QI;

      if (name.equals("PV")) return PV;

      if (name.equals("SLOPE")) return SLOPE;

      if (name.equals("DEV")) return DEV;

    return super.ivNamed(name);
  }

  /**
   * The cast for each known name throws ClassCastException if a value of the wrong data type is
   * connected.
   */
  public void connectIV(String ivName, ANY newIV)
    throws FBRManagementException
  {
    if (ivName.equals("W")) {
      connect_W((UINT)newIV);
      return;
    }

    if (ivName.equals("QI")) {
      connect_QI((BOOL)newIV);
      return;
    }

    if (ivName.equals("PV")) {
      connect_PV((REAL)newIV);
      return;
    }

    if (ivName.equals("SLOPE")) {
      connect_SLOPE((REAL)newIV);
      return;
    }

    if (ivName.equals("DEV")) {
      connect_DEV((REAL)newIV);
      return;
    }

    super.connectIV(ivName,newIV);
  }


  //connectors -------------------------

  public void connect_W(UINT newIV) throws FBRManagementException {
    // W is shared by the three displays, so each must be rebound to the new object; a display left
    // out would keep reading the old W.
    W = newIV;
    PV_HMI.connectIVNoException("W",W);;
    SLOPE_HMI.connectIVNoException("W",W);;
    DEV_HMI.connectIVNoException("W",W);;
  }

  public void connect_QI(BOOL newIV) throws FBRManagementException {
    QI = newIV;
    GATE.connectIVNoException("PERMIT",QI);;
  }

  public void connect_PV(REAL newIV) throws FBRManagementException {
    PV = newIV;
    PV_HMI.connectIVNoException("IN",PV);;
  }

  public void connect_SLOPE(REAL newIV) throws FBRManagementException {
    SLOPE = newIV;
    SLOPE_HMI.connectIVNoException("IN",SLOPE);;
  }

  public void connect_DEV(REAL newIV) throws FBRManagementException {
    DEV = newIV;
    DEV_HMI.connectIVNoException("IN",DEV);;
  }


  //Subcomponents

  protected E_PERMIT GATE = new E_PERMIT();
  protected OUT_ANY PV_HMI = new OUT_ANY();
  protected OUT_ANY SLOPE_HMI = new OUT_ANY();
  protected OUT_ANY DEV_HMI = new OUT_ANY();
  protected FB_LABEL PV_LBL = new FB_LABEL();
  protected FB_LABEL SLOPE_LBL = new FB_LABEL();
  protected FB_LABEL DEV_LBL = new FB_LABEL();

  /**
   * W defaults to 10 here; the data connections below bind the subcomponents to these initial
   * field objects.
   */
  public REGRESS_OUT() {

    //Default value
    W.initializeNoException("10");

    //end EI chains to entry points
    REQ.connectTo(GATE.EI);

    //eventConnections
    INIT.connectTo(PV_HMI.INIT);
    // INITO is signalled only when the INIT chain has passed through all six display and label
    // blocks and reaches DEV_LBL.
    DEV_LBL.INITO.connectTo(INITO);
    // GATE.EO starts the REQ chain; it goes PV_HMI.CNF to SLOPE_HMI.REQ, then SLOPE_HMI.CNF to
    // DEV_HMI.REQ.
    GATE.EO.connectTo(PV_HMI.REQ);
    PV_HMI.CNF.connectTo(SLOPE_HMI.REQ);
    // Each label is initialized after its display and before the next display, which keeps the
    // widgets in PV, SLOPE, DEV order.
    PV_HMI.INITO.connectTo(PV_LBL.INIT);
    PV_LBL.INITO.connectTo(SLOPE_HMI.INIT);
    SLOPE_HMI.INITO.connectTo(SLOPE_LBL.INIT);
    SLOPE_LBL.INITO.connectTo(DEV_HMI.INIT);
    SLOPE_HMI.CNF.connectTo(DEV_HMI.REQ);
    DEV_HMI.INITO.connectTo(DEV_LBL.INIT);
    DEV_HMI.CNF.connectTo(CNF);

    //dataConnections
    GATE.connectIVNoException("PERMIT",QI);;
    PV_HMI.connectIVNoException("IN",PV);;
    SLOPE_HMI.connectIVNoException("IN",SLOPE);;
    DEV_HMI.connectIVNoException("IN",DEV);;
    PV_HMI.connectIVNoException("W",W);;
    SLOPE_HMI.connectIVNoException("W",W);;
    DEV_HMI.connectIVNoException("W",W);;

    //datavalueConnections
    PV_HMI.TYPE.initializeNoException("REAL");
    // The TYPE and QI values are constants given as text and parsed into each subcomponent's own
    // inputs.
    PV_HMI.QI.initializeNoException("1");
    SLOPE_HMI.TYPE.initializeNoException("REAL");
    SLOPE_HMI.QI.initializeNoException("1");
    DEV_HMI.TYPE.initializeNoException("REAL");
    DEV_HMI.QI.initializeNoException("1");
    // Each label string starts with a space.
    PV_LBL.LABEL.initializeNoException(" PV");
    PV_LBL.QI.initializeNoException("1");
    SLOPE_LBL.LABEL.initializeNoException(" SLOPE");
    SLOPE_LBL.QI.initializeNoException("1");
    DEV_LBL.QI.initializeNoException("1");
    DEV_LBL.LABEL.initializeNoException(" DEV");

	}

  public void initialize(String fbName, Resource r)
    throws FBRManagementException
  {
    // The block's own name and resource are set first, then each subcomponent is registered under
    // its own name with the same resource.
    super.initialize(fbName,r);
    GATE.initialize("GATE",r);
    PV_HMI.initialize("PV_HMI",r);
    SLOPE_HMI.initialize("SLOPE_HMI",r);
    DEV_HMI.initialize("DEV_HMI",r);
    PV_LBL.initialize("PV_LBL",r);
    SLOPE_LBL.initialize("SLOPE_LBL",r);
    DEV_LBL.initialize("DEV_LBL",r);
  }

  public void
    start() {
    // Every subcomponent is started in declaration order; stop mirrors this order.
    GATE.start();
    PV_HMI.start();
    SLOPE_HMI.start();
    DEV_HMI.start();
    PV_LBL.start();
    SLOPE_LBL.start();
    DEV_LBL.start();
  }

  public void
    stop() {
    GATE.stop();
    PV_HMI.stop();
    SLOPE_HMI.stop();
    DEV_HMI.stop();
    PV_LBL.stop();
    SLOPE_LBL.stop();
    DEV_LBL.stop();
  }

}
