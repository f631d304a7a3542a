package fb.datatype;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Class to implement accessible instances of type COLOR, an RGB color
 * encoded as a 32-bit DINT value.
 */
public class COLOR extends ANY {
    public Color value = Color.black ;
	/**
	 * colorNames[i] names colors[i]. Both arrays must keep the same order and length.
	 */
	public static final String[] colorNames = {
		"black",
		"blue",
		"cyan",
		"darkGray",
		"gray",
		"green",
		"lightGray",
		"magenta",
		"orange",
		"pink",
		"red",
		"white",
		"yellow"
	} ;
	public static final Color[] colors = {
		Color.black,
		Color.blue,
		Color.cyan,
		Color.darkGray,
		Color.gray,
		Color.green,
		Color.lightGray,
		Color.magenta,
		Color.orange,
		Color.pink,
		Color.red,
		Color.white,
		Color.yellow
	} ;

    /** Creates a COLOR instance with the value black.
     */
    public COLOR() {}

    /** Creates a COLOR instance with the specified value. Note that packing
     * and unpacking of the RGB parts is performed by the underlying Color class.
     * @param c the Color instance value.
     */
    public COLOR(Color c) { this() ; value = c ; }

    /** Finds a COLOR value by name.  Recognizes case-sensitive names of the
     * 13 colors pre-defined by the Color class, including prefix 'COLOR#'.
     * @param name the name or name with prefix.
     * @return the COLOR value corresponding to the specified color name.
     * @exception FBDataTypeException If the color name does not match
     *  one of the names in the colorNames array.
     */
    public static Color colorNamed(String name) throws FBDataTypeException {
    	// Matching is case-sensitive, with an optional "COLOR#" prefix. Example: "COLOR#orange".
    	String s = name.startsWith("COLOR#") ? name.substring(6) : name ;
    	for (int i=0; i<colorNames.length; i++)
    		if (s.equals(colorNames[i])) return colors[i] ;
    	throw FBDataTypeException.invalidObject(name) ;
    }

	protected void copyValue(ANY v)
				{ value = ((COLOR) v).value ; }

    /** Decodes the value of a fixed length COLOR object.
     * We override the default decodeValue() in order to retrieve the
     *  COLOR value as a DINT.
     * @param s the InputStream with the encoded value.
     * @param len ignored.
     * @exception IOException If an I/O error occurs or the stream terminates
     *  at an unexpected point.
     */
	protected void decodeValue(InputStream s, int len) throws IOException {
		// Color(int) takes RGB from the low 24 bits and ignores the top octet, so decoded colors
		// are opaque.
		value = new Color(decodeInt(s)) ;
	}

    /** Encodes the value of a fixed length COLOR object.
     * We override the default encodeValue() in order to write the COLOR value
     *  as a DINT.
     * @param s the OutputStream for the encoded value.
     * @exception IOException If an I/O error occurs.
     */
	protected void encodeValue(OutputStream s) throws IOException {
		// getRGB includes alpha in the top octet of the four written.
		encodeInt(value.getRGB(), s) ;
	}

    /** Tests for equality of values.
     * @param v another variable data type object.
     * @return true if the other variable is the same class and has an equal value;
     *  otherwise returns false.
     */
    protected boolean equalsValue(ANY v) {
		// Color.equals compares the packed RGB including alpha.
		return value.equals(((COLOR)v).value) ;
	}

    /** Returns the ASN.1 tag class of this type.
     *  @return the ASN.1 tag class.
     */
	protected int getTagClass() { return PRIVATE + PRIMITIVE ; }

    /** Returns 2.
     * @return 2.
     */
    protected int getTagNumber() { return 2 ; }

    /** Initializes from a color name, such as "COLOR#orange", or the string
     * representation of a three-element DINT array, such as "[255,128,0]".
     * @param s the text string.
     * @exception FBDataTypeException If the string does not specify a
     *  a legal COLOR, including null.
     */
    public void initialize(String s) throws FBDataTypeException {
   		if (s == null || s.length() == 0)
   			throw new FBDataTypeException("null or empty initializer for COLOR") ;
   		// The array form needs three integers, such as "[255,128,0]". Missing items stay 0, and
   		// components outside 0..255 are invalid.
   		if (s.charAt(0) == '[') {
	   		ARRAY fba = new ARRAY(new DINT(), 3) ;
			fba.initialize(s) ;
			ANY[] a = fba.value ;
			int red = ((DINT)a[0]).value ;
			int green = ((DINT)a[1]).value ;
			int blue = ((DINT)a[2]).value ;
			try { value = new Color(red, green, blue) ; }
			catch (IllegalArgumentException e) { throw FBDataTypeException.invalidObject(s) ; }
   		}
   		else value = colorNamed(s) ;
    }

    /** Returns this COLOR variable's value, as the sequence "[r,g,b]" where
     * "r", "g", and "b" are the red, green, and blue values of the underlying
     * Color instance.
     * @return this COLOR variable's value, as the sequence "[r,g,b]" where
     *     "r", "g", and "b" are the red, green, and blue values of the underlying
     *     Color instance.
     */
    public String toString() {
    	// Output is always the array form, which initialize accepts back.
    	return "[" + value.getRed() + "," + value.getGreen() + "," + value.getBlue() + "]" ;
    }
}
