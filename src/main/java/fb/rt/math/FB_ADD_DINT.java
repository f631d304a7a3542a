/*
 * Adds two DINT inputs with Java int arithmetic, so overflow wraps: Integer.MAX_VALUE + 1 gives
 * Integer.MIN_VALUE.
 */
package fb.rt.math;

import fb.datatype.DINT;

public class FB_ADD_DINT extends FBFunction2 {

  public FB_ADD_DINT () {
    IN1 = new DINT();
    IN2 = new DINT();
    OUT = new DINT();
  } // FB_ADD_DINT()

  public void req () {
    ((DINT)OUT).value = ((DINT)IN1).value + ((DINT)IN2).value;
  } // req
} // FB_ADD_DINT
