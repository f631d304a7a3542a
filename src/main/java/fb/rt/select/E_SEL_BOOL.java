/*
 * Event selector whose two inputs and output are all BOOL values.
 */
package fb.rt.select;

import fb.datatype.BOOL;

public class E_SEL_BOOL extends E_SEL_ABSTRACT {
	public E_SEL_BOOL() {
		IN0 = new BOOL();
		IN1 = new BOOL();
		OUT = new BOOL();
	}
}
