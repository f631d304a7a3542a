/*
 * Two-way selector whose inputs and output are all DINT values.
 */
package fb.rt.select;

import fb.datatype.DINT;

public class FB_SEL_DINT extends FB_SELECT {
	public FB_SEL_DINT() {
		IN1 = new DINT();
		IN0 = new DINT();
		OUT = new DINT();
	}
}
