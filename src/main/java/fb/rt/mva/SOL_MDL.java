package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.rt.EventInput;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * A solenoid model. On each CLK the position POS (0..100 percent) moves toward 100 by VF while FWD
 * is set, else back toward 0 by VR. While FAULT is set the position holds. HOME is true at 0 and
 * END at 100; both outputs are changed in place.
 */
public class SOL_MDL extends FBInstance {
  /** move forward (else return) */
  public BOOL FWD = new BOOL();
  /** fault: the position holds */
  public BOOL FAULT = new BOOL();
  /** forward speed, percent per clock */
  public UINT VF = new UINT();
  /** return speed, percent per clock */
  public UINT VR = new UINT();
  /** position, 0..100 percent */
  public UINT POS = new UINT();
  /** home limit, POS at 0 */
  public BOOL HOME = new BOOL();
  /** end limit, POS at 100 */
  public BOOL END = new BOOL();
  /** simulation clock */
  public EventServer CLK = new EventInput(this);
  /** position changed */
  public EventOutput INDR = new EventOutput();
  /** HOME or END changed */
  public EventOutput INDS = new EventOutput();

  /**
   * POS starts at 0, so HOME starts true.
   */
  public SOL_MDL() {
    HOME.value = true;
  }

  public EventServer eiNamed(String name) {
    if (name.equals("CLK")) {
      return CLK;
    }
    return super.eiNamed(name);
  }

  public EventOutput eoNamed(String name) {
    if (name.equals("INDR")) {
      return INDR;
    }
    else if (name.equals("INDS")) {
      return INDS;
    }
    return super.eoNamed(name);
  }

  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("FWD")) {
      return FWD;
    }
    else if (name.equals("FAULT")) {
      return FAULT;
    }
    else if (name.equals("VF")) {
      return VF;
    }
    else if (name.equals("VR")) {
      return VR;
    }
    return super.ivNamed(name);
  } // ivNamed

  public ANY ovNamed(String name) throws FBRManagementException {
    if (name.equals("POS")) {
      return POS;
    }
    else if (name.equals("HOME")) {
      return HOME;
    }
    else if (name.equals("END")) {
      return END;
    }
    return super.ovNamed(name);
  } // ovNamed

  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast. Other names go to FBInstance.
    if (ivName.equals("FWD")) {
      FWD = (BOOL) newIV;
      return;
    }
    else if (ivName.equals("FAULT")) {
      FAULT = (BOOL) newIV;
      return;
    }
    else if (ivName.equals("VF")) {
      VF = (UINT) newIV;
      return;
    }
    else if (ivName.equals("VR")) {
      VR = (UINT) newIV;
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  /**
   * The step of one clock, positive toward END.
   */
  protected int step() {
    return FWD.value ? VF.value : -VR.value;
  }

  /**
   * On CLK, unless FAULT: moves POS by step() within 0..100. INDR fires when POS changed, then
   * INDS when HOME or END changed.
   */
  public void serviceEvent(EventServer e) {
    if (e != CLK || FAULT.value) {
      return;
    }
    int pos = Math.max(0, Math.min(100, POS.value + step()));
    if (pos == POS.value) {
      return;
    }
    POS.value = pos;
    boolean home = (pos == 0);
    boolean end = (pos == 100);
    boolean limits = (home != HOME.value) || (end != END.value);
    HOME.value = home;
    END.value = end;
    INDR.serviceEvent(this);
    if (limits) {
      INDS.serviceEvent(this);
    }
  } // serviceEvent

}
