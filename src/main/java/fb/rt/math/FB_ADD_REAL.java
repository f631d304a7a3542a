/*
 * Adds two REAL inputs with float arithmetic, following IEEE rules for infinities and NaN.
 */
package fb.rt.math;

import fb.datatype.REAL;

public class FB_ADD_REAL extends FBFunction2 {

  public FB_ADD_REAL () {
    IN1 = new REAL();
    IN2 = new REAL();
    OUT = new REAL();
  } // FB_ADD_REAL

  public void req () {
    ((REAL)OUT).value = ((REAL)IN1).value + ((REAL)IN2).value;
  } // req
} // FB_ADD_REAL
