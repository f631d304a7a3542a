package fb.rt.math;

import fb.datatype.REAL;
import fb.datatype.UINT;

public class FB_UINT_REAL extends FBFunction1 {

  public FB_UINT_REAL () {
    IN = new UINT();
    OUT = new REAL();
  } // FB_UINT_REAL

  /**
   * Every UINT is exact as a float: 50 gives 50.0.
   */
  public void req () {
    ((REAL)OUT).value = ((UINT)IN).value;
  } // req
} // FB_UINT_REAL
