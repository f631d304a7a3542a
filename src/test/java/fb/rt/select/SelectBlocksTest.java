/*
 * Checks FB_SEL, FB_MUX, FB_MAX, FB_MIN and E_SEL blocks across many data types through the
 * DeviceCase helpers. Each check string names a block type and its input settings, and after the
 * colon gives the expected output text. Wrongly typed input values must be refused, and E_SEL must
 * follow the event that arrived.
 */
package fb.rt.select;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import fb.rt.DeviceCase;

/**
 * The selection blocks as a user drives them through the device.
 */
public class SelectBlocksTest extends DeviceCase {

    /**
     * Ends with "OUT=" so each MUX case appends only its expected value.
     */
    private static final String IN4 = " IN0=1 IN1=2 IN2=3 IN3=4 : OUT=";
    private static final String Y20 = "DT#2020-01-01-00:00:00.000";
    private static final String Y21 = "DT#2021-01-01-00:00:00.000";

    @Test
    public void selectionsPickOnReq() throws Exception {
        // The outputs show the device's text forms: t#6s reads back as t#6000ms, colors as RGB
        // triples, and BYTE to LWORD values in 16# notation. FB_MUX_REAL with K=9, past the last
        // input, gives IN3, which is 4.0.
        check("FB_SEL_BOOL G=0 IN0=1 IN1=0 : OUT=true",
              "FB_SEL_INT G=1 IN0=5 IN1=-6 : OUT=-6",
              "FB_SEL_DINT G=0 IN0=5 IN1=6 : OUT=5",
              "FB_SEL_UINT G=1 IN0=5 IN1=6 : OUT=6",
              "FB_SEL_REAL G=1 IN0=5 IN1=6.5 : OUT=6.5",
              "FB_SEL_TIME G=1 IN0=t#5ms IN1=t#6s : OUT=t#6000ms",
              "FB_SEL_DT G=0 IN0=" + Y20 + " IN1=" + Y21 + " : OUT=" + Y20,
              "FB_SEL_COLOR G=1 IN0=red IN1=blue : OUT=[0,0,255]",
              "FB_MUX_BOOL K=2 IN0=0 IN1=0 IN2=1 IN3=0 : OUT=true",
              "FB_MUX_INT K=0" + IN4 + "1",
              "FB_MUX_UINT K=1" + IN4 + "2",
              "FB_MUX_DINT K=2" + IN4 + "3",
              "FB_MUX_LINT K=3" + IN4 + "4",
              "FB_MUX_REAL K=9" + IN4 + "4.0",
              "FB_MUX_BYTE K=1" + IN4 + "16#2",
              "FB_MUX_WORD K=2" + IN4 + "16#3",
              "FB_MUX_DWORD K=3" + IN4 + "16#4",
              "FB_MUX_LWORD K=0" + IN4 + "16#1",
              "FB_MUX_TIME K=2 IN0=t#1ms IN1=t#2ms IN2=t#3ms IN3=t#4ms : OUT=t#3ms",
              "FB_MUX_DT K=1 IN1=" + Y21 + " : OUT=" + Y21,
              "FB_MUX_COLOR K=3 IN3=white : OUT=[255,255,255]",
              "FB_MAX_DT IN1=" + Y21 + " IN2=" + Y20 + " : OUT=" + Y21,
              "FB_MIN_DT IN1=" + Y21 + " IN2=" + Y20 + " : OUT=" + Y20,
              "E_SEL_BOOL @EI1 IN0=0 IN1=1 : OUT=true",
              "E_SEL_COLOR @EI1 IN0=red IN1=green : OUT=[0,255,0]");
        // A negative K, a non-boolean G and a bare 6 for an IN0 each come back as INVALID_OBJECT
        // followed by the rejected text.
        assertEquals("INVALID_OBJECT: -1", rejects("-1", "B10.K"));
        assertEquals("INVALID_OBJECT: maybe", rejects("maybe", "B0.G"));
        assertEquals("INVALID_OBJECT: 6", rejects("6", "B5.IN0"));
    }

    @Test
    public void eSelRoutesTheInputOfTheEventThatCame() throws Exception {
        block("S", "E_SEL_UINT", "IN0=7", "IN1=8");
        block("N", "E_CTU");
        wire("START.COLD", "S.EI1");
        wire("S.EO", "N.CU");
        fire();
        assertEquals("8", get("S.OUT"));
        wire("START.COLD", "S.EI0");
        fire();
        assertEquals("7", get("S.OUT"));
        // The second fire reaches both EI1 and EI0, so the counter goes from 1 to 3, and OUT ends
        // at 7 because the EI0 input is served last.
        assertEquals("3", get("N.CV"));
    }
}
