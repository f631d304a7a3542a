/*
 * Four-way multiplexer whose inputs and output are all REAL values.
 */
package fb.rt.select;

import fb.datatype.REAL;

public class FB_MUX_REAL extends FB_MUX_ANY {
	public FB_MUX_REAL() {
		IN0 = new REAL();
		IN1 = new REAL();
		IN2 = new REAL();
		IN3 = new REAL();
		OUT = new REAL();
	}
}
