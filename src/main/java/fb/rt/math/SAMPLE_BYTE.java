/*
 * Swaps the inherited first input and output for BYTE values.
 */
package fb.rt.math;

import fb.datatype.BYTE;

public class SAMPLE_BYTE extends SAMPLE_1 {

    public SAMPLE_BYTE() {
        IN1  = new BYTE();
        OUT1 = new BYTE();
    }
    
}
