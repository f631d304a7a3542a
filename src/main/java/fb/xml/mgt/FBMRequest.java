/*
 * Describes a "Request" element with ID and Action attributes and at most one child, an FB,
 * Connection or FBList, held in obj. parseXMLKeyword builds the child from the tokenizer, and
 * emitXMLBody writes it. With no child, hasElements is false and the tag self-closes.
 */
package fb.xml.mgt;

import fb.xml.FBElement;
import fb.xml.FBElementImpl;
import fb.xml.XMLException;
import fb.xml.XMLTokenizer;
import fb.xml.XMLWriter;

/**
 	FBMRequest is an FBElement to describe FB management
 	request elements.
*/
public class FBMRequest extends FBElementImpl
	{

	// constructors
	public FBMRequest()
		{ super(); }

	public FBMRequest(String id, String action, FBElement obj)
		throws XMLException
		{
		super();
		setID(id);
		setAction(action);
		checkAttributes();
		// obj is attached only after checkAttributes, so a bad action throws before any object is
		// stored.
		this.obj = obj;
		}

	// methods
	protected boolean checkAttribute(int n, String aname, String value)
		{
		// ID is not constrained. Action must match one entry of actions exactly, for example
		// "CREATE".
		if (aname.equals("ID")) return true;		// always ok
		if (aname.equals("Action"))
			{
			for (int i = 0; i < actions.length; i++)
				if (value.equals(actions[i])) return true;
			return false;
			}
		return false;
		}

	public String elementName()
		{ return "Request"; }

	protected boolean elementsEqual(FBElement element)
		{
		FBMRequest req = (FBMRequest)element;
		if (!super.elementsEqual(element))
			return false;
		// Reached from equals only when this request has a child, so obj is non-null here. The
		// other request's obj may be null, and obj.equals then decides the result.
		if (!obj.equals(req.obj)) return false;
		return true;
		}

	public void emitXMLBody(XMLWriter writer, String fill)
		{
		if (obj != null)
			obj.emitXML(writer, fill);
		}

	public String getAction()
		{ return getAttributeNoException("Action"); }

	public String[] getAttributeNames()
		{
		return new String[]
			{
			"ID",
			"Action"
			};
		}

	public String getID()
		{ return getAttributeNoException("ID"); }

	public FBElement getObject()
		{ return obj; }

	public boolean hasElements()
		{ if (obj != null) return true; return false; }

	public boolean parseXMLKeyword(String kw, XMLTokenizer tokenizer)
		throws XMLException
		{
		// Each branch replaces obj, so when several children appear only the last one is kept.
		if (kw.equals("FB"))
			{
			obj = new FBMFB();
			obj.parseFrom(tokenizer);
			return true;
			}
		if (kw.equals("Connection"))
			{
			obj = new FBMConnection();
			obj.parseFrom(tokenizer);
			return true;
			}
		if (kw.equals("FBList"))
		    {
		    obj = new FBMFBList();
		    obj.parseFrom(tokenizer);
		    return true;
		    }
		return super.parseXMLKeyword(kw, tokenizer);
		}

	public void setAction(String action)
		{ setAttributeNoException("Action", action); }

	public void setID(String newid)
		{ setAttributeNoException("ID", newid); }

	public void setObject(FBElement obj)
		{ this.obj = obj; }

	public String toString()
		{ return "Request "+getID()+" : "+getAction()+"("+obj+")"; }

	//---- Variables

	private FBElement obj;
	private static final String[] actions = new String[]
		{
		"CREATE",
		"DELETE",
		"START",
		"STOP",
		"KILL",
		"QUERY",
		"READ",
		"WRITE"
		};

	}
