/*
 * Two-way selector whose inputs and output are all INT values.
 */
package fb.rt.select;

import fb.datatype.INT;

public class FB_SEL_INT extends FB_SELECT {
	public FB_SEL_INT() {
		IN1 = new INT();
		IN0 = new INT();
		OUT = new INT();
	}
}
