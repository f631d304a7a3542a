/*
 * Two-way selector whose inputs and output are all BOOL values.
 */
package fb.rt.select;

import fb.datatype.BOOL;

public class FB_SEL_BOOL extends FB_SELECT {
	public FB_SEL_BOOL() {
		IN1 = new BOOL();
		IN0 = new BOOL();
		OUT = new BOOL();
	}
	
}
