/*
 * Four-way multiplexer over ANY values: req copies into OUT the input picked by the index K. IN1,
 * IN2 and OUT come from FBFunction2. This class adds K, IN0 and IN3 and routes their names in
 * connectIV and ivNamed.
 */
package fb.rt.select;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;
import fb.rt.math.FBFunction2;

public abstract class FB_MUX_ANY extends FBFunction2 {
	public UINT K = new UINT();
	public ANY IN0;
	public ANY IN3; // Extend 2 Function2 inputs with 2 more inputs to make 4 inputs total

	public void connect_IN0(ANY newIV) {
		this.IN0 = newIV;
	}

	public void connect_IN3(ANY newIV) {
		this.IN3 = newIV;
	}


	public void connect_K(UINT newIV) {
		this.K = newIV;
	}
	
	@Override
	public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
		// Because of the cast, a value connected as K must be a UINT, or a ClassCastException is
		// thrown.
		if (ivName.equals("K"))
			connect_K((UINT)newIV);
		else if (ivName.equals("IN0"))
			connect_IN0(newIV);
		else if (ivName.equals("IN3"))
			connect_IN3(newIV);
		else
			super.connectIV(ivName, newIV);
	}
	
	@Override
	public ANY ivNamed(String ivName) throws FBRManagementException {
		if (ivName.equals("K"))
			return this.K;
		else if (ivName.equals("IN0"))
			return this.IN0;
		else if (ivName.equals("IN3"))
			return this.IN3;
		else
			return super.ivNamed(ivName);
	}
	
	@Override
	public void req() {
		ANY res;
		int k = K.value;
		// Indexes at or below 0 pick IN0 and any index above 2 picks IN3. For example, K=2 gives
		// IN2 and K=7 gives IN3.
		if (k <= 0) {
			res = IN0;
		}
		else if (k == 1) {
			res = IN1;
		}
		else if (k == 2) {
			res = IN2;
		}
		else {
			res = IN3;
		}
		// A FBDataTypeException from copyFrom is ignored.
		try {
			OUT.copyFrom(res);
		} catch (FBDataTypeException e) {
			// Should never happen
		}
	}
	
}
