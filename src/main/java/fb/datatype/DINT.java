package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Class to implement accessible instances of type DINT, a 32-bit Integer
 * quantity (excluding WORD and DWORD).
 */
public class DINT extends ANY {
    /**
     * Encoded as four big-endian octets under tag octet 0x44.
     */
    public int value = 0 ;

    /** Creates a DINT instance with the value 0.
     */
    public DINT() {}

    /** Creates a DINT instance with the specified value.
     * @param v the DINT instance value.
     */
    public DINT(int v) { this() ; value = v ; }

    public void copyValue(ANY v)
    { value = ((DINT) v).value ; }

    /** Decodes the value of a fixed length DINT object.
     * We override the default decodeValue() in order to directly retrieve
     *  the Integer value.
     * @param s the InputStream with the encoded value.
     * @param len ignored.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
	protected void decodeValue(InputStream s, int len) throws IOException {
		// Always four octets. The length is ignored.
		value = decodeInt(s) ;
	}

    /** Encodes the value of a fixed length DINT object. We override the default
     *  encodeValue() in order to directly write the DINT value.
     * @param s the OutputStream for the encoded value.
     * @exception IOException If an I/O error occurs.
     */
	protected void encodeValue(OutputStream s) throws IOException {
		encodeInt(value, s) ;
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
    	if (value == ((DINT)v).value) return true ;
	return false ;
    }

    /** Returns 4.
     * @return 4.
     */
    protected int getTagNumber() { return 4 ; }

    /** Initializes from a decimal string.
     * @param s the text string.
     * @exception FBDataTypeException If the string does not specify a legal
     *  DINT value.
     */
    public void initialize(String s) throws FBDataTypeException {
	// Only decimal with an optional sign is accepted, with no "16#" form unlike BYTE. Values
	// outside the int range fail as invalid objects.
	try { value = Integer.valueOf(s) ; }
	catch (NumberFormatException e) {
		throw FBDataTypeException.invalidObject(s) ;
	}
    }

    /** Returns this DINT variable's value in decimal.
     * @return this DINT variable's value in decimal.
     */
    public String toString() { return String.valueOf(value) ; }

}
