/*
 * Two-way selector whose inputs and output are all COLOR values.
 */
package fb.rt.select;

import fb.datatype.COLOR;

public class FB_SEL_COLOR extends FB_SELECT {
	public FB_SEL_COLOR() {
		IN0 = new COLOR();
		IN1 = new COLOR();
		OUT = new COLOR();
	}
}
