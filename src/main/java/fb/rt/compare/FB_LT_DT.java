/*
 * Sets the BOOL output true only when the first date-and-time value is strictly before the second,
 * so equal times give false.
 */
package fb.rt.compare;

import fb.datatype.BOOL;
import fb.datatype.DATE_AND_TIME;
import fb.rt.math.FBFunction2;

public class FB_LT_DT extends FBFunction2 {

  public FB_LT_DT() {
    IN1 = new DATE_AND_TIME();
    IN2 = new DATE_AND_TIME();
    OUT = new BOOL();
  }

  public void req() {
    ((BOOL)OUT).value = ((DATE_AND_TIME)IN1).value.before(((DATE_AND_TIME)IN2).value);
  }

}
