/*
 * Negation block: req writes the inverse of the BOOL input into the BOOL output.
 */
package fb.rt.math;

import fb.datatype.BOOL;

public class FB_NOT extends FBFunction1 {

  public FB_NOT () {
    IN = new BOOL();
    OUT = new BOOL();
  } // FB_NOT

  public void req () {
    ((BOOL)OUT).value = ! ((BOOL)IN).value;
  } // req
} // FB_NOT
