/*
 * Builds communication blocks by type name, in the two EMB_RES resources of one RMT_DEV and, for
 * PUBLISH and SUBSCRIBE, in a second device. It checks that values counted on one side reach
 * counters on the other. The publisher side counts a cycle in CNT and sends CNT.CV on each count.
 * The subscriber side counts each indication in LAST and holds the last received value in LAST.PV.
 * The last two tests call CLIENT and FBCommSI directly.
 */
package fb.rt.net;

import static org.junit.Assert.*;

import fb.rt.RMT_DEV;
import fb.rt.RemoteSession;
import java.net.ServerSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Communication blocks created by type name and joined across resources and devices.
 */
public class CommBlocksTest {

    /**
     * The device under test, with RES1 and RES2 created fresh for each test.
     */
    private RemoteSession dev;

    @Before
    public void setUp() throws Exception {
        dev = new RemoteSession(new RMT_DEV());
        dev.create("", "RES1", "EMB_RES");
        dev.create("", "RES2", "EMB_RES");
    }

    @After
    public void tearDown() throws Exception {
        dev.close();
    }

    private static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed at once so that the blocks
        // can bind that port.
        try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
    }

    /** RES1: a 20 ms cycle counts in CNT; CNT.CV is published (SD_1) on each count. */
    private void countingPublisher(String type, String id) throws Exception {
        dev.create("RES1", "CYC", "E_CYCLE");
        dev.create("RES1", "CNT", "E_CTU");
        dev.create("RES1", "PUB", type);
        dev.write("RES1", id, "PUB.ID");
        // Only the PUBLISH types get QI written here.
        if (type.startsWith("PUBLISH")) dev.write("RES1", "1", "PUB.QI");
        dev.write("RES1", "t#20ms", "CYC.DT");
        dev.connect("RES1", "START.COLD", "PUB.INIT");
        dev.connect("RES1", "PUB.INITO", "CYC.START");
        dev.connect("RES1", "CYC.EO", "CNT.CU");
        dev.connect("RES1", "CNT.CUO", "PUB.REQ");
        dev.connect("RES1", "CNT.CV", "PUB.SD_1");
    }

    /** In res of session d: the subscriber's RD_1 feeds LAST.PV, and each IND counts in LAST. */
    private static void countingSubscriber(RemoteSession d, String res, String type, String id) throws Exception {
        d.create(res, "SUB", type);
        d.create(res, "LAST", "E_CTU");
        d.write(res, id, "SUB.ID");
        if (type.startsWith("SUBSCRIBE")) d.write(res, "1", "SUB.QI");
        d.connect(res, "START.COLD", "SUB.INIT");
        // RD_1 feeds LAST.PV, so PV holds the last count received.
        d.connect(res, "SUB.RD_1", "LAST.PV");
        d.connect(res, "SUB.IND", "LAST.CU");
    }

    private static void assertReceiving(RemoteSession d, String res) throws Exception {
        // Waits until at least three indications have arrived.
        String pv = d.await(res, "LAST.CV", v -> Integer.parseInt(v) >= 3);
        assertTrue(Integer.parseInt(pv) >= 3);
        // A positive PV shows that a published count came through, not just an event.
        assertTrue(Integer.parseInt(d.readInput(res, "LAST.PV")) > 0);
    }

    @Test
    public void publSublCarryValuesBetweenResources() throws Exception {
        countingSubscriber(dev, "RES2", "SUBL_1", "CT_LOCAL");
        countingPublisher("PUBL_1", "CT_LOCAL");
        dev.start("RES2");
        dev.start("RES1");
        assertReceiving(dev, "RES2");
    }

    @Test
    public void publishSubscribeCarryValuesBetweenDevices() throws Exception {
        // The subscriber's id is a local address on a free port.
        String id = "127.0.0.1:" + freePort();
        try (RemoteSession dev2 = new RemoteSession(new RMT_DEV())) {
            dev2.create("", "RES", "EMB_RES");
            countingSubscriber(dev2, "RES", "SUBSCRIBE_1", id);
            dev2.start("RES");
            countingPublisher("PUBLISH_1", "127.0.0.1");
            dev.start("RES1");
            // RES1 was first started with only the host in PUB.ID; the full id is written here and
            // RES1 is started again.
            dev.write("RES1", id, "PUB.ID");
            dev.start("RES1");
            assertReceiving(dev2, "RES");
            // STATUS is a string and reads back with its quotes.
            assertEquals("\"OK\"", dev2.read("RES", "SUB.STATUS"));
        }
    }

    @Test
    public void clientServerExchangeRequestsAndResponses() throws Exception {
        int port = freePort();
        // RES2 serves: each request counts in SRV_CNT, whose count goes back as the response.
        dev.create("RES2", "SRV", "SERVER_1");
        dev.create("RES2", "SRV_CNT", "E_CTU");
        // The id is written as a quoted string literal.
        dev.write("RES2", "\"localhost:" + port + "\"", "SRV.ID");
        dev.write("RES2", "1", "SRV.QI");
        dev.connect("RES2", "START.COLD", "SRV.INIT");
        dev.connect("RES2", "SRV.RD_1", "SRV_CNT.PV");
        dev.connect("RES2", "SRV.IND", "SRV_CNT.CU");
        // The response goes out after the count, so SD_1 carries the new count.
        dev.connect("RES2", "SRV_CNT.CUO", "SRV.RSP");
        dev.connect("RES2", "SRV_CNT.CV", "SRV.SD_1");
        dev.start("RES2");
        // RES1 asks on each count of a cycle; each confirmation counts in LAST.
        dev.create("RES1", "CYC", "E_CYCLE");
        dev.create("RES1", "CNT", "E_CTU");
        dev.create("RES1", "CLT", "CLIENT_1");
        dev.create("RES1", "LAST", "E_CTU");
        dev.write("RES1", "\"127.0.0.1:" + port + "\"", "CLT.ID");
        dev.write("RES1", "1", "CLT.QI");
        dev.write("RES1", "t#30ms", "CYC.DT");
        dev.connect("RES1", "START.COLD", "CLT.INIT");
        dev.connect("RES1", "CLT.INITO", "CYC.START");
        dev.connect("RES1", "CYC.EO", "CNT.CU");
        dev.connect("RES1", "CNT.CUO", "CLT.REQ");
        dev.connect("RES1", "CNT.CV", "CLT.SD_1");
        dev.connect("RES1", "CLT.RD_1", "LAST.PV");
        dev.connect("RES1", "CLT.CNF", "LAST.CU");
        dev.start("RES1");
        assertTrue(Integer.parseInt(dev.await("RES1", "LAST.CV", v -> Integer.parseInt(v) >= 3)) >= 3);
        // The server also saw at least three requests.
        assertTrue(Integer.parseInt(dev.read("RES2", "SRV_CNT.CV")) >= 3);
        // LAST.PV holds a count the server sent back.
        assertTrue(Integer.parseInt(dev.readInput("RES1", "LAST.PV")) >= 1);
    }

    @Test
    public void aClientReportsEachEndOfItsLinkOnce() throws Exception {
        CLIENT clt = new CLIENT(1);
        fb.rt.events.E_CTU initos = new fb.rt.events.E_CTU();
        clt.INITO.connectTo(initos);
        clt.QI.value = true;
        // Port 70000 is beyond 65535, so INIT reports INVALID_ID.
        clt.ID.value = "127.0.0.1:70000";
        clt.service_INIT();
        assertEquals("INVALID_ID", clt.STATUS.value);
        try (ServerSocket srv = new ServerSocket(0)) {
            clt.ID.value = "127.0.0.1:" + srv.getLocalPort();
            clt.service_INIT();
            srv.accept().close();  // the server ends the link
            Thread.sleep(300);
            // There are three INITO events by now: the failed INIT, the link coming up, and the
            // server's close.
            assertEquals(3, initos.CV.value);
            clt.service_INIT();
            srv.accept();
            clt.QI.value = false;  // the client ends it
            clt.service_INIT();
            Thread.sleep(300);
            // Two more have arrived: the link coming up again and the client's own close with QI
            // false.
            assertEquals(5, initos.CV.value);
        }
    }

    @Test
    public void clientwServerwExchangeTextLines() throws Exception {
        int port = freePort();
        dev.create("RES2", "SRV", "SERVERW");
        dev.write("RES2", "\"localhost:" + port + "\"", "SRV.ID");
        dev.write("RES2", "1", "SRV.QI");
        dev.connect("RES2", "START.COLD", "SRV.INIT");
        // The server sends each line it receives back as its response.
        dev.connect("RES2", "SRV.RD_1", "SRV.SD_1");
        dev.connect("RES2", "SRV.IND", "SRV.RSP");
        dev.start("RES2");
        dev.create("RES1", "CLT", "CLIENTW");
        dev.write("RES1", "\"127.0.0.1:" + port + "\"", "CLT.ID");
        dev.write("RES1", "1", "CLT.QI");
        dev.write("RES1", "\"hello there\"", "CLT.SD_1");
        dev.connect("RES1", "START.COLD", "CLT.INIT");
        // INITO fires REQ, so the client sends SD_1 once the link is up.
        dev.connect("RES1", "CLT.INITO", "CLT.REQ");
        dev.start("RES1");
        assertEquals("\"hello there\"", dev.await("RES1", "CLT.RD_1", "\"hello there\""));
    }

    @Test
    public void typeNamesCountValuesAndRejectBadForms() throws Exception {
        // The numbers after the type prefix give the two counts; SUBL_0 gives only one, so the
        // second is -1.
        assertArrayEquals(new int[] {2, 3}, FBCommSI.getIOCount("CLIENT_2_3"));
        assertArrayEquals(new int[] {0, -1}, FBCommSI.getIOCount("SUBL_0"));
        // A non-numeric count or an unknown prefix gives -1.
        assertEquals(-1, FBCommSI.getIOCount("SUBL_x")[0]);
        assertEquals(-1, FBCommSI.getIOCount("FOO_2")[0]);
        // PUBL takes a single count, so PUBL_1_2 makes no instance.
        assertNull(FBCommSI.newInstance("PUBL_1_2"));
        // A CREATE request for an unknown type is refused with UNSUPPORTED_TYPE.
        assertEquals("UNSUPPORTED_TYPE", RemoteSession.reason(
            dev.request("RES1", "CREATE", "<FB Name=\"X\" Type=\"FOO_2\" />")));
    }
}
