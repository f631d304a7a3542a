/*
 * Four-way multiplexer whose inputs and output are all UINT values.
 */
package fb.rt.select;

import fb.datatype.UINT;

public class FB_MUX_UINT extends FB_MUX_ANY {
	public FB_MUX_UINT() {
		IN0 = new UINT();
		IN1 = new UINT();
		IN2 = new UINT();
		IN3 = new UINT();
		OUT = new UINT();
	}
}
