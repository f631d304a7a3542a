package fb.datatype;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 *  A class to parse some string with Left-Right mode & Push back functionality & Delimiter
 *  as an extension of java StringTokenizer class <br>
 *
 * Delimiter should get a unique char like '*'.<br>
 * When push back is called only once after call of nextToken,<br> 
 * The string of the last token is cut out and the token is put into the next nextToken function call<br>
 */

public 
class LR1Tokenizer extends StringTokenizer{
	private String mystring = "";
	private String prevtoken = null;
	private boolean pushed = false;

/** constructs a LR1Tokenizer object for the given String with the default delim*/
    public LR1Tokenizer(String str){
		super(str);
		mystring = str;
	}
/** constructs a LR1Tokenizer object for the given String with given delim*/
	public LR1Tokenizer(String str, String delim){    
		super(str,delim);
		mystring = str;
	}
/** constructs a LR1Tokenizer object for the given String with given delim & flag*/
	public LR1Tokenizer(String str, String delim, boolean returnTokens){
		super(str,delim,returnTokens);
		mystring = str;
	}
/** returns a string containing all the strings between delimeter specified to be matched.
The delimeter is dropped. (\ ) \] delims are used for detecting the matching delims.<br>
Example: "+A1(...)" ==> match("(") ==> "..."
*/
	public String match(String delim)throws NoSuchElementException{
		String delim2 = "";
		if(delim.equals("("))
			delim2 = ")";
		else if(delim.equals("["))
			delim2 = "]";
		else
			throw new NoSuchElementException();
		StringBuffer buf = new StringBuffer(64);
		int count = 1;
		while(this.hasMoreTokens()){
			String t = this.nextToken();
			if(t.equals(delim2))
				if(--count==0)
					return buf.toString();
			buf.append(t);
			if(t.equals(delim))
				count++;
		}
		throw new NoSuchElementException();
	}
/** returns the next token. <br>
If pushBack() is called before, pushed token is returned when the one-time pushBack is called.
*/
	public String nextToken()throws NoSuchElementException{
		if(pushed)
			pushed = false;
		else
			prevtoken =  super.nextToken();
		return prevtoken;
	}
/** returns true if a pushed token or another token of the string remains. */
	public boolean hasMoreTokens(){
		return pushed || super.hasMoreTokens();
	}
/** Make the pushed token returned when nextToken is called next.<br>
Only one-time push back is permitted per one nextToken() calling. 
*/
	public void pushBack(){
		pushed = (prevtoken != null);
	}
	public String toString(){
		return this.mystring;
	}	
}
