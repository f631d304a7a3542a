package fb.rt.mva;

import fb.datatype.ANY;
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
 * <dt>REND_ID
 * <dd>(data input) uniquely label solenoid animator instance</dd>
 * <dt>UI_ID
 * <dd>(data input) uniquely label solenoid control interface instance</dd>
 * <dt>LEN
 * <dd>(data input) corresponding component parameter</dd>
 * <dt>DIA
 * <dd>(data input) corresponding component parameter</dd>
 * <dt>DIR
 * <dd>(data input) graphical rendering direction: 0=horizontal, 1=vertical</dd>
 * </dl>
 *
 * <dl>
 * <dt>INIT
 * <dd>(initialize event input)</dd>
 * <dt>INITO
 * <dd>(initialize confirmation event output)</dd>
 * </dl>
 */
public class SOL_VIEWL extends FBMVCD {

  // declare input data connections

  /*
   * uniquely label solenoid animator instance
   */
  public WSTRING REND_ID = new WSTRING();
  /*
   * uniquely label solenoid control interface instance
   */
  public WSTRING UI_ID = new WSTRING();
  /*
   * corresponding component parameter
   */
  public UINT LEN = new UINT();
  /*
   * corresponding component parameter
   */
  public UINT DIA = new UINT();
  /*
   * graphical rendering direction: 0=horizontal, 1=vertical    Default=0.
   */
  public UINT DIR = new UINT();

  // declare event connection interfaces

  /**
   * initialize event input
   */
  public EventOutput INIT = new EventOutput();
  /**
   * initialize confirmation event output
   */
  public EventOutput INITO = new EventOutput();

  // get the event server for the named local interface
  // event input
  public EventServer eiNamed(String name) {
    // INIT is an EventOutput, so serving it as this block's input forwards each INIT straight to
    // REND.INIT.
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
    return super.eoNamed(name);
  }

  // input interface variables
  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("REND_ID")) {
      return REND_ID;
    }
    else if (name.equals("UI_ID")) {
      return UI_ID;
    }
    else if (name.equals("LEN")) {
      return LEN;
    }
    else if (name.equals("DIA")) {
      return DIA;
    }
    else if (name.equals("DIR")) {
      return DIR;
    }
    return super.ivNamed(name);
  }

  // connect the named output variable to the named input variable
  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast with a ClassCastException. Other names go to
    // FBMVCD.
    if (ivName.equals("REND_ID")) {
      connect_REND_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("UI_ID")) {
      connect_UI_ID((WSTRING) newIV);
      return;
    }
    else if (ivName.equals("LEN")) {
      connect_LEN((UINT) newIV);
      return;
    }
    else if (ivName.equals("DIA")) {
      connect_DIA((UINT) newIV);
      return;
    }
    else if (ivName.equals("DIR")) {
      connect_DIR((UINT) newIV);
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  // connect the event instance to the data values
  /*
   * uniquely label solenoid animator instance
   */
  public void connect_REND_ID(WSTRING newIV) throws FBRManagementException {
    REND_ID = newIV;
    // REND was bound to the old ID object in the constructor and must be rebound to see the new
    // one.
    REND.connectIVNoException("ID", REND_ID);
  }
  /*
   * uniquely label solenoid control interface instance
   */
  public void connect_UI_ID(WSTRING newIV) throws FBRManagementException {
    UI_ID = newIV;
    UI.connectIVNoException("ID", UI_ID);
  }
  /*
   * corresponding component parameter
   */
  public void connect_LEN(UINT newIV) throws FBRManagementException {
    LEN = newIV;
    // VIEW must be given the new LEN object, or it keeps reading the replaced one.
    VIEW.connectIVNoException("LEN", LEN);
  }
  /*
   * corresponding component parameter
   */
  public void connect_DIA(UINT newIV) throws FBRManagementException {
    DIA = newIV;
    VIEW.connectIVNoException("DIA", DIA);
  }
  /*
   * graphical rendering direction: 0=horizontal, 1=vertical    Default=0.
   */
  public void connect_DIR(UINT newIV) throws FBRManagementException {
    DIR = newIV;
    // VIEW must be given the new DIR object, or it keeps reading the replaced one.
    VIEW.connectIVNoException("DIR", DIR);
  }

  // the following can be static constant variables for fixed ID connections
  // not instances as they are now

  /**
   * interface to animator
   */
  public SUBL REND = new SUBL(1);
  /**
   * the view mechanism place holder
   */
  protected MECH_VIEW VIEW = new MECH_VIEW();
  /**
   * interface to UI
   */
  public PUBL UI = new PUBL(1);

  /**
   * INIT passes along REND, VIEW and UI, and only UI's INITO reaches the outer INITO. At run time
   * each REND indication requests VIEW, which reads RD_1 as POS. Each VIEW indication makes UI
   * publish VIEW's FAULT.
   */
  public SOL_VIEWL() {
    // initialization constructor, called once per object

    // connect event outputs to event inputs

    // application INIT to SUBL REND INIT
    INIT.connectTo(REND.INIT);
    // SUBL REND INITO to VIEW INIT
    REND.INITO.connectTo(VIEW.INIT);

    // VIEW INITO to UI INIT
    VIEW.INITO.connectTo(UI.INIT);
    // PUBL UI INITO to outer INITO
    UI.INITO.connectTo(INITO);

    // SUBL REND IND to VIEW REQ
    REND.IND.connectTo(VIEW.REQ);
    // VIEW IND to UI REQ
    VIEW.IND.connectTo(UI.REQ);

    // connect data

    // SUBL REND RD1 to VIEW POS
    REND.connectOVNoException("RD_1", VIEW.POS);
    // PUBL UI SD1 to VIEW out FAULT
    UI.connectIVNoException("SD_1", VIEW.ovNamedNoException("FAULT"));
    // REND ID to outer REND_ID
    REND.connectIVNoException("ID", REND_ID);
    // UI ID to outer UI_ID
    UI.connectIVNoException("ID", UI_ID);
    // VIEW LEN to outer LEN
    VIEW.connectIVNoException("LEN", LEN);
    // VIEW DIA to outer DIA
    VIEW.connectIVNoException("DIA", DIA);
    // VIEW DIR to outer DIR
    VIEW.connectIVNoException("DIR", DIR);
    // set view appearance
    VIEW.STYLE.initializeNoException("VSTYLE#SOLENOID");
    // Appearance values use the TYPE#VALUE literal form. For example, VSTYLE#SOLENOID is
    // VSTYLE.SOLENOID, which is 7.
    VIEW.WKPC.initializeNoException("COLOR#lightGray");
    VIEW.BKGD.initializeNoException("COLOR#darkGray");
  } // constructor

  // initialize all local child services
  public void initialize(String instanceName, Resource resource)
      throws FBRManagementException {
    // The base class is initialized first, then each child under a fixed local name.
    super.initialize(instanceName, resource);
    REND.initialize("REND", resource);
    VIEW.initialize("VIEW", resource);
    UI.initialize("UI", resource);
  }

  // start all local child services
  public void start() {
    REND.start();
    VIEW.start();
    UI.start();
  }

  // stop all local child services
  public void stop() {
    REND.stop();
    VIEW.stop();
    UI.stop();
  }
}
