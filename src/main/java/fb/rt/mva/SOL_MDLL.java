package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.net.PUBL;
import fb.rt.net.SUBL;

/**
 * A simple application template:
 * <dl>
 * <dt>CLK_ID
 * <dd>(data input) uniquely identify solenoid plant clock instance</dd>
 * <dt>UI_ID
 * <dd>(data input) uniquely identify solenoid plant control interface
 * instance</dd>
 * <dt>REND_ID
 * <dd>(data input) uniquely identify solenoid plant animation instance</dd>
 * <dt>SENSE_ID
 * <dd>(data input) uniquely identify solenoid plant sensor interface instance</dd>
 * <dt>ACT_ID
 * <dd>(data input) uniquely identify solenoid plant actuator interface instance</dd>
 * <dt>VF
 * <dd>(data input) solenoid plant forward speed</dd>
 * <dt>VR
 * <dd>(data input) solenoid plant return speed</dd>
 * <dt>HOME
 * <dd>(data output) solenoid plant extend limit</dd>
 * <dt>END
 * <dd>(data output) solenoid plant retract limit</dd>
 * </dl>
 *
 * <dl>
 * <dt>INIT
 * <dd>(initialize event input)</dd>
 * <dt>INITO
 * <dd>(initialize confirmation event output)</dd>
 * <dt>IND
 * <dd>(sensor event output)</dd>
 * </dl>
 */
public class SOL_MDLL extends FBMVCD {

  // declare input data connections

  /*
   * uniquely identify solenoid plant clock instance
   */
  public WSTRING CLK_ID = new WSTRING();
  /*
   * uniquely identify solenoid plant control interface instance
   */
  public WSTRING UI_ID = new WSTRING();
  /*
   * uniquely identify solenoid plant animation instance
   */
  public WSTRING REND_ID = new WSTRING();
  /*
   * uniquely identify solenoid plant sensor interface instance
   */
  public WSTRING SENSE_ID = new WSTRING();
  /*
   * uniquely identify solenoid plant actuator interface instance
   */
  public WSTRING ACT_ID = new WSTRING();
  /*
   * solenoid plant forward speed (default=50)
   */
  public UINT VF = new UINT();
  /*
   * solenoid plant return speed (default=50)
   */
  public UINT VR = new UINT();

  // declare output data connections

  /*
   * solenoid plant extend limit
   */
  public BOOL HOME = new BOOL();
  /*
   * solenoid plant retract limit
   */
  public BOOL END = new BOOL();

  // declare event connection interfaces

  /**
   * initialize event input
   */
  public EventOutput INIT = new EventOutput();
  /**
   * initialize confirmation event output
   */
  public EventOutput INITO = new EventOutput();
  /**
   * sensor event output
   */
  public EventOutput IND = new EventOutput();

  // get the event server for the named local interface
  // event input
  public EventServer eiNamed(String name) {
    // INIT is an EventOutput, so serving it as this block's event input forwards each INIT
    // straight to UI.INIT.
    if (name.equals("INIT")) {
      return INIT;
    }
    return super.eiNamed(name);
  }

  // event outputs
  public EventOutput eoNamed(String name) {
    if (name.equals("INITO")) {
      return INITO;
    }
    else if (name.equals("IND")) {
      return IND;
    }
    return super.eoNamed(name);
  }

  // input interface variables
  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("CLK_ID")) {
      return CLK_ID;
    }
    else if (name.equals("UI_ID")) {
      return UI_ID;
    }
    else if (name.equals("REND_ID")) {
      return REND_ID;
    }
    else if (name.equals("SENSE_ID")) {
      return SENSE_ID;
    }
    else if (name.equals("ACT_ID")) {
      return ACT_ID;
    }
    else if (name.equals("VF")) {
      return VF;
    }
    else if (name.equals("VR")) {
      return VR;
    }
    return super.ivNamed(name);
  }

  // output interface variables
  public ANY ovNamed(String name) throws FBRManagementException {
    // HOME and END are MDL's own output objects rather than copies, so reading them always gives
    // the model's current limits.
    if (name.equals("HOME")) {
      return HOME;
    }
    else if (name.equals("END")) {
      return END;
    }
    return super.ovNamed(name);
  }

  // connect the named output variable to the named input variable
  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast with a ClassCastException. Names not matched here
    // are passed on to FBMVCD.
    if (ivName.equals("CLK_ID")) {
      connect_CLK_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("UI_ID")) {
      connect_UI_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("REND_ID")) {
      connect_REND_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("SENSE_ID")) {
      connect_SENSE_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("ACT_ID")) {
      connect_ACT_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("VF")) {
      connect_VF((UINT) newIV);
      return;
    }
    else if (ivName.equals("VR")) {
      connect_VR((UINT) newIV);
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  // connect the event instance to the data values
  /*
   * uniquely identify solenoid plant clock instance
   */
  public void connect_CLK_ID(WSTRING newIV) throws FBRManagementException {
    CLK_ID = newIV;
    // The field now refers to a new object, but CLK is still bound to the old one. It must be
    // rebound, or it keeps reading the default "SIM_CLK".
    CLK.connectIVNoException("ID", CLK_ID);
  }
  /*
   * uniquely identify solenoid plant control interface instance
   */
  public void connect_UI_ID(WSTRING newIV) throws FBRManagementException {
    UI_ID = newIV;
    // UI must be rebound to the new ID object for the same reason.
    UI.connectIVNoException("ID", UI_ID);
  }
  /*
   * uniquely identify solenoid plant animation instance
   */
  public void connect_REND_ID(WSTRING newIV) throws FBRManagementException {
    REND_ID = newIV;
    // REND_PUB must be rebound to the new ID object for the same reason.
    REND_PUB.connectIVNoException("ID", REND_ID);
  }
  /*
   * uniquely identify solenoid plant sensor interface instance
   */
  public void connect_SENSE_ID(WSTRING newIV) throws FBRManagementException {
    SENSE_ID = newIV;
    // SENS_PUB must be rebound to the new ID object for the same reason.
    SENS_PUB.connectIVNoException("ID", SENSE_ID);
  }
  /*
   * uniquely identify solenoid plant actuator interface instance
   */
  public void connect_ACT_ID(WSTRING newIV) throws FBRManagementException {
    ACT_ID = newIV;
    // ACT must be rebound to the new ID object for the same reason.
    ACT.connectIVNoException("ID", ACT_ID);
  }
  /*
   * solenoid plant forward speed (default=50)
   */
  public void connect_VF(UINT newIV) throws FBRManagementException {
    VF = newIV;
    // MDL must be handed the new VF object, or it keeps the default of 50.
    MDL.connectIVNoException("VF", VF);
  }
  /*
   * solenoid plant return speed (default=50)
   */
  public void connect_VR(UINT newIV) throws FBRManagementException {
    VR = newIV;
    // MDL must be handed the new VR object, or it keeps the default of 50.
    MDL.connectIVNoException("VR", VR);
  }

  // the following can be static constant variables for fixed ID connections
  // not instances as they are now

  /**
   * interface to actuator
   */
  public SUBL ACT = new SUBL(1);
  /**
   * interface to mechanics model
   */
  protected SOL_MDL MDL = new SOL_MDL();
  /**
   * interface to animator
   */
  public PUBL REND_PUB = new PUBL(1);
  /**
   * interface to simulation clock
   */
  public SUBL CLK = new SUBL(0);
  /**
   * interface to control
   */
  public SUBL UI = new SUBL(1);
  /**
   * interface to sensors
   */
  public PUBL SENS_PUB = new PUBL(2);

  /**
   * The constructor wires the children once. INIT runs along UI, ACT, CLK, REND_PUB and SENS_PUB
   * in that order. Only SENS_PUB's INITO reaches the outer INITO, so initialization is confirmed
   * only after the last publisher. Clock ticks drive MDL. MDL's INDR publishes POS through
   * REND_PUB, and INDS publishes HOME and END through SENS_PUB. SENS_PUB's CNF becomes the outer
   * IND. HOME and END are replaced by MDL's output objects, so the outer outputs and SENS_PUB
   * share one object each.
   */
  public SOL_MDLL() {
    // initialization constructor, called once per object

    CLK_ID.initializeNoException("SIM_CLK");
    // Both speeds default to 50. They are passed to MDL below and hold until connect_VF or
    // connect_VR supplies another object.
    VF.initializeNoException("50");
    VR.initializeNoException("50");

    // connect SOL_MDL

    MDL.INDR.connectTo(REND_PUB.REQ);

    //SOL_MDL CLK SUBL
    CLK.IND.connectTo(MDL.CLK);

    // connect event outputs to event inputs

    // application INIT to SOLENOID_UI INIT
    INIT.connectTo(UI.INIT);
    // SOLENOID_UI INITO to SOLENOID_ACT INIT
    UI.INITO.connectTo(ACT.INIT);
    // SOLENOID_ACT INITO to SUBL CLK INIT
    ACT.INITO.connectTo(CLK.INIT);
    // SUBL CLK INITO to PUBL REND_PUB INIT
    CLK.INITO.connectTo(REND_PUB.INIT);
    // PUBL REND_PUB INITO to PUBL SENS_PUB INIT
    REND_PUB.INITO.connectTo(SENS_PUB.INIT);

    // SOL_MDL out INDS to PUBL SENS_PUB REQ
    MDL.INDS.connectTo(SENS_PUB.REQ);

    // PUBL SENS_PUB INITO to outer INITO
    SENS_PUB.INITO.connectTo(INITO);

    // PUBL SENS_PUB CNF to outer IND
    SENS_PUB.CNF.connectTo(IND);

    // connect data

    // PUBL REND_PUB SD1 to SOL_MDL out POS
    REND_PUB.connectIVNoException("SD_1", MDL.ovNamedNoException("POS"));
    // SOL_MDL in VF to outer VF
    MDL.connectIVNoException("VF", VF);
    // SUBL ACT RD1 to SOL_MDL out FWD
    ACT.connectOVNoException("RD_1", MDL.FWD);
    // SUBL UI RD1 to SOL_MDL out FAULT
    UI.connectOVNoException("RD_1", MDL.FAULT);
    // SOL_MDL in VR to outer VR
    MDL.connectIVNoException("VR", VR);
    // SUBL CLK to outer CLK_ID
    CLK.connectIVNoException("ID", CLK_ID);
    // SUBL SOLENOID_UI to ID outer UI_ID
    UI.connectIVNoException("ID", UI_ID);
    // SUBL SOLENOID_ACT to outer ACT_ID
    ACT.connectIVNoException("ID", ACT_ID);
    // PUBL REND_PUB ID to outer REND_ID
    REND_PUB.connectIVNoException("ID", REND_ID);
    // PUBL SENS_PUB SD1 to SOL_MDL out HOME
    SENS_PUB.connectIVNoException("SD_1", MDL.ovNamedNoException("HOME"));
    // PUBL SENS_PUB SD2 to SOL_MDL out END
    SENS_PUB.connectIVNoException("SD_2", MDL.ovNamedNoException("END"));
    // PUBL SENS_PUB ID to SENSE_ID
    SENS_PUB.connectIVNoException("ID", SENSE_ID);
    // SOL_MDL out HOME to outer HOME
    HOME = (BOOL) MDL.ovNamedNoException("HOME");
    // SOL_MDL out END to outer END
    END = (BOOL) MDL.ovNamedNoException("END");

  } // constructor

  // initialize all local child services
  public void initialize(String instanceName, Resource resource)
      throws FBRManagementException {
    // The base class is initialized first, then each child under a fixed local name.
    super.initialize(instanceName, resource);
    ACT.initialize("ACT", resource);
    MDL.initialize("MDL", resource);
    REND_PUB.initialize("REND_PUB", resource);
    CLK.initialize("CLK", resource);
    UI.initialize("UI", resource);
    SENS_PUB.initialize("SENS_PUB", resource);
  }

  // start all local child services
  public void start() {
    // Start and stop cover every child in the same fixed order.
    ACT.start();
    MDL.start();
    REND_PUB.start();
    CLK.start();
    UI.start();
    SENS_PUB.start();
  }

  // stop all local child services
  public void stop() {
    ACT.stop();
    MDL.stop();
    REND_PUB.stop();
    CLK.stop();
    UI.stop();
    SENS_PUB.stop();
  }

}
