/*
 * Four-way multiplexer whose inputs and output are all LINT values.
 */
package fb.rt.select;

import fb.datatype.LINT;

public class FB_MUX_LINT extends FB_MUX_ANY {
	public FB_MUX_LINT() {
		IN0 = new LINT();
		IN1 = new LINT();
		IN2 = new LINT();
		IN3 = new LINT();
		OUT = new LINT();
	}
}
