/*
 * Sends sd as one UDP datagram per REQ to the host and port in ID. open resolves the destination
 * into a reusable packet and opens a datagram socket; send encodes into an in-memory buffer,
 * transmits it and confirms with CNF. It has no receive data and starts no reader thread.
 */
package fb.rt.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

public class PUBLISH
	extends FBCommSI
{

	public PUBLISH(int n) {
		super(n, 0);
	}


	protected void close()
	{
		if (socket != null) {
			socket.close();
			socket = null;
		}
		super.close();
	}

	protected void open(String id)
			throws FBCommException
	{
		// The ID is read first, so a bad ID leaves out null and a later INIT can open again.
		packet = new DatagramPacket(new byte[0], 0, getInetAddress(id), getPort(id));
		out = new PublisherStream(1024);

		try    { socket = new DatagramSocket(); }
		catch (SocketException e) {
			throw new FBCommException("NO_SOCKET");
		}
	}

	protected void send()
			throws FBCommException
	{
		if (socket == null) {
			throw new FBCommException("NO_SOCKET");
		}
		try {
			((ByteArrayOutputStream)out).reset();
			encode();
		}
		catch (IOException e) {
			throw new FBCommException("ENCODING_ERR");
		}
		// The packet length comes from size so only the bytes encode wrote are sent.
		packet.setData(((PublisherStream)out).getBuf());
		packet.setLength(((PublisherStream)out).size());
		try  { socket.send(packet); }
		catch (IOException e) {
			throw new FBCommException("DATAGRAM_SEND_ERR");
		}
		confirm(true, "OK");
	}


	private DatagramSocket socket;



	private DatagramPacket packet;


}
