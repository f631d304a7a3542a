package fb.datatype;

import java.io.IOException;
import java.io.InputStream;

/** Class to implement accessible instances of type BOOL, the Boolean true or
 * false value.
 */
public class BOOL extends ANY {
    /**
     * The value travels inside the tag octet itself: 0x40 for false, 0x41 for true.
     */
    public boolean value = false ;

    /** Creates a BOOL instance with the value false.
     */
    public BOOL() {}

    /** Creates a BOOL instance with the specified value.
     * @param v the BOOL instance value.
     */
    public BOOL(boolean v) { this() ; value = v ; }

    protected void copyValue(ANY v)
    { value = ((BOOL) v).value ; }

    /** Decodes tag and length parts of a BOOL object.
     * We override the default decodeTag() in order to cause it to retrieve
     *  and set our boolean value.
     * @param s the InputStream with an encoded BOOL object.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the decoded object represents a data
     *  type other than Boolean.
     */
    public void decodeTag(InputStream s) throws IOException, FBDataTypeException {
	// No length or value octets follow, because the default decodeLength returns 0 and the default
	// decodeValue reads nothing.
	int tag = s.read() ;
	switch (tag) {
	    case -1 :
	    	throw TERMINATED ;
	    case APPLICATION :
	    	value = false ;
	    	break ;
	    case APPLICATION + 1 :
	    	value = true ;
	    	break ;
	    default :
                // Any other octet, including a different type's tag, is reported as
                // DATA_TYPE_ERROR rather than INVALID_OBJECT.
                throw DATA_TYPE_ERROR;
	}
    }

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
    	if (value == ((BOOL)v).value) return true ;
	return false ;
    }

    /** Returns 0 if false or 1 if true.
     * @return 0 if false or 1 if true.
     */
    protected int getTagNumber() { return value ? 1 : 0 ; }

    /** Initializes from the strings "TRUE", "true", or "1" (resulting in the value
     * true) or "FALSE", "false", or "0".
     * @param s the text string.
     * @exception FBDataTypeException If the string is incorrectly formatted.
     */
    public void initialize(String s) throws FBDataTypeException {
    	// The prefix is stripped only when something follows it. Example: "BOOL#TRUE" becomes
    	// "TRUE". Mixed case such as "Bool#" is not stripped.
    	if (s.length() > 5) {
    		String test = s.substring(0,5) ;
    		if (test.equals("BOOL#") || test.equals("bool#")) s = s.substring(5) ;
    	}    	
	if (s.equals("TRUE") || s.equals("true") || s.equals("1")) value = true ;
	else if (s.equals("FALSE") || s.equals("false") || s.equals("0")) value = false ;
	else throw FBDataTypeException.invalidObject(s) ;
    }

    /** Returns "true" or "false", depending on the value.
     * @return "true" or "false", depending on the value.
     */
    public String toString() { return String.valueOf(value) ; }

}
