/*
 * Publishes its sd values to the in-process LocalGroup named by ID. INIT joins the group through
 * init, each REQ hands sd to that group's subscribers and then fires CNF, and stop leaves the
 * group. SD_n inputs map to sd[n-1].
 */
package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.REQEvent;
import fb.rt.REQServer;

public class PUBL
	extends FBLocalCommSI
	implements REQServer
{

	public EventServer REQ = new REQEvent(this);
	public EventOutput CNF = new EventOutput();

	LocalGroup group;

	public ANY sd[];


	public PUBL(int n) {
		sd = new ANY[ Math.max(n,0) ];
		for (int i=0; i<sd.length; i++) {
			sd[i] = new ANYImpl();
		}
	}


	/**
	 * CNF fires even with no group, before INIT or after stop, when nothing is published.
	 */
	public void
	service_REQ()
	{
		if (group != null) {
			group.publish(sd);
		}
		CNF.serviceEvent(this);
	}


	public void
	connectIV (String ivName, ANY newIV)
		throws FBRManagementException
	{
		try { 
			if (ivName.startsWith("SD_")) {
				sd[Integer.parseInt(ivName.substring(3)) - 1] = newIV;
				return;
			}
		}
		catch (Exception e) {
			super.connectIV(ivName, newIV);
		}
		super.connectIV(ivName, newIV);
	}


	public EventServer eiNamed (String eventInputName) {
		return (eventInputName.equals("REQ") ? REQ
																				 : super.eiNamed(eventInputName));
	}


	public EventOutput eoNamed (String eventOutputName) {
		return (eventOutputName.equals("CNF") ? CNF
																				 : super.eoNamed(eventOutputName));
	}


	public ANY
	ivNamed(String ivName)
		throws FBRManagementException
	{
		try { 
			if (ivName.startsWith("SD_")) {
				return sd[Integer.parseInt(ivName.substring(3)) - 1]; 
			}
		}
		catch (Exception e) {
			return super.ivNamed(ivName);
		}
		return super.ivNamed(ivName);
	}


	/**
	 * LocalGroup.named returns the registered group or creates one, so blocks with equal IDs share
	 * it.
	 */
	protected void init() {
		group = LocalGroup.named(ID.value);
	}


	public void stop() {
		group = null;
		super.stop();
	}

}
