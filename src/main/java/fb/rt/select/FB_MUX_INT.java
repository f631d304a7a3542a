/*
 * Four-way multiplexer whose inputs and output are all INT values.
 */
package fb.rt.select;

import fb.datatype.INT;

public class FB_MUX_INT extends FB_MUX_ANY {
	public FB_MUX_INT() {
		IN0 = new INT();
		IN1 = new INT();
		IN2 = new INT();
		IN3 = new INT();
		OUT = new INT();
	}
}
