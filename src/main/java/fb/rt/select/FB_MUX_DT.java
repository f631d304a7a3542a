/*
 * Four-way multiplexer whose four inputs and output are all DATE_AND_TIME values.
 */
package fb.rt.select;

import fb.datatype.DATE_AND_TIME;

public class FB_MUX_DT extends FB_MUX_ANY {
	public FB_MUX_DT() {
		IN0 = new DATE_AND_TIME();
		IN1 = new DATE_AND_TIME();
		IN2 = new DATE_AND_TIME();
		IN3 = new DATE_AND_TIME();
		OUT = new DATE_AND_TIME();
	}
}
