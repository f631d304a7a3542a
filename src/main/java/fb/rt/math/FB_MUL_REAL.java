/*
 * Inherits FB_ADD_REAL's REAL slots and overrides req() to multiply the two floats.
 */
package fb.rt.math;

import fb.datatype.REAL;

public class FB_MUL_REAL extends FB_ADD_REAL {

  public void req () {
    ((REAL)OUT).value = ((REAL)IN1).value * ((REAL)IN2).value;
  } // req
} // FB_MUL_REAL
