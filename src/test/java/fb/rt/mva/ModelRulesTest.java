/*
 * Drives the plant model blocks by calling their event inputs directly and counts their output
 * events in n. Each step checks positions, limit flags and event counts tick by tick.
 */
package fb.rt.mva;

import static org.junit.Assert.assertEquals;

import fb.rt.EventOutput;
import org.junit.Test;

/**
 * The rules of the plant models, driven event by event.
 */
public class ModelRulesTest {

    private final int[] n = new int[3];

    /** Counts the events of each output in n. */
    private void count(EventOutput... outs) {
        for (int i = 0; i < outs.length; i++) {
            int k = i;
            outs[i].connectTo(e -> n[k]++);
        }
    }

    /**
     * Takes a SOL_MDL, so it also accepts the MECH2_MDL below.
     */
    private String state(SOL_MDL m) {
        return m.POS.value + " " + m.HOME.value + " " + m.END.value + " " + n[0] + " " + n[1];
    }

    @Test
    public void solenoidStopsAtLimitsAndHoldsOnFault() throws Exception {
        SOL_MDL m = new SOL_MDL();
        count(m.INDR, m.INDS);
        m.VF.value = 60;
        m.VR.value = 30;
        m.FWD.value = true;
        m.CLK.serviceEvent(null);
        // VF 60 moves POS from 0 to 60 in one tick.
        assertEquals("60 false false 1 1", state(m));
        m.CLK.serviceEvent(null);
        m.CLK.serviceEvent(null);
        // The second tick stops at 100 and sets END; the third tick, already at the limit, adds no
        // event.
        assertEquals("100 false true 2 2", state(m));
        m.FWD.value = false;
        m.FAULT.value = true;
        m.CLK.serviceEvent(null);
        assertEquals("100 false true 2 2", state(m));
        m.FAULT.value = false;
        for (int i = 0; i < 4; i++) m.CLK.serviceEvent(null);
        // VR 30 takes POS from 100 to 70, 40, 10 and then 0, which sets HOME after four more INDR.
        assertEquals("0 true false 6 4", state(m));

        // a two-way axis stays put with neither or both commands
        MECH2_MDL x = new MECH2_MDL();
        x.connectIV("FAULT", m.FAULT);
        n[0] = n[1] = 0;
        count(x.eoNamed("INDP"), x.INDS);
        x.VF.value = 40;
        x.VR.value = 40;
        x.CLK.serviceEvent(null);
        x.FWD.value = x.REV.value = true;
        x.CLK.serviceEvent(null);
        // With neither command and then with both, the axis stays at 0.
        assertEquals("0 true false 0 0", state(x));
        x.REV.value = false;
        x.CLK.serviceEvent(null);
        m.FAULT.value = true;
        x.CLK.serviceEvent(null);
        // FWD moves it 40, and the FAULT it shares with m then holds it there.
        assertEquals("40 false false 1 1", state(x));
    }

    @Test
    public void conveyorLoadsRunsToEndAndUnloads() throws Exception {
        CNV_MDL c = new CNV_MDL();
        count(c.INDR, c.INDS);
        c.VF.value = 30;
        c.MTR_ON.value = true;
        c.CLK.serviceEvent(null);
        assertEquals("0 VSTYLE#EMPTY false 0 0", c.POS + " " + c.STYLO + " " + c.END + " " + n[0] + " " + n[1]);
        c.LPOS.value = 20;
        c.STYLE.value = VSTYLE.RING;
        c.LOAD.serviceEvent(null);
        c.FAULT.value = true;
        c.CLK.serviceEvent(null);
        // The tick under fault leaves the loaded workpiece at LPOS 20.
        assertEquals("20 VSTYLE#RING 1", c.POS + " " + c.STYLO + " " + n[0]);
        c.FAULT.value = false;
        for (int i = 0; i < 4; i++) c.CLK.serviceEvent(null);
        // POS goes from 20 to 50, 80 and then 100, and the fourth tick, at the limit, raises no
        // event.
        assertEquals("100 true 4 1", c.POS + " " + c.END + " " + n[0] + " " + n[1]);
        c.UNLD.serviceEvent(null);
        assertEquals("VSTYLE#EMPTY false 5 2", c.STYLO + " " + c.END + " " + n[0] + " " + n[1]);

        E_LDU l = new E_LDU();
        n[0] = 0;
        count(l.LD);
        l.S0.value = VSTYLE.EMPTY;
        l.S1.value = VSTYLE.PEG;
        l.LD1.serviceEvent(null);
        // LD1 loads S1 and raises LD, while UNLD below sets S0.
        assertEquals("VSTYLE#PEG true 1", l.STYLE + " " + l.PRESENT + " " + n[0]);
        l.UNLD.serviceEvent(null);
        assertEquals("VSTYLE#EMPTY false 2", l.STYLE + " " + l.PRESENT + " " + n[0]);
    }

    @Test
    public void clockDelayFiresOnceOnTheNthTick() throws Exception {
        C_DELAY d = new C_DELAY();
        count(d.EO);
        d.N.value = 3;
        d.CLK.serviceEvent(null);
        d.START.serviceEvent(null);
        d.CLK.serviceEvent(null);
        d.START.serviceEvent(null);
        d.CLK.serviceEvent(null);
        assertEquals(0, n[0]);
        for (int i = 0; i < 3; i++) d.CLK.serviceEvent(null);
        assertEquals(1, n[0]);
        d.START.serviceEvent(null);
        d.CLK.serviceEvent(null);
        d.STOP.serviceEvent(null);
        for (int i = 0; i < 3; i++) d.CLK.serviceEvent(null);
        // STOP cancels the run begun by START, so no further EO follows.
        assertEquals(1, n[0]);
    }
}
