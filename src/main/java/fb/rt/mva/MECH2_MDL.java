package fb.rt.mva;

import fb.datatype.BOOL;
import fb.rt.EventOutput;

/**
 * A two-way axis model: as SOL_MDL, but on each CLK POS moves up by VF while FWD is set and down
 * by VR while REV is set, and stays where it is with neither. INDP is the position event.
 */
public class MECH2_MDL extends SOL_MDL {
  /** move in reverse */
  public BOOL REV = new BOOL();
  /** position changed */
  public EventOutput INDP = INDR;

  public EventOutput eoNamed(String name) {
    if (name.equals("INDP")) {
      return INDP;
    }
    return super.eoNamed(name);
  }

  protected int step() {
    return (FWD.value ? VF.value : 0) - (REV.value ? VR.value : 0);
  }

}
