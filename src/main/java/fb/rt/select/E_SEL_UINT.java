/*
 * Event selector whose two inputs and output are all UINT values.
 */
package fb.rt.select;

import fb.datatype.UINT;

public class E_SEL_UINT extends E_SEL_ABSTRACT {
	public E_SEL_UINT() {
		IN0 = new UINT();
		IN1 = new UINT();
		OUT = new UINT();
	}
}
