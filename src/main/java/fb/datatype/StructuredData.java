/*
 * Treats a structure as an ordered array of member values that a subclass fills, and applies copy,
 * decode, encode and equality member by member in that order. Text of the form (name:=value,...)
 * is split with the delimiters returned as tokens, and each member is handed to the subclass's
 * initializeElement.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *  Abstract Class StructuredData represents IEC 61131-3 Data type: STRUCTURE<br>
 *  as an extension of class ANY<br>
 */

public 
abstract class StructuredData extends ANY{
	protected ANY[] values;

	protected void copyValue(ANY v) throws FBDataTypeException{
		for(int i=0;i<values.length;i++){
		    values[i].copyFrom(((StructuredData)v).values[i]);
		}
	}
	protected void decodeValue(InputStream aps, int t_length)
	throws IOException, FBDataTypeException{
		for(int i=0;i<values.length;i++){
			// Each member is read with its own length and value, matching encodeLV in encodeValue.
			values[i].decodeLV(aps);
		}
	}
	protected void encodeValue(OutputStream aps)
	throws IOException{
		for(int i=0;i<values.length;i++){
			values[i].encodeLV(aps);
		}
	}
	protected boolean equalsValue(ANY v){
		for(int i=0;i<values.length;i++){
		if(!values[i].equals(((StructuredData)v).values[i])){
		        return false;
			}
		}
		return true;
	}
	/** initialize the variables according to given LR1Tokenizer. <br> */
	public void initialize(LR1Tokenizer t) throws FBDataTypeException{
		String s = t.toString();
		try{
			String name, value, delim;
			if(!t.nextToken().equals("(")) throw new Exception();
			while(t.hasMoreTokens()){
				name = t.nextToken().trim();
				if(name.equals(")")) return;
				if(!isIECidentifier(name)
				|| !t.nextToken().equals(":")
				|| !t.nextToken().equals("=")) throw new Exception();
				value = t.nextToken().trim();
				if(value.equals("(")||value.equals("[")){
					// A nested value is gathered up to its matching closer, which match drops, so
					// the closer is added back: "(" plus "1,2" becomes "(1,2)".
					value += t.match(value)+(value.equals("(")?")":"]");
				}
				this.initializeElement(name, value);
				// A token other than a comma, such as ")", is pushed back so the next pass reads
				// it as the name and returns.
				delim = t.nextToken();
				if(!delim.equals(","))
					t.pushBack();
			}
		}catch(Exception e){
			throw FBDataTypeException.invalidObject(s);
		}
	}
	public void initialize(String s) throws FBDataTypeException{
		LR1Tokenizer t = new LR1Tokenizer(s, ",()[]:=",true);
		this.initialize(t);
	}
	/** initialize the element with the given name from its string value<br>
	 Subclass should implement this */
	protected abstract void initializeElement(String name, String value)
	throws FBDataTypeException;
}
