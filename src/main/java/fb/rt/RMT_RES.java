package fb.rt;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.WSTRING;
import fb.rt.events.E_RESTART;
import fb.rt.events.E_SR;

/**
 * Remote management resource: a DM_KRNL kernel enabled and disabled
 * through the E_RESTART events of the resource.
 *
 */
public class RMT_RES extends Resource {
	public WSTRING MGR_ID = new WSTRING();

	protected E_RESTART START = new E_RESTART();
	protected E_SR MGR_FF = new E_SR();
    protected DM_KRNL KERNEL = new DM_KRNL();

	/**
	 * RMT_RES constructor, registers the component FBs with the
	 * FBManager and connects START's events to the S and R event
	 * inputs of the E_SR MGR_FF, which drives the KERNEL
	 *
	 */

	public RMT_RES() {
		getManager().addFB(START, "START");
		getManager().addFB(MGR_FF, "MGR_FF");
		getManager().addFB(KERNEL, "KERNEL");
		try {
			// This default is replaced when RMT_DEV connects its own MGR_ID.
			MGR_ID.initialize("localhost:61499");
		} catch (FBDataTypeException e) {

		}	
		// COLD and WARM set MGR_FF and STOP resets it. MGR_FF.EO fires KERNEL.INIT, and KERNEL's
		// QI is bound to MGR_FF.Q.
		START.COLD.connectTo(MGR_FF.S);
		START.WARM.connectTo(MGR_FF.S);
		START.STOP.connectTo(MGR_FF.R);
		MGR_FF.EO.connectTo(KERNEL.INIT);
        KERNEL.connect_QI(MGR_FF.Q);
        KERNEL.connect_ID(MGR_ID);
	}

	/**
	 * connect MGR_ID to a new variable and pass it on to the KERNEL
	 */

	public void connect_MGR_ID(WSTRING newIV) {
		MGR_ID = newIV;
        KERNEL.connect_ID(MGR_ID);
	}
	
	/* connect IV */
	public void connectIV(String ivName, ANY newIV)
			throws FBRManagementException {
		if (ivName.equals("MGR_ID")) {
			connect_MGR_ID((WSTRING) newIV);
			return;
		}
		super.connectIV(ivName, newIV);

	}
	
	/**
	 * initialize this resource and its component FBs
	 */
	public void initialize(String fbName, Resource r)
			throws FBRManagementException {
		// The components are initialized under this resource after the base class. Errors here
		// propagate, unlike the ones swallowed in addFB.
		super.initialize(fbName, r);
		START.initialize("START", this);
		MGR_FF.initialize("MGR_FF", this);
        KERNEL.initialize("KERNEL", this);
	}

	/**
	 * @param s
	 * @return MGR_ID for "MGR_ID", else the inherited input variable
	 * @throws FBRManagementException
	 */
	public ANY ivNamed(String s) throws FBRManagementException {
		if (s.equals("MGR_ID")) {
			return MGR_ID;
		}
		return super.ivNamed(s);
	}

}
