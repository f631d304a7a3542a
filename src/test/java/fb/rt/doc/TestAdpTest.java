package fb.rt.doc;

import static org.junit.Assert.*;

import fb.rt.RemoteSession;
import fb.rt.hmi.FBPanelResource;
import fb.rt.hmi.RMT_FRAME;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The doc blocks in a VIEW_PANEL of an RMT_FRAME started with -p doc, managed over its socket.
 */
public class TestAdpTest {

    private RemoteSession s;

    @Before
    public void setUp() throws Exception {
        s = new RemoteSession(new RMT_FRAME(), "-p", "doc");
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

    private FBPanelResource panel() throws Exception {
        return (FBPanelResource) s.device.getManager().fbNamed("PANEL");
    }

    @Test
    public void adaptersCarryRequestAndConfirmation() throws Exception {
        add("PLG", "TEST_ADP_PLG");
        add("SKT", "TEST_ADP_SKT");
        s.connect("PANEL", "PLG.PLG", "SKT.SKT");
        s.start("");
        // PLG: REQ lamp, REQD, CNF button, CNFD; SKT: REQ button, REQD, CNF lamp, CNFD
        Component[] c = panel().panel.getComponents();
        assertEquals(8, c.length);
        ((JTextField) c[5]).setText("hello");
        ((JButton) c[4]).doClick();
        assertEquals("\"hello\"", ((JTextField) c[1]).getText());
        ((JTextField) c[3]).setText("done");
        ((JButton) c[2]).doClick();
        assertEquals("\"done\"", ((JTextField) c[7]).getText());
    }

    @Test
    public void unjoinedAdaptersDropEvents() throws Exception {
        add("SKT", "TEST_ADP_SKT");
        add("PLG", "TEST_ADP_PLG");
        assertEquals("NO_SUCH_OBJECT", RemoteSession.reason(s.request("PANEL", "CREATE",
            "<Connection Source=\"SKT.SKT\" Destination=\"PLG.PLG\" />")));
        s.start("");
        Component[] c = panel().panel.getComponents();
        ((JTextField) c[1]).setText("lost");
        ((JButton) c[0]).doClick();
        ((JTextField) c[7]).setText("lost");
        ((JButton) c[6]).doClick();
        assertEquals("", ((JTextField) c[3]).getText());
        assertEquals("", ((JTextField) c[5]).getText());
    }
}
