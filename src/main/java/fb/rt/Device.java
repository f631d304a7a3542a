package fb.rt;

//==================================================
/**
 * <P>Base class for devices.</P>
 */

public abstract
class Device extends Resource {

} // Device{}

/* EOF */
