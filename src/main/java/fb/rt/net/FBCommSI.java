/*
 * Base for socket communication blocks with outputs QO and STATUS, whose data lives in the sd
 * array that encode writes and the rd array that decode fills, through a replaceable codec.
 * service_INIT opens the link named by ID when QI is true and closes it when QI is false. open
 * starts a reader thread running run, which calls receive until in is cleared. All outcomes are
 * reported by setting QO and STATUS and then firing INITO, CNF or IND.
 */
package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.BOOL;
import fb.datatype.FBDataTypeException;
import fb.datatype.WSTRING;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBClient;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class FBCommSI
	extends FBClient
	implements Runnable
{

	/**
	 * run loops while in is non-null, and service_INIT opens only when both streams are null, so
	 * close must clear them.
	 */
	protected InputStream in;
	protected OutputStream out;
	/**
	 * Null means no reader thread is running, so the next open starts one.
	 */
	protected Thread mythread;

	public EventServer RSP;
	public EventOutput IND;

	public WSTRING ID = new WSTRING();

	public WSTRING STATUS = new WSTRING();

	protected FBCodec codec;

	protected ANY sd[];
	protected ANY rd[];



	public FBCommSI() {
	}


	/**
	 * Negative counts become zero, and each slot holds an ANYImpl until connectIV or connectOV
	 * wires a value in. The codec is built last because getNewCodec, including overrides, reads
	 * the filled arrays.
	 */
	public FBCommSI(int m, int n) {
		this();
		sd = new ANY[ Math.max(m,0) ];
		int i;
		for (i=0; i<sd.length; i++) {
			sd[i] = new ANYImpl();
		}
		rd = new ANY[ Math.max(n,0) ];
		for (i=0; i<rd.length; i++) {
			rd[i] = new ANYImpl();
		}
		setCodec(getNewCodec());
	}



	/**
	 * Clearing mythread stops a CLIENT reader loop. Resetting the codec makes a line codec wrap
	 * the next link's streams anew. It always ends by firing INITO with QO false and STATUS
	 * TERMINATED.
	 */
	protected synchronized void close()
	{
		if (mythread != null) {
			mythread = null;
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
		inito(false, "TERMINATED");
	}


	/**
	 * QO and STATUS are set before the event fires so its handlers read this outcome; indicate and
	 * inito do the same.
	 */
	protected void confirm(boolean qo, String status) {
		QO.value = qo;
		STATUS.value = status;
		CNF.serviceEvent(this);
	}



	public void connect_ID(WSTRING newIV) {
		ID = newIV;
	}

	public void connect_QI(BOOL newIV) {
		QI = newIV;
	}

	public void connect_QO(ANY newOV) {
		QO = (BOOL)newOV;
	}


	public void connect_STATUS(ANY newOV) {
		STATUS = (WSTRING)newOV;
	}


	/**
	 * SD_n wires sd[n-1], so SD_1 is slot 0; a non-numeric suffix or a number outside 1..sd.length
	 * goes to the superclass instead, as RD_n does in connectOV.
	 */
	public void connectIV (String ivName, ANY newIV)
		throws FBRManagementException
	{
		if (ivName.equals("QI")) {
			connect_QI((BOOL)newIV);
		}
		else if (ivName.equals("ID")) {
			connect_ID((WSTRING)newIV);
		}
		else if (ivName.startsWith("SD_")) {
			try {
				sd[Integer.parseInt(ivName.substring(3)) - 1] = newIV;
	    }
			catch (NumberFormatException e) {
				super.connectIV(ivName, newIV);
	    }
			catch (ArrayIndexOutOfBoundsException e) {
				super.connectIV(ivName, newIV);
	    }
		}
		else {
			super.connectIV(ivName, newIV);
		}
	}


	public void connectOV (String ovName, ANY newOV)
		throws FBRManagementException
	{
		if (ovName.equals("QO")) {
			this.connect_QO(newOV);
		}
		else if (ovName.equals("STATUS")) {
			connect_STATUS(newOV);
		}
		else if (ovName.startsWith("RD_")) {
			try { rd[Integer.parseInt(ovName.substring(3)) - 1] = newOV; }
			catch ( Exception e) {super.connectOV(ovName, newOV);}
		}
		else super.connectOV(ovName, newOV);
	}


	protected void decode()
		throws IOException, FBDataTypeException
	{
		codec.decode(in);
	}

	public EventServer eiNamed(String eventInputName) {
		if (eventInputName.equals("INIT")) {
			return INIT;
		}
		else if (eventInputName.equals("REQ") && REQ != null) {
			return REQ;
		}
		else if (eventInputName.equals("RSP") && RSP != null) {
			return RSP;
		}
		else {
			return super.eiNamed(eventInputName);
		}
	}

	protected void encode()
			throws IOException
	{
		codec.encode(out);
	}

	public EventOutput eoNamed(String eventOutputName) {
		if (eventOutputName.equals("INITO")) {
			return INITO;
		}
		else if (eventOutputName.equals("CNF") && CNF != null) {
			return CNF;
		}
		else if (eventOutputName.equals("IND") && IND != null) {
			return IND;
		}
		else {
			return super.eoNamed(eventOutputName);
		}
	}


	/**
	 * The host is the text before the first colon, so plc:4000 resolves plc; no colon, a leading
	 * colon or an unknown host give INVALID_ID.
	 */
	public static InetAddress getInetAddress (String id)
		throws FBCommException
	{
		int n = id.indexOf(':');
		if (n <= 0) {
			throw new FBCommException("INVALID_ID");
		}
		try {
			return InetAddress.getByName(id.substring(0, n));
		}
		catch (UnknownHostException e) {
			throw new FBCommException("INVALID_ID");
		}
	}


	/**
	 * Returns {-1,-1} unless the prefix up to the first underscore occurs in PUBL_TYPES and the
	 * rest is one number or two numbers joined by an underscore. CLIENT_2_3 gives {2,3}, PUBLISH_1
	 * gives {1,-1}, and CLIENT_2_ or CLIENT_x give {-1,-1}.
	 */
	public static int[] getIOCount (String name) {
		int ans[] = new int[2];
		ans[1] = -1;
		ans[0] = -1;
		int n = name.indexOf('_');
		if (n < 0 || n == name.length() - 1) return ans;
		String type = name.substring(0, n+1);
		if (PUBL_TYPES.indexOf(type) < 0) return ans;
		String nums = name.substring(n+1);
		int n2 = nums.indexOf('_');
		try {
			if (n2 < 0) {
				ans[0] = Integer.parseInt(nums);
			}
			else if (n2 > 0 && n2 < nums.length() - 1) {
      ans[0] =
      Integer.parseInt(nums.substring(0,n2));
				ans[1] = Integer.parseInt(nums.substring(n2 + 1));
			}
		}
		catch (NumberFormatException e) {
			// ans[1] is set only after both parses succeed, so resetting ans[0] suffices.
			ans[0] = -1;
		}
		return ans;
	}


	/**
	 * The port is everything after the first colon, for example plc:4000 gives 4000. An empty
	 * host, empty port, non-numeric port or one outside 0..65535 gives INVALID_ID.
	 */
	public static int getPort(String id)
			throws FBCommException 
	{
		int n = id.indexOf(':');
		if (n <= 0 || n == id.length() - 1) {
			throw new FBCommException("INVALID_ID");
		}
		try {
			int port = Integer.valueOf(id.substring(n + 1)).intValue();
			if (port >= 0 && port <= 0xFFFF) return port;
		}
		catch (NumberFormatException e) {
		}
		throw new FBCommException("INVALID_ID");
	}


	protected void indicate(boolean qo, String status) {
		QO.value = qo;
		STATUS.value = status;
		IND.serviceEvent(this);
	}

	protected void inito(boolean qo, String status) {
		QO.value = qo;
		STATUS.value = status;
		INITO.serviceEvent(this);
	}


	/**
	 * Once IND exists, run reports received data through indicate rather than confirm.
	 */
	protected void initResponder() {
		IND = new EventOutput();
		RSP = new AbstractEvent() {
			public void serviceEvent(EventServer e) {
				service_RSP();
			}
		};
	}


	public ANY ivNamed(String ivName)
		throws FBRManagementException 
	{
		if (ivName.equals("QI"))
			return QI;
		if (ivName.equals("ID"))
			return ID;
		try { 
			if (ivName.startsWith("SD_")) {
				return sd[Integer.parseInt(ivName.substring(3)) - 1]; 
			}
		}
		catch (Exception e) {
			return super.ivNamed(ivName);
		}
		return super.ivNamed(ivName);
	}


	/**
	 * PUBLISH, SUBSCRIBE, PUBL and SUBL accept only one count, so PUBLISH_2_1 gives null; CLIENT_2
	 * builds CLIENT(2) while CLIENT_2_3 builds CLIENT(2,3).
	 */
	public static FBInstance newInstance (String fbtype) {
		int[] io = getIOCount(fbtype);
		if (io[0] < 0) return null;
		if (fbtype.startsWith("PUBLISH_")) {
			return (io[1] >= 0 ? null : new PUBLISH(io[0]));
		}
		else if (fbtype.startsWith("SUBSCRIBE_")) {
			return (io[1] >= 0 ? null : new SUBSCRIBE(io[0]));
		}
		else if (fbtype.startsWith("PUBL_")) {
			return (io[1] >= 0 ? null : new PUBL(io[0]));
		}
		else if (fbtype.startsWith("SUBL_")) {
			return (io[1] >= 0 ? null : new SUBL(io[0]));
		}
		else if (fbtype.startsWith("CLIENT_")) {
			return (io[1] >= 0 ? new CLIENT(io[0], io[1])
							 : new CLIENT(io[0]));
		}
		else if (fbtype.startsWith("SERVER_")) {
			return (io[1] >= 0 ? new SERVER(io[0], io[1])
							 : new SERVER(io[0]));
		}
		return null;
	}


	/**
	 * Starts a reader thread only when none is set; reading subclasses call this after opening
	 * their streams.
	 */
	protected void open(String id)
			throws FBCommException 
	{
		if (mythread == null) {
			(mythread = new Thread(this)).start();
		}
	}


	public ANY ovNamed (String ovName)
		throws FBRManagementException
	{
		if (ovName.equals("QO"))
			return QO;
		if (ovName.equals("STATUS"))
			return STATUS;
		try {
			if (ovName.startsWith("RD_")) {
				return rd[Integer.parseInt(ovName.substring(3)) - 1];
			}
		}
		catch (Exception e) {
			return super.ovNamed(ovName);
		}
		return super.ovNamed(ovName);
	}


	protected void receive()
		throws FBDataTypeException, IOException
	{
	}


	/**
	 * A data-type error is reported with QO false and the exception message and reading goes on;
	 * an IOException closes the link and ends the thread.
	 */
	public void run() {
		while (in != null) {
			boolean ok = true;
			String msg = "OK";
			try {
				receive();
			}
			catch (FBDataTypeException e) {
				ok = false;
				msg = e.getMessage();
			} catch (IOException e) {
				close();
				return;
			}
			if (IND != null) {
				indicate(ok,msg);
			}
			else if (CNF != null) {
				confirm(ok,msg);
			}
		}
	}


	protected void send()
		throws FBCommException
	{
	}


	/**
	 * QO mirrors QI. When already open, nothing happens and no INITO fires; otherwise the link
	 * opens from ID and INITO reports OK or the exception message.
	 */
	public final synchronized void service_INIT() {
		boolean qi = QI.value;
		QO.value = qi;
		if (! qi) {
			close();
			return;
		}
		if (in == null && out == null) {
			try {
				open(ID.value);
				inito(true, "OK");
			}
			catch (FBCommException e) {
				inito(false, e.getMessage());
			}
		}
		if (mythread != null) {
			mythread.setName(getName());
		}
	}


	/**
	 * With QI false CNF reports INHIBITED; only failures are confirmed here, success is left to
	 * subclasses.
	 */
	public final synchronized void service_REQ() {
		boolean qi = QI.value;
		QO.value = qi;
		if (! qi) {
			confirm(false, "INHIBITED");
			return;
		}
		try {
			send();
		}
		catch (FBCommException e) {
			confirm(false, e.getMessage());
		}
	}


	/**
	 * Unlike service_REQ, it fires no event when QI is false or the send fails.
	 */
	synchronized void
	service_RSP()
	{
		boolean qi = QI.value;
		QO.value = qi;
		if (! qi) return;
		try {
			send();
		} catch (FBCommException e) {}
	}


	public void stop() {
		close();
	}



	public fb.rt.net.FBCodec getCodec() {
		return codec;
	}
	public void setCodec(fb.rt.net.FBCodec codec) {
		this.codec = codec;
	}
	/**
	 * CLIENTW and SERVERW override this with the line codec.
	 */
	public fb.rt.net.FBCodec getNewCodec() {
		return new fb.rt.net.FBCodecASN1(sd,rd);
	}

	private static final String PUBL_TYPES =
			"PUBL_ SUBL_ PUBLISH_ SUBSCRIBE_ CLIENT_ SERVER_";


  public static String getHostAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException uhe) {
			return "localhost";
		}
	}

}
