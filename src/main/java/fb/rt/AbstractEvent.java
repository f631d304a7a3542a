package fb.rt;

/**
 * <P>The {@link fb.rt.AbstractEvent AbstractEvent} class is the base
 * class for event entities such as {@link fb.rt.EventInput EventInput}.</P>
 */

public abstract class AbstractEvent implements EventServer
{
    
} // AbstractEvent{}

/* EOF */
