package fb.rt.mva;

import fb.datatype.EnumeratedData;

/**
 * VSTYLE: (WRAPPER) Drawing style: BAR=0, SLIDER=1,
 * CYLINDER=2, BALL=3, DISC=4, TOOL_OFF=5, TOOL_ON=6,
 * SOLENOID=7, RING=8, PEG=9, PEGRING=10, EMPTY=11,
 * NONE=12, PALLET=13, DAMPER=14
 */

public class VSTYLE extends EnumeratedData {

  // the standard Java short integers 0,...,n
  public static final short BAR = 0;
  /**
   * Each constant must equal the index of its name in enumValues; for example, SOLENOID is 7 and
   * enumValues[7] is "SOLENOID". A new style needs both lists extended in the same order.
   */
  public static final short SLIDER = 1;
  public static final short CYLINDER = 2;
  public static final short BALL = 3;
  public static final short DISC = 4;
  public static final short TOOL_OFF = 5;
  public static final short TOOL_ON = 6;
  public static final short SOLENOID = 7;
  public static final short RING = 8;
  public static final short PEG = 9;
  public static final short PEGRING = 10;
  public static final short EMPTY = 11;
  public static final short NONE = 12;
  public static final short PALLET = 13;
  public static final short DAMPER = 14;

  protected int getTagNumber() {
    return 21;
  }

  protected int getTagClass() {
    return PRIVATE + PRIMITIVE;
  }

  /**
   * This returns the shared static array itself, so a change to it affects every VSTYLE.
   */
  public String[] getValues() {
    return enumValues;
  }

  private static String[] enumValues = {
      "BAR", "SLIDER",
      "CYLINDER", "BALL",
      "DISC", "TOOL_OFF", "TOOL_ON", "SOLENOID",
      "RING", "PEG", "PEGRING", "EMPTY",
      "NONE", "PALLET", "DAMPER"
  };
}
