/*
 * Checks the data types' literal text and ASN.1 coding: each value parsed from a literal must
 * print as expected, reparse from its own text to an equal value, and survive encodeOn then
 * decodeFrom. Bad literals and a tag of the wrong type must raise FBDataTypeException, a truncated
 * stream must raise IOException, and decoding must overwrite the whole target. The last test
 * checks that LR1Tokenizer returns a pushed-back final token again.
 */
package fb.datatype;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * Data literals as WRITE gives them, and their ASN.1 encoding as the communication blocks send it.
 */
public class LiteralsTest {

    static { ANY.addPackages(""); }

    @Test
    public void literalsRoundTripThroughTextAndASN1() throws Exception {
        // Each row gives a type name, a literal and the expected toString, or null where the text
        // is not compared; "[1,2(7)]" is expected to print as [1,7,7], the 2(7) giving two sevens.
        String[][] cases = {
            {"BOOL", "1", "true"}, {"INT", "-300", "-300"}, {"UINT", "65535", "65535"},
            {"DINT", "-70000", "-70000"}, {"REAL", "2.5", "2.5"}, {"TIME", "t#1500ms", null},
            {"WSTRING", "\"hi there\"", "\"hi there\""}, {"STRING", "'abc'", "'abc'"},
            {"DATE_AND_TIME", "DT#2006-05-04-03:02:01.00", null}, {"INT[3]", "[1,2(7)]", "[1,7,7]"},
        };
        for (String[] c : cases) {
            ANY v = ANY.createVar(c[0]);
            v.initialize(c[1]);
            if (c[2] != null) assertEquals(c[0], c[2], v.toString());
            ANY again = ANY.createVar(c[0]);
            // Parsing toString again must give an equal value, so the printed form is itself a
            // valid literal.
            again.initialize(v.toString());
            assertTrue(c[0], v.equals(again));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            v.encodeOn(out);
            ANY decoded = ANY.createVar(c[0]);
            decoded.decodeFrom(new ByteArrayInputStream(out.toByteArray()));
            assertTrue(c[0], v.equals(decoded));
        }
    }

    @Test
    public void badLiteralsAndMismatchedTagsAreRejected() throws Exception {
        String[][] bad = {{"INT", "abc"}, {"UINT", "x1"}, {"TIME", "12"}, {"DATE_AND_TIME", "D#1"}, {"NOPE", "1"},
            {"COLOR", "[300,0,0]"}};
        for (String[] b : bad) {
            try {
                ANY.createVar(b[0]).initialize(b[1]);
                fail(b[0] + " " + b[1]);
            } catch (FBDataTypeException e) { }
        }
        // A default INT is encoded and then read as a BOOL, which must fail on the tag.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new INT().encodeOn(out);
        try {
            new BOOL().decodeFrom(new ByteArrayInputStream(out.toByteArray()));
            fail();
        } catch (FBDataTypeException e) { }
    }

    /**
     * The timeout fails the test if a decoder keeps waiting instead of stopping at the end of the
     * input.
     */
    @Test(timeout = 5000)
    public void decodingStopsAtTheEndOfTheStream() throws Exception {
        byte[][] cut = {{0x5F}, {0x51}};  // a multi-octet tag cut short; a BYTE without its value
        ANY[] into = {new STRING(), new BYTE()};
        for (int i = 0; i < cut.length; i++) {
            try {
                into[i].decodeFrom(new ByteArrayInputStream(cut[i]));
                fail(into[i].getClass().getName());
            } catch (java.io.IOException e) { }
        }
    }

    @Test
    public void decodingReplacesTheWholeValue() throws Exception {
        MATRIX small = new MATRIX(), big = new MATRIX();
        small.initialize("(M:=1,N:=1,DATA:=[5])");
        big.initialize("(M:=2,N:=2,DATA:=[1,2,3,4])");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.encodeOn(out);
        // Decoding a 1 by 1 matrix into a 2 by 2 one must leave it equal to the 1 by 1, with no
        // old entries kept.
        big.decodeFrom(new ByteArrayInputStream(out.toByteArray()));
        assertTrue(big.toString(), small.equals(big));

        DATE_AND_TIME a = new DATE_AND_TIME(1000), b = new DATE_AND_TIME();
        b.copyFrom(a);
        out.reset();
        new DATE_AND_TIME(2000).encodeOn(out);
        b.decodeFrom(new ByteArrayInputStream(out.toByteArray()));
        // a must keep 1000 after b is decoded to 2000, so b must not share a's value after
        // copyFrom.
        assertEquals(1000, a.value.getTime());
        assertEquals(2000, b.value.getTime());
    }

    @Test
    public void aPushedBackLastTokenIsStillThere() {
        LR1Tokenizer t = new LR1Tokenizer("(x)", "()", true);
        t.nextToken();
        t.nextToken();
        t.nextToken();
        // The three tokens read are "(", "x" and ")"; pushing back the last must make ")" come out
        // again.
        t.pushBack();
        assertTrue(t.hasMoreTokens());
        assertEquals(")", t.nextToken());
    }
}
