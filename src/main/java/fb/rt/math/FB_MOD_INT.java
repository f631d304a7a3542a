/*
 * Applies the same remainder rule to INT values and casts the result back to short, so 7 % -3
 * gives 1. A zero divisor yields 0 and records no status.
 */
package fb.rt.math;

import fb.datatype.INT;

public class FB_MOD_INT extends FBFunction2 {

  public FB_MOD_INT () {
    IN1 = new INT();
    IN2 = new INT();
    OUT = new INT();
  } // FB_MOD_INT

  public void req () {
    int i2 = ((INT)IN2).value;
    ((INT)OUT).value = (short) ((i2 == 0) ? 0 : (((INT)IN1).value % i2));
  } // req
} // FB_MOD_INT
