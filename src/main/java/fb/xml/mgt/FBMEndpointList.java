/*
 * An FBMFBList written under the element name "EndpointList", with the same list parsing and entry
 * checks.
 */
package fb.xml.mgt;

import fb.xml.XMLException;

public class FBMEndpointList extends FBMFBList
	{

	//----------- constructors

	public FBMEndpointList()
		{}

	public FBMEndpointList(String lst)
		throws XMLException
		{
		super(lst);
		}

    //----------- methods

	public String elementName()
		{ return "EndpointList"; }

    }
