package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.EventInput;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * A conveyor model carrying one workpiece. LOAD puts a workpiece of STYLE and WKPC at LPOS; each
 * CLK with MTR_ON and without FAULT moves it by VF toward the end at 100; END is true while it is
 * there; UNLD takes it off (STYLO EMPTY). Outputs are changed in place.
 */
public class CNV_MDL extends FBInstance {
  /** motor on */
  public BOOL MTR_ON = new BOOL();
  /** fault: the conveyor holds */
  public BOOL FAULT = new BOOL();
  /** load position, 0..100 percent */
  public UINT LPOS = new UINT();
  /** style of the workpiece to load */
  public VSTYLE STYLE = new VSTYLE();
  /** color of the workpiece to load */
  public COLOR WKPC = new COLOR();
  /** speed, percent per clock */
  public UINT VF = new UINT();
  /** workpiece position, 0..100 percent */
  public UINT POS = new UINT();
  /** style of the workpiece on the conveyor, EMPTY when none */
  public VSTYLE STYLO = new VSTYLE();
  /** color of the workpiece on the conveyor */
  public COLOR WKPO = new COLOR();
  /** the workpiece is at the end */
  public BOOL END = new BOOL();
  /** simulation clock */
  public EventServer CLK = new EventInput(this);
  /** load a workpiece */
  public EventServer LOAD = new EventInput(this);
  /** unload the workpiece */
  public EventServer UNLD = new EventInput(this);
  /** workpiece moved, loaded or unloaded */
  public EventOutput INDR = new EventOutput();
  /** END changed */
  public EventOutput INDS = new EventOutput();

  /**
   * The conveyor starts empty.
   */
  public CNV_MDL() {
    STYLO.value = VSTYLE.EMPTY;
  }

  public EventServer eiNamed(String name) {
    if (name.equals("CLK")) {
      return CLK;
    }
    else if (name.equals("LOAD")) {
      return LOAD;
    }
    else if (name.equals("UNLD")) {
      return UNLD;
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
    if (name.equals("VF")) {
      return VF;
    }
    return super.ivNamed(name);
  } // ivNamed

  public ANY ovNamed(String name) throws FBRManagementException {
    if (name.equals("POS")) {
      return POS;
    }
    else if (name.equals("STYLO")) {
      return STYLO;
    }
    else if (name.equals("WKPO")) {
      return WKPO;
    }
    else if (name.equals("END")) {
      return END;
    }
    return super.ovNamed(name);
  } // ovNamed

  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast. Other names go to FBInstance.
    if (ivName.equals("VF")) {
      VF = (UINT) newIV;
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  /**
   * LOAD, UNLD, and a CLK that moves a workpiece fire INDR, then INDS when END changed. A CLK that
   * moves nothing fires no event.
   */
  public void serviceEvent(EventServer e) {
    boolean empty = (STYLO.value == VSTYLE.EMPTY);
    if (e == LOAD) {
      POS.value = Math.min(100, LPOS.value);
      STYLO.value = STYLE.value;
      WKPO.value = WKPC.value;
    }
    else if (e == UNLD) {
      STYLO.value = VSTYLE.EMPTY;
    }
    else if (e == CLK && MTR_ON.value && !FAULT.value && !empty
             && POS.value < 100) {
      POS.value = Math.min(100, POS.value + VF.value);
    }
    else {
      return;
    }
    boolean end = (STYLO.value != VSTYLE.EMPTY) && (POS.value == 100);
    boolean changed = (end != END.value);
    END.value = end;
    INDR.serviceEvent(this);
    if (changed) {
      INDS.serviceEvent(this);
    }
  } // serviceEvent

}
