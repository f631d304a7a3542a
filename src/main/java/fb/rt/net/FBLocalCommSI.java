/*
 * Base for blocks that communicate within this process instead of over a socket. An INIT event
 * runs service_INIT, which fills in ID, calls the subclass hook init and then fires INITO; ID is
 * offered as an input beside the inherited names.
 */
package fb.rt.net;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.INITEvent;
import fb.rt.INITServer;

public abstract class FBLocalCommSI
	extends FBInstance
	implements INITServer
{

	public EventServer INIT = new INITEvent(this);
	public EventOutput INITO = new EventOutput();

	public WSTRING ID = new WSTRING();


	public void connect_ID (WSTRING newIV) {
		ID = newIV;
	}


	public void connectIV (String ivName, ANY newIV)
		throws FBRManagementException
	{
		if (ivName.equals("ID")) {
			connect_ID((WSTRING)newIV);
		}
		else {
			super.connectIV(ivName, newIV);
		}
	}


	public EventServer eiNamed (String eventInputName) {
		return (eventInputName.equals("INIT") ? INIT
																				: super.eiNamed(eventInputName));
	}


	public EventOutput eoNamed (String eventOutputName) {
		return (eventOutputName.equals("INITO") ? INITO
																				 : super.eoNamed(eventOutputName));
	}


	protected abstract void init ();


	public ANY
	ivNamed(String ivName)
		throws FBRManagementException
	{
		return (ivName.equals("ID") ? ID
																	: super.ivNamed(ivName));
	}


	/**
	 * An empty ID is replaced by the instance name, and init runs before INITO so listeners see
	 * the finished setup.
	 */
	public synchronized void service_INIT ()
	{
		if (ID.value.length() == 0)
			ID.value = getName();
		init();
		INITO.serviceEvent(this);
	}

}
