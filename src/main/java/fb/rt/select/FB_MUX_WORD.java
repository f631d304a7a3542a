/*
 * Four-way multiplexer whose inputs and output are all WORD values.
 */
package fb.rt.select;

import fb.datatype.WORD;

public class FB_MUX_WORD extends FB_MUX_ANY {
	public FB_MUX_WORD() {
		IN0 = new WORD();
		IN1 = new WORD();
		IN2 = new WORD();
		IN3 = new WORD();
		OUT = new WORD();
	}
}
