/*
 * Holds an element's attribute values in a String array that lines up with getAttributeNames(),
 * reads them from an XMLTokenizer and writes them back as XML text. parseFrom drives parsing in
 * this order: record the line, clear the attributes, read name/value pairs until the start tag
 * closes, validate each through the overridable checkAttribute(int, ...), parse a body only if the
 * tag was not self-closing, then run checkBody. Output runs through emitXML, which writes the
 * header and adds body and closing tag only when hasElements or hasParameters is true. Subclasses
 * supply getAttributeNames and override the check, body and keyword hooks. A static flag shared by
 * every instance can switch off body checking.
 */
package fb.xml;

import java.util.Enumeration;
import java.util.Vector;

/**
 	FBElementImpl is an abstract base class
 	to provide default implementations of
 	the FBElement interface.
*/
public abstract class FBElementImpl implements FBElement
	{

	/**
	    line number in input XML source file where element starts.
	    This attribute is used for diagnostic messages to give
	    meaningfull line numbers to user.
	*/
	protected int xmlLine = -1;

	/**
	 * getAttributeNames is called on the subclass before the subclass's own fields are
	 * initialized, so it must not depend on instance state. The array is sized once here and never
	 * resized.
	 */
	public FBElementImpl()
		{
		int n = getAttributeNames().length;
		attributes = new String[n];
		setAttributes(getDefaultAttributes());
		}

	/**
	 * The default hook accepts any value. Subclasses return false to reject a value, and
	 * checkAttributes turns that false into an XMLException.
	 */
	protected boolean checkAttribute(int i, String aname, String value)
		{ return true; }

	/**
	 * Reports an unknown name, or any exception from the check, as false instead of throwing.
	 */
	public boolean checkAttribute(String name)
		{
		try	{
			int i = getAttributeIndex(name);
			if (i < 0) throwInvalidAttName(name);
			String value = getAttribute(name);
			return checkAttribute(i, name, value);
			}
		catch (Exception e)	{ return false; }
		}

	public void checkAttributes()
		throws XMLException
		{
		// Every slot is checked, including empty ones, so a subclass check that rejects "" makes
		// that attribute mandatory.
		for (int i = 0; i < attributes.length; i++)
			{
			String aname = getAttributeNames()[i];
			if (!checkAttribute(i, aname, attributes[i]))
				throw new XMLException(this, "Invalid attribute value: "+
					elementName()+"."+aname+":= "+attributes[i]);
			}
		}

	protected void checkBody()
		throws XMLException
		{ if (isCheckBodyEnabled()) checkBodyNX(); }

	public void checkBodyNX()
		throws XMLException
		{}

	/**
	 * Indexed like getAttributeNames(). An empty string means unset, and emitXMLAttribute skips
	 * it.
	 */
	protected String[] attributes = null;

	/**
	 * The new instance is created through the no-argument constructor, and null is returned if
	 * that fails. Only attribute values are carried over; subclass body fields are not.
	 */
	public FBElement copy()
		{
		FBElementImpl ans = null;
		try { ans = getClass().newInstance(); }
		catch (Exception e)	{ return null; }
		ans.setAttributes(getAttributes());
		return ans;
		}

	/**
	 * The default is the simple class name, so fb.xml.mgt.FBMFB would give "FBMFB". The subclasses
	 * shown here override it.
	 */
	public String elementName()
		{
		String ans = getClass().getName();
		int n = ans.lastIndexOf('.');
		return n < 0 ? ans : ans.substring(n+1);
		}

	protected boolean elementsEqual(FBElement element)
		{ return true; }

	/**
 		print string surrounded by double-quote characters.
 		Double-quote, ampersand and less-than characters in string
 		are translated to numeric character references.
 	*/
	public static void emitQuoted(XMLWriter writer, String text)
		{
		writer.print('"');
		emitUnquoted(writer, text);
		writer.print('"');
		}

	/**
		print text and translate any double-quote, ampersand and
		less-than characters in text to numeric character references.
	*/
	public static void emitUnquoted(XMLWriter writer, String text)
		{
		// Only '"', '&' and '<' are translated; '>' is printed as is. Example: a"b becomes
		// a&#34;b.
		for (int i = 0; i < text.length(); i++)
			{
			char c = text.charAt(i);
			if (c == '"') writer.print("&#34;");
			else
			if (c == '&') writer.print("&#38;");
			else
			if (c == '<') writer.print("&#60;");
			else
				writer.print(c);
			}
		}

	public void emitXML(XMLWriter writer)
		{ emitXML(writer, ""); }

	public void emitXML(XMLWriter writer, String fill)
		{
		// The element takes the writer's current output line as its own line; toXMLString saves
		// and restores the old value around this.
		xmlLine = writer.getLine();
		emitXMLHeader(writer, fill);
		if (hasElements() || hasParameters())
			{
			emitXMLBody(writer, fill+"  ");
			emitXMLTrailer(writer, fill);
			}
		}

	public void emitXMLAttribute(XMLWriter writer, String aname, String aval)
		{
		// Empty values are omitted, so only set attributes appear. For example, Name "X" is
		// written as ` Name="X"`.
		if (aval.length() < 1) return;
		writer.print(" ");
		writer.print(aname);
		writer.print("=");
		emitQuoted(writer, aval);
		}

	public void emitXMLAttributes(XMLWriter writer)
		{
		String[] names = getAttributeNames();
		for (int i = 0; i < names.length; i++)
			emitXMLAttribute(writer, names[i], attributes[i]);
		}

	public void emitXMLBody(XMLWriter writer, String fill)
		{
		}

	public void emitXMLHeader(XMLWriter writer, String fill)
		{
		writer.print(fill);
		writer.print('<'); writer.print(elementName()); emitXMLAttributes(writer);
		// This condition must match the one in emitXML. With no body the tag self-closes;
		// otherwise it ends with " >" and emitXML adds the body and the trailer.
		writer.println(!hasElements() && !hasParameters() ? " />" : " >");
		}

	public void emitXMLTrailer(XMLWriter writer, String fill)
		{
		writer.print(fill); writer.print("</"); writer.print(elementName());
		writer.println('>');
		}

	public boolean equals(Object element)
		{
		// Object.equals compares references only.
		if (super.equals(element)) return true;	// compare references
		if (element == null || element.getClass() != getClass()) return false;
		// Both objects have the same class, so the arrays line up slot by slot. Body content is
		// compared only when this instance reports hasElements.
		for (int i = 0; i < attributes.length; i++)
			if (!attributes[i].equals(((FBElementImpl)element).attributes[i]))
				return false;
		if (hasElements() && !elementsEqual((FBElement)element))
			return false;
		return true;
		}

    public String getAttributeNoException(String attName)
        {
        int n = getAttributeIndex(attName);
        return n < 0 ? "" : attributes[n];
        }

	public String getAttribute(String attName)
		throws XMLException
		{
		int n = getAttributeIndex(attName);
		if (n < 0) throwInvalidAttName(attName);
		return attributes[n];
		}

	protected void throwInvalidAttName(String attName)
		throws XMLException
		{
		throw new XMLException("Invalid attribute name: "+elementName()+'.'+attName);
		}

	/**
	 * Linear search that returns -1 when the name is absent. Callers either throw on -1 or fall
	 * back to "".
	 */
	private int getAttributeIndex(String attName)
		{
		String[] names = getAttributeNames();
		for (int i = 0; i < names.length; i++)
			if (names[i].equals(attName)) return i;
		return -1;
		}

	/**
	 * Builds a fresh array from the listed names, so a caller can change it without touching this
	 * element.
	 */
	public String[] getAttributes()
		{
		String[] names = getAttributeNames();
		int n = names.length;
		String[] ans = new String[n];
		for (int i = 0; i < n; i++)
			try	{ ans[i] = getAttribute(names[i]); }
			catch (Exception e)	{ ans[i] = ""; }
		return ans;
		}

	protected String[] getDefaultAttributes()
		{
		int n = getAttributeNames().length;
		String[] ans = new String[n];
		for (int i = 0; i < n; i++) ans[i] = "";
		return ans;
		}

	public boolean hasElements()
		{ return false; }

	/**
	 * Static, so it is shared by every element in the JVM.
	 */
	static private boolean checkBodyEnabled = true;
	public static boolean isCheckBodyEnabled()
		{ return checkBodyEnabled; }

	public boolean isEmpty()
		{
		String[] atts = getAttributes();
		for (int i = 0; i < atts.length; i++)
			if (atts[i].length() > 0) return false;
		return true;
		}

	public boolean isTerminator(String kw)
		{ return kw.equals("/"+elementName()); }

	/**
	 * Reads pairs until the name token is "?", "/" or ">". It returns true when ">" ends the start
	 * tag, meaning a body follows, and false for "/>" or "?>". For example, `<FB Name="A" />` sets
	 * Name and then sees ("/", ">"), so it returns false.
	 */
	public boolean parseAttributes(XMLTokenizer tokenizer)
		throws XMLException
		{
		String[] data = tokenizer.nextAttribute();
		while ("?/>".indexOf(data[0]) < 0)
			{
			setAttribute(data[0], data[1]);
			data = tokenizer.nextAttribute();
			}

		if (data[0].equals(">")) return true;
		if ((data[0].equals("/") || data[0].equals("?")) && data[1].equals(">"))
			return false;

		tokenizer.throwError("Invalid syntax");
		return false;
		}

	/**
	 * Each child keyword goes to parseXMLKeyword until the keyword "/"+elementName appears. The
	 * default parseXMLKeyword throws, so an element without an override rejects any child. When a
	 * handler returns false, the method stops without consuming the closing ">".
	 */
	public void parseBody(XMLTokenizer tokenizer)
		throws XMLException
		{
		String kw = tokenizer.nextXMLElement();
		boolean ok = true;
		while (ok && !isTerminator(kw))
			{
			ok = parseXMLKeyword(kw, tokenizer);
			if (ok) kw = tokenizer.nextXMLElement();
			}
		if (!ok) return;
		String gt = tokenizer.nextToken(">");
		while (XMLTokenizer.isWhitespace(gt))
			gt = tokenizer.nextToken();
		if (!gt.equals(">"))
			tokenizer.throwError(kw+" not followed by '>'");
		}

	public void parseFrom(XMLTokenizer tokenizer)
		throws XMLException
		{
		// Attributes are reset first so that any attribute missing from the input ends up as "".
		// They are checked only after all pairs are read, so every check sees final values.
		xmlLine = tokenizer.getLineno();
		resetAttributes();
		boolean hasBody = parseAttributes(tokenizer);
		checkAttributes();
		if (hasBody)
			{
			parseBody(tokenizer);
			}
		checkBody();
		}

	public void parseFromXML(String s)
		throws XMLException
		{
		// The first element name in the string must equal elementName(), or an XMLException is
		// thrown.
		XMLTokenizer tokenizer = new XMLTokenizer(s);
		String ename = tokenizer.nextXMLElement();
		if (!ename.equals(elementName()))
			throw new XMLException("Invalid element name: "+ename);
		parseFrom(tokenizer);
		}

	public boolean parseXMLKeyword(String kw, XMLTokenizer tokenizer)
		throws XMLException
		{
		tokenizer.throwBadKeyword(kw);
		return false;
		}

	public void resetAttributes()
		{
		for (int i = 0; i < attributes.length; i++) attributes[i] = "";
		}

	public void setAttribute(String attName, String attValue)
		throws XMLException
		{
		int n = getAttributeIndex(attName);
		if (n < 0) throwInvalidAttName(attName);
		else
			{
			attributes[n] = attValue;
			}
		}

	public void setAttributeNoException(String attName, String attValue)
		{
		int n = getAttributeIndex(attName);
		if (n >= 0)
			{
			attributes[n] = attValue;
			}
		}

	public void setAttributes(String[] atts)
		{
		String[] names = getAttributeNames();
		// Copies up to the shortest of the three lengths. Extra input entries are ignored, and
		// slots past the input keep their old values.
		int n = Math.min(names.length, Math.min(atts.length, attributes.length));
		System.arraycopy(atts, 0, attributes, 0, n);
		}

	public static void setCheckBodyEnabled(boolean newCheckBodyEnabled)
		{ checkBodyEnabled = newCheckBodyEnabled; }

	/**
	 * newatts is laid over a fresh default array, so any slot past the end of newatts is reset to
	 * its default instead of keeping its current value.
	 */
	public void setDefaultAttributes(String[] newatts)
		{
		String[] defatts = getDefaultAttributes();
		int n = Math.min(newatts.length, defatts.length);
		System.arraycopy(newatts, 0, defatts, 0, n);
		setAttributes(defatts);
		}

	public String toXMLString()
		{
		// emitXML overwrites xmlLine with the writer's line. Saving and restoring it keeps the
		// reported source line unchanged after converting to a string.
		int oldline = xmlLine;
		XMLWriter xmlw = new XMLWriter();
		emitXML(xmlw);
		xmlLine = oldline;
		return xmlw.toString();
		}

	/**
	 * Elements are compared in order using equals. Passing the same Vector, or null for both,
	 * returns true through the reference check.
	 */
	public static boolean vectorsEqual(Vector v1, Vector v2)
		{
		if (v1 == v2) return true;
		if (v1.size() != v2.size()) return false;
		Enumeration e1 = v1.elements();
		Enumeration e2 = v2.elements();
		while (e1.hasMoreElements())
			if (!e1.nextElement().equals(e2.nextElement())) return false;
		return true;
		}

	public int getAttributeCount()
	    { return attributes.length; }
	public String getAttributeAt(int n)
	    throws XMLException
	    {
		if (n < 0 || n >= attributes.length) throw new XMLException(this,
		    "Attribute index out of range: "+n);
		return attributes[n];
		}
	public void setAttributeAt(int n, String attValue)
	    throws XMLException
	    {
		if (n < 0 || n >= attributes.length) throw new XMLException(this,
		    "Attribute index out of range: "+n);
		attributes[n] = attValue;
		}
	public String getAttributeName(int n)
	    throws XMLException
	    {
		if (n < 0 || n >= attributes.length) throw new XMLException(this,
	        "Attribute name index out of range: "+n);
		String[] names = getAttributeNames();
		return names[n];
        }
	/**
	 * Attributes are copied only when both objects have exactly the same runtime class; otherwise
	 * nothing happens.
	 */
	public void copyFrom(FBElement e)
	    {
		if (e.getClass() == getClass())
			setAttributes(e.getAttributes());
		}

	public int getXMLline()
		{ return xmlLine; }
	public void setXMLline(int n)
		{ xmlLine = n; }

	public boolean hasParameters() { return false; }

	}
