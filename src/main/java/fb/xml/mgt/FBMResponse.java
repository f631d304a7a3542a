/*
 * Describes a "Response" element with ID and Reason attributes. It holds either one FB or FBStatus
 * child in obj, or a list of Connection children in connections. Output uses obj when it is set
 * and writes the connections only otherwise. getObject returns whichever is set, so callers must
 * check the type they get back.
 */
package fb.xml.mgt;

import fb.xml.FBElement;
import fb.xml.FBElementImpl;
import fb.xml.XMLException;
import fb.xml.XMLTokenizer;
import fb.xml.XMLWriter;

import java.util.Enumeration;
import java.util.Vector;

/**
 	FBMResponse is an FBElement to describe FB management
 	response elements.
*/
public class FBMResponse extends FBElementImpl
	{

	// constructors
	public FBMResponse()
		{ super(); }

	public FBMResponse(String id, String reason)
		throws XMLException
		{
		// ID and Reason accept any value, so checkAttributes cannot fail in these constructors.
		super();
		setID(id);
		setReason(reason);
		checkAttributes();
		}

	public FBMResponse(String id, String reason, FBElement obj)
		throws XMLException
		{
		super();
		setID(id);
		setReason(reason);
		checkAttributes();
		this.obj = obj;
		}

	// methods
	protected boolean checkAttribute(int n, String aname, String value)
		{
		if (aname.equals("ID") || aname.equals("Reason"))
			return true;
		return false;
		}

	public String elementName()
		{ return "Response"; }

	protected boolean elementsEqual(FBElement element)
		{
		FBMResponse rsp = (FBMResponse)element;
		if (!super.elementsEqual(element))
			return false;
		// A null obj equals only another null obj. The connection lists are compared in order
		// through vectorsEqual.
		if (obj == null ? rsp.obj != null : !obj.equals(rsp.obj)) return false;
		if (!vectorsEqual(connections, rsp.connections)) return false;
		return true;
		}

	public void emitXMLBody(XMLWriter writer, String fill)
		{
		if (obj != null)
			obj.emitXML(writer, fill);
		else if (connections != null)
			{
			Enumeration e = connections.elements();
			while (e.hasMoreElements())
				((FBElement)e.nextElement()).emitXML(writer, fill);
			}
		}

	public String[] getAttributeNames()
		{
		return new String[]
			{
			"ID",
			"Reason"
			};
		}

	public String getID()
		{ return getAttributeNoException("ID"); }

	public String getReason()
		{ return getAttributeNoException("Reason"); }

	public boolean hasElements()
		{ if (obj != null || connections != null) return true; return false; }

	public boolean parseXMLKeyword(String kw, XMLTokenizer tokenizer)
		throws XMLException
		{
		if (kw.equals("FB"))
			{
			obj = new FBMFB();
			obj.parseFrom(tokenizer);
			return true;
			}
		if (kw.equals("FBStatus"))
			{
			obj = new FBMFBStatus();
			obj.parseFrom(tokenizer);
			return true;
			}
		if (kw.equals("Connection"))
			{
			// Created on the first Connection and otherwise left null, so hasElements and
			// emitXMLBody can tell a response that never had connections.
			if (connections == null)
				connections = new Vector(8);
			FBMConnection c = new FBMConnection();
			c.parseFrom(tokenizer);
			connections.addElement(c);
			return true;
			}
		return super.parseXMLKeyword(kw, tokenizer);
		}

	public void setID(String id)
		{ setAttributeNoException("ID", id); }

	public void setObject(FBElement obj)
		{ this.obj = obj; }

	public Object getObject()
	    {
		if (obj != null) return obj;
		if (connections != null) return connections;
		return null;
		}

	/**
	 * The check accepts any Reason, so every value is stored.
	 */
	public void setReason(String reason)
		{ if (checkAttribute(1, "Reason", reason)) setAttributeNoException("Reason", reason); }

	//---- Variables

	private FBElement obj;
	private Vector connections = null;

	}
