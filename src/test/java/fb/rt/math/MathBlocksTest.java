/*
 * Exercises the math blocks through the DeviceCase helpers. First each block runs alone from a
 * case string written as type, inputs, a colon and then the expected outputs. Then the blocks run
 * as chains fired from START.COLD, rerun after an input changes.
 */
package fb.rt.math;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import fb.rt.DeviceCase;

/**
 * The math blocks as a user drives them: created by type name, inputs written or wired, REQ fired
 * from START.COLD, outputs read.
 */
public class MathBlocksTest extends DeviceCase {

    @Test
    public void arithmeticComputesOnReq() throws Exception {
        // Worked cases: -7 MOD 3 keeps the dividend's sign and gives -1, a zero modulus gives 0,
        // 7/2 truncates to 3, and -5 clamps to 0 as UINT. The weighted averages give 200 plus 25%
        // of 200, which is 250, and 10 plus 0.25 times 10, which is 12.5 cut to 12.
        check("FB_ADD_INT IN1=40 IN2=2 : OUT=42",
              "FB_ADD_DINT IN1=-5 IN2=3 : OUT=-2",
              "FB_ADD_REAL IN1=1.5 IN2=2.25 : OUT=3.75",
              "FB_MUL_INT IN1=-6 IN2=7 : OUT=-42",
              "FB_MUL_DINT IN1=1000 IN2=1000 : OUT=1000000",
              "FB_MUL_REAL IN1=1.5 IN2=4 : OUT=6.0",
              "FB_DIV_INT QI=1 IN1=7 IN2=2 : OUT=3 QO=true STATUS=0",
              "FB_DIV_REAL QI=1 IN1=1 IN2=4 : OUT=0.25 QO=true STATUS=0",
              "FB_MOD_INT IN1=-7 IN2=3 : OUT=-1",
              "FB_MOD_DINT IN1=17 IN2=5 : OUT=2",
              "FB_MOD_LINT IN1=17 IN2=0 : OUT=0",
              "FB_MOD_UINT IN1=65535 IN2=10 : OUT=5",
              "FB_ADD_DT_TIME IN1=DT#2020-01-31-23:59:59.000 IN2=t#1500ms : OUT=DT#2020-02-01-00:00:00.500",
              "FB_AND IN1=1 IN2=1 : OUT=true",
              "FB_AND IN1=1 IN2=0 : OUT=false",
              "FB_NOT IN=0 : OUT=true",
              "FB_NOT IN=true : OUT=false",
              "FB_INT_UINT IN=-5 : OUT=0",
              "FB_INT_UINT IN=1200 : OUT=1200",
              "FB_UINT_REAL IN=50 : OUT=50.0",
              "WTAV_PCT ETA=25 IN1=200 IN2=400 : OUT=250",
              "WTAV_UINT ETA=0.25 X1=10 X2=20 : OUT=12");
        // 40000 is beyond the INT range and -1 is negative, so both writes are refused.
        assertEquals("INVALID_OBJECT: 40000", rejects("40000", "B0.IN1"));
        assertEquals("INVALID_OBJECT: -1", rejects("-1", "B20.ETA"));
    }

    @Test
    public void resultsFlowAlongWiredOutputs() throws Exception {
        block("ADD", "FB_ADD_INT", "IN1=40", "IN2=2");
        block("DIV", "FB_DIV_INT", "QI=1", "IN2=4");
        block("CNV", "FB_INT_UINT");
        block("REAL", "FB_UINT_REAL");
        wire("START.COLD", "ADD.REQ");
        wire("ADD.CNF", "DIV.REQ");
        wire("DIV.CNF", "CNV.REQ");
        wire("CNV.CNF", "REAL.REQ");
        wire("ADD.OUT", "DIV.IN1");
        wire("DIV.OUT", "CNV.IN");
        wire("CNV.OUT", "REAL.IN");
        fire();
        // 40+2=42, then 42/4=10, which reaches REAL as 10.0.
        assertEquals("10.0", get("REAL.OUT"));
        set("DIV", "IN2=0");
        fire();
        assertEquals("4", get("DIV.STATUS"));
        // With a zero divisor, DIV reports status 4 and saturates at 32767, which passes through
        // the chain unchanged.
        assertEquals("32767.0", get("REAL.OUT"));
        set("ADD", "IN1=-42");
        fire();
        // -42+2=-40, which saturates negative when divided by zero, and the UINT conversion clamps
        // that to 0.
        assertEquals("0.0", get("REAL.OUT"));
    }

    @Test
    public void sampleCopiesAndConfirmsOnlyChanges() throws Exception {
        block("ADD", "FB_ADD_INT", "IN1=3", "IN2=4");
        block("S", "SAMPLE_2");
        block("MUL", "FB_MUL_INT");
        block("N", "E_CTU");
        wire("START.COLD", "ADD.REQ");
        wire("ADD.CNF", "S.REQ");
        wire("ADD.OUT", "S.IN1");
        wire("ADD.OUT", "S.IN2");
        wire("S.OUT1", "MUL.IN1");
        wire("S.OUT2", "MUL.IN2");
        wire("S.CNF", "MUL.REQ");
        wire("S.CNF", "N.CU");
        fire();
        assertEquals("49", get("MUL.OUT"));
        fire();
        // The second fire changes no input, so S raises no CNF and N stays at 1.
        assertEquals("1", get("N.CV"));
        set("ADD", "IN2=5");
        fire();
        assertEquals("8", get("S.OUT2"));
        assertEquals("64", get("MUL.OUT"));
        // 3+5=8 goes out on both channels, 8*8=64, and the changed sample counts again.
        assertEquals("2", get("N.CV"));
    }
}
