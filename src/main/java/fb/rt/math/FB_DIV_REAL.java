/*
 * Divides two REAL inputs. A zero divisor sets DIVISION_BY_0 and clears QO, yet the division still
 * runs, giving Infinity for 5 / 0 and NaN for 0 / 0 under float rules.
 */
package fb.rt.math;

import fb.datatype.REAL;

public class FB_DIV_REAL extends FBFunctionQS2 {

  public FB_DIV_REAL () {
    IN1 = new REAL();
    IN2 = new REAL();
    OUT = new REAL();
  } // FB_DIV_REAL

  public void req () {
    float r2 = ((REAL)IN2).value;

    if (r2 == 0) {
      setError( FBStatus.DIVISION_BY_0 );
    }

    ((REAL)OUT).value = ((REAL)IN1).value / r2;
  } // req
} // FB_DIV_REAL
