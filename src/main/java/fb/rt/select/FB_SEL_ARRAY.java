/*
 * Two-way selector whose inputs and output are all ARRAY values.
 */
package fb.rt.select;

import fb.datatype.ARRAY;

public class FB_SEL_ARRAY extends FB_SELECT {
	public FB_SEL_ARRAY() {
		IN0 = new ARRAY();
		IN1 = new ARRAY();
		OUT = new ARRAY();
	}
	
}
