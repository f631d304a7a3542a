/*
 * Four-way multiplexer whose inputs and output are all DWORD values.
 */
package fb.rt.select;

import fb.datatype.DWORD;

public class FB_MUX_DWORD extends FB_MUX_ANY {
	public FB_MUX_DWORD() {
		IN0 = new DWORD();
		IN1 = new DWORD();
		IN2 = new DWORD();
		IN3 = new DWORD();
		OUT = new DWORD();
	}
}
