/*
 * Four-way multiplexer whose inputs and output are all BOOL values.
 */
package fb.rt.select;

import fb.datatype.BOOL;

public class FB_MUX_BOOL extends FB_MUX_ANY {
	public FB_MUX_BOOL() {
		IN0 = new BOOL();
		IN1 = new BOOL();
		IN2 = new BOOL();
		IN3 = new BOOL();
		OUT = new BOOL();
	}
}
