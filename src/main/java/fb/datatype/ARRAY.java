package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.NoSuchElementException;

/** Class to implement accessible instances of type ARRAY.  The value
 * of an ARRAY instance is an array of other types.
 */
public class ARRAY extends ANY {
    /**
     * Elements are never null in this class's own constructors, and copy, copyValue and
     * decodeValue rely on that.
     */
    public ANY[] value = new ANY[0] ;

    /** Creates an empty ANY array.
     */
    public ARRAY() {}

    /** Creates an ANY array from an array of ANY instances.
     * @param v the underlying array.
     */
    public ARRAY(ANY[] v) { value = v ; }

    /** Creates an ANY array of the specified length by cloning instances of a
     * prototype instance.
     * @param v the prototype ANY instance.
     * @param n the length of the ANY array.
     */
    public ARRAY(ANY v, int n) {
	    	value = new ANY[n] ;
		// Each element is a separate copy of the prototype.
		for (int i=0; i<n; i++) value[i] = v.copy() ;
	}

    /** Returns a new copy of this ANY instance.
	 * @return a new copy of this ANY instance.
	 */
	public ANY copy() {
		ANY[] newval = new ANY[value.length] ;
		for (int i=0;i<value.length;i++) newval[i] = value[i].copy() ;
		return new ARRAY(newval) ;
	}

    /** Copies a new value from another ARRAY value.  Copies only the array
     * elements which are common to both arrays.
     * @param v the ARRAY (value class) to copy from.
     * @exception FBDataTypeException If the other ANY is incompatible with
     *  this one.
     */
	protected void copyValue(ANY v) throws FBDataTypeException {
		ANY[] src = ((ARRAY)v).value;
		// Only the common prefix is copied. Example: a 5-element source into a 3-element array
		// copies 3 elements, and a shorter source leaves the tail unchanged.
		int n = Math.min(src.length, value.length);
		for(int i=0; i<n; i++) value[i].copyFrom(src[i]) ;
	}

    /** Decodes the length part of an object.
     * @param s the InputStream with an encoded integer value.
     * @return the decoded integer.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
    protected int decodeLength(InputStream s) throws IOException {
    	// The "length" is the element count in two unsigned octets, not a byte count. It is
    	// written by encodeValue, since encodeLength is empty for ARRAY.
    	return decodeUint(s) ;
    }

    /** Decodes the length and value parts of an object.
     * @param s the InputStream with the encoded length and value parts.
     * @param len the number of bytes in the value.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the type of the array elements differs
     *  from the type of the first element.
     */
	public void decodeValue(InputStream s, int len)
				throws IOException, FBDataTypeException {
		// With no element to serve as a prototype, this returns without reading element data.
		if (len < 1 || value.length < 1) return ;
		// On a count mismatch, every slot is rebuilt from copies of element 0. Example: len 5 on a
		// 2-element array gives 5 copies of element 0, which are then decoded.
		if (len != value.length) value = new ARRAY(value[0], len).value ;
		// Only the first element carries a tag. The rest are read as length and value only and are
		// assumed to be the same type.
		value[0].decodeFrom(s) ;
		for (int j=1; j<len; j++) value[j].decodeValue(s, value[j].decodeLength(s)) ;
	}

    /** Encodes an object value.
     * @param s the OutputStream for the encoded value.
     * @exception IOException If an I/O error occurs.
     */
    protected void encodeValue(OutputStream s) throws IOException {
		// Only the low 16 bits of the count are written, and decodeLength reads them back
		// unsigned.
		encodeShort((short)value.length, s) ;
		if (value.length < 1) return ;
		value[0].encodeOn(s) ;
		// Elements after the first omit their tag, mirroring decodeValue.
		for (int j=1; j<value.length; j++) {
			value[j].encodeLength(s) ;
			value[j].encodeValue(s) ;
		}
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
		ANY[] v2 = ((ARRAY)v).value ;
		int n = v2.length ;
		// Arrays of different length are unequal. Elements also compare by exact class.
		if (n != value.length) return false ;
		for (int i=0; i<n; i++)
			if (!value[i].equals(v2[i])) return false ;
		return true ;
	}

    /** Returns the ASN.1 tag class of this type.
     *  @return the ASN.1 tag class.
     */
	protected int getTagClass() { return APPLICATION + CONSTRUCTED ; }
	/**
	 * With class APPLICATION + CONSTRUCTED (0x60), the tag octet is 0x76.
	 */
	protected int getTagNumber() { return 22 ; }

    /** Initializes a NVSL ANY object from an IEC ANY string (usually a literal).
     * @param t the LR1Tokenizer of text representing an array of ANY instances.
     * @exception FBDataTypeException If the string cannot be parsed to
     *  specify an array of ANY values.
     */
	public void initialize(LR1Tokenizer t) throws FBDataTypeException {
		// n is the index of the current element and advances on each comma. Example: "[2(5),1]" on
		// three elements gives 5, 5, 1.
		int n = 0 ;
		String s = t.toString() ;
		try {
			if (!t.nextToken().equals("[")) throw FBDataTypeException.invalidObject(s) ;
			while (t.hasMoreTokens()) {
				String item = t.nextToken() ;
				if (item.equals("]")) break ;
				if (item.equals(",")) {
					n++ ;
					continue ;
				}
				// A bracketed or parenthesised item is rebuilt with its closing delimiter and
				// passed whole to the element's initialize.
				if (item.equals("(") || item.equals("["))
					item += t.match(item) + (item.equals("(") ? ")" : "]") ;
				// More items than elements is an error. Fewer leaves the remaining elements
				// unchanged.
				if (n >= value.length) throw FBDataTypeException.invalidObject(s) ;
				String following = t.nextToken() ;
				// One token of lookahead. The delimiter is pushed back so the loop sees it next.
				if (following.equals(",") || following.equals("]")) {
					value[n].initialize(item) ;
					t.pushBack() ;
					continue ;
				}
				// Anything else must be the repeat form count(value).
				if (!following.equals("(")) throw FBDataTypeException.invalidObject(s) ;
				int rep = 0 ;
				try { rep = Integer.parseInt(item,10) ; }
				catch (NumberFormatException e) { throw FBDataTypeException.invalidObject(s) ; }
				// The repeats must fit. Example: on 3 elements, n = 1 with rep = 3 needs 4 slots
				// and is rejected.
				if (rep < 1 || n+rep > value.length) throw FBDataTypeException.invalidObject(s) ;
				String inner = t.match("(") ;
				value[n].initialize(inner) ;
				// Copies of the first filled slot fill the rest, and n ends on the last one
				// filled.
				for (int i=1; i<rep; i++) { value[n+1].copyFrom(value[n]) ; n++ ; }
			}
		}
		catch (NoSuchElementException e) {
			// Running out of tokens mid-literal is reported as an invalid object.
			throw FBDataTypeException.invalidObject(s) ;
		}
	}

    /** Initializes a NVSL ANY object from an IEC ANY string (usually a literal).
     * @param s the text representing an array of ANY instances.
     * @exception FBDataTypeException If the string cannot be parsed to
     *  specify an array of ANY values.
     */
    public void initialize(String s) throws FBDataTypeException {
		initialize(new LR1Tokenizer(s, ",()[]", true)) ;
    }

    /** Returns true if this object is an instance of the ARRAY class;
     * otherwise returns false.
     * @return true if this object is an instance of the ARRAY class;
     *  otherwise returns false.
     */
    public boolean isARRAY() { return true ; }

	/** Constructs an array of ANY objects using the default NVSL package scope.
	 * @param dataType the name of a supported NVSL data type, e.g. "BYTE".
	 * @param n the desired length of the array.
	 * @return a new ANY Object.
	 */
	public static ARRAY newArray(String dataType, int n)
				throws FBDataTypeException {
		// A length below 1 is rejected here, although createARRAY and the constructors accept 0.
		if (n < 1) throw FBDataTypeException.arrayLengthError(n) ;
		return new ARRAY(ANY.createVar(dataType), n) ;
	}

    /** Returns all the values of the ANY array elements in a comma separated
     * String with enclosing brackets.
     * @return all the values of the ANY array elements in a comma separated
     *  String with enclosing brackets.
     */
    public String toString() {
		// The initial capacity allows about 16 characters per element.
		StringBuffer buf = new StringBuffer(2+value.length*16) ;
		buf.append('[') ;
		for (int i=0; i<value.length; i++) {
			buf.append(value[i].toString()) ;
			if (i < value.length-1) buf.append(',') ;
		}
		buf.append(']') ;
		return buf.toString() ;
	}
}
