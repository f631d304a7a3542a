/*
 * Wire format for communication blocks: decode reads, encode writes, reset drops per-connection
 * state.
 */
package fb.rt.net;

import java.io.InputStream;
import java.io.OutputStream;

public interface FBCodec {


	public void decode (InputStream input)
		throws java.io.IOException, fb.datatype.FBDataTypeException;


	public void encode (OutputStream output)
		throws java.io.IOException;


	public void reset ();

}
