/*
 * Swaps the inherited first input and output for UINT values.
 */
package fb.rt.math;

import fb.datatype.UINT;

public class SAMPLE_UINT extends SAMPLE_1 {

    public SAMPLE_UINT() {
        IN1  = new UINT();
        OUT1 = new UINT();
    }

}
