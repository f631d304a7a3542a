/*
 * Computes the long remainder IN1 % IN2, whose sign follows IN1, so -7 % 3 is -1. A zero divisor
 * gives 0 and reports no error.
 */
package fb.rt.math;

import fb.datatype.LINT;

public class FB_MOD_LINT extends FBFunction2 {

  public FB_MOD_LINT () {
    IN1 = new LINT();
    IN2 = new LINT();
    OUT = new LINT();
  } // FB_MOD_LINT

  public void req () {
    long i2 = ((LINT)IN2).value;
    ((LINT)OUT).value = (i2 == 0) ? 0 : (((LINT)IN1).value % i2);
  } // req

} // FB_MOD_LINT
