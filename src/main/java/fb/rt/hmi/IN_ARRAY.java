package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.FBDataTypeException;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;

/**
 * Simple Java FB for GUI array input.
 * <p>
 * Extends IN_ANY: OUT is an ARRAY of N elements of type TYPE,
 * initialized from IVAL.
 */
public  class IN_ARRAY extends IN_ANY {

    // inputs

	public UINT N = new UINT(); // number of elements

	public IN_ARRAY() {
		super();
		// OUT is always an ARRAY here. Width defaults to 20 because the text holds several
		// elements.
		OUT= new ARRAY(); 
		W.value = 20;
	}

	public void connect_N(UINT newIV)  {
		N= newIV;
	}
	
	public void connectIV(String ivName, fb.datatype.ANY newIV ) throws fb.rt.FBRManagementException{
	if(ivName.equals("N")) {   // shared data input
		connect_N( ( fb.datatype.UINT)  newIV);
		return;
	}
	super.connectIV(ivName, newIV);
	}
	
/**
 * Rebuilt on each INIT with N elements of TYPE, then filled from IVAL. Unlike IN_ANY, this happens
 * even when IVAL is empty. Errors are ignored.
 */
protected void initOUT() {
		try {
			((ARRAY) OUT).value = ARRAY.newArray(TYPE.value,N.value).value;
			OUT.initialize(IVAL.value);
		} catch (FBDataTypeException e) {}
	}

public ANY ivNamed(String name) throws FBRManagementException {
	if(name.equals("N")) return N;
		return super.ivNamed(name);
	}
}
