package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.TIME;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.events.E_CYCLE;

/**
 * WKPC_EMIT
 * Workpiece emitter
 * <ul>
 * <li> DT
 * <dd>(data input) Default=6500. workpiece emission period (msec)</dd>
 * <li> WS0
 * <dd>(data input) Default=PEG. emitted workpiece 0 style</dd>
 * <li> WS1
 * <dd>(data input) Default=RING. emitted workpiece 1 style</dd>
 * <li> P1
 * <dd>(data input) Default=50. probability of workpiece 1, probability of workpiece 0 is (1.0 - P1)</dd>
 * <li> OUT
 * <dd>(data output) emitted workpiece style</dd>
 * <li> START
 * <dd>(event input) start work piece emission</dd>
 * <li> STOP
 * <dd>(event input) stop work piece emission</dd>
 * <li> IND
 * <dd>(event output) generated workpiece style</dd>
 * </ul>
 */
public class WKPC_EMIT
    extends FBInstance {
  // declare input data connections

  /**
   * workpiece emission period (msec), default = 6500
   */
  public TIME DT = new TIME();
  /**
   * emitted workpiece 0 style, default = PEG
   */
  public VSTYLE WS0 = new VSTYLE();
  /**
   * emitted workpiece 1 style, default = RING
   */
  public VSTYLE WS1 = new VSTYLE();
  /**
   * probability of workpiece 1
   * (probability of workpiece 0 is (1.0 - P1))
   * default = 50
   */
  public UINT P1 = new UINT();

  // declare output data connections

  /**
   * generated workpiece style
   */
  public VSTYLE OUT = new VSTYLE();

  // declare event connection interfactes

  /**
   * start work piece emission
   */
  public EventOutput START = new EventOutput();
  /**
   * stop work piece emission
   */
  public EventOutput STOP = new EventOutput();
  /**
   * generated workpiece style
   */
  public EventOutput IND = new EventOutput();

  /**
   * START and STOP are EventOutputs served as this block's inputs. START forwards to both
   * CLK.START and GEN.REQ, so one style is generated at once rather than after the first DT
   * period. STOP reaches only CLK.
   */
  public EventServer eiNamed(String name) {
    // get the event server for the named local interface
    // event input
    if (name.equals("START")) {
      return START;
    }
    else if (name.equals("STOP")) {
      return STOP;
    }
    return super.eiNamed(name);
  }

  public EventOutput eoNamed(String name) {
    // get the event server for the named local interface
    // event output
    if (name.equals("IND")) {
      return IND;
    }
    return super.eoNamed(name);
  }

  public ANY ivNamed(String name) throws FBRManagementException {
    // get the local variable value
    if (name.equals("DT")) {
      return DT;
    }
    else if (name.equals("WS0")) {
      return WS0;
    }
    else if (name.equals("WS1")) {
      return WS1;
    }
    else if (name.equals("P1")) {
      return P1;
    }
    return super.ivNamed(name);
  } // ivNamed

  /**
   * OUT is GEN's own output object, assigned in the constructor, so it always holds GEN's latest
   * style. Its first value is GEN's default, PEG.
   */
  public ANY ovNamed(String name) throws FBRManagementException {
    // get the local variable value
    if (name.equals("OUT")) {
      return OUT;
    }
    return super.ovNamed(name);
  } // ovNamed

  /**
   * A value of the wrong type fails its cast. Other names go to FBInstance.
   */
  public void connectIV(String ivName, ANY newIV) throws
      FBRManagementException {
    // connect the named output variable to the named input variable
    if (ivName.equals("DT")) {
      connect_DT( (TIME) newIV);
      return;
    }
    else if (ivName.equals("WS0")) {
      connect_WS0( (VSTYLE) newIV);
      return;
    }
    else if (ivName.equals("WS1")) {
      connect_WS1( (VSTYLE) newIV);
      return;
    }
    else if (ivName.equals("P1")) {
      connect_P1( (UINT) newIV);
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  // connect the event instance to the data values
  /**
   * emission period
   */
  public void connect_DT(TIME newIV) throws
      FBRManagementException {
    // CLK was bound to the old TIME object in the constructor and must be rebound to see the new
    // period. The default is 6500 ms.
    DT = newIV;
    {
      // emitter CLK cycle time
      CLK.connectIVNoException("DT", DT);
    }
  }

  /**
   * emitted workpiece 0 style
   */
  public void connect_WS0(VSTYLE newIV) throws
      FBRManagementException {
    // GEN reads WS0 from its own field, so it must be given the new object.
    WS0 = newIV;
    {
      // emitter generator workpiece 0 style
      GEN.connectIVNoException("WS0", WS0);
    }
  }

  /**
   * emitted workpiece 1 style
   */
  public void connect_WS1(VSTYLE newIV) throws
      FBRManagementException {
    // GEN reads WS1 from its own field, so it must be given the new object.
    WS1 = newIV;
    {
      // emitter generator workpiece 1 style
      GEN.connectIVNoException("WS1", WS1);
    }
  }

  /**
   * probability of workpiece 1
   */
  public void connect_P1(UINT newIV) throws
      FBRManagementException {
    // GEN reads P1 from its own field, so it must be given the new object.
    P1 = newIV;
    {
      // emitter generator probability of workpiece 1
      GEN.connectIVNoException("P1", P1);
    }
  }

  /**
   * emitter clock
   */
  protected E_CYCLE CLK = new E_CYCLE();
  /**
   * emitter random style generator
   */
  protected WKPC_GEN GEN = new WKPC_GEN();

  // the following can be static constant variables for fixed ID connections
  // not instances as they are now

  /**
   * constructor
   */
  public WKPC_EMIT() {
    // initialization constructor, called once per object

    // default values for data

    // default workpiece emission period
    DT.initializeNoException("t#6500ms");
    // default emitted workpiece 0 style
    WS0.initializeNoException("PEG");
    // default emitted workpiece 1 style
    WS1.initializeNoException("RING");
    // default probability of workpiece 1
    // probability of workpiece 0 is (1.0 - P1)
    P1.initializeNoException("50");
    // default emitted workpiece style
    OUT.initializeNoException("RING");

    // connect event outputs to event inputs

    // in START to E_CYCLE CLK START
    START.connectTo(CLK.START);
    // in STOP to E_CYCLE CLK STOP
    STOP.connectTo(CLK.STOP);
    // E_CYCLE CLK EO to WKPC_GEN GEN REQ
    CLK.EO.connectTo(GEN.REQ);
    // in START to WKPC_GEN GEN REQ
    START.connectTo(GEN.REQ);
    // WKPC_GEN GEN CNF to out, IND
    GEN.CNF.connectTo(IND);

    // connect data

    // connect E_CYCLE CLK DT to in DT
    CLK.connectIVNoException("DT", DT);
    // WKPC_GEN GEN OUT to out OUT
    OUT = (VSTYLE) GEN.ovNamedNoException("OUT");
    // connect GEN WS0 to in WS0
    GEN.connectIVNoException("WS0", WS0);
    // connect GEN WS1 to in WS1
    GEN.connectIVNoException("WS1", WS1);
    // connect GEN P1 to in P1
    GEN.connectIVNoException("P1", P1);
  } // constructor

  public void initialize(String instanceName, Resource resource) throws
      FBRManagementException {
    // The base class is initialized first, then CLK and GEN under fixed local names.
    super.initialize(instanceName, resource);
    CLK.initialize("CLK", resource);
    GEN.initialize("GEN", resource);
  }

  public void start() {
    // Starting and stopping apply to CLK and GEN together; STOP events alone halt only CLK.
    CLK.start();
    GEN.start();
  }

  public void stop() {
    CLK.stop();
    GEN.stop();
  }
}
