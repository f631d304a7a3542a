package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Class to implement accessible instances of abstract type ANY.  The value
 * of an ANY instance is another type.
 */
public class ANYImpl extends ANY {
	/**
	 * A null value means no value. It is encoded as the single octet NULL.
	 */
	public ANY value = null ;

	/** Creates an ANY instance with no value.
	 */
	public ANYImpl() {}

	/** Creates a ANY instance with the specified value.
	 * @param v the ANY instance value.
	 */
	public ANYImpl(ANY v) { this() ; value=v ; }

	/** Does a blind copy of the data from another ANY instance.
     * @param v the ANY to copy from.
     * @exception FBDataTypeException If the other ANY is incompatible with
     *  this one.
     */
	public void copyFrom(ANY v) throws FBDataTypeException {
		// A wrapper source copies its held value. Any other source is copied into the held value,
		// which must already exist.
		if (v instanceof ANYImpl) copyValue(v);
		else {
			if (value == null) throw DATA_TYPE_ERROR ;
			value.copyFrom(v);
		}
	}

    /** Copies a new value from another ANY value.
     * @param v the ANY object (value class) to copy from.
     * @exception FBDataTypeException If the other ANY is incompatible with
     *  this one.
     */
	protected void copyValue(ANY v) throws FBDataTypeException {
		ANYImpl vi = (ANYImpl)v;
		// A source holding null leaves this instance unchanged.
		if (vi.value == null) return ;
		// With no current value, this takes a new instance from copy() instead of sharing the
		// source's value.
		if (value == null) value = vi.value.copy() ;
		else value.copyFrom(vi.value);
	}

    /** Decodes a tag and an object.
     * @param s the InputStream with an encoded object.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the decoded object represents a data
     *  type other than the expected (this) one.
     */
    public void decodeFrom(InputStream s) throws IOException, FBDataTypeException {
		if (value == null) {
			// The empty wrapper is expected as exactly the NULL octet (5), with no length or
			// value.
			if (decodeOctet(s) != NULL) throw INVALID_OBJECT ;
		}
		else value.decodeFrom(s) ;
	}

    /** Encodes an object.
     * @param s the OutputStream for the encoded object.
     * @exception IOException If an I/O error occurs.
     */
    public void encodeOn(OutputStream s) throws IOException {
		if (value == null) s.write(NULL) ;
		else value.encodeOn(s) ;
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
		ANYImpl vi = (ANYImpl)v ;
    	// Two null values, or the same reference, count as equal.
    	if (value != vi.value
           && (value == null || !value.equals(vi.value)))
				return false ;
		return true ;
	}

    /** Returns the ASN.1 tag class of this type.
     *  @return the ASN.1 tag class.
     */
	protected int getTagClass() { return APPLICATION ; }
	/**
	 * The encodeOn and decodeFrom here bypass the tag methods and delegate to the held value.
	 */
	protected int getTagNumber() { return 0 ; }

    /** Returns "ANY".
     * @return "ANY".
     */
    public String getType() { return "ANY" ; }

    /** Initializes from a text string (usually an IEC literal).
     * @param s the value in the text string.
     * @exception FBDataTypeException If the string is incorrectly formatted.
     */
    public void initialize(String s) throws FBDataTypeException {
	    	// Does nothing when no value is held.
	    	if (value != null) value.initialize(s) ;
	    }

    /** Returns true.
     * @return true.
     */
    public boolean isANY() { return true ; }

    /** Returns the value String.
     * @return the value String.
     */
    public String toString() { return value == null ? "null" : value.toString() ; }

}
