/*
 * Four-way multiplexer whose inputs and output are all LWORD values.
 */
package fb.rt.select;

import fb.datatype.LWORD;

public class FB_MUX_LWORD extends FB_MUX_ANY {
	public FB_MUX_LWORD() {
		IN0 = new LWORD();
		IN1 = new LWORD();
		IN2 = new LWORD();
		IN3 = new LWORD();
		OUT = new LWORD();
	}
}
