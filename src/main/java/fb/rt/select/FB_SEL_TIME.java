/*
 * Two-way selector whose inputs and output are all TIME values.
 */
package fb.rt.select;

import fb.datatype.TIME;

public class FB_SEL_TIME extends FB_SELECT {
	public FB_SEL_TIME() {
		IN1 = new TIME();
		IN0 = new TIME();
		OUT = new TIME();
	}
}
