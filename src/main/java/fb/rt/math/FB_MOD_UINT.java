/*
 * Takes the int remainder of two UINT values, so 10 % 4 gives 2. A zero divisor gives 0 and
 * records no status.
 */
package fb.rt.math;

import fb.datatype.UINT;

public class FB_MOD_UINT extends FBFunction2 {

  public FB_MOD_UINT () {
    IN1 = new UINT();
    IN2 = new UINT();
    OUT = new UINT();
  } // FB_MOD_UINT

  public void req () {
    int i2 = ((UINT)IN2).value;
    ((UINT)OUT).value = (i2 == 0) ? 0 : (((UINT)IN1).value % i2);
  } // req
} // FB_MOD_UINT
