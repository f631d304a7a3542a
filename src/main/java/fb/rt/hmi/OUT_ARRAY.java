/*
 * Displays an ARRAY whose length is N and whose element type is TYPE, in a field 20 characters
 * wide by default.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.FBDataTypeException;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;

public class OUT_ARRAY extends OUT_ANY {
	
	public UINT N = new UINT();
	
	public OUT_ARRAY() {
		IN = new ARRAY();
		W.value = 20;
	}
	
	public void connect_N(UINT newIV) {
		N = newIV;
   	}
   	
	public void connectIV(String ivName, ANY newIV) 
			throws FBRManagementException {
		if(ivName.equals("N")) {
			connect_N((UINT)newIV);
		}
		else super.connectIV(ivName, newIV);
	}
	
	// Replaces the contents of IN with a new array of TYPE and length N.
	protected void initIN() {
		// Unlike the base version, this runs on every INIT with QI true, so a new N or TYPE takes
		// effect. If the array cannot be built, IN keeps its old contents.
		try	{
			((ARRAY)IN).value = ARRAY.newArray(TYPE.value, N.value).value;
		} catch(FBDataTypeException e) { }
	}
	
	public ANY ivNamed(String s) throws FBRManagementException {
		return s.equals("N") ? N : super.ivNamed(s);
	}
}
