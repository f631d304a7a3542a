/*
 * Two-way selector whose inputs and output are DATE_AND_TIME values.
 */
package fb.rt.select;

import fb.datatype.DATE_AND_TIME;

public class FB_SEL_DT extends FB_SELECT {
	public FB_SEL_DT() {
		IN0 = new DATE_AND_TIME();
		IN1 = new DATE_AND_TIME();
		OUT = new DATE_AND_TIME();
	}
}
