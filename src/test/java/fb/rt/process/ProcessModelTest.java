/*
 * Runs the tank, shaft and pump models, FB_PIDR and the SCALE and UNSCALE blocks in RES1. Each
 * test places blocks through the DeviceCase helpers, wires START.COLD or other events to them,
 * starts the resource, and then reads or awaits outputs as text. One test instead builds an
 * FB_PIDR directly and calls its REQ service. poll turns awaited text into numbers, so a test can
 * wait on a numeric condition.
 */
package fb.rt.process;

import static org.junit.Assert.*;

import fb.rt.DeviceCase;
import java.util.function.DoublePredicate;
import org.junit.Test;

/**
 * The process models, the PID controller and the scalers as a user runs them in an EMB_RES.
 */
public class ProcessModelTest extends DeviceCase {

    /** Reads src until it passes ok; returns the last value. */
    private double poll(String src, DoublePredicate ok) throws Exception {
        // Each candidate value is parsed inside the predicate, so a non-numeric output would throw
        // there; the accepted text is parsed once more for the result.
        return Double.parseDouble(dev.await("RES1", src, v -> ok.test(Double.parseDouble(v))));
    }

    @Test
    public void modelsRunInResource() throws Exception {
        block("TANK", "TANK_MDL", "DT=t#20ms", "TF=t#1s", "FEED=60", "DRAW=20");
        block("SHAFT", "SHAFT_MDL", "DT=t#20ms", "V=50");
        block("PUMP", "PUMP_MDL", "QI=1", "FS=50", "V=30");
        dev.connect("RES1", "START.COLD", "TANK.START");
        dev.connect("RES1", "START.COLD", "SHAFT.START");
        dev.connect("RES1", "START.COLD", "PUMP.REQ");
        dev.start("RES1");
        assertEquals("15", dev.await("RES1", "PUMP.ANGLE", "15"));
        assertEquals("true", dev.read("RES1", "PUMP.QO"));
        // With FEED=60 above DRAW=20 the level rises, and the first positive reading must still be
        // under 100.
        double level = poll("TANK.LEVEL", v -> v > 0);
        assertTrue(level > 0 && level < 100);
        assertTrue(poll("SHAFT.POS", v -> v > 0) > 0);
    }

    @Test
    public void pidDrivesTankToSetPointInAuto() throws Exception {
        block("TANK", "TANK_MDL", "DT=t#20ms", "TF=t#1s", "DRAW=20");
        block("PID", "FB_PIDR", "SP=50", "KP=2.0", "DT=t#20ms", "TR=t#1s", "X0=30");
        dev.connect("RES1", "START.COLD", "TANK.START");
        // Each tank step ends with EO, which runs one PID cycle; with the next two connections
        // this closes the loop LEVEL to PV and XOUT to FEED.
        dev.connect("RES1", "TANK.EO", "PID.REQ");
        dev.connect("RES1", "TANK.LEVEL", "PID.PV");
        dev.connect("RES1", "PID.XOUT", "TANK.FEED");
        dev.start("RES1");
        assertEquals("30.0", dev.await("RES1", "PID.XOUT", "30.0"));
        set("PID", "AUTO=1");
        assertEquals(50, poll("TANK.LEVEL", v -> Math.abs(v - 50) < 0.5), 0.5);
        // At a steady level the feed has to match DRAW=20, so XOUT settles near 20.
        assertEquals(20, poll("PID.XOUT", v -> Math.abs(v - 20) < 0.5), 0.5);
    }

    @Test
    public void pidTakesOverAtX0() {
        FB_PIDR pid = new FB_PIDR();
        pid.SP.value = 50;
        pid.PV.value = 40;
        pid.KP.value = 2;
        pid.X0.value = 30;
        pid.TR.value = 1000000;
        pid.AUTO.value = true;
        pid.service_REQ();
        // With AUTO already true, the first REQ still yields X0=30 rather than a value moved by
        // the error SP-PV=10.
        assertEquals(30, pid.XOUT.value, 0.001);
    }

    @Test
    public void scalersMapRangeToPercentWithOneCnfPerReq() throws Exception {
        block("SC", "SCALE", "MIN=-100", "MAX=300", "IN=0");
        block("US", "UNSCALE", "MIN=1000", "MAX=2000");
        block("CT", "E_CTU");
        dev.connect("RES1", "START.COLD", "SC.REQ");
        dev.connect("RES1", "SC.CNF", "US.REQ");
        dev.connect("RES1", "US.CNF", "CT.CU");
        dev.connect("RES1", "SC.OUT", "US.IN");
        dev.start("RES1");
        // IN=0 lies 100 into the 400-wide span from -100 to 300, which is 25 percent.
        assertEquals("25", dev.read("RES1", "SC.OUT"));
        // UNSCALE maps 25 percent of 1000..2000 back to 1000+250=1250.
        assertEquals("1250", dev.read("RES1", "US.OUT"));
        // The counter sees US.CNF exactly once, so one START.COLD gave one REQ and one CNF on each
        // scaler.
        assertEquals("1", dev.read("RES1", "CT.CV"));
    }

    @Test
    public void outputsStayInBounds() throws Exception {
        // Tank level clamps at 100 and at 0.
        block("TANK", "TANK_MDL", "DT=t#20ms", "TF=t#1s", "FEED=1000");
        dev.connect("RES1", "START.COLD", "TANK.START");
        // Scaling clamps to 0..100 outside MIN..MAX.
        block("SC", "SCALE", "MIN=-100", "MAX=300", "IN=-200");
        dev.connect("RES1", "START.COLD", "SC.REQ");
        // XOUT is clamped to 0..100 in manual and in auto, and QI false holds the pump.
        block("PID", "FB_PIDR", "X0=150", "KP=1.0", "TR=t#1s", "PV=100");
        block("PUMP", "PUMP_MDL", "FS=50", "V=30");
        dev.connect("RES1", "START.COLD", "PID.REQ");
        dev.connect("RES1", "START.COLD", "PUMP.REQ");
        dev.start("RES1");
        assertEquals("0", dev.read("RES1", "SC.OUT"));
        assertEquals("100.0", dev.read("RES1", "PID.XOUT"));
        assertEquals("0", dev.read("RES1", "PUMP.ANGLE"));
        assertEquals("false", dev.read("RES1", "PUMP.QO"));
        // Awaited rather than read, since the level climbs over many 20 ms steps before it clamps.
        assertEquals("100.0", dev.await("RES1", "TANK.LEVEL", "100.0"));
        set("TANK", "FEED=0", "DRAW=1000");
        assertEquals("0.0", dev.await("RES1", "TANK.LEVEL", "0.0"));
        set("SC", "IN=500");
        set("PID", "AUTO=1");
        // Starting RES1 again delivers new REQs, so SC and PID run with IN=500 and AUTO=1; 500 is
        // above MAX=300 and gives 100.
        dev.start("RES1");
        assertEquals("100", dev.read("RES1", "SC.OUT"));
        // The first AUTO cycle starts from X0, which is above 100.
        assertEquals("100.0", dev.read("RES1", "PID.XOUT"));
    }
}
