/*
 * Holds the integer codes written to FBFunctionQS2.STATUS: serviceEvent sets OK or INHIBITED, and
 * the DIV blocks pass DIVISION_BY_0 to setError.
 */
package fb.rt.math;

public abstract class FBStatus {
  public static final int OK                      = 0;
  public static final int INHIBITED               = 1;
  public static final int TYPE_CONVERSION_ERROR   = 2;
  public static final int OVERFLOW                = 3;
  public static final int DIVISION_BY_0           = 4;
  public static final int SELECTOR_OUT_OF_RANGE   = 5;
  public static final int INVALID_CHAR_POSITION   = 6;
  public static final int STRING_TOO_LONG         = 7;
  public static final int INVALID_SFC_DIVERGE     = 8;
  public static final int ACTION_CONTROL_CONTENTION = 9;
  public static final int FUNCTION_FAILURE        = 10;
  public static final int ITERATION_FAILURE       = 11;
  public static final int ARRAY_SIZE_ERROR        = 13;
} // FBStatus
