package fb.rt.net;

import fb.datatype.FBDataTypeException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Client side of a TCP link. REQ sends the SD values, and the reader thread decodes each reply
 * into RD and emits CNF.
 */
public class CLIENT
	extends FBCommSI
	implements Runnable
{

	public CLIENT(int n) {
		this(n, n);
	}


	public CLIENT(int m, int n) {
		super(m, n);
	}


	protected synchronized void close() {
		// Does nothing unless a socket is open, so the inherited close, with its INITO, runs only
		// for a live connection.
		if (socket != null) {
			try { socket.close(); } catch (IOException e) {}
			socket = null;
			super.close();
		}
	}

	protected void open(String id)
			throws FBCommException
	{
		try
		{
			// ID is host:port. A malformed ID or a failed connect both report INVALID_ID.
			socket = new Socket(getInetAddress(id), getPort(id));
			out = new BufferedOutputStream(socket.getOutputStream(), 512);
			in = socket.getInputStream();
		}
		catch (IOException e) {
			throw new FBCommException("INVALID_ID");
		}
		// The reader thread is started only after in is set, because run() loops only while in is
		// non-null.
		super.open(id);
	}


	protected void receive()
			throws IOException, FBDataTypeException
	{
		decode();
		confirm(true, "OK");
	}


	/**
	 * Reads while this thread is the reader of the open link. A reader left from a link that was
	 * closed, or closed and opened again, ends without touching the new one.
	 */
	public void run() {
		while (in != null && mythread == Thread.currentThread()) {
			try {
				receive();
			}
			catch (FBDataTypeException e) {
				confirm(false, e.getMessage());
			}
			catch (IOException e) {
				// close reports INITO with TERMINATED.
				synchronized (this) { if (mythread == Thread.currentThread()) close(); }
			}
		}
	}

	/**
	 * No CNF is emitted here. CNF follows once receive() decodes the reply.
	 */
	protected void send()
			throws FBCommException
	{
		if (socket == null) {
			throw new FBCommException("NO_SOCKET");
		}
		try {
			encode();
			out.flush();
		}
		catch (IOException e) {
			throw new FBCommException("ENCODING_ERR");
		}
	}

	private Socket socket;
}
