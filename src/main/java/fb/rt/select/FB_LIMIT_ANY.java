/*
 * Holds the MN, IN and MX inputs and the OUT output as ANY fields, each starting as a plain
 * ANYImpl until it is connected. The name-based lookups and connect methods map these four names
 * to their fields and pass every other name on to SimpleFB.
 */
package fb.rt.select;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.rt.FBRManagementException;
import fb.rt.SimpleFB;

public abstract class FB_LIMIT_ANY extends SimpleFB {
	public ANY MN = new ANYImpl();
	public ANY IN = new ANYImpl();
	public ANY MX = new ANYImpl();
	public ANY OUT = new ANYImpl();

	@Override
	public ANY ivNamed(String ivName) throws FBRManagementException {
		if (ivName.equals("MN"))
			return this.MN;
		if (ivName.equals("IN"))
			return this.IN;
		if (ivName.equals("MX"))
			return this.MX;
		else
			return super.ivNamed(ivName);
	}
	
	@Override
	public ANY ovNamed(String ovName) throws FBRManagementException {
		if (ovName.equals("OUT"))
			return this.OUT;
		else
			return super.ovNamed(ovName);
	}
	
	/**
	 * Connecting stores the given reference, so later reads of MN, IN or MX see the producer's
	 * object instead of the initial ANYImpl. Names other than the three inputs, including OUT, go
	 * to SimpleFB here; OUT is wired through connectOV.
	 */
	public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
		if (ivName.equals("MN"))
			connect_MN(newIV);
		else if (ivName.equals("IN"))
			connect_IN(newIV);
		else if (ivName.equals("MX"))
			connect_MX(newIV);
		else
			super.connectIV(ivName, newIV);
	}
	
	public void connect_MN(ANY newIV) throws FBRManagementException {
		this.MN = newIV;
	}

	public void connect_IN(ANY newIV) throws FBRManagementException {
		this.IN = newIV;
	}
	
	public void connect_MX(ANY newIV) throws FBRManagementException {
		this.MX = newIV;
	}
	
	public void connect_OUT(ANY newOV) {
		this.OUT = newOV;
	}
	
	@Override
	public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
		if (ovName.equals("OUT"))
			connect_OUT(newOV);
		else
			super.connectOV(ovName, newOV);
	}
}
