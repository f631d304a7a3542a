/*
 * Single-value server that exchanges each value as one text line.
 */
package fb.rt.net;

public class SERVERW extends SERVER {

	public SERVERW() {
		super(1, 1);
	}

	public FBCodec getNewCodec() {
		return new FBCodecString(sd,rd);
	}

}
