/*
 * Two-way selector whose inputs and output are all REAL values.
 */
package fb.rt.select;

import fb.datatype.REAL;

public class FB_SEL_REAL extends FB_SELECT {
	public FB_SEL_REAL() {
		IN1 = new REAL();
		IN0 = new REAL();
		OUT = new REAL();
	}
}
