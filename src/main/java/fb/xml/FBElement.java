package fb.xml;

/**
 	FBElement is the interface of the elements of
 	FB management XML documents. FBElementImpl
 	provides default implementations of its methods.
*/
public interface FBElement
	{

	/**
		copy of this element with the same attribute values.
	*/
	public FBElement copy();

	/**
		print this element as XML, each line preceded by fill.
	*/
	public void emitXML(XMLWriter writer, String fill);

	/**
		names of the attributes of this element, in the order
		of getAttributes().
	*/
	public String[] getAttributeNames();

	/**
		values of the attributes of this element, in the order
		of getAttributeNames().
	*/
	public String[] getAttributes();

	/**
		read the attributes and body of this element from tokenizer,
		whose element name has already been read.
	*/
	public void parseFrom(XMLTokenizer tokenizer)
		throws XMLException;

	}
