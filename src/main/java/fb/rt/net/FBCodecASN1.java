/*
 * Writes each sd element in order and reads into each rd element in order, using each value's own
 * encodeOn and decodeFrom; an empty side travels as a single ASN1.NULL octet, which decode checks
 * for, and reset has no state to clear.
 */
package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.ASN1;

import java.io.InputStream;
import java.io.OutputStream;

public class FBCodecASN1 implements FBCodec {


	private ANY sd[];
	private ANY rd[];


	public FBCodecASN1(ANY[] sd, ANY[] rd) {
		this.sd = sd;
		this.rd = rd;
	}


	public void encode(OutputStream out)
			throws java.io.IOException
	{
		if (out == null) {
			return;
		}
		if (sd.length != 0) {
			for (int i = 0; i < sd.length; i++) {
				sd[i].encodeOn(out);
			}
			return;
		}
		out.write(ASN1.NULL);
	}


	public void decode(InputStream in)
			throws java.io.IOException, fb.datatype.FBDataTypeException
	{
		int n = rd.length;
		if (n != 0) {
			for (int i = 0; i < n; i++) {
				rd[i].decodeFrom(in);
			}
			return;
		}
		int tag = ANY.decodeOctet(in);
		if (tag != ASN1.NULL) {
			throw ANY.DATA_TYPE_ERROR;
		}
	}

	public void reset() {
	}
}
