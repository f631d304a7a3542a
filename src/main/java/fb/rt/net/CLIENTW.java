/*
 * Single-value client that exchanges each value as one text line.
 */
package fb.rt.net;

public class CLIENTW
	extends CLIENT
{

	public CLIENTW() {
		super(1, 1);
	}


	public FBCodec getNewCodec() {
		return new FBCodecString(sd,rd);
	}
}
