/*
 * Builds a clock group, a CL_DELAY of 3 ticks, a RING emitter and a V_SENSE in one EMB_RES. Once
 * the delay fires, C counts to 1 and the sensor confirms the emitted RING.
 */
package fb.rt.mva;

import static org.junit.Assert.assertEquals;

import fb.rt.RemoteSession;
import fb.rt.hmi.RMT_FRAME;
import org.junit.After;
import org.junit.Test;

/**
 * CL_DELAY on a clock group starts a WKPC_EMIT whose style a V_SENSE senses.
 */
public class WorkpieceTest {

    private RemoteSession s;

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    @Test
    public void delayedEmitterIsSensed() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        s.create("", "P", "EMB_RES");
        Plant.clock(s, "P", "W4_CLK");
        // D.INITO starts both the delay and the clock, and D.EO then starts E and counts in C.
        Plant.send(s, "P", "D:CL_DELAY", "E:WKPC_EMIT", "V:V_SENSE", "C:E_CTU", "D.CLK_ID=W4_CLK",
            "D.N=3", "E.P1=100", "E.WS1=RING", "E.DT=t#10s", "V.REFSTYLE=RING", "V.PRESENT=1",
            "E.OUT>V.STYLE", "START.COLD>CLK.INIT", "CLK.INITO>D.INIT", "D.INITO>D.START",
            "D.INITO>CLOCK.START", "D.EO>E.START", "D.EO>C.CU", "E.IND>V.SENSE");
        s.start("P");
        assertEquals("1", s.await("P", "C.CV", "1"));
        assertEquals("true", s.read("P", "V.Q"));
        assertEquals("VSTYLE#RING", s.read("P", "E.OUT"));
    }
}
