package fb.rt;

//==================================================
/**
 * <P>The base class for Entities which run in response to a
 * {@link fb.rt.EventOutput EventOutput}.</P>
 */

public
class EventInput extends AbstractEvent
{
    private EventServer server;

    public
    EventInput( EventServer server )
    {
	this.server = server;

    } // EventInput()
    
    /**
     * <P>Call the serviceEvent() method of this object's
     * associated server.</P>
     *
     * @param s    event which triggered this event
     */
    public void
    serviceEvent( EventServer s )
    {
	// Passes this input, not s, so the server receives the input object as the source and can tell
	// which of its inputs fired.
	server.serviceEvent( this );

    } // serviceEvent()
    
} // EventInput{}

/* EOF */
