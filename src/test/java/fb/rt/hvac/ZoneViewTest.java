/*
 * Builds a zone view, its publishers and a subscriber in one panel of an RMT_FRAME started with -p
 * hvac, starts the panel and reads the text the view renders. The wiring fixes the order of
 * initialization: START.COLD initializes ZV, ZV.INITO initializes S, S.INITO initializes P, whose
 * INITO fires P.REQ. P.CNF then initializes R, and R.INITO fires R.REQ, so R publishes only after
 * S is subscribed.
 */
package fb.rt.hvac;

import static org.junit.Assert.assertTrue;

import fb.rt.RemoteSession;
import fb.rt.hmi.FRAME_DEVICE;
import fb.rt.hmi.RMT_FRAME;
import fb.rt.mva.Plant;
import javax.swing.JTextArea;
import org.junit.After;
import org.junit.Test;

/**
 * ZONE_VIEWL in a VIEW_PANEL of an RMT_FRAME started with -p hvac. Its REQ comes from a SUBL on the
 * same render group, which only subscribes after ZONE_VIEWL's INITO.
 */
public class ZoneViewTest {

    private RemoteSession s;

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    @Test
    public void viewShowsItsSubscriptions() throws Exception {
        s = new RemoteSession(new RMT_FRAME(), "-p", "hvac");
        s.create("", "V", "VIEW_PANEL");
        Plant.send(s, "V", "ZV:ZONE_VIEWL", "S:SUBL_2", "R:PUBL_2", "P:PUBL_3", "T:FB_ADD_REAL",
            "F:FB_ADD_REAL", "SP:FB_ADD_REAL", "ZV.REND_ID=Z5_REND", "S.ID=Z5_REND", "R.ID=Z5_REND",
            "ZV.PARAMS_ID=Z5_PAR", "P.ID=Z5_PAR", "T.OUT>R.SD_1", "F.OUT>R.SD_2", "SP.OUT>P.SD_1",
            "SP.OUT>P.SD_2", "F.OUT>P.SD_3", "R.SD_1=21.5", "R.SD_2=35", "P.SD_1=20", "S.RD_1>ZV.TEMP",
            "S.IND>ZV.REQ", "START.COLD>ZV.INIT", "ZV.INITO>S.INIT", "S.INITO>P.INIT", "P.INITO>P.REQ",
            "P.CNF>R.INIT", "R.INITO>R.REQ");
        s.start("V");
        String text = Plant.find(((FRAME_DEVICE) s.device).getFrame(), JTextArea.class).getText();
        // The expected numbers match the values written to R.SD_1, P.SD_1 and R.SD_2 (21.5, 20 and
        // 35), each shown with one decimal.
        assertTrue(text, text.contains("TEMP   21.5") && text.contains("SET    20.0")
            && text.contains("FLOW   35.0"));
    }
}
