/*
 * Stand-in for the engineering tool that configures devices: a plain management client.
 *
 * Run as: java stubs/FBMgr.java HOST:PORT < requests.txt
 *
 * One request per input line. A line that starts with '<' goes to the device itself (empty DST);
 * otherwise the text before the first space is the DST (a resource name such as RES1) and the rest
 * is the request XML. Each line is sent as two ASN.1 STRINGs (tag 0x50, two-byte big-endian length,
 * the bytes) on one connection, and the STRING that comes back is printed.
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class FBMgr {

    public static void main(String[] args) throws IOException {
        int n = args[0].lastIndexOf(':');
        try (Socket s = new Socket(args[0].substring(0, n), Integer.parseInt(args[0].substring(n + 1)))) {
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            DataInputStream in = new DataInputStream(s.getInputStream());
            BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = lines.readLine()) != null; ) {
                if (line.trim().isEmpty()) continue;
                int sp = line.indexOf(' ');
                boolean toDevice = line.startsWith("<") || sp < 0;
                writeString(out, toDevice ? "" : line.substring(0, sp));
                writeString(out, toDevice ? line : line.substring(sp + 1));
                out.flush();
                System.out.println(readString(in));
            }
        }
    }

    static void writeString(DataOutputStream out, String text) throws IOException {
        byte[] b = text.getBytes("ISO-8859-1");
        out.writeByte(0x50);
        out.writeShort(b.length);
        out.write(b);
    }

    static String readString(DataInputStream in) throws IOException {
        int tag = in.readUnsignedByte();
        if (tag != 0x50) throw new IOException("not a STRING: tag " + tag);
        byte[] b = new byte[in.readUnsignedShort()];
        in.readFully(b);
        return new String(b, "ISO-8859-1");
    }
}
