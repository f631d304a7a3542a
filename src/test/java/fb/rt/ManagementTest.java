/*
 * Drives one device through a RemoteSession by sending raw management requests and checking either
 * a substring of the answer or its Reason attribute. setUp builds the same resource RES1 before
 * every test: counters A and LONGNAME, a PUBL_2 named P, and two connections (LONGNAME.CUO to A.CU
 * and A.CV to P.SD_1). The tests then query, delete, read, write and start against that state.
 * tearDown closes the socket and stops the device, so each test gets a fresh device on a new port.
 */
package fb.rt;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Every management action sent over the device's socket, and the errors it answers.
 */
public class ManagementTest {

    private RemoteSession dev;

    @Before
    public void setUp() throws Exception {
        dev = new RemoteSession(new RMT_DEV());
        dev.create("", "RES1", "EMB_RES");
        dev.create("RES1", "A", "E_CTU");
        dev.create("RES1", "LONGNAME", "E_CTU");
        dev.create("RES1", "P", "PUBL_2");
        dev.connect("RES1", "LONGNAME.CUO", "A.CU");
        dev.connect("RES1", "A.CV", "P.SD_1");
    }

    @After
    public void tearDown() throws Exception {
        dev.close();
    }

    /**
     * Sends one request to RES1 and returns only its Reason. A successful answer carries none, so
     * an expected "" asserts success.
     */
    private String reason(String action, String body) throws Exception {
        return RemoteSession.reason(dev.request("RES1", action, body));
    }

    @Test
    public void queriesListBlocksTypesAndConnections() throws Exception {
        // The expected list begins with START, which the test never creates, followed by the three
        // blocks in creation order.
        assertTrue(dev.request("RES1", "QUERY", "<FB Name=\"*\" Type=\"*\" />").contains("START,A,LONGNAME,P"));
        assertTrue(dev.request("RES1", "QUERY", "<FB Name=\"*\" Type=\"E_CTU\" />").contains("A,LONGNAME"));
        assertTrue(dev.request("RES1", "QUERY", "<FB Name=\"A\" Type=\"*\" />").contains("Type=\"E_CTU\""));
        assertTrue(dev.request("RES1", "QUERY", "<FB Name=\"A\" Type=\"E_CTU\" />").contains("Status=\"IDLE\""));
        String exact = "<Connection Source=\"LONGNAME.CUO\" Destination=\"A.CU\" />";
        assertTrue(dev.request("RES1", "QUERY", exact).contains("A.CU"));
        assertTrue(dev.request("RES1", "QUERY", "<Connection Source=\"*\" Destination=\"P.SD_1\" />").contains("A.CV"));
        // After this DELETE, counting LONGNAME up at cold start must no longer reach A, so A.CV
        // stays "0" and a wildcard query from LONGNAME.CUO no longer names A.CU.
        assertEquals("", reason("DELETE", exact));
        dev.connect("RES1", "START.COLD", "LONGNAME.CU");
        dev.start("RES1");
        assertEquals("0", dev.read("RES1", "A.CV"));
        assertFalse(dev.request("RES1", "QUERY", "<Connection Source=\"LONGNAME.CUO\" Destination=\"*\" />").contains("A.CU"));
        assertEquals("", reason("DELETE", "<FB Name=\"LONGNAME\" Type=\"E_CTU\" />"));
        // Deleting LONGNAME leaves the list as START,A,P.
        assertTrue(dev.request("RES1", "QUERY", "<FB Name=\"*\" Type=\"*\" />").contains("START,A,P"));
    }

    @Test
    public void writeAndReadInputsAndOutputs() throws Exception {
        // readInput takes the Source attribute of a Source="*" READ, while read takes the
        // Destination attribute. The input P.SD_1, wired from A.CV, reads "0" because nothing has
        // started yet.
        dev.write("RES1", "7", "A.PV");
        assertEquals("7", dev.readInput("RES1", "A.PV"));
        assertEquals("0", dev.read("RES1", "A.CV"));
        assertEquals("0", dev.readInput("RES1", "P.SD_1"));
    }

    @Test
    public void errorsAreAnsweredAsReasons() throws Exception {
        // Each row pairs one bad request with its expected code: an unknown type, a name already
        // in use, an unknown block, a delete whose type does not match, and a READ aimed at an FB
        // rather than a connection.
        assertEquals("UNSUPPORTED_TYPE", reason("CREATE", "<FB Name=\"X\" Type=\"NO_TYPE\" />"));
        assertEquals("INVALID_STATE", reason("CREATE", "<FB Name=\"A\" Type=\"E_CTU\" />"));
        assertEquals("NO_SUCH_OBJECT", reason("READ", "<Connection Source=\"B.CV\" Destination=\"\" />"));
        assertEquals("NO_SUCH_OBJECT", reason("DELETE", "<FB Name=\"A\" Type=\"E_CTD\" />"));
        assertEquals("INVALID_OBJECT", reason("READ", "<FB Name=\"A\" Type=\"E_CTU\" />"));
        // A source without a block prefix is INVALID_OBJECT, and an unparsable value only has to
        // start with that code.
        assertEquals("INVALID_OBJECT", reason("DELETE", "<Connection Source=\"CUO\" Destination=\"A.CU\" />"));
        assertEquals("UNSUPPORTED_TYPE", reason("QUERY", "<FB Name=\"*\" Type=\"NO_TYPE\" />"));
        assertTrue(reason("WRITE", "<Connection Source=\"abc\" Destination=\"A.PV\" />").startsWith("INVALID_OBJECT"));
        assertEquals("UNSUPPORTED_CMD", reason("LAUNCH", "<FB Name=\"A\" Type=\"E_CTU\" />"));
        // This XML is sent with its tag left unclosed, and an unknown destination resource answers
        // INVALID_DST.
        assertEquals("INVALID_OBJECT", RemoteSession.reason(dev.send("RES1", "<Request ID=\"1\" Action=\"READ\"")));
        assertEquals("INVALID_DST", RemoteSession.reason(dev.request("NORES", "START", "")));
        // C is created at device level (dst ""). The rejected value is echoed after the colon.
        dev.create("", "C", "FB_SEL_COLOR");
        assertEquals("INVALID_OBJECT: [300,0,0]", RemoteSession.reason(dev.request("", "WRITE", "<Connection Source=\"[300,0,0]\" Destination=\"C.IN0\" />")));
        // A plain START still succeeds after all the failed requests, so errors leave the session
        // usable.
        assertEquals("", reason("START", ""));
    }
}
