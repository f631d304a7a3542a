/*
 * Builds a conveyor model with actuator and load publishers on a 20 ms clock group in one EMB_RES
 * and loads a PEG workpiece. The motor is already on through ACT.SD_1=1, and the test checks that
 * it runs the workpiece to the end. It then opens and closes the gate through actuator bit 2.
 */
package fb.rt.mva;

import static org.junit.Assert.assertEquals;

import fb.rt.RemoteSession;
import fb.rt.hmi.RMT_FRAME;
import org.junit.After;
import org.junit.Test;

/**
 * CNVG_MDLL on an RMT_FRAME: loaded, driven and gated through its groups.
 */
public class ConveyorTest {

    private RemoteSession s;

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    @Test
    public void loadRunsToEndAndGateOpensAndCloses() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        s.create("", "P", "EMB_RES");
        Plant.clock(s, "P", "C2_CLK");
        Plant.send(s, "P", "M:CNVG_MDLL", "ACT:PUBL_2", "LD:PUBL_2", "MTR:E_SR", "GATE:E_SR", "CNT:E_CTU",
            "GEN:WKPC_GEN", "M.CLK_ID=C2_CLK", "M.ACT_ID=C2_ACT", "ACT.ID=C2_ACT", "M.LOAD_ID=C2_LD",
            "LD.ID=C2_LD", "M.VF=20", "MTR.Q>ACT.SD_1", "GATE.Q>ACT.SD_2", "CNT.CV>LD.SD_1",
            "GEN.OUT>LD.SD_2", "ACT.SD_1=1", "LD.SD_1=40", "LD.SD_2=PEG", "START.COLD>CLK.INIT",
            "CLK.INITO>ACT.INIT", "ACT.INITO>M.INIT", "M.INITO>LD.INIT", "LD.INITO>LD.REQ",
            "LD.CNF>CLOCK.START", "CLOCK.EO>ACT.REQ");
        s.start("P");
        // STYLO shows the style given by LD.SD_2, qualified with its type.
        assertEquals("VSTYLE#PEG", s.read("P", "M.STYLO"));
        assertEquals("true", s.await("P", "M.END", "true"));
        // At the end POS is 100, and the gate, never driven so far, reads closed.
        assertEquals("100", s.read("P", "M.POS"));
        assertEquals("true", s.read("P", "M.CLOSED"));

        s.write("P", "1", "ACT.SD_2");
        assertEquals("true", s.await("P", "M.OPEN", "true"));
        assertEquals("false", s.read("P", "M.CLOSED"));
        s.write("P", "0", "ACT.SD_2");
        assertEquals("true", s.await("P", "M.CLOSED", "true"));
    }
}
