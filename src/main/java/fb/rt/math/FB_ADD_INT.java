/*
 * Adds two INT inputs; the int sum is cast back to short, so 32767 + 1 wraps to -32768.
 */
package fb.rt.math;

import fb.datatype.INT;

public class FB_ADD_INT extends FBFunction2 {

  public FB_ADD_INT () {
    IN1 = new INT();
    IN2 = new INT();
    OUT = new INT();
  } // FB_ADD_INT()

  public void req () {
    ((INT)OUT).value = (short) (((INT)IN1).value + ((INT)IN2).value);
  } // req
} // FB_ADD_INT
