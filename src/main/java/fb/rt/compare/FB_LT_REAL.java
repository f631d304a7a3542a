/*
 * Reuses the REAL inputs and BOOL output built by FB_GT_REAL and overrides req to test strictly
 * less-than.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.REAL;

public class FB_LT_REAL extends FB_GT_REAL {

  public void req() {
    ((BOOL)OUT).value = ((REAL)IN1).value < ((REAL)IN2).value;
  }

}
