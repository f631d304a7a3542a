package fb.rt;

import fb.datatype.ANY;
import fb.datatype.WSTRING;

//==================================================
/**
 * <P>Base class for function block instances.</P>
 */

public abstract
class FBInstance extends AbstractAdapter 
{
    protected int eccState = 0;
    protected Resource resource;
    protected String name = "";
    

    /**
     * <P>Connect an output to the given data entity.</P>
     *
     * @param name  the name of the output inside
     * this function block (FB) instance
     *
     * @param iv  the {@link fb.datatype.ANY ANY} to be used for
     * the output.
     *
     * @throws FBRManagementException
     * {@link FBRManagementException#NO_SUCH_OBJECT NO_SUCH_OBJECT}
     * - there is no counterpart for "name" in the FB instance
     *
     * @see fb.datatype.ANY
     */
    public void
    connectOV( String name, ANY iv ) 
	throws FBRManagementException
    {
	// Default: no outputs can be connected. Subclasses that expose outputs override this.
	throw FBRManagementException.NO_SUCH_OBJECT;

    } // connectOV()
    
    /**
     * <P>Connect an output to the given data entity, ignoring
     * FBRManagementExceptions.</P>
     *
     * @param name  the name of the output inside
     * this function block (FB) instance
     *
     * @param iv  the {@link fb.datatype.ANY ANY} to be used for
     * the output.
     *
     * @see fb.datatype.ANY
     */
    public void
    connectOVNoException( String name, ANY iv )
    {
	// Unknown names are ignored.
	try {
	    connectOV(name,iv);
	    return;

	} catch( FBRManagementException e ) {
	    return;
	}

    } // connectOVNoException()
    
    /**
     * Returns this object if it is a Device, otherwise the device
     * of the parent resource.
     *
     * @return the reference to the device
     */
    public Device
    getDevice()
    {
	// Walks up parent resources until one is a Device. initialize must have set the resource at
	// each level.
	return (
	    this instanceof Device
	    ? (Device)this : getResource().getDevice()
	    );

    } // getDevice()
    
    /**
     * <P>Returns the current name of this FBInstance
     *
     * @return the name of the object
     */
    public String
    getName()
    {
	return name;

    } // getName()
    
    /**
     * <P>Returns the parent resource of this FBInstance
     *
     * @return the reference of the Resource
     */
    public Resource
    getResource()
    {
	return resource;

    } // getResource()
    
    /**
     * <P>Initialize fb, setting its name to id and setting
     * its resource to r.</P>
     *
     * @param id  the name of the FB instance
     *
     * @param r  resource where the FB instance is created
     *
     * @throws FBRManagementException
     */
    public void
    initialize( String id, Resource r )
	throws FBRManagementException
    {
	// name and resource are set before initIDs runs and before any subclass initializes its
	// children with this resource.
	name = id;

	resource = r;

	// Runs after name is set so an empty ID input can take it.
	initIDs(id);

	return;

    } // initialize()
    
    /**
     * <P>Initialize an empty ID input to be the name of the
     * function block.</P>
     *
     * @param name  the name of the FB instance
     *
     */
    public void
    initIDs( String name )
    {
	try {
	// Only a WSTRING ID with empty text is filled, so a set ID is kept. A block without an ID is
	// left alone because the exception is swallowed.
	ANY idin = ivNamed("ID");
	if (idin instanceof WSTRING)
	    if ( (((WSTRING)idin).value.length() == 0) )
		((WSTRING)idin).value = name;

	} catch (FBRManagementException e) { }

	return;

    } // initIDs()
    
    /**
     * <P>Restart the function block instance</P>
     *
     */
    public void
    restart()
    {
	/* NO-OP */
	return;

    } // restart()
    
    /**
     * <P>Does nothing here; subclasses handle their events.</P>
     *
     */
    public void
    serviceEvent( EventServer e )
    {
	/* NO-OP */
    }
    
    /**
     * <P>Returns the name of the FBInstance,
     * an empty string if it is unnamed.</P>
     *
     * @return a String object containing the name or empty
     */
    public String
    toString()
    {
	// Empty until initialize sets the name.
	return name;

    } // toString()
    
} // FBInstance{}

/* EOF */
