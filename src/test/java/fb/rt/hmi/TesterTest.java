package fb.rt.hmi;

import static org.junit.Assert.*;

import fb.rt.FBR1131;
import fb.rt.RemoteSession;
import fb.rt.Resource;

import org.junit.After;
import org.junit.Test;

/**
 * TESTER in a VIEW_PANEL of an RMT_FRAME, running the block under test that a user supplies.
 */
public class TesterTest {

    /** A block under test: counts the runs of its REQ algorithm. */
    public static class COUNT extends FBR1131 {
        int runs;

        public void alg_REQ() {
            runs++;
        }
    }

    private RemoteSession s;

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    @Test
    public void testerRunsTheBlockUnderTest() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        s.create("", "PANEL", "VIEW_PANEL");
        s.create("PANEL", "T", "TESTER");
        s.create("PANEL", "N", "E_CTU");
        COUNT fbut = new COUNT();
        ((Resource) s.device.getManager().fbNamed("PANEL")).getManager().addFB(fbut, "FBUT");
        s.write("PANEL", "1", "T.QI");
        s.connect("PANEL", "START.COLD", "T.REQ");
        s.connect("PANEL", "T.CNF", "N.CU");
        s.start("PANEL");
        assertEquals(1, fbut.runs);
        assertEquals("true", s.read("PANEL", "T.QO"));
        assertEquals("1", s.read("PANEL", "N.CV"));
        s.start("PANEL");
        assertEquals(2, fbut.runs);
    }
}
