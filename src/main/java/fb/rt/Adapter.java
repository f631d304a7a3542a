package fb.rt;

import fb.datatype.ANY;

/**
 * <P>The {@link fb.rt.Adapter Adapter} class provides a base class
 * for adapters in which one can access the event and data interfaces
 * independently of the adapter's role by selecting the appropriate
 * side of the socket.</P>
 */

public abstract
class Adapter extends AbstractAdapter
{
    /**
     * Set on both sides by connectTo; null until connected.
     */
    protected Adapter peer;
    /**
     * Always overwritten by the constructor. true marks the socket side and false the plug side.
     */
    protected boolean socketFlag = true;
    
    /**
     * <P>Creates an adapter of the specified
     * type.</P>
     *
     * @param ftype     true = socket
     */
    public
    Adapter( boolean ftype )
    {
	makeSocket( ftype );

    } // Adapter()
    
    /**
     * <P>Connect adapters.</P>
     *
     * @param peer   adapter to connect to
     */
    public void
    connectTo( Adapter peer )
    {
	// Links both directions. Calling setPeer alone leaves the other adapter unaware of this one.
	setPeer(peer);
	peer.setPeer(this);

    } // connectTo()
    
    /**
     * <P>Returns a reference to the event input pin (defined in the
     * appropriate FB Type definition of the adapter) with the
     * specified name.</P>
     *
     * @param name
     */
    public EventServer
    eiNamed( String name )
    {
	// On a plug the roles swap: its event inputs are the pins a socket exposes as outputs. eoNamed
	// swaps the other way.
	return ( isSocket() ? socketEINamed( name ) : socketEONamed( name ) );

    } // eiNamed()
    
    /**
     * <P>Returns a reference to the event output pin (defined in the
     * appropriate FB Type definition of the adapter) with the
     * specified name.</P>
     *
     * @param name
     */
    public EventOutput
    eoNamed( String name )
    {
	return ( isSocket() ? socketEONamed( name ) : socketEINamed( name ) );

    } // eoNamed()
    
    /**
     * Queries the {@link #socketFlag type of the adapter} to determine
     * whether it is a socket.
     *
     * @return true if this adapter is a socket
     */
    public boolean
    isSocket()
    {
	return socketFlag;

    } // isSocket()
    
    /**
     * <P>Return a reference to the internal data interface (defined in
     * the appropriate FB Type definition) with the specified
     * name.</P>
     *
     * @param name
     *
     * @throws FBRManagementException See
     * {@link fb.rt.AbstractAdapter#ivNamed(String)
     * the definition in AbstractAdapter}.
     */
    public ANY
    ivNamed( String name ) throws FBRManagementException
    {
	// Data lookups swap the same way: a plug's input is the socket's output.
	return ( isSocket() ? socketIVNamed( name ) : socketOVNamed( name ) );

    } // ivNamed()
    
    /**
     * <P>Sets the {@link #socketFlag type} of this object.</P>
     *
     * @param type true = socket
     */
    public void
    makeSocket( boolean type )
    {
	// Changing the role later changes every following pin lookup, because eiNamed, eoNamed,
	// ivNamed and ovNamed test the flag on each call.
	socketFlag = type;

    } // makeSocket()
    
    /**
     * <P>Return a reference to the internal data interface (defined in
     * the appropriate FB Type definition) with the specified
     * name.</P>
     *
     * @param name
     *
     * @throws FBRManagementException See
     * {@link fb.rt.AbstractAdapter#ovNamed(String)
     * the definition in AbstractAdapter}.
     */
    public ANY
    ovNamed( String name ) throws FBRManagementException
    {
	return ( isSocket() ? socketOVNamed( name ) : socketIVNamed( name ) );

    } // ovNamed()
    
    /**
     * <P>Store the reference to the "other half" of a socket
     * connection.</P>
     *
     * @param peer   adapter to connect to
     */
    public void
    setPeer( Adapter peer )
    {
	this.peer = peer;

    } // setPeer()
    
    /**
     * <P>Returns a reference to the socket event input pin
     * (defined in the appropriate FB Type definition of the adapter) with the
     * specified name.</P>
     *
     * @param name
     */
    public EventOutput
    socketEINamed( String name )
    {
	// Typed as EventOutput so eoNamed can return it on the plug side.
	return (EventOutput) super.eiNamed( name );

    } // socketEINamed()
    
    /**
     * <P>Returns a reference to the socket event output pin
     * (defined in the appropriate FB Type definition of the adapter) with the
     * specified name.</P>
     *
     * @param name
     */
    public EventOutput
    socketEONamed( String name )
    {
	// Subclasses override the socket* methods to list pins as seen from the socket. The unprefixed
	// methods then serve either role.
	return super.eoNamed( name );

    } // socketEONamed()
    
    /**
     * <P>Return a reference to the socket internal data input 
     * (defined in the appropriate FB Type definition) with the specified
     * name.</P>
     *
     * @param name
     *
     * @throws FBRManagementException See
     * {@link fb.rt.AbstractAdapter#ivNamed(String)
     * the definition in AbstractAdapter}.
     */
    public ANY
    socketIVNamed( String name ) throws FBRManagementException
    {
	return super.ivNamed( name );

    } // socketIVNamed()
    
    /**
     * <P>Return a reference to the socket internal data output 
     * (defined in the appropriate FB Type definition) with the specified
     * name.</P>
     *
     * @param name
     *
     * @throws FBRManagementException See
     * {@link fb.rt.AbstractAdapter#ovNamed(String)
     * the definition in AbstractAdapter}.
     */
    public ANY
    socketOVNamed( String name ) throws FBRManagementException
    {
	return super.ovNamed( name );

    } // socketOVNamed()
    
} // Adapter{}

/* EOF */
