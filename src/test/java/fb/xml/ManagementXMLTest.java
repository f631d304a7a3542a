/*
 * Parses management Request and Response XML into FBMRequest and FBMResponse objects, writes them
 * back through toXMLString or an XMLWriter, and checks that malformed or unknown input raises
 * XMLException.
 */
package fb.xml;

import static org.junit.Assert.*;

import fb.xml.mgt.FBMConnection;
import fb.xml.mgt.FBMFBList;
import fb.xml.mgt.FBMRequest;
import fb.xml.mgt.FBMResponse;
import java.util.Vector;
import org.junit.Test;

/**
 * Parsing and writing of management requests and responses.
 */
public class ManagementXMLTest {

    @Test
    public void requestReadsAttributesEscapesAndBody() throws Exception {
        FBMRequest req = new FBMRequest();
        // Attributes may be split across lines, and the &#34;, &#38; and &#60; references decode
        // to a quote, an ampersand and a less-than sign.
        req.parseFromXML("<Request ID=\"7\"\n Action=\"WRITE\">\n"
            + "  <Connection Source=\"&#34;a&#38;b&#60;c&#34;\" Destination=\"X.IN\"/>\n</Request>");
        assertEquals("7", req.getID());
        assertEquals("WRITE", req.getAction());
        FBMConnection c = (FBMConnection) req.getObject();
        assertEquals("\"a&b<c\"", c.getSource());
        assertEquals("X.IN", c.getDestination());
        // written back with the same escapes, it reads the same
        FBMRequest again = new FBMRequest();
        again.parseFromXML(req.toXMLString());
        assertEquals(req, again);

        FBMRequest list = new FBMRequest();
        list.parseFromXML("<Request ID=\"1\" Action=\"DELETE\"><FBList>\n A;B.C </FBList></Request>");
        // The body's leading whitespace and newline are dropped, and the semicolon comes back as a
        // comma.
        assertEquals("A,B.C", ((FBMFBList) list.getObject()).getList());

        FBMRequest start = new FBMRequest();
        start.parseFromXML("<Request ID=\"9\" Action=\"START\" />");
        assertTrue(start.toString().startsWith("Request 9 : START"));
        FBMConnection d = new FBMConnection();
        // The defaults are positional: the second string becomes the destination.
        d.setDefaultAttributes(new String[] {"A.O", "B.I"});
        assertEquals("B.I", d.getDestination());
    }

    @Test
    public void responseKeepsEachConnectionAndCountsLines() throws Exception {
        FBMResponse rsp = new FBMResponse();
        // An empty Reason attribute is accepted here.
        rsp.parseFromXML("<Response ID=\"3\" Reason=\"\">"
            + "<Connection Source=\"A.O\" Destination=\"B.I\" /><Connection Source=\"A.O\" Destination=\"C.I\" /></Response>");
        Vector v = (Vector) rsp.getObject();
        assertEquals(2, v.size());
        assertEquals("C.I", ((FBMConnection) v.elementAt(1)).getDestination());
        XMLWriter w = new XMLWriter();
        rsp.emitXML(w, "");
        // The writer's line counter stands at 5 while split yields four pieces, because split
        // drops a trailing empty string.
        assertEquals(5, w.getLine());
        assertEquals(4, w.toString().split("\n").length);
    }

    @Test
    public void badInputIsAnXMLException() {
        // In turn: an unknown Action, an unknown child element, an unclosed tag, an unquoted
        // attribute, a Response root given to a request parser, and an FBList with an empty name
        // between two dots.
        String[] bad = {
            "<Request ID=\"1\" Action=\"LAUNCH\" />",
            "<Request ID=\"1\" Action=\"READ\"><Bogus /></Request>",
            "<Request ID=\"1\" Action=\"READ\"",
            "<Request ID=1 />",
            "<Response ID=\"1\" />",
            "<Request ID=\"1\" Action=\"READ\"><FBList>A..B</FBList></Request>",
        };
        for (String s : bad) {
            try {
                new FBMRequest().parseFromXML(s);
                // fail throws AssertionError, not XMLException, so an accepted string escapes the
                // catch and fails the test.
                fail(s);
            } catch (XMLException e) {
                assertNotNull(e.getMessage());
            }
        }
        try {
            // With no fail call, the message is checked only when an exception occurs, and the
            // field name must appear after its first character.
            new FBMRequest().parseFromXML(bad[0]);
        } catch (XMLException e) {
            assertTrue(e.getMessage().indexOf("Request.Action") > 0);
        }
    }
}
