/*
 * Builds a solenoid model and its view in one panel on a 20 ms clock group. It moves the model by
 * writing the actuator bit and uses mouse presses on the view to fault and release the model.
 * Initialization runs the clock, SOL, SV, ACT and SENSE, and only then starts the clock, whose
 * ticks publish the actuator bit.
 */
package fb.rt.mva;

import static org.junit.Assert.assertEquals;

import fb.rt.RemoteSession;
import fb.rt.hmi.FRAME_DEVICE;
import fb.rt.hmi.RMT_FRAME;
import java.awt.event.MouseEvent;
import org.junit.After;
import org.junit.Test;

/**
 * SOL_MDLL and SOL_VIEWL in a VIEW_PANEL of an RMT_FRAME, joined by their groups.
 */
public class SolenoidTest {

    private RemoteSession s;

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    @Test
    public void actuatorMovesSolenoidAndClickOnViewHoldsIt() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        s.create("", "V", "VIEW_PANEL");
        Plant.clock(s, "V", "S1_CLK");
        Plant.send(s, "V", "SOL:SOL_MDLL", "SV:SOL_VIEWL", "FWD:E_SR", "ACT:PUBL_1", "SENSE:SUBL_2",
            "END:E_PERMIT", "SOL.CLK_ID=S1_CLK", "SOL.ACT_ID=S1_ACT", "ACT.ID=S1_ACT",
            "SOL.SENSE_ID=S1_SNS", "SENSE.ID=S1_SNS", "SOL.REND_ID=S1_REND", "SV.REND_ID=S1_REND",
            "SOL.UI_ID=S1_UI", "SV.UI_ID=S1_UI", "SV.LEN=3", "SV.DIA=20", "FWD.Q>ACT.SD_1",
            "SENSE.RD_2>END.PERMIT", "START.COLD>CLK.INIT", "CLK.INITO>SOL.INIT", "SOL.INITO>SV.INIT",
            "SV.INITO>ACT.INIT", "ACT.INITO>SENSE.INIT", "SENSE.INITO>CLOCK.START", "CLOCK.EO>ACT.REQ");
        s.start("V");
        MECH_VIEW.Display view = Plant.find(((FRAME_DEVICE) s.device).getFrame(), MECH_VIEW.Display.class);
        // The preferred width is checked with LEN 3 and DIA 20.
        assertEquals(60, view.getPreferredSize().width);

        s.write("V", "1", "ACT.SD_1");
        assertEquals("true", Plant.until("true", () -> s.readInput("V", "END.PERMIT")));
        // Polls the view's position until the render group brings it to 100.
        assertEquals(100, Plant.until(100, () -> view.pos));

        // a click faults the model: it holds at END while the actuator is off
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        s.write("V", "0", "ACT.SD_1");
        // Gives the 20 ms clock about ten ticks, during which the faulted model must stay at END.
        Thread.sleep(200);
        assertEquals("true", s.read("V", "SOL.END"));
        // A second press clears the fault, so with the bit off the model returns home.
        view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
        assertEquals("true", s.await("V", "SOL.HOME", "true"));
        assertEquals("false", s.readInput("V", "END.PERMIT"));
        assertEquals(0, Plant.until(0, () -> view.pos));
    }
}
