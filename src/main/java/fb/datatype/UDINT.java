/*
 * Holds a 32-bit unsigned integer in a long. The value stays within 0..MAX_VALUE through masking
 * on construction and decoding, and through a range check when parsed from text.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UDINT extends ANY {
  static public long MAX_VALUE = 0x00000000FFFFFFFFL;
  public long value = 0;

  //==========
  //  CONSTRUCTORS
  //==========
  public UDINT() {
    return;
  }

  public UDINT(long v) {
    // Masking keeps only the low 32 bits, so new UDINT(-1) stores 4294967295.
    value = v & MAX_VALUE;

    return;
  }

  //==========
  //  DATA INITIALIZER
  //==========
  protected void copyValue(ANY v) {
    value = ((UDINT)v).value;
    return;
  }

  protected void decodeValue(
      InputStream decoder_stream, int tag_len) throws IOException {
    value = decodeInt(decoder_stream) & MAX_VALUE;
    return;
  }

  protected void encodeValue(OutputStream encoder_stream) throws IOException {
    // The cast keeps the low 32 bits, so 4294967295 is written as the int -1.
    encodeInt((int)value, encoder_stream);

    return;
  }

  protected boolean equalsValue(ANY v) {
    if (value == ((UDINT)v).value)
      return true;
    return false;
  }

  protected int getTagNumber() {
    return (8);
  }

  public void initialize(String s) throws FBDataTypeException {
    long v;

    try {
      v = Long.parseLong(s);
    } catch (NumberFormatException e) {
      throw FBDataTypeException.invalidObject(s);
    }

    // Out-of-range text is rejected rather than masked, so "4294967296" and "-1" both throw.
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
