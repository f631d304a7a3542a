/*
 * Converts INT to UINT by clamping negatives to zero, so -5 gives 0 and 300 stays 300.
 */
package fb.rt.math;

import fb.datatype.INT;
import fb.datatype.UINT;

public class FB_INT_UINT extends FBFunction1 {

  public FB_INT_UINT () {
    IN = new INT();
    OUT = new UINT();
  } // FB_INT_UINT

  public void req () {
    ((UINT)OUT).value = Math.max( 0, ((INT)IN).value );
  } // req
} // FB_INT_UINT
