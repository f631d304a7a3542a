/*
 * Two-way selector whose inputs and output are all UINT values.
 */
package fb.rt.select;

import fb.datatype.UINT;

public class FB_SEL_UINT extends FB_SELECT {
	public FB_SEL_UINT() {
		IN1 = new UINT();
		IN0 = new UINT();
		OUT = new UINT();
	}
}
