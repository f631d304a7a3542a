/*
 * Runs RMT_FRAME as its main() does and builds a VIEW_PANEL resource called PANEL through the
 * management socket. Each block gets its INIT wired to START.COLD, and the panel's components are
 * then found in block-creation order. The helpers must be used in order: panel() fetches the
 * resource object into p, wire/set configure it, and start(n) waits until the window has laid out
 * n components. User actions run on the Swing event thread through invokeAndWait, and results are
 * checked both on the components and by reading block outputs over the socket.
 */
package fb.rt.hmi;

import static org.junit.Assert.*;

import fb.rt.FBInstance;
import fb.rt.RemoteSession;
import fb.rt.events.E_CTU;
import fb.rt.mva.VIEW_PANEL;

import java.awt.Color;
import java.awt.Component;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;

import javax.swing.*;

import org.junit.After;
import org.junit.Test;

/**
 * RMT_FRAME started as its main() starts it, with VIEW_PANEL resources whose blocks are created,
 * wired and started over its management socket, then driven through their Swing components.
 */
public class RmtFrameTest {

    private final RemoteSession s;
    private final RMT_FRAME dev;
    private VIEW_PANEL p;

    /**
     * JUnit makes a new instance for each test method, so building the session in the constructor
     * still gives every test its own device and frame.
     */
    public RmtFrameTest() throws Exception {
        s = new RemoteSession(new RMT_FRAME());
        dev = (RMT_FRAME) s.device;
    }

    @After
    public void tearDown() throws Exception {
        s.close();
    }

    /** Creates PANEL with blocks "NAME TYPE", each INIT on START.COLD in this order. */
    private void panel(String... blocks) throws Exception {
        // DIA and SIZE are written at device level before any block exists, and p is looked up
        // only after all blocks are created.
        s.create("", "PANEL", "VIEW_PANEL");
        s.write("", "10", "PANEL.DIA");
        s.write("", "[90,30]", "PANEL.SIZE");
        for (String b : blocks) {
            String[] nt = b.split(" ");
            s.create("PANEL", nt[0], nt[1]);
            s.connect("PANEL", "START.COLD", nt[0] + ".INIT");
        }
        p = (VIEW_PANEL) dev.getManager().fbNamed("PANEL");
    }

    /** Wires "SRC DST" pairs in PANEL. */
    private void wire(String... pairs) throws Exception {
        for (String w : pairs) s.connect("PANEL", w.split(" ")[0], w.split(" ")[1]);
    }

    /** Writes "VALUE DST" pairs in PANEL. */
    private void set(String... pairs) throws Exception {
        // Splits at the last space, so the value itself may contain spaces, as "x y" would, while
        // the destination may not.
        for (String w : pairs) s.write("PANEL", w.substring(0, w.lastIndexOf(' ')), w.substring(w.lastIndexOf(' ') + 1));
    }

    /** Starts PANEL and returns its components once the window has laid them out. */
    private Component[] start(int n) throws Exception {
        // The components exist once START returns, but their sizes do not. The wait on the last
        // component keeps width and position checks from seeing 0.
        s.start("PANEL");
        Component[] c = p.panel.getComponents();
        assertEquals(n, c.length);
        assertTrue(until(() -> c[n - 1].getWidth() > 0 && c[n - 1].isShowing()));
        return c;
    }

    private FBInstance fb(String name) throws Exception {
        return p.getManager().fbNamed(name);
    }

    /** Runs a user's action on the event thread, as a click or a key does. */
    private static void user(Runnable r) throws Exception {
        // invokeAndWait returns only after r has run on the event thread, so the assertions that
        // follow see its effects.
        SwingUtilities.invokeAndWait(r);
    }

    private static boolean until(Callable<Boolean> c) throws Exception {
        // Polls up to 50 times at 100 ms, about five seconds, and then returns one final check, so
        // a slow condition fails instead of hanging.
        for (int i = 0; i < 50 && !c.call(); i++) Thread.sleep(100);
        return c.call();
    }

    private void menu(int i) {
        // Calls the first listener of item i in the frame's first menu directly, without a real
        // click. Index 2 is a separator, so Stop is item 3.
        MenuItem mi = dev.getFrame().getMenuBar().getMenu(0).getItem(i);
        mi.getActionListeners()[0].actionPerformed(new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, mi.getActionCommand()));
    }

    @Test
    public void windowAndRestartMenu() throws Exception {
        assertTrue(dev.getFrame().isShowing());
        assertEquals("RDEVICE", dev.getFrame().getTitle());
        panel();
        s.create("PANEL", "C", "E_CTU");
        s.create("PANEL", "W", "E_CTU");
        s.create("PANEL", "S", "E_CTU");
        wire("START.COLD C.CU", "START.WARM W.CU", "START.STOP S.CU");
        s.start("PANEL");
        assertEquals("1", s.read("PANEL", "C.CV"));
        menu(1); // Warm
        assertEquals("1", s.read("PANEL", "W.CV"));
        menu(0); // Cold
        assertEquals("2", s.read("PANEL", "C.CV"));
        menu(3); // Stop, after the separator
        // Stop is checked on the block object rather than over the socket, since only a count
        // above zero is expected.
        assertTrue(((E_CTU) fb("S")).CV.value > 0);
    }

    @Test
    public void inputsDriveOutputs() throws Exception {
        // Nine blocks with one component each, so c[0]..c[8] follow this list: c[1] is OE's lamp,
        // c[3] the OUT_BOOL label and c[8] the image check box.
        panel("E IN_EVENT", "OE OUT_EVENT", "B IN_BOOL", "L OUT_BOOL", "A IN_ANY", "OA OUT_ANY",
            "R IN_ARRAY", "OR OUT_ARRAY", "I IMG_BOOL");
        wire("E.IND OE.REQ", "B.IND L.REQ", "B.OUT L.IN", "A.IND OA.REQ", "A.OUT OA.IN", "R.IND OR.REQ", "R.OUT OR.IN");
        set("Go E.LABEL", "Done OE.LABEL", "Lamp L.LABEL", "COLOR#green L.C1", "INT A.TYPE",
            "INT R.TYPE", "2 R.N", "[1,2] R.IVAL", "INT OR.TYPE", "2 OR.N",
            "/junit/runner/smalllogo.gif I.IMG0", "/junit/runner/logo.gif I.IMG1");
        Component[] c = start(9);
        assertEquals("Go", ((JButton) c[0]).getText());
        Color[] lit = new Color[1];
        // The background is read in the same event-thread task as the click, because OE shows
        // yellow only briefly and then returns to white.
        user(() -> { ((JButton) c[0]).doClick(); lit[0] = c[1].getBackground(); });
        assertEquals(Color.yellow, lit[0]);
        assertTrue(until(() -> c[1].getBackground().equals(Color.white)));
        assertEquals("Lamp", ((JLabel) c[3]).getText());
        assertEquals(Color.white, c[3].getBackground());
        user(() -> ((JCheckBox) c[2]).doClick());
        assertEquals("true", s.read("PANEL", "B.OUT"));
        assertEquals(Color.green, c[3].getBackground());
        JTextField a = (JTextField) c[4];
        user(() -> { a.setText("12"); a.postActionEvent(); });
        assertEquals("12", ((JTextField) c[5]).getText());
        // An unparsable entry is shown as ERR>>x and makes QO false, while OUT keeps the last good
        // value, 12.
        user(() -> { a.setText("x"); a.postActionEvent(); });
        assertEquals("ERR>>x", a.getText());
        assertEquals("false", s.read("PANEL", "A.QO"));
        assertEquals("12", s.read("PANEL", "A.OUT"));
        // Posting R's field sends its initial value [1,2] unchanged to OR.
        user(() -> ((JTextField) c[6]).postActionEvent());
        assertEquals("[1,2]", ((JTextField) c[7]).getText());
        JCheckBox i = (JCheckBox) c[8];
        assertNotNull(i.getIcon());
        user(() -> i.doClick());
        assertEquals("true", s.read("PANEL", "I.OUT"));
    }

    @Test
    public void choicesSetOutputs() throws Exception {
        panel("OC OUT_ANY", "C IN_CHOICE", "K IN_COLOR", "N IN_ENUM");
        wire("C.IND OC.REQ", "C.OUT OC.IN");
        set("a,b C.CHOICES", "VSTYLE N.TYPE");
        Component[] c = start(4);
        // Index 1 of the choices "a,b" is b; OC shows it quoted, and C.I reads 1.
        user(() -> ((JComboBox) c[1]).setSelectedIndex(1));
        assertEquals("\"b\"", ((JTextField) c[0]).getText());
        assertEquals("1", s.read("PANEL", "C.I"));
        user(() -> ((JComboBox) c[2]).setSelectedItem("green"));
        assertEquals("[0,255,0]", s.read("PANEL", "K.OUT"));
        user(() -> ((JComboBox) c[3]).setSelectedIndex(3));
        assertEquals("VSTYLE#BALL", s.read("PANEL", "N.OUT"));
        // New choices at the next INIT reach the list that the box pops up.
        JComboBox box = (JComboBox) c[1];
        // The popup list is reached through the combo UI's first accessible child. Its preferred
        // height with two entries is doubled once four choices arrive at the next START.
        JList list = ((javax.swing.plaf.basic.ComboPopup) box.getUI().getAccessibleChild(box, 0)).getList();
        int two = list.getPreferredSize().height;
        set("w,x,y,z C.CHOICES");
        s.start("PANEL");
        assertEquals(2 * two, list.getPreferredSize().height);
    }

    @Test
    public void initAndReqWithoutAUsableInput() throws Exception {
        // Three blocks but only two components are expected. DONE counts the INITO of all three,
        // and N is expected to emit IND twice.
        panel("I IMG_BOOL", "N IN_ENUM", "LE FB_LEDS");
        s.create("PANEL", "DONE", "E_CTU");
        s.create("PANEL", "IND", "E_CTU");
        wire("I.INITO DONE.CU", "N.INITO DONE.CU", "N.INITO N.REQ", "N.IND IND.CU", "LE.INITO DONE.CU");
        set("0 I.QI", "INT N.TYPE", "0 LE.N");
        Component[] c = start(2);
        assertEquals("3", s.read("PANEL", "DONE.CV"));
        assertEquals("2", s.read("PANEL", "IND.CV"));
        // Painting into an off-screen image checks that the component can draw with these inputs.
        c[1].paint(new java.awt.image.BufferedImage(50, 20, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics());
    }

    @Test
    public void textAndMatrixInputs() throws Exception {
        panel("E IN_EVENT", "T IN_TEXT", "TS IN_TEXT_S", "M IN_MATRIX");
        wire("E.IND T.REQ", "E.IND TS.REQ");
        set("1 M.QI", "2 M.ROWS", "2 M.COLS", "[1,2,3,4] M.IVAL", "a T.IVAL");
        Component[] c = start(4);
        // The text areas come from the block objects, because the components array does not expose
        // them directly.
        JTextArea t1 = ((IN_TEXT) fb("T")).component, t2 = ((IN_TEXT_S) fb("TS")).component;
        assertEquals("a", t1.getText());
        user(() -> { t1.setText("x y"); t2.setText("z"); ((JButton) c[0]).doClick(); });
        assertEquals("\"x y\"", s.read("PANEL", "T.OUT"));
        // IN_TEXT answers in double quotes and IN_TEXT_S in single quotes.
        assertEquals("'z'", s.read("PANEL", "TS.OUT"));
        JTable t = (JTable) ((JScrollPane) c[3]).getViewport().getView();
        // The matrix cell (row, column) holds DATA[row + column*ROWS]. Cell (0,1) is DATA[2]=3
        // from [1,2,3,4], and editing it to 9 changes only DATA[2].
        assertEquals("3.0", t.getValueAt(0, 1));
        user(() -> t.setValueAt("9", 0, 1));
        assertEquals("(M:=2,N:=2,DATA:=[1.0,2.0,9.0,4.0])", s.read("PANEL", "M.OUT"));
    }

    @Test
    public void slidersDriveBarsAndSubscribers() throws Exception {
        panel("B FB_BAR", "S FB_SLIDER", "B2 FB_BAR", "OL OUT_ANY", "OR OUT_ANY", "UL SUBL_1", "UR SUBL_1",
            "L FB_SLIDERL", "R FB_SLIDERLR");
        wire("S.IND B.REQ", "S.OUT B.IN", "S.INITO S.REQ", "B2.INITO B2.REQ",
            "UL.RD_1 OL.IN", "UL.IND OL.REQ", "UR.RD_1 OR.IN", "UR.IND OR.REQ");
        set("1 S.DIR", "30 S.IVAL", "50 B.W", "10 B.H", "150 B2.IN", "UINT OL.TYPE", "REAL OR.TYPE",
            "hB.L UL.ID", "hB.L L.REND_ID", "hB.R UR.ID", "hB.R R.REND_ID");
        Component[] c = start(9);
        assertEquals("30", s.read("PANEL", "B.OUT"));
        // The test expects a bar given 150 to report 100, and a reversed slider (DIR=1) set to 90
        // to report 10.
        assertEquals("100", s.read("PANEL", "B2.OUT"));
        user(() -> ((JSlider) c[1]).setValue(90));
        assertEquals("10", s.read("PANEL", "S.OUT"));
        assertEquals("10", s.read("PANEL", "B.OUT"));
        assertEquals("hB.L", ((JLabel) c[5]).getText());
        // L and R publish under the IDs hB.L and hB.R. UL and UR receive those values and pass
        // them to OUT_ANY fields typed UINT and REAL, which is why R's value reads 20.0.
        user(() -> ((JSlider) c[6]).setValue(70));
        assertEquals("70", s.read("PANEL", "UL.RD_1"));
        assertEquals("70", ((JTextField) c[3]).getText());
        user(() -> ((JSlider) c[8]).setValue(20));
        assertEquals("20.0", s.read("PANEL", "UR.RD_1"));
        assertEquals("20.0", ((JTextField) c[4]).getText());
    }

    @Test
    public void displaysShowInputs() throws Exception {
        panel("LB FB_LABEL", "LE FB_LEDS", "S3 STRIP3", "S4 STRIP4", "G REGRESS_OUT");
        wire("LE.INITO LE.REQ", "S3.INITO S3.REQ", "S4.INITO S4.REQ", "G.INITO G.REQ");
        set("hi LB.LABEL", "4 LE.N", "5 LE.IN", "[60,40] S3.SIZE", "1 G.QI", "1.5 G.PV", "-2 G.SLOPE");
        // Five display blocks produce ten components. c[4]..c[6] come from REGRESS_OUT and show
        // PV, its label and the slope as a REAL.
        Component[] c = start(10);
        assertEquals("hi", ((JLabel) c[0]).getText());
        assertEquals(5, ((FBLEDS) c[1]).value);
        assertEquals(60, c[2].getWidth());
        // Each strip chart holds exactly one point, from the single REQ it got at INIT.
        assertEquals(1, ((FBStripChart) c[2]).npts);
        assertEquals(1, ((FBStripChart) c[3]).npts);
        assertEquals("1.5", ((JTextField) c[4]).getText());
        assertEquals(" PV", ((JLabel) c[5]).getText());
        assertEquals("-2.0", ((JTextField) c[6]).getText());
    }

    @Test
    public void panelLaysOutRowOrColumn() throws Exception {
        panel("A FB_LABEL", "B FB_LABEL");
        set("first A.LABEL", "second B.LABEL");
        Component[] c = start(2);
        // The preferred size is SIZE times DIA: [90,30] times 10 gives 900 by 300.
        assertEquals(new java.awt.Dimension(900, 300), p.panel.getPreferredSize());
        // In the default row layout, B starts where A ends, on the top edge.
        assertEquals(c[0].getWidth(), c[1].getX());
        assertEquals(0, c[1].getY());
        // VERTICAL only takes effect at the next START, after which B moves under A.
        s.write("", "1", "PANEL.VERTICAL");
        s.start("PANEL");
        assertTrue(until(() -> c[1].getX() == 0 && c[1].getY() == c[0].getHeight()));
    }
}
