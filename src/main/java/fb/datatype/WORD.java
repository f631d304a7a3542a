/*
 * Holds a 16-bit bit string in a signed short. Text may be decimal or hexadecimal after a "16#"
 * prefix, and toString prints the "16#" hexadecimal form.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WORD extends ANY {
  public short value = 0;

  //==========
  //  CONSTRUCTORS
  //==========
  public WORD() {
    return;
  }

  public WORD(short v) {
    value = v;

    return;
  }

  //==========
  //  DATA INITIALIZER
  //==========
  protected void copyValue(ANY v) {
    value = ((WORD)v).value;
    return;
  }

  protected void decodeValue(
      InputStream decoder_stream, int tag_len) throws IOException {
    value = decodeShort(decoder_stream);
    return;
  }

  protected void encodeValue(OutputStream encoder_stream) throws IOException {
    encodeShort(value, encoder_stream);

    return;
  }

  protected boolean equalsValue(ANY v) {
    if (value == ((WORD)v).value)
      return true;
    return false;
  }

  protected int getTagNumber() {
    return (18);
  }

  public void initialize(String s) throws FBDataTypeException {
    Integer n;

    try {
      // A bare "16#" leaves an empty string, which Integer.valueOf rejects, so it throws like any
      // other unparsable text.
      if ( (s.startsWith("16#")))
        n = Integer.valueOf(s.substring(3), 16);
      else
        n = Integer.valueOf(s);
    } catch (NumberFormatException e) {
      throw FBDataTypeException.invalidObject(s);
    }

    // There is no range check here, and the cast keeps the low 16 bits, so "16#FFFF" stores -1 and
    // "70000" stores 4464.
    value = (short) n.intValue();
    return;
  }

  public String toString() {
    String s = Integer.toHexString(value).toUpperCase();
    int n = s.length();

    // A negative short widens to eight hex digits, e.g. -1 gives "FFFFFFFF", which is cut here to
    // "FFFF". Positive values are not zero-padded, so 10 prints as "16#A".
    if (n > 4)
      s = s.substring(n - 4, n);

    return new StringBuffer("16#")
        .append(s)
        .toString();
  }
}
