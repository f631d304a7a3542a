/*
 * Sets the BOOL output to whether the first UINT input is strictly greater than the second.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.rt.math.FBFunction2;

public class FB_GT_UINT extends FBFunction2 {

  public FB_GT_UINT() {
    IN1 = new UINT();
    IN2 = new UINT();
    OUT = new BOOL();
  }

  public void req() {
    ((BOOL)OUT).value = ((UINT)IN1).value > ((UINT)IN2).value;
  }

}
