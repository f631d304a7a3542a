package fb.rt.mva;

import fb.rt.RemoteSession;
import java.awt.Component;
import java.awt.Container;
import java.util.concurrent.Callable;

/**
 * Test helper: short management requests to one resource of a device, and polling.
 */
public class Plant {

    /** Sends "N:T" (create N of type T), "A>B" (connect A to B) and "A=v" (write v to A) to res. */
    public static void send(RemoteSession s, String res, String... reqs) throws Exception {
        for (String r : reqs) {
            int i;
            if ((i = r.indexOf('>')) > 0) s.connect(res, r.substring(0, i), r.substring(i + 1));
            else if ((i = r.indexOf('=')) > 0) s.write(res, r.substring(i + 1), r.substring(0, i));
            else s.create(res, r.substring(0, i = r.indexOf(':')), r.substring(i + 1));
        }
    }

    /** A clock as a user builds one: an E_CYCLE of 20 ms feeding a PUBL_0 CLK on id. */
    public static void clock(RemoteSession s, String res, String id) throws Exception {
        send(s, res, "CLOCK:E_CYCLE", "CLK:PUBL_0", "CLOCK.DT=t#20ms", "CLK.ID=" + id, "CLOCK.EO>CLK.REQ");
    }

    /** Polls v until it gives expected, or a few seconds pass; returns the last value. */
    public static Object until(Object expected, Callable<?> v) throws Exception {
        Object o = v.call();
        for (int i = 0; i < 50 && !expected.equals(o); i++) {
            Thread.sleep(100);
            o = v.call();
        }
        return o;
    }

    /** The first component of class k in c. */
    public static <T> T find(Container c, Class<T> k) {
        for (Component x : c.getComponents()) {
            if (k.isInstance(x)) return k.cast(x);
            T t = x instanceof Container ? find((Container) x, k) : null;
            if (t != null) return t;
        }
        return null;
    }
}
