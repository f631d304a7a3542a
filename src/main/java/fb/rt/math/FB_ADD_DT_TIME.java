/*
 * Shifts IN1 by IN2: the TIME value is divided by 1000 and added to IN1's getTime() value, so an
 * IN2 of 5000 adds 5. The result is written into OUT's existing value object rather than replacing
 * it.
 */
package fb.rt.math;

import fb.datatype.DATE_AND_TIME;
import fb.datatype.TIME;

public class FB_ADD_DT_TIME extends FBFunction2 {

  public FB_ADD_DT_TIME () {
    IN1 = new DATE_AND_TIME();
    IN2 = new TIME();
    OUT = new DATE_AND_TIME();
  } // FB_ADD_DT_TIME

  public void req () {
    ((DATE_AND_TIME)OUT).value.setTime( ((DATE_AND_TIME)IN1).value.getTime()
                                        + (((TIME)IN2).value / 1000L) );
  } // req
} // FB_ADD_DT_TIME
