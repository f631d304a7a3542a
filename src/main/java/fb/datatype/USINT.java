/*
 * Holds an 8-bit unsigned integer in a short, kept within 0..255 through masking on construction
 * and decoding and through a range check on text. It is written to a stream as one byte and
 * printed as decimal.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//==================================================
/**
 * <P>A {@link fb.datatype.ANY ANY} entity for the {@link fb.datatype.USINT
 * USINT} datatype from IEC1131</P>
 */

public class USINT
    extends ANY {
  static public final int MAX_VALUE = 0xFF;
  public short value = 0;

  //==========
  //  CONSTRUCTORS
  //==========
  public USINT() {
    return;
  }

  public USINT(short v) {
    // Masking keeps the low 8 bits, so a short of 300 stores 44 and a short of -1 stores 255.
    value = (short) (v & MAX_VALUE);

    return;
  }

  //==========
  //  DATA INITIALIZER
  //==========
  protected void copyValue(ANY v) {
    value = ((USINT)v).value;
    return;
  }

  protected void decodeValue(
      InputStream decoder_stream, int tag_len) throws IOException {
    value = (short) (decodeOctet(decoder_stream) & MAX_VALUE);
    return;
  }

  protected void encodeValue(OutputStream encoder_stream) throws IOException {
    // OutputStream.write(int) writes only the low 8 bits, which here hold the whole value.
    encoder_stream.write(value);

    return;
  }

  protected boolean equalsValue(ANY v) {
    if (value == ((USINT)v).value)
      return true;
    return false;
  }

  protected int getTagNumber() {
    return (6);
  }

  public void initialize(String s) throws FBDataTypeException {
    int v;

    try {
      v = Integer.parseInt(s);
    } catch (NumberFormatException e) {
      throw FBDataTypeException.invalidObject(s);
    }

    // Parsed text outside 0..255 throws.
    if ( (v >= 0) && (v <= MAX_VALUE))
    {
      value = (short) v;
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
