/*
 * Four-way multiplexer whose inputs and output are all COLOR values.
 */
package fb.rt.select;

import fb.datatype.COLOR;

public class FB_MUX_COLOR extends FB_MUX_ANY {
	public FB_MUX_COLOR() {
		IN0 = new COLOR();
		IN1 = new COLOR();
		IN2 = new COLOR();
		IN3 = new COLOR();
		OUT = new COLOR();
	}
}
