/*
 * Event selector whose two inputs and output are all COLOR values.
 */
package fb.rt.select;

import fb.datatype.COLOR;

public class E_SEL_COLOR extends E_SEL_ABSTRACT {
	public E_SEL_COLOR() {
		IN0 = new COLOR();
		IN1 = new COLOR();
		OUT = new COLOR();
	}
}
