package fb.rt;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * RMT_DEV started as its main() starts it, managed over its socket.
 */
public class RmtDevTest {

    private RemoteSession dev;

    @Before
    public void setUp() throws Exception {
        dev = new RemoteSession(new RMT_DEV());
        dev.create("", "RES1", "EMB_RES");
    }

    @After
    public void tearDown() throws Exception {
        dev.close();
    }

    @Test
    public void cycleDrivesCounter() throws Exception {
        dev.create("RES1", "CYCLE", "E_CYCLE");
        dev.create("RES1", "COUNT", "E_CTU");
        dev.connect("RES1", "START.COLD", "CYCLE.START");
        dev.connect("RES1", "CYCLE.EO", "COUNT.CU");
        dev.write("RES1", "t#20ms", "CYCLE.DT");
        dev.start("RES1");
        Thread.sleep(300);
        int first = Integer.parseInt(dev.read("RES1", "COUNT.CV"));
        Thread.sleep(300);
        int second = Integer.parseInt(dev.read("RES1", "COUNT.CV"));
        assertTrue(first > 0);
        assertTrue(second > first);
    }
}
