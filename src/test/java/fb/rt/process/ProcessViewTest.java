package fb.rt.process;

import static org.junit.Assert.*;

import fb.rt.RemoteSession;
import fb.rt.hmi.FRAME_DEVICE;
import fb.rt.hmi.RMT_FRAME;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;
import javax.swing.JComponent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The process views in a VIEW_PANEL of an RMT_FRAME, INIT from START.COLD and REQ from a cycle;
 * what they show is read from their painted pixels (DIA 40, so the center is at 20).
 */
public class ProcessViewTest {

    private static final int RED = 0xff0000, BLUE = 0x0000ff, WHITE = 0xffffff;
    private RemoteSession dev;

    @Before
    public void setUp() throws Exception {
        dev = new RemoteSession(new RMT_FRAME(), "BOUNDS", "[0,0,300,150]");
    }

    @After
    public void tearDown() throws Exception {
        dev.close();
    }

    private JComponent find(Container c, Class<?> k) {
        for (Component x : c.getComponents()) {
            if (x.getClass() == k) return (JComponent) x;
            if (x instanceof Container && find((Container) x, k) != null) return find((Container) x, k);
        }
        return null;
    }

    private static int px(JComponent c, int x, int y) {
        BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        c.paint(g);
        g.dispose();
        return img.getRGB(x, y) & 0xffffff;
    }

    private static void until(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 50 && !ok.getAsBoolean(); i++) Thread.sleep(100);
    }

    @Test
    public void viewsShowAngleOpeningAndPipe() throws Exception {
        dev.create("", "PANEL", "VIEW_PANEL");
        dev.write("PANEL", "40", "DIA");
        dev.write("PANEL", "[4,1]", "SIZE");
        dev.create("PANEL", "CYC", "E_CYCLE");
        dev.write("PANEL", "t#20ms", "CYC.DT");
        for (String v : new String[] {"SHAFT", "PUMP", "VALVE", "PIPE"}) {
            dev.create("PANEL", v, v + "_VIEW");
            dev.connect("PANEL", "START.COLD", v + ".INIT");
            if (!v.equals("PIPE")) dev.connect("PANEL", "CYC.EO", v + ".REQ");
        }
        dev.connect("PANEL", "START.COLD", "CYC.START");
        dev.write("PANEL", "[0,1]", "PIPE.DIR");
        dev.write("PANEL", "1", "PUMP.DIR");
        dev.start("PANEL");
        Container frame = ((FRAME_DEVICE) dev.device).getFrame().getContentPane();
        JComponent[] v = new JComponent[4];
        Class<?>[] k = {FBShaftDisplay.class, FBPumpDisplay.class, FBValveDisplay.class, FBPipeDisplay.class};
        until(() -> {
            for (int i = 0; i < 4; i++) if ((v[i] = find(frame, k[i])) == null || v[i].getWidth() != 40) return false;
            return true;
        });
        // Angle 0 puts the index at the right; POS 0 stands the valve disc upright.
        assertEquals(RED, px(v[0], 34, 19));
        assertEquals(BLUE, px(v[0], 19, 34));
        assertEquals(RED, px(v[1], 34, 19));
        assertEquals(BLUE, px(v[2], 19, 10));
        dev.write("PANEL", "90", "SHAFT.ANGLE");
        dev.write("PANEL", "90", "PUMP.ANGLE");
        dev.write("PANEL", "100", "VALVE.POS");
        until(() -> px(v[0], 19, 34) == RED && px(v[1], 19, 34) == RED && px(v[2], 30, 19) == BLUE);
        assertEquals(RED, px(v[0], 19, 34));
        assertEquals(BLUE, px(v[0], 34, 19));
        assertEquals(RED, px(v[1], 19, 34));
        assertEquals(WHITE, px(v[2], 19, 10));
        assertEquals(BLUE, px(v[2], 30, 19));
        // DIR 1: the pump's triangle points left, its wide base to the right of the center.
        assertEquals(WHITE, px(v[1], 25, 15));
        // DIR [0,1]: an elbow with walls to the right and below, none to the left or above.
        assertEquals(BLUE, px(v[3], 38, 8));
        assertEquals(BLUE, px(v[3], 8, 38));
        assertEquals(WHITE, px(v[3], 38, 20));
        assertEquals(WHITE, px(v[3], 1, 8));
        assertEquals(WHITE, px(v[3], 8, 1));
    }
}
