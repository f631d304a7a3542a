/*
 * Works like the DINT division on short values, so 7 / -2 gives -3. A zero divisor sets
 * DIVISION_BY_0, clears QO and saturates OUT to Short.MIN_VALUE or Short.MAX_VALUE according to
 * the dividend's sign.
 */
package fb.rt.math;

import fb.datatype.INT;

public class FB_DIV_INT extends FBFunctionQS2 {

  public FB_DIV_INT () {
    IN1 = new INT();
    IN2 = new INT();
    OUT = new INT();
  } // FB_DIV_INT

  public void req () {
    short i1 = ((INT)IN1).value;
    short i2 = ((INT)IN2).value;

    if (i2 == 0) {
      setError( FBStatus.DIVISION_BY_0 );
      ((INT)OUT).value = (i1 < 0) ? Short.MIN_VALUE : Short.MAX_VALUE;
    }
    else {
      ((INT)OUT).value = (short) (i1 / i2);
    }
  } // req
} // FB_DIV_INT
