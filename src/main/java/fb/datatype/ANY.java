package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Abstract class representing 61499 variable data types.  <p> The
 * following characteristics are supported by all data types:
 * <UL>
 * <LI>New instances created at run time
 * <LI>Equality testing
 * <LI>Inspection by user applications or user interface Runtime Environments
 *     to manage a set of variables
 * <LI>Assignment from another instance
 * <LI>Passing as event data or function block data port values
 * <LI>Encoding for distribution
 * <LI>Decoding after distribution
 * </UL>
 */
 public abstract class ANY implements ASN1 {
 	/**
 	 * Search list of package prefixes that createVar tries in order. Each entry ends with '.', so
 	 * a type name can be appended directly. It stays empty until addPackages is first called.
 	 */
 	private static Vector packages = new Vector(32) ;
    public static final String DATA_TYPES = "ANY ARRAY BOOL BYTE COLOR DATE_AND_TIME DINT DWORD INT LINT LREAL LWORD REAL SINT STRING TIME UDINT UINT USINT WORD WSTRING MATRIX" ;
	/**
	 * These exceptions are single shared instances, and every throw of one reuses the same object.
	 */
	public static final FBDataTypeException INVALID_OBJECT =
				new FBDataTypeException("INVALID_OBJECT") ;
	public static final FBDataTypeException DATA_TYPE_ERROR =
				new FBDataTypeException("DATA_TYPE_ERROR") ;
	public static final IOException TERMINATED =
				new IOException("TERMINATED") ;

    /**
     * The tag number goes in the low five bits of the tag octet. Numbers of 30 and above use the
     * multi-octet form written by encodeTag.
     */
    protected abstract int getTagNumber() ;

    /** Returns a new copy of this DataType object.
	 * @return a new copy of this DataType object.
	 */
	public ANY copy() {
		// This is the fallback result if reflection cannot build a new instance of the runtime
		// class or the copy fails. Subclasses therefore need an accessible no-argument
		// constructor.
		ANY ans = new ANYImpl() ;
		try { ans = getClass().newInstance() ; ans.copyValue(this) ; }
		catch (IllegalAccessException e) {}
		catch (InstantiationException e) {}
		catch (FBDataTypeException e) {}
		return ans ;
	}

    /** Copies a new value from another DataType object.
     * @param v the DataType object to copyValue from.
     * @exception FBDataTypeException If the other DataType is incompatible with
     *  this one.
     */
    public void copyFrom(ANY v) throws FBDataTypeException {		
    	try {
    		// An ANYImpl source is unwrapped to the value it holds, so a typed variable can be
    		// assigned from an ANY wrapper. A class mismatch surfaces as a ClassCastException in
    		// copyValue and is reported as DATA_TYPE_ERROR.
    		copyValue(v.isANY() ? ((ANYImpl)v).value : v) ;
    	}
    	catch (ClassCastException e){ throw DATA_TYPE_ERROR ; }
    }

    /** Copies a new value from another DataType value.
     * @param v the DataType object (value class) to copyValue from.
     * @exception FBDataTypeException If the other DataType is incompatible with
     *  this one.
     */
    protected abstract void copyValue(ANY v) throws FBDataTypeException ;

    /** Creates an ARRAY-DataType object instance.
     * @param arraySpec the array IEC specification, such as "BOOL[4]".
     * @return a new ARRAY DataType object containing variables of the
     *   specified type and length.
     * @exception FBDataTypeException If the specified data type or array length
     *  is not valid.
     */
    public static ANY createARRAY(String arraySpec) throws FBDataTypeException {
    	// Example: "INT[4]" gives openIndex 3, closeIndex 6, element type "INT" and count 4. The
    	// spec must end with ']'.
    	int openIndex = arraySpec.indexOf('[') ;
    	int closeIndex = arraySpec.length()-1 ;
    	if (openIndex < 0 || arraySpec.charAt(closeIndex) != ']')
    		throw FBDataTypeException.invalidObject(arraySpec);
    	String dataType = arraySpec.substring(0, openIndex);
        int count;
	    	try {
	    		count =
	    		Integer.parseInt(arraySpec.substring(openIndex+1, closeIndex)) ;
	    	}
	    	catch (NumberFormatException e) {
	    		throw FBDataTypeException.invalidObject(arraySpec) ;
	    	}
            // A count of zero is accepted and yields an empty ARRAY.
            if (count < 0)
	    		throw FBDataTypeException.invalidObject(arraySpec);

    	ANY[] theArray = new ANY[count] ;
    	// Each element is created separately, so elements never share an instance.
    	for (int i = 0; i < count; i++) theArray[i] = createVar(dataType) ;

    	return new ARRAY(theArray) ;
    }

    /** Creates a scalar variable data type instance.
     * @param dataType the scalar data type name.
     * @return a new DataType object corresponding to the specified name.
     * @exception FBDataTypeException If the data type or array length is not
     *  supported.
     */
    public static ANY createVar(String dataType) throws FBDataTypeException {      
    	// "ANY" is handled before the class lookup, because it maps to ANYImpl rather than to a
    	// class named ANY.
    	if (dataType.equals("ANY")) return new ANYImpl();
    	// Anything that is not an identifier, such as "BOOL[4]" or the literal "TRUE", is treated
    	// as an array spec.
    	if (!isIECidentifier(dataType)) return createARRAY(dataType) ;
    	Class aClass = null ;
	    	// Prefixes are tried in insertion order and the first class found wins. With an empty
	    	// package list every named type is reported as unsupported.
	    	Enumeration pkgs = getPackages().elements() ;
	    	while (pkgs.hasMoreElements()) {
		    	try {
		    		aClass = Class.forName((String)pkgs.nextElement() + dataType);
		    	}
		    	catch (ClassNotFoundException e) {
		    		continue ;
		    	}
		    	break ;
	    	}
		    if (aClass == null) throw FBDataTypeException.unsupportedType(dataType) ;
		    
    	Object inst ;
    		try {
    			inst = aClass.newInstance();
    		}
    		catch (InstantiationException e){
    			throw FBDataTypeException.unsupportedType(dataType) ;
    		}
    		catch (IllegalAccessException e){
    			throw FBDataTypeException.unsupportedType(dataType) ;
    		}
    	
    	// A class found under a searched prefix is rejected unless it extends ANY.
    	if (! (inst instanceof ANY))
    		throw FBDataTypeException.unsupportedType(dataType) ;

		return (ANY) inst ;
    }

    /** Decodes tag and an object.
     * @param s the InputStream with an encoded object.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the decoded object represents a data
     *  type other than the expected (this) one.
     */
    public void decodeFrom(InputStream s) throws IOException, FBDataTypeException {
		// The tag is checked before any length or value octets are read.
		decodeTag(s);
		decodeLV(s);
	}

    /** Decodes an integer value.
     * @param s the InputStream with an encoded integer value.
     * @return the decoded integer.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
    public static int decodeInt(InputStream s) throws IOException {
		// Reads four octets, most significant first. Example: 00 00 01 02 gives 258.
		int x = 0;
		for (int i=0; i<4; i++)
			x = (x << 8) + decodeOctet(s) ;
		return x;
	}

    /** Decodes the length part of an object.
     * @param s the InputStream with the length prefix of a primitive object.
     * @return the decoded length.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the number of length bytes is out of range.
     */
    protected int decodeLength(InputStream s) throws IOException, FBDataTypeException {
		// The default length is 0. Fixed-length types ignore the length they are passed.
		return 0 ;
	}

    /** Decodes a long integer value.
     * @param s the InputStream with an encoded long integer value.
     * @return the decoded long integer.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
    public static long decodeLong(InputStream s) throws IOException {
		// Reads eight octets, most significant first, in the same way as decodeInt.
		long x = 0;
		for (int i=0; i<8; i++)
			x = (x << 8) + decodeOctet(s) ;
		return x;
	}

    /** Decodes one octet.
     * @param s the InputStream with the octet.
     * @return the octet, 0..255.
     * @exception IOException If an I/O error occurs, or TERMINATED if the stream has ended.
     */
    public static int decodeOctet(InputStream s) throws IOException {
		int b = s.read() ;
		if (b < 0)
			throw TERMINATED ;
		return b ;
	}

    /** Decodes length and value parts of an object.
     * @param s the InputStream with the encoded length and value parts.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the length or value is otherwise invalid.
     */
    public void decodeLV(InputStream s) throws IOException, FBDataTypeException {
		// The length is read first and passed to decodeValue, mirroring encodeLV.
		decodeValue(s, decodeLength(s)) ;
	}

    /** Decodes a short integer value.
     * @param s the InputStream with an encoded short integer value.
     * @return the decoded short integer.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
    public static short decodeShort(InputStream s) throws IOException {
    	// Reads two octets, high first. The short cast makes FF FE read as -2.
    	return (short)((decodeOctet(s) << 8) + decodeOctet(s)) ;
    }

    /** Decodes a tag prefix.
     * @param s the InputStream with the tag prefix of an encoded object.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the tag fields do not match this object's type.
     */
    protected void decodeTag(InputStream s) throws IOException, FBDataTypeException {
		int b = s.read() ;
		if (b < 0)
			throw TERMINATED ;
		// The top three bits hold the tag class plus the constructed flag, and they must equal
		// getTagClass() exactly.
		if ((b & 0xE0) != getTagClass())
			throw INVALID_OBJECT ;
		// A low-five-bit value of 0x1F means the tag number follows in 7-bit groups.
		int tag = b & 0x1F ;
		// Decode a multibyte tag number.
		if (tag == 0x1F) {
			tag = 0 ;
			boolean getNext = true ;
			while (getNext) {
				b = decodeOctet(s) ;
				// Each octet adds 7 bits, and a set high bit means another octet follows. Example:
				// 81 05 gives (1 << 7) + 5 = 133.
				tag = (tag << 7) + (b & 0x7F) ;
				getNext = (b & 0x80) == 0x80 ;
			}
		}
		// Was tag = appropriate tag for this value?
		if (tag != getTagNumber())
			throw INVALID_OBJECT ;
	}

    /** Decodes an unsigned integer value.
     * @param s the InputStream with an encoded unsigned integer value.
     * @return the decoded unsigned integer.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
    public static int decodeUint(InputStream s) throws IOException {
    	// Masking turns the signed short into 0..65535. Example: FF FE gives 65534.
    	return decodeShort(s) & 0xffff ;
    }

    /** Decodes a variable length value.
     * @param s the InputStream with an encoded value.
     * @param len the number of bytes in the value.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     * @exception FBDataTypeException If the value is otherwise invalid.
     */
    protected void decodeValue(InputStream s, int len) throws IOException, FBDataTypeException {}

    /** Encodes an integer value.
     * @param x the integer to encode.
     * @param s the OutputStream for the encoded integer.
     * @exception IOException If an I/O error occurs.
     */
    public static void encodeInt(int x, OutputStream s) throws IOException {
		// Writes four octets, high first. OutputStream.write keeps only the low 8 bits of each
		// shifted value.
		for (int i=24; i>=0; i=i-8)
			s.write(x >> i) ;
	}

    /** Encodes the length part of an object.
     * @param s the OutputStream for the length prefix of our object.
     * @exception IOException If an I/O error occurs.
     */
    protected void encodeLength(OutputStream s) throws IOException {}

    /** Encodes a long integer value.
     * @param x the long integer to encode.
     * @param s the OutputStream for the encoded long integer.
     * @exception IOException If an I/O error occurs.
     */
    public static void encodeLong(long x, OutputStream s) throws IOException {
		// Writes eight octets, high first, mirroring decodeLong.
		for (int i=56; i>=0; i=i-8)
			s.write((int)(x >> i)) ;
	}

    /** Encodes the length and value parts of an object.
     * @param s the OutputStream for the encoded length and value.
     * @exception IOException If an I/O error occurs.
     */
    public void encodeLV(OutputStream s) throws IOException {
		// The length must precede the value, because decodeLV reads them in that order.
		encodeLength(s) ;
		encodeValue(s) ;
	}

    /** Encodes an object.
     * @param s the OutputStream for the encoded object.
     * @exception IOException If an I/O error occurs.
     */
    public void encodeOn(OutputStream s) throws IOException {
		// The tag is written first because decodeFrom checks it before reading the length and
		// value.
		encodeTag(s) ;
		encodeLV(s) ;
	}

    /** Encodes a short integer value.
     * @param x the short integer to encode.
     * @param s the OutputStream for the encoded short integer.
     * @exception IOException If an I/O error occurs.
     */
    public static void encodeShort(short x, OutputStream s) throws IOException {
		// High octet first. write() discards all but the low 8 bits.
		s.write(x >> 8) ;
		s.write(x) ;
	}

    /** Encodes the tag part of an object.
     * @param s the OutputStream for the tag.
     * @exception IOException If an I/O error occurs.
     */
    protected void encodeTag(OutputStream s) throws IOException {
		int tclass = getTagClass() ;
		int tnum = getTagNumber() ;
		// Tag numbers up to 29 share one octet with the class bits. Example: ARRAY is 0x60 + 22 =
		// 0x76.
		if (tnum < 30)
			s.write(tclass + tnum) ;
		else {
			// The 0x1F marker tells decodeTag that the number follows in 7-bit groups.
			s.write(tclass + 0x1F) ;
			encodeTagNumber(s, tnum, true) ;
		}
	}

	/** Writes a tag number in 7-bit groups, most significant first; all
	 * groups but the last have the high bit set.
	 */
	protected static void encodeTagNumber(OutputStream s, int tnum, boolean lastbyte)
				throws IOException {
		// The recursion emits the higher groups first, each with 0x80 set. Example: 133 is written
		// as 81 05.
		if (tnum > 0x7F) encodeTagNumber(s, tnum >> 7, false) ;
		s.write(lastbyte ? tnum & 0x7F : tnum | 0x80) ;
	}

	/**
	 * By default no value octets are written.
	 */
	protected void encodeValue(OutputStream s) throws IOException {}

    /** Tests for equality with another variable.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    public boolean equals(ANY v) {
		// The classes must match exactly, so an ANYImpl wrapper never equals the typed value it
		// holds.
		if (v != null && getClass() == v.getClass()
		&& v.equalsValue(this)) return true ;
		return false ;
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected abstract boolean equalsValue(ANY v) ;

    /** Returns the class name of an object without its package prefix.
     * @param obj the object to get the class name of.
     * @return the class name of the object without its package prefix.
     */
	public static String getClassName(Object obj) {
		// Example: "fb.datatype.BOOL" gives "BOOL". A name ending in '.' gives "".
		String s = obj.getClass().getName() ;
    	int n = s.lastIndexOf('.') ;
    	if (n < 0) return s ;
    	if (n == s.length()-1) return "" ;
    	return s.substring(n+1) ;
    }

    /** Returns the packages list.
     * @return the packages list.
     */
	public static Vector getPackages() { return packages ; }

    /** Returns the ASN.1 tag class of this type.
     *  @return the ASN.1 tag class.
     */
	protected int getTagClass() { return APPLICATION ; }

    /** Returns the type of the data stored in this variable.
     * @return the type of the data stored in this variable.
     */
    public String getType() {
    	// This is the simple class name, the same form createVar accepts when the class lives
    	// under a searched prefix.
    	return getClassName(this) ;
    }

    /** Initialize a DataType instance from a text string (usually an IEC literal).
     * @param s the value in the text string.
     * @exception FBDataTypeException If the string is incorrectly formatted.
     */
    public abstract void initialize(String s) throws FBDataTypeException ;

    /** Initialize a DataType instance from a text string (usually an IEC
     * literal), without throwing exceptions.
     * @param s the value in the text string.
     */
    public void initializeNoException(String s) {
	    // A parse failure is dropped. Scalar types here throw before assigning, so they keep their
	    // previous value, while ARRAY may keep elements it set before failing.
	    try { initialize(s) ; }
	    catch (FBDataTypeException e) {} ;
    }
    
    /** Returns true if this object is an instance of the top-level ANY class;
     * otherwise returns false.
     * @return true if this object is an instance of the top-level ANY class;
     *  otherwise returns false.
     */
    public boolean isANY() { return false ; }

    public boolean isARRAY() { return false ; }

	public static void addPackages(String pkgs){
    	// The first call seeds the two default prefixes, even if pkgs is empty.
    	if (packages.isEmpty()) {
    		packages.addElement("fb.datatype.") ;
    		packages.addElement("fb.rt.") ;
    	}
    	// Both ';' and ',' separate names. Example: "a;b" adds "fb.rt.a." and "fb.rt.b.".
    	pkgs = pkgs.replace(';',',') ;
    	int pos = 0 ;
    	while (pos < pkgs.length()) {
	    	String pkg = "fb.rt." ;
	    	int posn = pkgs.indexOf(',',pos) ;
	    	if (posn < 0) {
	    		pkg += pkgs.substring(pos) + '.' ;
	    		pos = pkgs.length() ;
	    	}
	    	else if (posn == pos) pos++ ;
	    	else {
	    		pkg += pkgs.substring(pos,posn) + '.' ;
	    		pos = posn + 1 ;
	    	}
	    	// A prefix that is already listed is not added again.
	    	if (!packages.contains(pkg)) packages.addElement(pkg) ;
    	}
    }
    
    /** Identifies an IEC literal digit.
     * @param c the character to test.
     * @return whether the character is a digit, '0' through '9'.
     */
    public static boolean isDigit(char c) {
		if (c >= '0' && c <= '9') return true ;
		return false ;
	}

    /** Determines if a string is an IEC identifier.
     * @param s the string to test.
     * @return whether the string is an IEC identifier
     *   -- that is, a string of letters, digits, and non-consecutive
     *       underlines; starting with a letter or underline, not ending with
     *       an underline, and not a Boolean literal.
	 */
    public static boolean isIECidentifier(String s) {
	    // Boolean literals are excluded, so createVar sends them to createARRAY, where they fail.
	    if (s.equals("TRUE") || s.equals("true") || s.equals("FALSE") || s.equals("false")) return false ;
	    boolean wasUnderline = false ;
	    char c ;
	    // The empty string is not an identifier.
	    if (s.length() < 1) return false ;
	    c = s.charAt(0) ;
	    wasUnderline = c == '_' ;
	    if (!wasUnderline && !isLetter(c)) return false ;
	    for (int i=1; i<s.length(); i++) {
	    	c = s.charAt(i) ;
	    	// Examples: "A_B" and "_A" pass, while "A__B", "A_" and "1A" fail.
	    	if (wasUnderline && c == '_') return false ;
		    wasUnderline = (c == '_') ;
		    if (!wasUnderline && !isLetter(c) && !isDigit(c))
		    {
		    	return false ;
		    }
		    }
		    return !wasUnderline ;
	}

    /** Identifies an IEC literal letter.
     * @param c the character to test.
     * @return whether the character is a letter, 'a' through 'z' or 'A' through 'Z'.
     */
    public static boolean isLetter(char c) {
		// Only ASCII letters count.
		if ((c >= 'a' && c <= 'z')
		||  (c >= 'A' && c <= 'Z')) return true ;
		return false ;
	}   
   
} // ANY class
