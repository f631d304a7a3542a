package fb.xml;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 	XMLTokenizer splits the text of an FB management XML
 	document into element names, attributes and body text.
 	The delimiters are returned as tokens, and the line
 	number of the last token is counted.
*/
public class XMLTokenizer extends StringTokenizer
	{

	/**
		delimiters of element names and attributes.
	*/
	private static final String DELIMS = " \t\n\r<>=/?\"";

	private int lineno = 1;

	public XMLTokenizer(String s)
		{ super(s, DELIMS, true); }

	public int getLineno()
		{ return lineno; }

	public static boolean isWhitespace(String s)
		{
		for (int i = 0; i < s.length(); i++)
			if (!Character.isWhitespace(s.charAt(i))) return false;
		return true;
		}

	public String nextToken()
		{ return count(super.nextToken()); }

	public String nextToken(String delims)
		{ return count(super.nextToken(delims)); }

	private String count(String token)
		{
		for (int i = token.indexOf('\n'); i >= 0; i = token.indexOf('\n', i+1))
			lineno++;
		return token;
		}

	/**
		next token of the element delimiters that is not white space.
	*/
	private String nextNonWhite()
		{
		String t = nextToken(DELIMS);
		while (isWhitespace(t)) t = nextToken();
		return t;
		}

	/**
		Returns {name, value} for name="value", {">", ">"} for ">",
		{"/", ">"} for "/>" and {"?", ">"} for "?>".
	*/
	public String[] nextAttribute()
		throws XMLException
		{
		try	{
			String t = nextNonWhite();
			if (t.equals(">")) return new String[] { t, t };
			if (t.equals("/") || t.equals("?")) return new String[] { t, nextNonWhite() };
			if (!nextNonWhite().equals("=")) throwError("'=' expected after "+t);
			if (!nextNonWhite().equals("\"")) throwError("'\"' expected after "+t+"=");
			String value = nextToken("\"");
			if (value.equals("\"")) value = "";
			else nextToken();	// bypass closing '"'
			return new String[] { t, unquote(value) };
			}
		catch (NoSuchElementException e)
			{ throwEOF("in attributes"); }
		return null;
		}

	/**
		Skips to the next '<' and returns the element name after it,
		e.g. "Request" for "<Request ID=..." and "/Request" for
		"</Request>".
	*/
	public String nextXMLElement()
		throws XMLException
		{
		try	{
			String t = nextToken(DELIMS);
			while (!t.equals("<")) t = nextToken();
			t = nextToken();
			return t.equals("/") ? t+nextToken() : t;
			}
		catch (NoSuchElementException e)
			{ throwEOF("looking for an element"); }
		return null;
		}

	public void throwBadKeyword(String kw)
		throws XMLException
		{ throwError("Invalid keyword: "+kw); }

	public static void throwEOF(String where)
		throws XMLException
		{ throw new XMLException("Unexpected end of input "+where); }

	public void throwError(String msg)
		throws XMLException
		{ throw new XMLException("Line "+lineno+": "+msg); }

	/**
		turns the references written by FBElementImpl.emitUnquoted
		back into '"', '&' and '<'.
	*/
	private static String unquote(String s)
		{
		return s.replace("&#34;", "\"").replace("&#60;", "<").replace("&#38;", "&");
		}

	}
