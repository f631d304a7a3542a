/*
 * Reuses the INT inputs and BOOL output built by FB_GT_INT and overrides req to test strictly
 * less-than.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.INT;

public class FB_LT_INT extends FB_GT_INT {

  public void req() {
    ((BOOL)OUT).value = ((INT)IN1).value < ((INT)IN2).value;
  }

}
