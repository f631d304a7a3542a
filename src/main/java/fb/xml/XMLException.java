package fb.xml;

/**
 	XMLException reports an error in parsing or
 	checking an FB management XML element.
*/
public class XMLException extends Exception
	{

	public XMLException(String msg)
		{ super(msg); }

	/**
		The message is kept as given; it names the element and
		attribute in error, e.g. "Request.Action".
	*/
	public XMLException(FBElement element, String msg)
		{ super(msg); }

	}
