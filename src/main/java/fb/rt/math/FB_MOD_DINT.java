/*
 * Returns IN1 % IN2 with Java's sign rule, so -7 % 3 gives -1. A zero divisor yields 0 and records
 * no status, since this block has no STATUS output.
 */
package fb.rt.math;

import fb.datatype.DINT;

public class FB_MOD_DINT extends FBFunction2 {

  public FB_MOD_DINT () {
    IN1 = new DINT();
    IN2 = new DINT();
    OUT = new DINT();
  } // FB_MOD_DINT

  public void req () {
    int i2 = ((DINT)IN2).value;
    ((DINT)OUT).value = (i2 == 0) ? 0 : (((DINT)IN1).value % i2);
  } // req
} // FB_MOD_DINT
