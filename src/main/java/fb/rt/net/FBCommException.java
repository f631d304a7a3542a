/*
 * Checked failure whose message becomes the STATUS output text.
 */
package fb.rt.net;

public class FBCommException 
	extends Exception 
{
	public
	FBCommException() {
		super();
	}
	
	public
	FBCommException(String msg) {
		super(msg);
	}
}
