/*
 * Four-way multiplexer whose inputs and output are all BYTE values.
 */
package fb.rt.select;

import fb.datatype.BYTE;

public class FB_MUX_BYTE extends FB_MUX_ANY {
	public FB_MUX_BYTE() {
		IN0 = new BYTE();
		IN1 = new BYTE();
		IN2 = new BYTE();
		IN3 = new BYTE();
		OUT = new BYTE();
	}
}
