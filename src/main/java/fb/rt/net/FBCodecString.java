/*
 * Carries one WSTRING per direction as one text line. The constructor puts new WSTRING values into
 * slot 0 of both given arrays, so each array needs at least one slot. The reader and writer wrap
 * the first stream they see and are kept until reset.
 */
package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.WSTRING;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FBCodecString
	implements FBCodec
{

	public FBCodecString(ANY[] sd, ANY[] rd) {
		sd[0] = new fb.datatype.WSTRING();
		rd[0] = new fb.datatype.WSTRING();
		this.sd = sd;
		this.rd = rd;
	}

	public void
	decode (InputStream in)
		throws IOException
	{
		if (rdr == null) {
			rdr = new BufferedReader(new InputStreamReader(in));
		}
		String ans = rdr.readLine();
		// End of stream becomes an IOException, which the reading loops treat as a lost link.
		if (ans == null) {
			throw DISCONNECTED_EXCEPTION;
		}
		((WSTRING)rd[0]).value = ans;
	}


	public void encode (OutputStream out)
		throws IOException
	{
		if (wr == null) {
			wr = new BufferedWriter(new OutputStreamWriter(out));
		}
		wr.write(((WSTRING)sd[0]).value);
		wr.newLine();
		wr.flush();
	}


  public void reset() {
		rdr = null;
		wr = null;
	}

	protected BufferedReader rdr;
	protected BufferedWriter wr;
	protected ANY sd[];
	protected ANY rd[];



	private static IOException DISCONNECTED_EXCEPTION =
			new IOException("DISCONNECTED");

}
