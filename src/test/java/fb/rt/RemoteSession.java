package fb.rt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: a device started on a free port as its main() starts it, and a management
 * connection that sends it requests as the engineering tool does.
 */
public class RemoteSession implements AutoCloseable {

    public final Device device;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    private int id = 0;

    public RemoteSession(Device dev, String... args) throws Exception {
        device = dev;
        int port;
        try (ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
        String[] all = new String[args.length + 2];
        all[0] = "-s";
        all[1] = String.valueOf(port);
        System.arraycopy(args, 0, all, 2, args.length);
        RMT_DEV.initDevice(dev, new String[] {"-name", "RDEVICE"}, all);
        Socket sock = null;
        for (int i = 0; sock == null; i++) {
            try { sock = new Socket("localhost", port); }
            catch (IOException e) { if (i > 50) throw e; Thread.sleep(100); }
        }
        sock.setTcpNoDelay(true);
        sock.setSoTimeout(10000); // a device that stops answering fails the test instead of hanging it
        socket = sock;
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    /** Sends one request, wrapped as Request ID/Action around body, and returns the response. */
    public String request(String dst, String action, String body) throws IOException {
        String xml = "<Request ID=\"" + (++id) + "\" Action=\"" + action + "\""
            + (body.isEmpty() ? " />" : ">" + body + "</Request>");
        return send(dst, xml);
    }

    /** Sends DST and request XML as two ASN.1 STRINGs and returns the response STRING. */
    public String send(String dst, String xml) throws IOException {
        put(dst);
        put(xml);
        out.flush();
        if (in.readUnsignedByte() != 0x50) throw new IOException("not a STRING");
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b);
    }

    private void put(String s) throws IOException {
        out.writeByte(0x50);
        out.writeShort(s.length());
        out.writeBytes(s);
    }

    /** The Reason of a response, "" when it has none. */
    public static String reason(String rsp) {
        Matcher m = Pattern.compile("Reason=\"([^\"]*)\"").matcher(rsp);
        return m.find() ? m.group(1) : "";
    }

    /** Creates FB name of type in dst, failing on any Reason. */
    public void create(String dst, String name, String type) throws IOException {
        check(request(dst, "CREATE", "<FB Name=\"" + name + "\" Type=\"" + type + "\" />"));
    }

    /** Connects src to dest in dst, failing on any Reason. */
    public void connect(String dst, String src, String dest) throws IOException {
        check(request(dst, "CREATE", "<Connection Source=\"" + src + "\" Destination=\"" + dest + "\" />"));
    }

    /** Writes the literal value to the input dest in dst, failing on any Reason. */
    public void write(String dst, String value, String dest) throws IOException {
        check(request(dst, "WRITE", "<Connection Source=\"" + value.replace("&", "&#38;").replace("<", "&#60;").replace("\"", "&#34;")
            + "\" Destination=\"" + dest + "\" />"));
    }

    /** Starts dst, failing on any Reason. */
    public void start(String dst) throws IOException {
        check(request(dst, "START", ""));
    }

    /** Reads the output src in dst and returns its value as text. */
    public String read(String dst, String src) throws IOException {
        return value(request(dst, "READ", "<Connection Source=\"" + src + "\" Destination=\"\" />"), "Destination");
    }

    /** Reads the input dest in dst and returns its value as text. */
    public String readInput(String dst, String dest) throws IOException {
        return value(request(dst, "READ", "<Connection Source=\"*\" Destination=\"" + dest + "\" />"), "Source");
    }

    private static String value(String rsp, String att) throws IOException {
        check(rsp);
        Matcher m = Pattern.compile(att + "=\"([^\"]*)\"").matcher(rsp);
        if (!m.find()) throw new IOException("no " + att + " in " + rsp);
        return m.group(1).replace("&#34;", "\"").replace("&#60;", "<").replace("&#38;", "&");
    }

    private static void check(String rsp) throws IOException {
        if (!reason(rsp).isEmpty()) throw new IOException(rsp);
    }

    /** Polls until the output src in dst reads expected, or a few seconds pass; returns the last value. */
    public String await(String dst, String src, String expected) throws Exception {
        return await(dst, src, expected::equals);
    }

    /** Polls until the output src in dst passes done, or a few seconds pass; returns the last value. */
    public String await(String dst, String src, java.util.function.Predicate<String> done) throws Exception {
        String v = read(dst, src);
        for (int i = 0; i < 100 && !done.test(v); i++) {
            Thread.sleep(100);
            v = read(dst, src);
        }
        return v;
    }

    public void close() throws IOException {
        socket.close();
        device.stop();
    }
}
