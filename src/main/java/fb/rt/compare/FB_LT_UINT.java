/*
 * Reuses the UINT inputs and BOOL output built by FB_GT_UINT and overrides req to test strictly
 * less-than.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.UINT;

public class FB_LT_UINT extends FB_GT_UINT {

  public void req() {
    ((BOOL)OUT).value = ((UINT)IN1).value < ((UINT)IN2).value;
  }

}
