package fb.rt.math;

import fb.datatype.DINT;

/**
 * Divides IN1 by IN2 with truncation toward zero, so -7 / 2 gives -3. A zero divisor instead
 * reports DIVISION_BY_0, clears QO and saturates OUT to Integer.MIN_VALUE for a negative dividend
 * and to Integer.MAX_VALUE otherwise, including 0 / 0.
 */
public class FB_DIV_DINT extends FBFunctionQS2 {

  public FB_DIV_DINT () {
    IN1 = new DINT();
    IN2 = new DINT();
    OUT = new DINT();
  } // FB_DIV_DINT

  public void req () {
    int i1 = ((DINT)IN1).value;
    int i2 = ((DINT)IN2).value;

    if (i2 == 0) {
      setError( FBStatus.DIVISION_BY_0 );
      ((DINT)OUT).value = (i1 < 0) ? Integer.MIN_VALUE : Integer.MAX_VALUE;
    }
    else {
      ((DINT)OUT).value = i1 / i2;
    }
  } // req
} // FB_DIV_DINT
