/*
 * Inherits FB_ADD_INT's INT slots; the product is cast to short, so 200 * 200 wraps to -25536.
 */
package fb.rt.math;

import fb.datatype.INT;

public class FB_MUL_INT extends FB_ADD_INT {

  public void req () {
    ((INT)OUT).value = (short)(((INT)IN1).value * ((INT)IN2).value);
  } // req
} // FB_MUL_INT
