/*
 * Sets OUT true only when both BOOL inputs are true.
 */
package fb.rt.math;

import fb.datatype.BOOL;

public class FB_AND extends FBFunction2 {

  public FB_AND () {
    IN1 = new BOOL();
    IN2 = new BOOL();
    OUT = new BOOL();
  } // FB_AND

  public void req () {
    ((BOOL)OUT).value = ((BOOL)IN1).value & ((BOOL)IN2).value;
  }
} // FB_AND
