package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.EventInput;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * A sensor whose Q is true only while PRESENT is set and STYLE equals REFSTYLE. It reports changes
 * of Q, not every SENSE.
 */
public class V_SENSE extends FBInstance {
  /** sensor source signal */
  public BOOL PRESENT = new BOOL();
  /** rendered object style */
  public VSTYLE STYLE = new VSTYLE();
  /** reference object style */
  public VSTYLE REFSTYLE = new VSTYLE();
  /** sensor out signal */
  public BOOL Q = new BOOL();
  /** sense action request */
  public EventServer SENSE = new EventInput(this);
  /** sensor event */
  public EventOutput IND = new EventOutput();

  /**
   * get the event server for the named local interface
   *
   * @param name
   *          name of the event input server
   * @return EventServer the event input server
   */
  public EventServer eiNamed(String name) {
    // linear search of this manual table :-(
    if (name.equals("SENSE")) {
      return SENSE;
    }
    return super.eiNamed(name);
  }

  /**
   * get the event output for the named local interface
   *
   * @param name
   *          name of the event output
   * @return EventOutput the event output
   */
  public EventOutput eoNamed(String name) {
    // linear search of this manual table :-(
    if (name.equals("IND")) {
      return IND;
    }
    return super.eoNamed(name);
  }

  /*
   * get the local input value
   *
   * @param name
   *          name of the input variable
   * @return ANY the variable value
   */
  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("PRESENT")) {
      return PRESENT;
    }
    else if (name.equals("STYLE")) {
      return STYLE;
    }
    else if (name.equals("REFSTYLE")) {
      return REFSTYLE;
    }
    return super.ivNamed(name);
  } // ivNamed

  /**
   * get the local output value
   *
   * @param name
   *          name of the output variable
   * @return ANY the variable value
   */
  public ANY ovNamed(String name) throws FBRManagementException {
    if (name.equals("Q")) {
      return Q;
    }
    return super.ovNamed(name);
  } // ovNamed

  // connect input variable to data
  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast. Other names go to FBInstance.
    if (ivName.equals("PRESENT")) {
      connect_PRESENT( (BOOL) newIV);
      return;
    }
    else if (ivName.equals("STYLE")) {
      connect_STYLE( (VSTYLE) newIV);
      return;
    }
    else if (ivName.equals("REFSTYLE")) {
      connect_REFSTYLE( (VSTYLE) newIV);
      return;
    }
    super.connectIV(ivName, newIV);
  }

  // connect property variables
  /**
   * sensor source signal
   */
  public void connect_PRESENT(BOOL newIV) throws
      FBRManagementException {
    PRESENT = newIV;

  }

  /**
   * rendered object style
   */
  public void connect_STYLE(VSTYLE newIV) throws
      FBRManagementException {
    STYLE = newIV;
  }

  /**
   * reference object style
   */
  public void connect_REFSTYLE(VSTYLE newIV) throws
      FBRManagementException {
    REFSTYLE = newIV;
  }

  /**
   * do something on service
   *
   * @param e
   *          serviced event, only SENSE is handled
   */
  public void serviceEvent(EventServer e) {
    // Events from any other server are ignored.
    if (e != SENSE) {
      return; // not the one I want
    }
    // For example, PRESENT true with STYLE RING and REFSTYLE PEG gives false. The
    // non-short-circuit & still calls equals when PRESENT is false, with the same result.
    boolean newq = PRESENT.value & STYLE.equals(REFSTYLE);
    // IND fires only on a change. Q starts false, so SENSE requests that keep the condition false
    // emit nothing.
    if (newq != Q.value) {
      // the state of the sensor has changed
      Q.value = newq;
      IND.serviceEvent(this);
    }
  } // serviceEvent

}
