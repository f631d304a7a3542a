/*
 * Describes an "FBStatus" element with a single Status attribute, which must be one of the four
 * values in statusValues.
 */
package fb.xml.mgt;

import fb.xml.FBElementImpl;
import fb.xml.XMLException;

/**
 	FBMFBStatus is an FBElement to describe FB
 	management deployed FB status value.
*/

public class FBMFBStatus extends FBElementImpl
	{

	// constructors
	public FBMFBStatus()
		{ super(); }

	/**
	 * Throws XMLException when the status is not in the list; an empty string also fails.
	 */
	public FBMFBStatus(String stat)
		throws XMLException
		{
		setAttributeNoException("Status", stat);
		checkAttributes();
		}

	// methods
	protected boolean checkAttribute(int n, String aname, String value)
		{
		if (!aname.equals("Status")) return false;
		for (int i = 0; i < statusValues.length; i++)
			if (value.equals(statusValues[i])) return true;
		return false;
		}

	public String elementName()
		{ return "FBStatus"; }

	public String[] getAttributeNames()
		{
		return new String[] { "Status" };
		}

	private static final String[] statusValues =
		{
		"IDLE",
		"RUNNING",
		"STOPPED",
		"KILLED"
		};
	}
