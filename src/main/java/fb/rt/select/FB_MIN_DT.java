/*
 * Writes the earlier of two DATE_AND_TIME inputs into OUT's own value by comparing getTime(). For
 * example, 1000 and 2500 give 1000.
 */
package fb.rt.select;

import fb.datatype.DATE_AND_TIME;
import fb.rt.math.FBFunction2;

public class FB_MIN_DT extends FBFunction2 {
	public FB_MIN_DT() {
		IN1 = new DATE_AND_TIME();
		IN2 = new DATE_AND_TIME();
		OUT = new DATE_AND_TIME();
	}
	
	@Override
	public void req() {
		((DATE_AND_TIME)OUT).value.setTime(Math.min(((DATE_AND_TIME)IN1).value.getTime(),
				((DATE_AND_TIME)IN2).value.getTime()));

	}

}
