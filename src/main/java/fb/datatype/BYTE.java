package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Class to implement accessible instances of type BYTE, an 8-bit quantity.
 */
public class BYTE extends ANY {
    /**
     * A signed Java byte, so values 0x80 to 0xFF are held as negatives.
     */
    public byte value = 0 ;

    /** Creates a BYTE instance with the value 0.
     */
    public BYTE() {}

    /** Creates a BYTE instance with the specified value.
     * @param v the BYTE instance value.
     */
    public BYTE(byte v) { this() ; value = v ; }

    public void copyValue(ANY v)
    { value = ((BYTE) v).value ; }

    /** Decodes the value of a fixed length BYTE object.
     * We override the default decodeValue() in order to directly retrieve the
     *  BYTE value.
     * @param s the InputStream with the encoded value.
     * @param len ignored.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
	protected void decodeValue(InputStream s, int len) throws IOException {
		// Exactly one octet is read. The length is ignored.
		value = (byte)decodeOctet(s) ;
	}

    /** Encodes the value of a fixed length BYTE object.
     * We override the default encodeValue() in order to directly write the
     *  BYTE value.
     * @param s the OutputStream for the encoded value.
     * @exception IOException If an I/O error occurs.
     */
	protected void encodeValue(OutputStream s) throws IOException {
		// write() keeps the low 8 bits, so a negative byte goes out as its unsigned octet.
		s.write(value) ;
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
    	if (value == ((BYTE)v).value) return true ;
	return false ;
    }

    /** Returns 17.
     * @return 17.
     */
    protected int getTagNumber() { return 17 ; }

    /** Initializes from a hex string, such as "16#3B", or a decimal string.
     * @param s the text string.
     * @exception FBDataTypeException If the string does not specify a legal
     *  BYTE value.
     */
    public void initialize(String s) throws FBDataTypeException {
	Integer n ;       
	try {
		// Examples: "16#3B" gives 59. The byte cast wraps out-of-range numbers, so "300" gives 44
		// and "16#FF" gives -1.
		if (s.startsWith("16#")) n = Integer.valueOf(s.substring(3),16) ;
		else n = Integer.valueOf(s) ;
	}
	catch (NumberFormatException e){
		throw FBDataTypeException.invalidObject(s) ;
	}
	value = (byte)n.intValue() ;
    }

    /** Returns this BYTE variable's value in hexadecimal, including IEC-style prefix.
     * @return this BYTE variable's value in hexadecimal, including IEC-style prefix.
     */
    public String toString() {
	// The hex string of a negative byte is sign-extended, so only its last two digits are kept.
	// Example: -1 gives "ffffffff", shown as "16#FF". Single digits are not padded, so 5 gives
	// "16#5".
	String s = Integer.toHexString(value).toUpperCase() ;
	int n = s.length() ;
	if (n > 2) s = s.substring(n-2,n) ;
	return "16#"+s ;
    }
}
