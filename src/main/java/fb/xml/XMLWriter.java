package fb.xml;

/**
 	XMLWriter collects the text of an XML document
 	and counts its lines.
*/
public class XMLWriter
	{

	private StringBuffer buff = new StringBuffer(256);

	/**
		number of the line being written, starting at 1.
	*/
	private int line = 1;

	public XMLWriter()
		{}

	public int getLine()
		{ return line; }

	public void print(String s)
		{ buff.append(s); }

	public void print(char c)
		{ buff.append(c); }

	public void println(String s)
		{
		buff.append(s).append('\n');
		line++;
		}

	public void println(char c)
		{ println(String.valueOf(c)); }

	public String toString()
		{ return buff.toString(); }

	}
