package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.FBDataTypeException;
import fb.rt.EventOutput;
import fb.rt.FBRManagementException;

/**
 * In-process subscriber, the mirror of PUBL. INIT joins the group named by ID; each publication
 * copies the published values into RD and emits IND. With no RD values it subscribes to events
 * alone, such as clock ticks.
 */
public class SUBL
	extends FBLocalCommSI
	implements LocalGroupSubscriber
{

	public EventOutput IND = new EventOutput();

	LocalGroup group;

	public ANY rd[];


	public SUBL(int n) {
		rd = new ANY[ Math.max(n,0) ];
		for (int i=0; i<rd.length; i++) {
			rd[i] = new ANYImpl();
		}
	}


	/**
	 * Copies each slot that both arrays have. A slot that cannot take its value is skipped, and
	 * the others are still copied.
	 */
	public void
	receiveData (ANY[] sd)
	{
		int n = Math.min(sd.length, rd.length);
		for (int i=0; i<n; i++) {
			try { rd[i].copyFrom(sd[i]); }
			catch (FBDataTypeException e) {}
		}
		IND.serviceEvent(this);
	}


	public void
	connectOV (String ovName, ANY newOV)
		throws FBRManagementException
	{
		// RD_k binds rd[k-1]. Other names and bad numbers go to the inherited handling.
		try {
			if (ovName.startsWith("RD_")) {
				rd[Integer.parseInt(ovName.substring(3)) - 1] = newOV;
				return;
			}
		}
		catch (Exception e) {}
		super.connectOV(ovName, newOV);
	}


	public EventOutput eoNamed (String eventOutputName) {
		return (eventOutputName.equals("IND") ? IND
																				 : super.eoNamed(eventOutputName));
	}


	public ANY
	ovNamed(String ovName)
		throws FBRManagementException
	{
		try {
			if (ovName.startsWith("RD_")) {
				return rd[Integer.parseInt(ovName.substring(3)) - 1];
			}
		}
		catch (Exception e) {}
		return super.ovNamed(ovName);
	}


	protected void init() {
		// A new INIT leaves the old group before joining the one named by the current ID.
		leave();
		group = LocalGroup.named(ID.value);
		group.add(this);
	}


	private void leave() {
		if (group != null) {
			group.remove(this);
			group = null;
		}
	}


	public void stop() {
		leave();
		super.stop();
	}

}
