package fb.rt.net;

import java.io.ByteArrayOutputStream;

/**
 * Output buffer of a publisher. Its internal buffer is handed to the datagram without a copy; only
 * the first size() bytes of it are valid.
 */
public class PublisherStream
	extends ByteArrayOutputStream
{

	public PublisherStream(int size) {
		super(size);
	}

	public byte[] getBuf() {
		return buf;
	}

}
