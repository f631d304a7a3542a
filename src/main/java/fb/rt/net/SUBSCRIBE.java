package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * UDP subscriber, the mirror of PUBLISH. INIT binds the port in ID, joining the group when its
 * address is multicast; each datagram is decoded into RD and reported with IND. It never sends.
 */
public class SUBSCRIBE
	extends FBCommSI
{

	public SUBSCRIBE(int n) {
		super(0, n);
		initResponder();
	}


	protected synchronized void close()
	{
		// Does nothing unless a socket is open, so the reader thread's close after a stop reports
		// no second INITO.
		if (socket != null) {
			socket.close();
			socket = null;
			super.close();
		}
	}


	protected void open(String id)
			throws FBCommException
	{
		InetAddress addr = getInetAddress(id);
		int port = getPort(id);
		try {
			if (addr.isMulticastAddress()) {
				MulticastSocket ms = new MulticastSocket(port);
				ms.joinGroup(addr);
				socket = ms;
			}
			else {
				socket = new DatagramSocket(port);
			}
		}
		catch (IOException e) {
			throw new FBCommException("NO_SOCKET");
		}
		// in holds each datagram in turn; it is set here so that the reader thread runs.
		in = new ByteArrayInputStream(packet.getData(), 0, 0);
		super.open(id);
	}


	/**
	 * Waits for one datagram and decodes it into RD. A closed socket ends the reader.
	 */
	protected void receive()
		throws FBDataTypeException, IOException
	{
		DatagramSocket s = socket;
		if (s == null) {
			throw ANY.TERMINATED;
		}
		packet.setLength(packet.getData().length);
		s.receive(packet);
		in = new ByteArrayInputStream(packet.getData(), 0, packet.getLength());
		decode();
	}


	private DatagramSocket socket;
	private DatagramPacket packet = new DatagramPacket(new byte[8192], 8192);

}
