/*
 * Four-way multiplexer whose inputs and output are all DINT values.
 */
package fb.rt.select;

import fb.datatype.DINT;

public class FB_MUX_DINT extends FB_MUX_ANY {
	public FB_MUX_DINT() {
		IN0 = new DINT();
		IN1 = new DINT();
		IN2 = new DINT();
		IN3 = new DINT();
		OUT = new DINT();
	}
}
