/*
 * Computes a weighted average of two UINT inputs, with ETA giving IN2's weight in percent.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;

public class WTAV_PCT extends FBFunction2 {
    
    public UINT ETA = new UINT();

    public ANY ivNamed(String s) throws FBRManagementException {
        if ( s.equals("ETA")) {
            return ETA;
        } else {
            return super.ivNamed(s);
        }
    }
    
    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("ETA")) {
            connect_ETA((UINT)newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }

    public void connect_ETA(UINT newIV) throws FBRManagementException {
        ETA = newIV;
    }
    
    /**
     * All three data ports are UINT, because req casts IN1, IN2 and OUT to UINT.
     */
    public WTAV_PCT() {
        IN1 = new UINT();
        IN2 = new UINT();
        OUT = new UINT();
    }
    
    /**
     * Uses integer arithmetic, truncated by the division. ETA 25, IN1 40, IN2 80 gives (75*40 +
     * 25*80)/100 = 50. ETA 0 yields IN1 and ETA 100 yields IN2.
     */
    public void req() {
        ((UINT)OUT).value = (( (100-ETA.value) * ((UINT)IN1).value) +
                             ( ETA.value * ((UINT)IN2).value)) / 100;
    }
    
}
