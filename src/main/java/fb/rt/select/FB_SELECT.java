/*
 * Two-way selector: req copies IN1 into OUT when G is true and IN0 when G is false. G and IN0 are
 * added here, while IN1 and OUT are inherited from FBFunctionIN1. Connecting G casts the value to
 * BOOL.
 */
package fb.rt.select;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.FBDataTypeException;
import fb.rt.FBRManagementException;
import fb.rt.math.FBFunctionIN1;

public class FB_SELECT extends FBFunctionIN1 {
	public BOOL G = new BOOL();
	public ANY IN0;
	
	public void connect_G(BOOL newIV) {
		this.G = newIV;
	}

	public void connect_IN0(ANY newIV) {
		this.IN0 = newIV;
	}
	
	@Override
	public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
		if (ivName.equals("G"))
			connect_G((BOOL)newIV);
		else if(ivName.equals("IN0"))
			connect_IN0(newIV);
		else
			super.connectIV(ivName, newIV);
		
	}

	@Override
	public ANY ivNamed(String ivName) throws FBRManagementException {
		if (ivName.equals("G"))
			return this.G;
		else if (ivName.equals("IN0"))
			return this.IN0;
		else
			return super.ivNamed(ivName);
	}

	@Override
	public void req() {
		try {
			// A FBDataTypeException from copyFrom is ignored.
			OUT.copyFrom(G.value ? IN1 : IN0);
		} catch (FBDataTypeException e) {
			// Should never happen
		}
	}

}
