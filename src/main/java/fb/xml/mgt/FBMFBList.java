/*
 * Describes an "FBList" element with no attributes; its body is plain text listing hierarchical
 * names. parseBody collects that text up to the closing tag, checkBody turns ";" into "," and
 * validates each entry, and emitXMLBody writes the list back on one indented line.
 */
package fb.xml.mgt;

import fb.xml.FBElementImpl;
import fb.xml.XMLException;
import fb.xml.XMLTokenizer;
import fb.xml.XMLWriter;

import java.util.NoSuchElementException;

/**
 	FBMFBList is an FBElement to describe
 	a list of FB instances on a device.
*/

public class FBMFBList extends FBElementImpl
	{

	private String list = "";

	// constructors
	public FBMFBList()
		{ super(); }

	public FBMFBList(String lst)
		throws XMLException
		{
		super();
		list = lst;
		// This override of checkBody ignores the static enable flag, so the list is always
		// checked, and the first invalid entry throws.
		checkBody();
		}

	// methods
	protected void checkBody()
		throws XMLException
		{
		// internally, entries separated by ","
		// externally, separated by ";" or by ","
		list = list.replace(';', ',');
		int start = 0, end;
		while (start < list.length())
			{
			// For example, "A.B;C" becomes "A.B,C", and then "A.B" and "C" are checked. In "A,,B"
			// the empty middle entry passes isHierName. A trailing comma ends the loop with no
			// extra check.
			end = list.indexOf(',', start);
			String name = end < 0 ? list.substring(start) : list.substring(start, end);
			if (!FBMFB.isHierName(name))
				throw new XMLException("Invalid FBList element: "+name);
			if (end < 0) return;
			start = end+1;
			}
		}

	public String elementName()
		{ return "FBList"; }

	public String[] getAttributeNames()
		{
		return new String[0];
		}

    public String getList()
        { return list; }

	public boolean hasElements()
		{ return true; }

	public void parseBody(XMLTokenizer tokenizer)
		throws XMLException
		{
		StringBuffer buff = new StringBuffer(64);
		try
			{
			// Trimmed tokens are joined until the "<" of the closing tag. The next token must be
			// the terminator "/FBList", and the one after it is skipped as ">".
			String data = tokenizer.nextToken(",;<");
			while (!data.equals("<"))
				{
				buff.append(data.trim());
				data = tokenizer.nextToken();
				}
			list = buff.toString();
			String kw = tokenizer.nextToken(">");
			if (!isTerminator(kw))
				tokenizer.throwError("Invalid FBList terminator: "+kw);
			tokenizer.nextToken();	// bypass ">"
			}
		catch (NoSuchElementException e)
		    { XMLTokenizer.throwEOF("in FBList"); }
		}

	/**
	 * Running out of tokens is reported as end of input inside FBList.
	 */
	public String toString()
		{ return "FBList{"+list+'}'; }

	public void emitXMLBody(XMLWriter writer, String fill)
		{
		writer.print(fill);
		writer.println(list);
		}
	}
