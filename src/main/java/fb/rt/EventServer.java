package fb.rt;

/**
 * <P>The EventServer interface must be implemented by all entities
 * which can be triggered by an event.  EventOutput objects
 * must send events to EventServers.</P>
 */

public
interface EventServer
{
    /**
     * <P>This method is called by {@link fb.rt.EventOutput EventOutput}
     * objects and by event inputs which forward such a call.</P>
     *
     * @param e  the event which triggered this EventServer
     */
    void
    serviceEvent( EventServer e );

} // EventServer{}

/* EOF */
