/*
 * Listens on the port from ID and serves one connection at a time. open binds the listening socket
 * and starts the reader thread, whose run accepts a client, decodes each message into rd and fires
 * IND, then waits for the next client once that connection drops. RSP or REQ sends sd back over
 * the current connection.
 */
package fb.rt.net;

import fb.datatype.FBDataTypeException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class SERVER
	extends FBCommSI
	implements Runnable
{

	public SERVER(int n) {
		this(n, n);
	}


	public SERVER(int m, int n) {
		super(m, n);
		initResponder();
	}


	protected void close() {
		if (server != null) {
			try { server.close(); server = null; } catch (IOException e) {}
		}
		closeSocket();
		super.close();
	}


	protected void closeSocket() {
		if (socket != null) {
			try { socket.close(); } catch (IOException e) {}
			socket = null;
		}
		if (in != null) {
			try { in.close(); } catch (IOException e) {}
			in = null;
		}
		if (out != null) {
			try { out.close(); } catch (IOException e) {}
			out = null;
		}
		codec.reset();
	}


	protected void open(String id)
			throws FBCommException
	{
		try  {
			// Requests a backlog of one pending connection.
			server = new ServerSocket(getPort(id), 1);
			super.open(id);
		}
		catch (IOException e) {
			throw new FBCommException("INVALID_ID");
		}
	}

	
	protected void receive()
			throws IOException, FBDataTypeException
	{
		decode();
		indicate(true, "OK");
	}

  
	/**
	 * closeSocket clears in and ends the inner loop, so the outer loop accepts again; an
	 * IOException from accept closes everything.
	 */
	public void run() {
		try {
			while (server != null) {
				socket = server.accept();
				out = new BufferedOutputStream(socket.getOutputStream(), 512);
				in = socket.getInputStream();
				while (in != null) {
					try {
						receive();
					}
					catch (FBDataTypeException e) {
						indicate(false, e.getMessage());
						closeSocket();
					}
					catch (IOException e) {
						closeSocket();
					}
				}
			}
		}
		catch (IOException e) {
			close();
		}
	}

	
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

  
	// Attributes
	private Socket socket;
	private ServerSocket server;

}
