/*
 * Drives math blocks directly as Java objects, without a device. Inputs are set on the typed
 * fields, serviceEvent runs the block, and the outputs or the connected CNF counters are read. The
 * checks cover wrap-around, zero divisors and the QI gate, weighted averages, change-only
 * confirmation and bit unpacking.
 */
package fb.rt.math;

import static org.junit.Assert.*;

import fb.datatype.BOOL;
import fb.datatype.BYTE;
import fb.datatype.DINT;
import fb.datatype.INT;
import fb.datatype.REAL;
import fb.datatype.UINT;
import fb.datatype.WORD;
import fb.rt.SimpleFB;
import org.junit.Test;

/**
 * The rules the math blocks rest on: wrap-around, the QI gate and zero divisors of the QS2
 * functions, change detection of SAMPLE_*, and bit unpacking.
 */
public class MathRulesTest {

    /**
     * Counts the CNF events that the sample helper and the QI test connect. JUnit creates a new
     * instance for each test, so the count starts at 0.
     */
    private int cnfs;

    /**
     * Writes both INT inputs, runs the block with itself as the source and returns its INT output;
     * dintOf does the same for DINT.
     */
    private static short intOf(FBFunction2 fb, int in1, int in2) {
        ((INT) fb.IN1).value = (short) in1;
        ((INT) fb.IN2).value = (short) in2;
        fb.serviceEvent(fb);
        return ((INT) fb.OUT).value;
    }

    private static int dintOf(FBFunction2 fb, int in1, int in2) {
        ((DINT) fb.IN1).value = in1;
        ((DINT) fb.IN2).value = in2;
        fb.serviceEvent(fb);
        return ((DINT) fb.OUT).value;
    }

    @Test
    public void integerResultsWrapAround() {
        // 32767+1 wraps to -32768, and 256*256=65536 leaves 0 in 16 bits. -32768/-1 wraps back to
        // -32768, and the DINT cases wrap the same way at 32 bits.
        assertEquals(Short.MIN_VALUE, intOf(new FB_ADD_INT(), Short.MAX_VALUE, 1));
        assertEquals(0, intOf(new FB_MUL_INT(), 256, 256));
        assertEquals(Short.MIN_VALUE, intOf(enabled(new FB_DIV_INT()), Short.MIN_VALUE, -1));
        assertEquals(Integer.MIN_VALUE, dintOf(new FB_ADD_DINT(), Integer.MAX_VALUE, 1));
        assertEquals(0, dintOf(new FB_MUL_DINT(), 65536, 65536));
    }

    /**
     * Sets QI so that the division runs; with QI false the block only reports INHIBITED.
     */
    private static <T extends FBFunctionQS2> T enabled(T fb) {
        fb.QI.value = true;
        return fb;
    }

    @Test
    public void zeroDivisorSaturatesAndReportsStatus() {
        FB_DIV_INT div = enabled(new FB_DIV_INT());
        assertEquals(Short.MAX_VALUE, intOf(div, 5, 0));
        assertEquals(FBStatus.DIVISION_BY_0, div.STATUS.value);
        assertFalse(div.QO.value);
        assertEquals(Short.MIN_VALUE, intOf(div, -5, 0));
        assertEquals(-2, intOf(div, -5, 2));
        assertEquals(FBStatus.OK, div.STATUS.value);
        assertTrue(div.QO.value);
        FB_DIV_DINT ddiv = enabled(new FB_DIV_DINT());
        assertEquals(Integer.MAX_VALUE, dintOf(ddiv, 0, 0));
        assertEquals(FBStatus.DIVISION_BY_0, ddiv.STATUS.value);
        FB_DIV_REAL rdiv = enabled(new FB_DIV_REAL());
        ((REAL) rdiv.IN1).value = -1;
        rdiv.serviceEvent(rdiv);
        assertEquals(Float.NEGATIVE_INFINITY, ((REAL) rdiv.OUT).value, 0);
        assertEquals(FBStatus.DIVISION_BY_0, rdiv.STATUS.value);
        assertEquals(0, intOf(new FB_MOD_INT(), 7, 0));
        assertEquals(0, dintOf(new FB_MOD_DINT(), 7, 0));
    }

    @Test
    public void falseQiSkipsTheFunctionButConfirms() {
        FB_DIV_INT div = new FB_DIV_INT();
        div.CNF.connectTo(e -> cnfs++);
        // QO starts true to show that the skipped run clears it, while QI is left false.
        div.QO.value = true;
        assertEquals(0, intOf(div, 5, 0));
        assertEquals(FBStatus.INHIBITED, div.STATUS.value);
        assertFalse(div.QO.value);
        assertEquals(1, cnfs);
    }

    @Test
    public void weightedAveragesSpanTheirInputs() {
        WTAV_PCT pct = new WTAV_PCT();
        ((UINT) pct.IN1).value = 200;
        ((UINT) pct.IN2).value = 400;
        pct.serviceEvent(pct);
        // ETA left at 0 gives IN1, and ETA 100 gives IN2.
        assertEquals(200, ((UINT) pct.OUT).value);
        pct.ETA.value = 100;
        pct.serviceEvent(pct);
        assertEquals(400, ((UINT) pct.OUT).value);
        WTAV_UINT wt = new WTAV_UINT();
        wt.X1.value = 20;
        wt.ETA.value = 0.5f;
        wt.service_REQ();
        // Halfway from X1=20 to the unwritten X2 gives 10.
        assertEquals(10, wt.OUT.value);
    }

    private void sample(SimpleFB fb) {
        fb.CNF.connectTo(e -> cnfs++);
        fb.serviceEvent(fb);
    }

    @Test
    public void sampleConfirmsOnlyWhenAChannelChanged() throws Exception {
        SAMPLE_4 s = new SAMPLE_4();
        INT[] in = new INT[4];
        for (int i = 1; i <= 4; i++) {
            in[i - 1] = new INT((short) i);
            // Separate INT objects are joined to each channel, so changing in[i] later changes the
            // block's input.
            s.connectIV("IN" + i, in[i - 1]);
            s.connectOV("OUT" + i, new INT());
        }
        sample(s);
        // The first run confirms because the inputs 1 to 4 differ from the fresh outputs.
        assertEquals(1, cnfs);
        assertEquals("4", s.OUT4.toString());
        assertEquals("1", s.OUT1.toString());
        s.serviceEvent(s);
        assertEquals(1, cnfs);
        in[0].value = 10;
        s.serviceEvent(s);
        assertEquals(2, cnfs);
        assertEquals("10", s.ovNamed("OUT1").toString());
        in[3].value = 40;
        in[1].value = 20;
        // copyData reports whether any channel changed and copies all of them, giving 40 and 20.
        assertTrue(s.copyData());
        assertEquals("40 20", s.OUT4 + " " + s.OUT2);
        assertFalse(s.copyData());
        SAMPLE_UINT u = new SAMPLE_UINT();
        sample(u);
        // A fresh SAMPLE_UINT whose inputs already equal its outputs does not confirm on its first
        // run.
        assertEquals(2, cnfs);
        ((UINT) u.IN1).value = 9;
        u.serviceEvent(u);
        assertEquals(3, cnfs);
        assertEquals("9", u.OUT1.toString());
    }

    @Test
    public void unpackSetsOneOutputPerBit() throws Exception {
        UNPK_BYTE b = new UNPK_BYTE();
        ((BYTE) b.IN).value = -1;
        sample(b);
        for (int i = 0; i < 8; i++) assertTrue(b.bits[i].value);
        // unpack returns whether any bit changed: -1 again changes none, while 1 clears bits 1 to
        // 7.
        assertFalse(b.unpack(-1, b.bits));
        assertTrue(b.unpack(1, b.bits));
        assertEquals("true false", b.OUT0 + " " + b.OUT7);
        b.serviceEvent(b);
        // IN is still -1, so this run sets the bits back and confirms.
        assertEquals(2, cnfs);
        UNPK_WORD w = new UNPK_WORD();
        BOOL bit9 = new BOOL();
        w.connectOV("OUT9", bit9);
        ((WORD) w.IN).value = (short) 0x8200;
        w.serviceEvent(w);
        assertTrue(bit9.value);
        assertEquals("true false", w.OUT15 + " " + w.OUT8);
    }
}
