package fb.rt;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.After;
import org.junit.Before;

/**
 * Base of the library tests: a device with resource RES1, managed over its socket. Each START of
 * RES1 fires START.COLD, so blocks wired to it compute once per fire().
 */
public abstract class DeviceCase {

    protected RemoteSession dev;

    @Before
    public void setUp() throws Exception {
        dev = new RemoteSession(new RMT_DEV());
        dev.create("", "RES1", "EMB_RES");
    }

    @After
    public void tearDown() throws Exception {
        dev.close();
    }

    /** Creates name of type in RES1 and writes the inputs given as pin=value. */
    protected void block(String name, String type, String... writes) throws Exception {
        dev.create("RES1", name, type);
        set(name, writes);
    }

    protected void set(String name, String... writes) throws Exception {
        for (String w : writes) {
            String[] pv = w.split("=", 2);
            dev.write("RES1", pv[1], name + "." + pv[0]);
        }
    }

    protected void wire(String src, String dst) throws Exception {
        dev.connect("RES1", src, dst);
    }

    protected void fire() throws Exception {
        dev.start("RES1");
    }

    protected String get(String src) throws Exception {
        return dev.read("RES1", src);
    }

    /** The Reason of writing value to the input dst. */
    protected String rejects(String value, String dst) throws Exception {
        return RemoteSession.reason(dev.request("RES1", "WRITE",
            "<Connection Source=\"" + value + "\" Destination=\"" + dst + "\" />"));
    }

    /**
     * Each row is "TYPE [@EVENT] PIN=value ... : PIN=expected ...". Every row's block is created,
     * its inputs written and its event input (REQ unless @EVENT names another) wired to
     * START.COLD; one START fires them all, then each output is read.
     */
    protected void check(String... rows) throws Exception {
        for (int i = 0; i < rows.length; i++) {
            String[] in = rows[i].split(" : ")[0].split(" ");
            int first = in.length > 1 && in[1].startsWith("@") ? 2 : 1;
            block("B" + i, in[0], Arrays.copyOfRange(in, first, in.length));
            wire("START.COLD", "B" + i + "." + (first == 2 ? in[1].substring(1) : "REQ"));
        }
        fire();
        for (int i = 0; i < rows.length; i++) {
            for (String out : rows[i].split(" : ")[1].split(" ")) {
                String[] pv = out.split("=", 2);
                assertEquals(rows[i], pv[1], get("B" + i + "." + pv[0]));
            }
        }
    }
}
