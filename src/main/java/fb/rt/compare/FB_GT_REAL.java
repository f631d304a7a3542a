/*
 * Sets the BOOL output to whether the first REAL input is strictly greater than the second.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.REAL;
import fb.rt.math.FBFunction2;

public class FB_GT_REAL extends FBFunction2 {

  public FB_GT_REAL() {
    IN1 = new REAL();
    IN2 = new REAL();
    OUT = new BOOL();
  }

  public void req() {
    ((BOOL)OUT).value = ((REAL)IN1).value > ((REAL)IN2).value;
  }

}
