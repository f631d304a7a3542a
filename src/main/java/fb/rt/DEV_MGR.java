package fb.rt;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.FBDataTypeException;
import fb.datatype.STRING;
import fb.xml.XMLException;
import fb.xml.mgt.FBMRequest;
import fb.xml.mgt.FBMResponse;

//==================================================
/**
 * <P>Device management function block: parses a management request
 * and answers with a management response.</P>
 */

public class DEV_MGR extends FBClient {

	/**
	 * One request object is reused and refilled by each REQ.
	 */
	private FBMRequest req = new FBMRequest();
	/**
	 * The error responses are built once; only their ID changes per request.
	 */
	private FBMResponse notrdy  = new FBMResponse();
	private FBMResponse invobj  = new FBMResponse();
	private FBMResponse unsup   = new FBMResponse();

	public STRING DST  = new STRING();
	public STRING RQST = new STRING();
	public STRING RESP = new STRING();

	public DEV_MGR() {
		invobj.setReason("INVALID_OBJECT");
		notrdy.setReason("NOT_READY");
		unsup.setReason("UNSUPPORTED_CMD");
	}

	public void
	connect_DST( STRING DST )
	{
		this.DST = DST;

	}

	public void
	connect_RQST( STRING RQST )
	{
		this.RQST = RQST;

	}

	public void
	connectIV(String name, ANY iv) throws FBRManagementException
	{
		// QI is also matched by FBClient.connectIV, so handling it here gives the same result.
		if (name.equals("QI"))
			connect_QI( (BOOL)iv );

		else if (name.equals("DST"))
			connect_DST( (STRING)iv );

		else if (name.equals("RQST"))
			connect_RQST( (STRING)iv );

		else
			super.connectIV(name, iv);

		return;

	} 

    public ANY
    ivNamed( String name ) throws FBRManagementException
    {
        ANY answer = null;

        if (name.equals("DST"))
        	answer = DST;

        else if (name.equals("RQST"))
        	answer = RQST;

        // Execute if a match was not found
        else {
			answer = super.ivNamed(name);
		}
        return answer;
    }

    public ANY
    ovNamed( String name ) throws FBRManagementException
    {
        ANY answer = null;

        if (name.equals("RESP"))
        	answer = RESP;

        else {
			answer = super.ovNamed(name);
		}
        return answer;
    }

    /**
     * synchronized, so INIT and REQ on this instance never run together and never share req
     * mid-request.
     */
    public synchronized void
    service_INIT()
    {
    	// QO mirrors QI. In DM_KRNL the server's QI is this QO object.
    	QO.value = QI.value;
        INITO.serviceEvent(this);
        return;
    }

	// Handles REQ: sends CNF with RESP set to the response.
	//
	// RESP will contain an appropriate error if
	//
	// 1. this device is not in a "READY" state
	//
	// 2. the RQST contains an unsupported command
	//
	// 3. the RQST cannot be parsed
	//
	// No detailed error checking is performed on the 
	// parameters of the RQST.
    public synchronized void
    service_REQ()
    {
    	QO.value = QI.value;

    	// Only respond to the invalid object if the cmd
    	// is processed. If the cmd is unsupported, return
    	// the unsup message. 
    	FBMResponse rsp = invobj;
    	// A request that fails to parse is answered with ID -1.
    	req.setID( "-1" ); // assume invalid unless proven otherwise

    	if ( QI.value ) {

    		try {

    			// This gets the filled in request datatype
				req.parseFromXML(new String(RQST.value));

	            // Replaces invobj only when parsing succeeds. A parse error keeps invobj unless
	            // its message names Request.Action.
	            rsp = getDevice().transmitCommand(
	            		new String(DST.value), req);

			} catch ( XMLException e ) {
		    	
		    	// See if the command was supported
		    	if (e.getMessage().indexOf("Request.Action") > 0) {
		    		rsp = unsup;
		    	}
			} catch ( RuntimeException e ) {
				// A request that fails while it is carried out keeps invobj, and the device goes on.
			} // end catch

    	} // end if(QI)
    	else {
    		// When QI is false the request is not parsed, and NOT_READY is sent.
    		rsp = notrdy;
    	}

    	// Ensure that the id of the response matches the cmd
    	rsp.setID( req.getID() );
    	try {
			RESP.initialize( rsp.toXMLString() );
    	} catch (FBDataTypeException n) { }
    	System.gc();
    	// CNF fires only after RESP holds the response, so listeners read the new value.
    	CNF.serviceEvent( this );

        return;
    }


} // DEV_MGR class
