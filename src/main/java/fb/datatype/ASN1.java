/*
 * Tag-class and construction bits that ANY adds to a tag number to form the first tag octet, plus
 * the encode/decode pair that ANY implements.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ASN1 {
    /**
     * ANYImpl writes this lone octet in place of a tagged value when it holds no value.
     */
    public static final int NULL = 5;

    public static final int UNIVERSAL = 0x00;
    public static final int APPLICATION = 0x40;
    public static final int CONTEXT = 0x80;
    public static final int PRIVATE = 0xC0;

    public static final int PRIMITIVE = 0x00;
    public static final int CONSTRUCTED = 0x20;

    public void decodeFrom(InputStream s) throws IOException, FBDataTypeException;
    public void encodeOn(OutputStream s) throws IOException;
} // ASN1 interface
