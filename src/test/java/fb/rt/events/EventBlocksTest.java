/*
 * Exercises the event blocks in two ways. In a running resource RES, blocks are created, wired and
 * driven by START.COLD, and timed results are polled with await. Other tests build the blocks as
 * plain objects and call serviceEvent directly. An E_CTU counter is wired after the block under
 * test so that its CV records how many events got through. Each device test gets its own device,
 * which tearDown stops.
 */
package fb.rt.events;

import static org.junit.Assert.*;

import fb.rt.RMT_DEV;
import fb.rt.RemoteSession;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Event blocks created by type name in a running resource and driven by its START.COLD.
 */
public class EventBlocksTest {

    private RemoteSession dev;

    @Before
    public void setUp() throws Exception {
        dev = new RemoteSession(new RMT_DEV());
        dev.create("", "RES", "EMB_RES");
    }

    @After
    public void tearDown() throws Exception {
        dev.close();
    }

    /**
     * Takes alternating name and type arguments; an odd count fails with an index out of bounds on
     * the last name.
     */
    private void create(String... namesAndTypes) throws Exception {
        for (int i = 0; i < namesAndTypes.length; i += 2) dev.create("RES", namesAndTypes[i], namesAndTypes[i + 1]);
    }

    /**
     * Takes alternating source and destination arguments, so every two arguments make one
     * connection.
     */
    private void connect(String... pairs) throws Exception {
        for (int i = 0; i < pairs.length; i += 2) dev.connect("RES", pairs[i], pairs[i + 1]);
    }

    @Test
    public void restartDelayCycleAndChronRunInTime() throws Exception {
        create("COLD", "E_CTU", "DLY", "E_DELAY", "ONCE", "E_CTU", "CYC", "E_CYCLE", "TICKS", "E_CTU",
            "CHR", "E_CHRON");
        dev.write("RES", "t#50ms", "DLY.DT");
        dev.write("RES", "t#20ms", "CYC.DT");
        connect("START.COLD", "COLD.CU", "START.COLD", "DLY.START", "DLY.EO", "ONCE.CU",
            "START.COLD", "CYC.START", "CYC.EO", "TICKS.CU", "START.COLD", "CHR.START", "CYC.EO", "CHR.REQ");
        // t0 is taken before START so that the wall time since then bounds CHR.ET from above.
        long t0 = System.currentTimeMillis();
        dev.start("RES");
        // The cold-start count is already done when START returns, so it is read directly, while
        // the delayed and cyclic results are awaited.
        assertEquals("1", dev.read("RES", "COLD.CV"));
        assertEquals("1", dev.await("RES", "ONCE.CV", "1"));
        // Five ticks at 20 ms each mean that at least 100 ms have passed since START.
        assertTrue(Integer.parseInt(dev.await("RES", "TICKS.CV", v -> Integer.parseInt(v) >= 5)) >= 5);
        // The wait shows that E_DELAY fired only once and that CHR.Q still reads true.
        Thread.sleep(200);
        assertEquals("1", dev.read("RES", "ONCE.CV"));
        assertEquals("TRUE", dev.read("RES", "CHR.Q").toUpperCase());
        // ET is the time from START to the last REQ: at least the five ticks, at most the wall time.
        String et = dev.read("RES", "CHR.ET");
        // Strips a two-character prefix and the two-character unit, so a value such as t#140ms
        // gives 140.
        long ms = Long.parseLong(et.substring(2, et.length() - 2));
        assertTrue(et, ms >= 100 && ms <= System.currentTimeMillis() - t0);
    }

    /**
     * Nine ticks of a cycle, stopped by a counter through E_PERMIT, are fanned out to the
     * counting, routing and edge blocks.
     */
    @Test
    public void countersDividersAndFlipFlopsCountNineTicks() throws Exception {
        // CNT.Q opens GATE only once CV reaches PV=9. Only the ninth CUO passes GATE and reaches
        // CYC.STOP, so every fan-out block sees exactly nine ticks.
        create("CYC", "E_CYCLE", "CNT", "E_CTU", "GATE", "E_PERMIT", "DIV", "E_F_DIV", "DIVN", "E_CTU",
            "CTD", "E_CTD", "CTUD", "E_CTUD", "TRIG", "E_F_TRIG", "TRIGN", "E_CTU", "DMX", "E_DEMUX",
            "DMXN", "E_CTU", "FF", "E_D_FF", "FFN", "E_CTU", "SR", "E_SR", "SRN", "E_CTU");
        dev.write("RES", "t#20ms", "CYC.DT");
        dev.write("RES", "9", "CNT.PV");
        dev.write("RES", "3", "DIV.N");
        dev.write("RES", "5", "CTD.PV");
        dev.write("RES", "2", "DMX.K");
        dev.write("RES", "1", "FF.D");
        connect("CNT.Q", "GATE.PERMIT", "CTUD.Q0", "TRIG.QI",
            "START.COLD", "CTD.LD", "START.COLD", "TRIG.EI", "START.COLD", "CYC.START",
            "CYC.EO", "CNT.CU", "CNT.CUO", "GATE.EI", "GATE.EO", "CYC.STOP",
            "CNT.CUO", "DIV.EI", "DIV.EO", "DIVN.CU", "CNT.CUO", "CTD.CD",
            "CNT.CUO", "CTUD.CU", "CNT.CUO", "TRIG.EI", "TRIG.EO", "TRIGN.CU",
            "CNT.CUO", "DMX.EI", "DMX.EO2", "DMXN.CU", "CNT.CUO", "FF.CLK", "FF.EO", "FFN.CU",
            "CNT.CUO", "SR.S", "SR.EO", "SRN.CU");
        // The expected values follow from nine ticks. DIV with N=3 gives 9/3=3. CTD, loaded to 5
        // at cold start, is expected at 0 rather than -4. DMX with K=2 routes all nine ticks to
        // EO2. FF, SR and TRIG each change their output only once.
        dev.start("RES");
        // Waits for the count of nine, then the sleep and second read confirm the cycle really
        // stopped.
        assertEquals("9", dev.await("RES", "CNT.CV", "9"));
        Thread.sleep(200);
        assertEquals("9", dev.read("RES", "CNT.CV"));
        assertEquals("3", dev.read("RES", "DIVN.CV"));
        assertEquals("0", dev.read("RES", "CTD.CV"));
        assertEquals("TRUE", dev.read("RES", "CTD.Q").toUpperCase());
        assertEquals("9", dev.read("RES", "CTUD.CV"));
        assertEquals("FALSE", dev.read("RES", "CTUD.Q0").toUpperCase());
        assertEquals("1", dev.read("RES", "TRIGN.CV"));
        assertEquals("9", dev.read("RES", "DMXN.CV"));
        assertEquals("1", dev.read("RES", "FFN.CV"));
        assertEquals("TRUE", dev.read("RES", "FF.Q").toUpperCase());
        assertEquals("1", dev.read("RES", "SRN.CV"));
        assertEquals("TRUE", dev.read("RES", "SR.Q").toUpperCase());
    }

    @Test
    public void srResetsOnlyWhenSetAndPermitBlocksWhileFalse() throws Exception {
        // These blocks are used as plain objects, outside any device. Calling serviceEvent on the
        // block itself sets SR, while R resets it.
        E_SR sr = new E_SR();
        E_CTU changes = new E_CTU();
        sr.EO.connectTo(changes);
        // A reset while SR is clear is expected to emit nothing. The two sets count as one change
        // and the later reset as a second, so the total is 2.
        sr.R.serviceEvent(null);
        sr.serviceEvent(null);
        sr.serviceEvent(null);
        assertTrue(sr.Q.value);
        sr.R.serviceEvent(null);
        assertFalse(sr.Q.value);
        assertEquals(2, changes.CV.value);

        E_PERMIT gate = new E_PERMIT();
        E_CTU passed = new E_CTU();
        gate.EO.connectTo(passed);
        // An event that arrives while PERMIT is false is dropped, so only the event after PERMIT
        // becomes true is counted.
        gate.serviceEvent(null);
        gate.PERMIT.value = true;
        gate.serviceEvent(null);
        assertEquals(1, passed.CV.value);
    }

    @Test
    public void aDelayStoppedAndStartedAgainFiresOnce() throws Exception {
        // Stopping and starting the block before the START event must not leave a second firing
        // pending, so exactly one EO is counted after the wait.
        E_DELAY dly = new E_DELAY();
        E_CTU fired = new E_CTU();
        dly.EO.connectTo(fired);
        dly.DT.value = 20000;
        dly.start();
        dly.stop();
        dly.start();
        dly.START.serviceEvent(null);
        Thread.sleep(200);
        dly.stop();
        assertEquals(1, fired.CV.value);
    }
}
