/*
 * Holds text that is serialized as a 16-bit length followed by one 16-bit unit per char. In text
 * form the value may be wrapped in double quotes, which initialize strips and toString adds.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WSTRING
    extends ANY {
  public String value = "";

  //==========
  //  CONSTRUCTORS
  //==========
  public WSTRING() {
    return;
  }

  public WSTRING(String v) {
    value = v;

    return;
  }

  //==========
  //  DATA INITIALIZER
  //==========
  protected void copyValue(ANY v) {
    value = ((WSTRING)v).value;
    return;
  }

  protected int decodeLength(InputStream decoder_stream) throws IOException {
    return decodeUint(decoder_stream);
  }

  protected void decodeValue(
      InputStream decoder_stream, int n) throws IOException {
    // n is the char count taken from the decoded length, and each char is rebuilt from one 16-bit
    // value.
    char v[] = new char[n];
    int i;

    for (i = 0; i < n; i++)
      v[i] = (char) decodeShort(decoder_stream);
    value = new String(v);

    return;
  }

  protected void encodeLength(OutputStream encoder_stream) throws IOException {
    // The char count, not a byte count, is written as a 16-bit value.
    encodeShort( (short) (value.length()), encoder_stream);
    return;
  }

  protected void encodeValue(OutputStream encoder_stream) throws IOException {
    int i;

    for (i = 0; i < value.length(); i++)
      encodeShort( (short) (value.charAt(i)), encoder_stream);

    return;
  }

  protected boolean equalsValue(ANY v) {
    return value.equals( ( (WSTRING) v).value);
  }

  protected int getTagNumber() {
    return (21);
  }

  public void initialize(String s) throws FBDataTypeException {
    int start = 0,
        end;

    if (s.length() == 0) {
      value = s;
      return;
    }

    // At most one quote is stripped from each end, so "\"ab\"" becomes ab. A lone quote becomes
    // empty, because end > start then fails and only the leading quote is dropped.
    if (s.charAt(0) == '\"')
      start++;

    end = s.length();
    if (end > start && s.charAt(end - 1) == '\"')
      end--;

    value = s.substring(start, end);

    return;
  }

  public String toString() {
    return new StringBuffer("\"")
        .append(value)
        .append("\"")
        .toString();
  }
}
