/*
 * Builds ita blocks in one VIEW_PANEL over the RMT_FRAME's management socket, starts the device,
 * checks the Swing components the blocks add, then edits those components and reads the blocks
 * back. Each block's INIT hangs off START.COLD through add. The tests find a block's widgets by
 * their index in the panel, so the order of the add calls fixes those indexes. The last test
 * checks the ita data types directly: out-of-range values are refused and leave the value
 * unchanged.
 */
package fb.rt.ita;

import static org.junit.Assert.*;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.rt.RemoteSession;
import fb.rt.hmi.FBPanelResource;
import fb.rt.hmi.RMT_FRAME;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The ita blocks and data types in a VIEW_PANEL of an RMT_FRAME, managed over its socket.
 */
public class ItaHmiTest {

    private RemoteSession s;

    @Before
    public void setUp() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        s.create("", "PANEL", "VIEW_PANEL");
    }

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    /** Creates a block in the panel with its INIT wired from the panel's START.COLD. */
    private void add(String name, String type) throws Exception {
        s.create("PANEL", name, type);
        s.connect("PANEL", "START.COLD", name + ".INIT");
    }

    /**
     * Returns the components in the order the blocks added them, and the indexes used below depend
     * on that order.
     */
    private Component[] shown() throws Exception {
        return ((FBPanelResource) s.device.getManager().fbNamed("PANEL")).panel.getComponents();
    }

    @Test
    public void ledsDeviceAndItaTypesShowInThePanel() throws Exception {
        add("LEDS", "LED_HMI");
        add("DEV", "DEV_HMI");
        add("F", "IN_ANY");
        add("FO", "OUT_ANY");
        add("R", "IN_ANY");
        s.connect("PANEL", "LEDS.INITO", "LEDS.REQ");
        s.connect("PANEL", "DEV.INITO", "DEV.REQ");
        s.write("PANEL", "1", "LEDS.LED1");
        s.write("PANEL", "1", "DEV.Q");
        s.write("PANEL", "up", "DEV.STATUS");
        s.write("PANEL", "FREQ", "F.TYPE");
        s.connect("PANEL", "F.OUT", "FO.IN");
        s.connect("PANEL", "F.IND", "FO.REQ");
        s.write("PANEL", "ANALOG_DATA", "R.TYPE");
        s.write("PANEL", "100", "R.IVAL");
        s.start("");
        Component[] c = shown();
        // The five blocks add ten components between them.
        assertEquals(10, c.length);
        assertEquals(Color.white, c[1].getBackground());
        assertEquals(Color.orange, c[2].getBackground());
        assertEquals(Color.green, c[5].getBackground());
        // STRING values are shown with their quotes.
        assertEquals("\"up\"", ((JTextField) c[6]).getText());
        JTextField id = (JTextField) c[4];
        id.setText("host:1");
        // Posting the action event sends the edited text to DEV.IDO, which reads back with quotes.
        id.postActionEvent();
        assertEquals("\"host:1\"", s.read("PANEL", "DEV.IDO"));
        assertEquals("50.0", s.read("PANEL", "F.OUT"));
        ((JTextField) c[7]).setText("60.5");
        ((JTextField) c[7]).postActionEvent();
        // The edit fires F.IND, which drives FO.REQ, so FO shows the new F.OUT in c[8].
        assertEquals("60.5", ((JTextField) c[8]).getText());
        JTextField r = (JTextField) c[9];
        r.setText("5000");
        r.postActionEvent();
        // 5000 is refused for ANALOG_DATA: the field shows it behind ERR>>, and R.OUT keeps the
        // 100 from IVAL.
        assertEquals("ERR>>5000", r.getText());
        assertEquals("100", s.read("PANEL", "R.OUT"));
    }

    @Test
    public void connectedInputsReachTheLamps() throws Exception {
        add("B", "IN_BOOL");
        add("LEDS", "LED_HMI");
        add("DEV", "DEV_HMI");
        s.connect("PANEL", "B.OUT", "LEDS.LED0");
        s.connect("PANEL", "B.OUT", "DEV.Q");
        s.connect("PANEL", "B.IND", "LEDS.REQ");
        s.connect("PANEL", "LEDS.CNF", "DEV.REQ");
        s.write("PANEL", "COLOR#red", "LEDS.C1");
        s.start("");
        Component[] c = shown();
        assertEquals(Color.red, c[6].getBackground());
        ((JCheckBox) c[0]).doClick();
        assertEquals(Color.red, c[4].getBackground());
        assertEquals(Color.white, c[3].getBackground());
        assertEquals(Color.green, c[6].getBackground());
    }

    @Test
    public void itaTypesKeepTheirRanges() throws Exception {
        // Each entry is a type name and a value that type must reject; a rejected value must leave
        // toString as it was before.
        for (String t : new String[] {"ANALOG_DATA 4096", "FILTER_PARAMETER 100", "ANALOG_SIGNAL_RANGE UNIPOLAR_5V",
                "ANALOG_CHANNEL_CONFIGURATION (SCALE:=1)"}) {
            String[] a = t.split(" ");
            ANY v = ANY.createVar(a[0]);
            String before = v.toString();
            try {
                v.initialize(a[1]);
                fail(t);
            } catch (FBDataTypeException e) {
                assertEquals(t, before, v.toString());
            }
        }
        ANY c = ANY.createVar("ANALOG_CHANNEL_CONFIGURATION");
        c.initialize("(RANGE:=BIPOLAR_10V,MAX_SCALE:=7)");
        // Fields left out keep their defaults, so MIN_SCALE shows -4095 and RANGE is shown
        // qualified with its type.
        assertEquals("(RANGE:=ANALOG_SIGNAL_RANGE#BIPOLAR_10V,MIN_SCALE:=-4095,MAX_SCALE:=7)", c.toString());
        // Builds eight -4095 followed by eight 4095, each with a trailing comma; the substring
        // then drops the last comma.
        String e = "-4095,".repeat(8) + "4095,".repeat(8);
        assertEquals("[" + e.substring(0, e.length() - 1) + "]", ANY.createVar("ANALOG_16_INPUT_DATAI").toString());
    }
}
