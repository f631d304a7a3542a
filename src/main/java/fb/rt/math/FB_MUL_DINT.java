/*
 * Reuses FB_ADD_DINT's DINT slots and replaces only req(), with an int product that wraps on
 * overflow.
 */
package fb.rt.math;

import fb.datatype.DINT;

public class FB_MUL_DINT extends FB_ADD_DINT {

  public void req () {
    ((DINT)OUT).value = ((DINT)IN1).value * ((DINT)IN2).value;
  } // req
} // FB_MUL_DINT
