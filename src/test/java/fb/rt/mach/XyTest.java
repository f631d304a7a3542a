/*
 * Builds an XY model, its actuator and load publishers and a sensor subscriber in one EMB_RES on a
 * 20 ms clock group. It then drives the axes by writing actuator bits and waits for the sensors to
 * report. Initialization runs the clock, ACT, SENSE, M and then LD, whose REQ and CNF load a
 * workpiece before the clock starts. From then on each clock tick publishes the actuator bits.
 */
package fb.rt.mach;

import static org.junit.Assert.assertEquals;

import fb.rt.RemoteSession;
import fb.rt.hmi.RMT_FRAME;
import fb.rt.mva.Plant;
import org.junit.After;
import org.junit.Test;

/**
 * XY_MDLL on an RMT_FRAME: loaded and driven through its groups, its sensors read from SENSE_ID.
 */
public class XyTest {

    private RemoteSession s;

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    @Test
    public void axesFollowActuatorAndSensorsArePublished() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        s.create("", "P", "EMB_RES");
        Plant.clock(s, "P", "XY3_CLK");
        // X and Y forward share one actuator bit; X reverse has its own
        Plant.send(s, "P", "M:XY_MDLL", "ACT:PUBL_3", "LD:PUBL_2", "FWD:E_SR", "REV:E_SR", "GEN:WKPC_GEN",
            "SENSE:SUBL_3", "LOADED:E_PERMIT", "ENDX:E_PERMIT", "M.CLK_ID=XY3_CLK", "M.ACT_ID=XY3_ACT",
            "ACT.ID=XY3_ACT", "M.LOAD_ID=XY3_LD", "LD.ID=XY3_LD", "M.SENSE_ID=XY3_SNS", "SENSE.ID=XY3_SNS",
            "FWD.Q>ACT.SD_1", "REV.Q>ACT.SD_2", "FWD.Q>ACT.SD_3", "GEN.OUT>LD.SD_2",
            "SENSE.RD_1>LOADED.PERMIT", "SENSE.RD_3>ENDX.PERMIT", "START.COLD>CLK.INIT",
            "CLK.INITO>ACT.INIT", "ACT.INITO>SENSE.INIT", "SENSE.INITO>M.INIT", "M.INITO>LD.INIT",
            "LD.INITO>LD.REQ", "LD.CNF>CLOCK.START", "CLOCK.EO>ACT.REQ");
        s.start("P");
        assertEquals("true", s.readInput("P", "LOADED.PERMIT"));
        assertEquals("true", s.read("P", "M.LOADED"));

        s.write("P", "1", "ACT.SD_1");
        // ENDX.PERMIT is read as an input fed by SENSE.RD_3, so Plant.until polls it.
        assertEquals("true", Plant.until("true", () -> s.readInput("P", "ENDX.PERMIT")));
        assertEquals("true", s.await("P", "M.ENDY", "true"));
        assertEquals("false", s.read("P", "M.HOMEX"));

        s.write("P", "0", "ACT.SD_1");
        // Bit 1 also drives Y forward, so clearing it and setting bit 2 runs X home while Y stays
        // at its end.
        s.write("P", "1", "ACT.SD_2");
        assertEquals("true", s.await("P", "M.HOMEX", "true"));
        assertEquals("false", s.readInput("P", "ENDX.PERMIT"));
        assertEquals("true", s.read("P", "M.ENDY"));
    }
}
