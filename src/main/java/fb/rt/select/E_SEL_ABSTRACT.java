/*
 * Event-driven two-way selector: an event on EI0 copies IN0 into OUT, an event on EI1 copies IN1
 * into OUT, and either one then fires EO. Subclasses fill IN0, IN1 and OUT with values of one data
 * type. The connect and named-lookup methods let the runtime find or swap these fields by their
 * string names, and pass any other name on to FBInstance.
 */
package fb.rt.select;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public abstract class E_SEL_ABSTRACT extends FBInstance {
	public EventOutput EO = new EventOutput();
	public EventServer EI0;
	public EventServer EI1;
	public ANY IN0;
	public ANY IN1;
	public ANY OUT;
	
	public E_SEL_ABSTRACT() {
		// The source handed to EO is this anonymous handler, not the block. A FBDataTypeException
		// from copyFrom is ignored, and EO still fires.
		EI0 = new AbstractEvent() {
			public void serviceEvent(EventServer eventSource) {
				try {
					OUT.copyFrom(IN0);
				} catch (FBDataTypeException e) {
					// Should not happen
				}
				EO.serviceEvent(this);
			}
		};
		EI1 = new AbstractEvent() {
			public void serviceEvent(EventServer eventSource) {
				try {
					OUT.copyFrom(IN1);
				} catch (FBDataTypeException e) {
					// Should not happen
				}
				EO.serviceEvent(this);
			}
		};
	}
	/**
	 * This stores the reference itself, so the block then reads the connected object directly and
	 * drops the instance the subclass constructor made.
	 */
	public void connect_IN0(ANY newIV) {
		this.IN0 = newIV;
	}
	
	public void connect_IN1(ANY newIV) {
		this.IN1 = newIV;
	}
	
	@Override
	public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
		if (ivName.equals("IN0")) {
			connect_IN0(newIV);
		}
		else if (ivName.equals("IN1")) {
			connect_IN1(newIV);
		}
		else {
			super.connectIV(ivName, newIV);
		}
	}
	
	@Override
	public void connectOV(String ovName, ANY newOV)	throws FBRManagementException {
		if (ovName.equals("OUT")) {
			this.OUT = newOV;
		}
		else {
			super.connectOV(ovName, newOV);
		}
		
	}

	@Override
	public EventServer eiNamed(String eiName) {
		if (eiName.equals("EI0"))
			return this.EI0;
		if (eiName.equals("EI1"))
			return this.EI1;
		else
			return super.eiNamed(eiName);
	}
	
	@Override
	public EventOutput eoNamed(String eoName) {
		return eoName.equals("EO") ? this.EO : super.eoNamed(eoName);
	}
	
	@Override
	public ANY ivNamed(String ivName) throws FBRManagementException {
		if (ivName.equals("IN0"))
			return this.IN0;
		else if (ivName.equals("IN1"))
			return this.IN1;
		else {
			return super.ivNamed(ivName);
		}
	}

	@Override
	public ANY ovNamed(String ovName) throws FBRManagementException {
		return ovName.equals("OUT") ? this.OUT : super.ovNamed(ovName);
	}
}
