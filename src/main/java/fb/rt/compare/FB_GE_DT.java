/*
 * Sets the BOOL output true when the first date-and-time value is not before the second, so equal
 * times also give true.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.DATE_AND_TIME;
import fb.rt.math.FBFunction2;

public class FB_GE_DT extends FBFunction2 {

  public FB_GE_DT() {
    IN1 = new DATE_AND_TIME();
    IN2 = new DATE_AND_TIME();
    OUT = new BOOL();
  }

  public void req() {
    ((BOOL)OUT).value = ! ((DATE_AND_TIME)IN1).value.before(((DATE_AND_TIME)IN2).value);
  }

}
