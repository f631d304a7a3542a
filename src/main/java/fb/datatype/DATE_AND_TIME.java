package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Class to implement accessible instances of type DATE_AND_TIME, a 64-bit
 * quantity in the format DT#yyyy-MM-dd-HH:mm:ss.SSS, where
 * SSS = milliseconds.
 */
public class DATE_AND_TIME extends ANY {
    public Date value = new Date(0) ;
    /**
     * The formatter uses the JVM default time zone, so the same text maps to different epoch
     * milliseconds under different zones.
     */
    private static final SimpleDateFormat formatter =
    	new SimpleDateFormat("'DT#'yyyy-MM-dd-HH:mm:ss.SSS") ;

    /** Creates a DATE_AND_TIME instance set to the epoch time.
     */
    public DATE_AND_TIME() { super() ; }

    /** Creates a DATE_AND_TIME instance from an epoch-milliseconds time value.
     * @param t the time value.
     */
    public DATE_AND_TIME(long t) { this() ; value.setTime(t) ; }

    /** Creates a DATE_AND_TIME instance with the specified value.
     * @param v the DATE_AND_TIME value.
     */
    public DATE_AND_TIME(Date v) { this() ; value = v ; }

    protected void copyValue(ANY v)
    { value = new Date(((DATE_AND_TIME) v).value.getTime()) ; }

    /** Decodes the value of a fixed length DATE_AND_TIME object.
     * We override the default decodeValue() in order to directly retrieve the
     *  time value.
     * @param s the InputStream with the encoded value.
     * @param len the number of bytes in the value.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
	protected void decodeValue(InputStream s, int len) throws IOException {
		// Eight octets of epoch milliseconds, high first. The current Date is updated in place.
		value.setTime(decodeLong(s)) ;
	}

    /** Encodes the value of a fixed length DATE_AND_TIME object.
     * We override the default encodeValue() in order to directly write the
     *  epoch-milliseconds time value.
     * @param s the OutputStream for the encoded value.
     * @exception IOException If an I/O error occurs.
     */
	protected void encodeValue(OutputStream s) throws IOException {
		encodeLong(value.getTime(), s) ;
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
		return value.equals(((DATE_AND_TIME)v).value) ;
	}

    /** Returns 15.
     * @return 15.
     */
    protected int getTagNumber() { return 15 ; }

    /** Initializes from a IEC-style date/time string (case-insensitive), such
	 * as DT#1993-06-10-15:12:18.123.
     * @param s the text string.
     * @exception FBDataTypeException If the string does not specify a legal
     *  date/time quantity.
     */
    public void initialize(String s) throws FBDataTypeException {
		// Uppercasing lets "dt#" be accepted, matching the literal 'DT#' in the pattern.
		s = s.toUpperCase() ;
		if (!s.startsWith("DT#")) throw FBDataTypeException.invalidObject(s) ;
    	try { value = formatter.parse(s) ; }
    	catch (ParseException e) {
    		throw FBDataTypeException.invalidObject(s) ;
    	}
    }

    /** Returns this DATE_AND_TIME variable's value as DT#yyyy-MM-dd-HH:mm:ss.SSS.
     * @return this DATE_AND_TIME variable's value as DT#yyyy-MM-dd-HH:mm:ss.SSS.
     */
    public String toString() {
		// Produces the same pattern that initialize parses.
		return formatter.format(value) ;
    }


}
