package fb.rt;

//==================================================
/**
 * <P>The base class for Entities with outputs which can trigger the
 * execution of {@link fb.rt.Adapter Adapter}s and {@link
 * fb.rt.FBInstance FBInstance}s.</P>
 */

public
class EventOutput implements EventServer
{
    /**
     * Allocated on the first connectTo with room for two, and grown by two when full; a third
     * destination gives length 4.
     */
    private EventServer[] destinations = null;
    private int count = 0;

    /**
     * <P>Creates an association between this entity and the destination
     * event server.</P>
     *
     * @param newServer   server to associate this entity with
     */
    public void
    connectTo( EventServer newServer )
    {
	if ( destinations == null )
	    destinations = new EventServer[2];

	// A destination already present, compared by identity, is not added twice.
	if ( indexOf( newServer ) >= 0 )
	    return;

	if ( count == destinations.length ) {
	    EventServer[] olddests = destinations;
	    destinations = new EventServer[count+2];
	    System.arraycopy( olddests, 0, destinations, 0, count );
	}

	destinations[count] = newServer;
	++count;

    } // connectTo()
    
    /**
     * <P>Removes the association between this entity and the
     * destination event server specified by server.</P>
     *
     * @param server
     */
    public void
    deleteConnection( EventServer server )
    {
	int n = indexOf( server );
	if ( n < 0 )
	    return;

	// Later entries shift down one place so delivery order is kept.
	if ( (n+1) < count )
	    System.arraycopy( destinations, n+1, destinations, n,
			      count-n-1 );

	--count;

    } // deleteConnection()
    
    /**
     * <P>Call the serviceEvent() method of all
     * associated servers.</P>
     *
     * @param e    event which triggered this event
     */
    public void
    serviceEvent( EventServer e )
    {
	// With no connections nothing is sent.
	if ( destinations == null )
	    return;

	// Delivered synchronously in connection order. Each destination runs to completion before the
	// next, with this output as the source.
	for ( int i = 0; i < count; ++i )
	    destinations[i].serviceEvent(this);

    } // serviceEvent()
    
    private int
    indexOf( EventServer server )
    {
	if ( destinations == null )
	    return -1;

	for ( int i = 0; i < count; ++i ) {
	    if ( destinations[i] == server )
		return i;
	}

	return -1;

    } // indexOf()
    
} // EventOutput{}

/* EOF */
