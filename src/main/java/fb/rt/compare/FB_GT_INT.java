/*
 * Sets the BOOL output to whether the first INT input is strictly greater than the second.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.INT;
import fb.rt.math.FBFunction2;

public class FB_GT_INT extends FBFunction2 {

  public FB_GT_INT() {
    IN1 = new INT();
    IN2 = new INT();
    OUT = new BOOL();
  }

  public void req() {
    ((BOOL)OUT).value = ((INT)IN1).value > ((INT)IN2).value;
  }

}
