/*
 * Describes an "FB" element with Name and Type attributes. Name must be "*" or a dotted
 * hierarchical name, and Type must be "*" or pass ANY.isIECidentifier. The static isHierName is
 * also used by the connection and list elements.
 */
package fb.xml.mgt;

import fb.datatype.ANY;
import fb.xml.FBElementImpl;
import fb.xml.XMLException;

import java.util.StringTokenizer;

/**
 	FBMFB is an FBElement to describe FB
 	management deployed FB.
*/

public class FBMFB extends FBElementImpl
	{

	// constructors
	public FBMFB()
		{ super(); }

	/**
	 * Does not call checkAttributes, so invalid values are accepted until the element is checked
	 * during parsing.
	 */
	public FBMFB(String name, String type)
		throws XMLException
		{
		setAttributeNoException("Name", name);
		setAttributeNoException("Type", type);
		}

	// methods
	protected boolean checkAttribute(int i, String aname, String value)
		{
		if (aname.equals("Name")) return isHierName(value);
		if (aname.equals("Type")) return (value.equals("*")) ||
			ANY.isIECidentifier(value);
		return false;
		}

	public String elementName()
		{ return "FB"; }

	public String[] getAttributeNames()
		{
		return new String[]
			{
			"Name",
			"Type"
			};
		}

	public String getName()
		{ return getAttributeNoException("Name"); }

	public void setName(String name)
		{ setAttributeNoException("Name", name); }

	public String getType()
		{ return getAttributeNoException("Type"); }

	public void setType(String type)
		{ setAttributeNoException("Type", type); }

	public static boolean isHierName(String value)
		{
		if (value.equals("*")) return true;
		// Because the delimiters are returned as tokens, the loop can check that identifiers and
		// dots alternate.
		StringTokenizer toker = new StringTokenizer(value, ".", true);
		while (toker.hasMoreTokens())
			{
			String t = toker.nextToken();
			// bypass check of dynamic names
			if (t.startsWith("$") || t.startsWith("_")) return true;
			if (!ANY.isIECidentifier(t)) return false;
			if (toker.hasMoreTokens())
				{
				if (!toker.nextToken().equals(".")) return false;
				// A trailing dot fails: "A." yields "A" and ".", then no more tokens, so the
				// result is false. An empty string yields no tokens and returns true.
				if (!toker.hasMoreTokens()) return false;
				}
			}
		return true;
		}

	public String toString()
		{
		return "FB "+getName()+" : "+getType();
		}
	}
