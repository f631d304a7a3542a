/*
 * Describes a "Connection" element with Source and Destination attributes. Source must be
 * non-empty and Destination must pass FBMFB.isHierName.
 */
package fb.xml.mgt;

import fb.xml.FBElementImpl;
import fb.xml.XMLException;

/**
 	FBMConnection is an FBElement to describe FB
 	management Connection.
*/

public class FBMConnection extends FBElementImpl
	{

	// constructors
	public FBMConnection()
		{ super(); }

	/**
	 * Validates at once and throws XMLException on a bad value. The setters below ignore unknown
	 * names and do not validate values.
	 */
	public FBMConnection(String src, String dest)
		throws XMLException
		{
		setAttribute("Source", src);
		setAttribute("Destination", dest);
		checkAttributes();
		}

	// methods
	protected boolean checkAttribute(int i, String aname, String value)
		{
		if (aname.equals("Source")) return !value.equals("");
		if (aname.equals("Destination")) return FBMFB.isHierName(value);
		// Any other attribute name is rejected.
		return false;
		}

	public String elementName()
		{ return "Connection"; }

	public String[] getAttributeNames()
		{
		return new String[]
			{
			"Source",
			"Destination"
			};
		}

	public void setDestination(String dest)
		{
		try	{ setAttribute("Destination", dest); }
		catch (XMLException e)	{}
		}

	public void setSource(String src)
		{
		try	{ setAttribute("Source", src); }
		catch (XMLException e)	{}
		}

	public String getDestination()
		{
		try	{ return getAttribute("Destination"); }
		catch (XMLException e)	{ return ""; }
		}

	public String getSource()
		{
		try	{ return getAttribute("Source"); }
		catch (XMLException e)	{ return ""; }
		}

	public String toString()
		{
		try { return getAttribute("Source")+" TO "+getAttribute("Destination"); }
		catch (XMLException e) { return "Connection???"; }
		}
	}
