/*
 * Four-way multiplexer whose inputs and output are all TIME values.
 */
package fb.rt.select;

import fb.datatype.TIME;

public class FB_MUX_TIME extends FB_MUX_ANY {
	public FB_MUX_TIME() {
		IN0 = new TIME();
		IN1 = new TIME();
		IN2 = new TIME();
		IN3 = new TIME();
		OUT = new TIME();
	}
}
