/*
 * Holds a 16-bit unsigned integer in an int, kept within 0..0xFFFF. Text is parsed as decimal and
 * range-checked, while the int constructor masks instead.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UINT
    extends ANY {
  static public final int MAX_VALUE = 0xFFFF;
  public int value = 0;

  //==========
  //  CONSTRUCTORS
  //==========
  public UINT() {
    return;
  }

  public UINT(int v) {
    // Masking keeps the low 16 bits, so new UINT(70000) stores 4464.
    value = v & MAX_VALUE;

    return;
  }

  //==========
  //  DATA INITIALIZER
  //==========
  protected void copyValue(ANY v) {
    value = ((UINT)v).value;
    return;
  }

  protected void decodeValue(
      InputStream decoder_stream, int tag_len) throws IOException {
    value = decodeUint(decoder_stream);
    return;
  }

  protected void encodeValue(OutputStream encoder_stream) throws IOException {
    // The short cast keeps the low 16 bits, so 65535 is written as -1.
    encodeShort((short)value, encoder_stream);

    return;
  }

  protected boolean equalsValue(ANY v) {
    if (value == ((UINT)v).value)
      return true;
    return false;
  }

  protected int getTagNumber() {
    return (7);
  }

  public void initialize(String s) throws FBDataTypeException {
    int v;

    try {
      v = Integer.parseInt(s);
    } catch (NumberFormatException e) {
      throw FBDataTypeException.invalidObject(s);
    }

    // Text outside 0..65535, such as "-1" or "65536", throws instead of being masked.
    if ( (v >= 0) && (v <= MAX_VALUE))
    {
      value = v;
    }
    else {
      throw FBDataTypeException.invalidObject(s);
    }
    return;
  }

  public String toString() {
    return String.valueOf(value);
  }
}
