package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.rt.EventInput;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * Load and unload of a workpiece. LD1 loads a workpiece of style S1 and color W1 and sets PRESENT;
 * UNLD sets the style S0 and clears PRESENT. LD fires on each. Outputs are changed in place.
 */
public class E_LDU extends FBInstance {
  /** style when unloaded */
  public VSTYLE S0 = new VSTYLE();
  /** style of the loaded workpiece */
  public VSTYLE S1 = new VSTYLE();
  /** color of the loaded workpiece */
  public COLOR W1 = new COLOR();
  /** current style */
  public VSTYLE STYLE = new VSTYLE();
  /** current color */
  public COLOR WKPC = new COLOR();
  /** a workpiece is loaded */
  public BOOL PRESENT = new BOOL();
  /** load */
  public EventServer LD1 = new EventInput(this);
  /** unload */
  public EventServer UNLD = new EventInput(this);
  /** loaded or unloaded */
  public EventOutput LD = new EventOutput();

  public EventServer eiNamed(String name) {
    if (name.equals("LD1")) {
      return LD1;
    }
    else if (name.equals("UNLD")) {
      return UNLD;
    }
    return super.eiNamed(name);
  }

  public EventOutput eoNamed(String name) {
    if (name.equals("LD")) {
      return LD;
    }
    return super.eoNamed(name);
  }

  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("S0")) {
      return S0;
    }
    else if (name.equals("S1")) {
      return S1;
    }
    else if (name.equals("W1")) {
      return W1;
    }
    return super.ivNamed(name);
  } // ivNamed

  public ANY ovNamed(String name) throws FBRManagementException {
    if (name.equals("STYLE")) {
      return STYLE;
    }
    else if (name.equals("WKPC")) {
      return WKPC;
    }
    else if (name.equals("PRESENT")) {
      return PRESENT;
    }
    return super.ovNamed(name);
  } // ovNamed

  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast. Other names go to FBInstance.
    if (ivName.equals("S0")) {
      S0 = (VSTYLE) newIV;
      return;
    }
    else if (ivName.equals("S1")) {
      S1 = (VSTYLE) newIV;
      return;
    }
    else if (ivName.equals("W1")) {
      W1 = (COLOR) newIV;
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  public void serviceEvent(EventServer e) {
    if (e == LD1) {
      STYLE.value = S1.value;
      WKPC.value = W1.value;
      PRESENT.value = true;
    }
    else if (e == UNLD) {
      STYLE.value = S0.value;
      PRESENT.value = false;
    }
    else {
      return;
    }
    LD.serviceEvent(this);
  } // serviceEvent

}
