/*
 * Checks the comparison blocks by running them in a live device. check() builds one block per row,
 * named B0, B1 and onward in row order, and fires them all with a single START, then reads each
 * output. rejects() confirms that an out-of-range or malformed literal is refused with its text
 * echoed. A second test chains blocks by their events so that FB_EQ compares computed values.
 */
package fb.rt.compare;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import fb.rt.DeviceCase;

/**
 * The comparison blocks as a user drives them through the device.
 */
public class CompareBlocksTest extends DeviceCase {

    /**
     * Two DT literals one year apart, used for both the equal and the ordered cases.
     */
    private static final String Y20 = "DT#2020-01-01-00:00:00.000";
    private static final String Y21 = "DT#2021-01-01-00:00:00.000";

    @Test
    public void comparisonsComputeOnReq() throws Exception {
        // Row order fixes the block names used below: B0 is the first FB_GT_INT row, B7 the first
        // FB_GT_DT row and B13 the red FB_NE_COLOR row, whose output is Q rather than OUT.
        check("FB_GT_INT IN1=3 IN2=-2 : OUT=true",
              "FB_GT_INT IN1=-3 IN2=2 : OUT=false",
              "FB_LT_INT IN1=-3 IN2=2 : OUT=true",
              "FB_GT_UINT IN1=65535 IN2=2 : OUT=true",
              "FB_LT_UINT IN1=2 IN2=2 : OUT=false",
              "FB_GT_REAL IN1=2.5 IN2=2.25 : OUT=true",
              "FB_LT_REAL IN1=2.5 IN2=2.25 : OUT=false",
              "FB_GT_DT IN1=" + Y20 + " IN2=" + Y20 + " : OUT=false",
              "FB_GE_DT IN1=" + Y20 + " IN2=" + Y20 + " : OUT=true",
              "FB_GE_DT IN1=" + Y20 + " IN2=" + Y21 + " : OUT=false",
              "FB_LT_DT IN1=" + Y20 + " IN2=" + Y21 + " : OUT=true",
              "FB_LE_DT IN1=" + Y20 + " IN2=" + Y20 + " : OUT=true",
              "FB_LE_DT IN1=" + Y21 + " IN2=" + Y20 + " : OUT=false",
              "FB_NE_COLOR IN1=red IN2=[0,0,255] : Q=true",
              "FB_NE_COLOR IN1=blue IN2=[0,0,255] : Q=false");
        // 40000 is outside the 16-bit INT range, "purple" is not a known colour, and a date
        // without the DT# prefix is refused.
        assertEquals("INVALID_OBJECT: 40000", rejects("40000", "B0.IN1"));
        assertEquals("INVALID_OBJECT: purple", rejects("purple", "B13.IN2"));
        assertEquals("INVALID_OBJECT: 2020-01-01", rejects("2020-01-01", "B7.IN1"));
    }

    @Test
    public void eqComparesWiredTypedInputs() throws Exception {
        // The event chain A.CNF to B.REQ to B.CNF to EQ.REQ makes EQ compare only after both
        // operands are computed. 2+2 and 2*2 both give 4, so the first result is true.
        block("A", "FB_ADD_INT", "IN1=2", "IN2=2");
        block("B", "FB_MUL_INT", "IN1=2", "IN2=2");
        block("EQ", "FB_EQ");
        wire("A.OUT", "EQ.IN1");
        wire("B.OUT", "EQ.IN2");
        wire("START.COLD", "A.REQ");
        wire("A.CNF", "B.REQ");
        wire("B.CNF", "EQ.REQ");
        fire();
        assertEquals("true", get("EQ.OUT"));
        set("B", "IN2=3");
        // With B.IN2 set to 3, B gives 6 against A's 4, and the second START makes EQ report
        // false.
        fire();
        assertEquals("false", get("EQ.OUT"));
    }
}
