package fb.rt;

import fb.datatype.ANY;
import fb.datatype.BOOL;

//==================================================
/**
 * <P>Base class for client function blocks with INIT/REQ inputs
 * and INITO/CNF outputs.</P>
 */

public abstract
class FBClient extends FBInstance implements Client
{
    /* Event pin exposure */
    public INITEvent  INIT  = new INITEvent(this);
    /**
     * INIT and REQ are bound to this block, which implements INITServer and REQServer.
     */
    public REQEvent   REQ   = new REQEvent(this);
    public EventOutput INITO = new EventOutput();
    public EventOutput CNF   = new EventOutput();

    /* IV/OV pin exposure */
    public BOOL QI = new BOOL();
    public BOOL QO = new BOOL();

    // --------------------------------------------
    
    /**
     * <P>Return a reference to the event input with
     * the specified name.</P>
     *
     * @param name
     */
    public EventServer
    eiNamed( String name )
    {
        // Names not matched here go to FBInstance and end at AbstractAdapter, which returns null.
        EventServer answer = null;

        if (name.equals("INIT"))
        	answer = INIT;

        else if (name.equals("REQ"))
        	answer = REQ;

        // Execute if a match was not found
        else {
			answer = super.eiNamed(name);
		}
        return answer;
    }
    
    /**
     * <P>Return a reference to the event output with
     * the specified name.</P>
     *
     * @param name
     */
    public EventOutput
    eoNamed( String name )
    {
        EventOutput answer = null;

        if (name.equals("INITO"))
        	answer = INITO;

        else if (name.equals("CNF"))
            answer = CNF;

		else {
			answer = super.eoNamed(name);
		}
        return answer;
        
    } // eoNamed()
    
    public void
    connect_QI( BOOL QI )
    {
        // Replaces the reference, so QI becomes the upstream object itself and its later changes
        // are seen on the next event.
        this.QI = QI;
    }

    public ANY
    ivNamed( String name ) throws FBRManagementException
    {
        ANY answer = null;

        if (name.equals("QI"))
        	answer = QI;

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

        if (name.equals("QO"))
        	answer = QO;

        // Execute if a match was not found
        else {
			answer = super.ovNamed(name);
		}
        return answer;
    }

	public void
	connectIV(String name, ANY iv) throws FBRManagementException
	{
		// Matches the same name QI that ivNamed exposes.
		if (name.equals("QI"))
			connect_QI( (BOOL)iv );

		else
			super.connectIV(name, iv);

		return;
	}

} // FBClient{}

/* EOF */
