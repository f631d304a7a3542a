package fb.rt;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;

/**
 * <P>The {@link fb.rt.AbstractAdapter AbstractAdapter} class provides default
 * implementations for adapter methods that can be used by the {@link
 * fb.rt.Adapter Adapter} class and its subclasses.</P>
 */

public abstract
class AbstractAdapter extends ANY implements EventServer
{
    /**
     * <P>Make an internal data item "name" a copy of iv.</P>
     *
     * @param name  the name of the {@link fb.datatype.ANY ANY} object inside
     * this adapter
     *
     * @param iv  the {@link fb.datatype.ANY ANY} to be copied into
     * the adapter.
     *
     * @throws FBRManagementException
     * {@link FBRManagementException#NO_SUCH_OBJECT NO_SUCH_OBJECT}
     * - there is no counterpart for "name" in the adapter
     *
     * @see fb.datatype.ANY
     */
    public void
    connectIV( String name, ANY iv ) 
	throws FBRManagementException
    {
	// Default for every name. Subclasses match their own names and pass the rest up, so an
	// unmatched name ends here as NO_SUCH_OBJECT.
	throw FBRManagementException.NO_SUCH_OBJECT;

    } // connectIV()
    
    /**
     * <P>Make an internal data item "name" a copy of iv.</P>
     *
     * <P>This method duplicates the {@link fb.rt.AbstractAdapter#connectIV
     * connectIV(String,ANY) member function} but returns no value.
     * FBRManagementExceptions are ignored.</P>
     *
     * @param name  the name of the {@link fb.datatype.ANY ANY} object inside
     * this adapter
     *
     * @param iv  the {@link fb.datatype.ANY ANY} to be copied into
     * the adapter
     *
     * @see fb.datatype.ANY
     */
    public void
    connectIVNoException( String name, ANY iv )
    {
	// Unknown names are dropped silently. Use connectIV when the caller must know whether the name
	// was connected.
	try {
	    connectIV(name, iv);
	    return;

	} catch( FBRManagementException e ) {
	    return;
	}

    } // connectIVNoException()
    
    /**
     * <P>Make an internal data item "dst" equivalent to the string
     * in src.</P>
     *
     * @param dst  the name of the {@link fb.datatype.ANY ANY} object inside
     * this adapter
     *
     * @param src  the literal string to be initialized into the
     * internal data item "dst"
     *
     * @throws FBRManagementException
     * there is no counterpart for "dst" in the adapter
     *
     * @throws FBDataTypeException
     * the value of the string cannot be interpreted as the data type
     * of the attribute
     */
    public void
    connectParameter( String dst, String src )
	throws FBDataTypeException, FBRManagementException
    {
	// The target is found through ivNamed, so subclass overrides decide which names exist. A
	// missing name fails before src is parsed.
	ivNamed(dst).initialize(src);
	return;
    }

    /**
     * <P>This method is declared to fulfill the requirements of the
     * {@link fb.datatype.ANY ANY} interface; it does nothing.</P>
     *
     * @param a
     *
     * @see fb.datatype.ANY
     */
    protected void copyValue( ANY a ) throws FBDataTypeException
    {
	/* NO-OP */
	return;
    }

    /**
     * <P>Return a reference to the event input pin with the specified
     * name.</P>
     *
     * @param s
     */
    public EventServer
    eiNamed( String s )
    {
	// null means no such event input. Subclass lookups fall back to this.
	return null;
    }

    /**
     * <P>Return a reference to the event output pin with the specified
     * name.</P>
     *
     * @param s
     */
    public EventOutput
    eoNamed( String s )
    {
	// null means no such event output.
	return null;
    }

    /**
     * <P>This method is declared to fulfill the requirements of the
     * {@link fb.datatype.ANY ANY} interface; it always returns false.</P>
     *
     * @see fb.datatype.ANY
     */
    protected boolean equalsValue( ANY a )
    {
	// An adapter never compares equal to any value, itself included.
	return false;
    }

    public String
    getName()
    {
	return "";
    }

    protected int
    getTagNumber()
    {
	return 0;
    }

    public void
    initialize( String s )
	throws FBDataTypeException
    {
	// The literal s is ignored.
	return;
    }

    /**
     * <P>Initialize the adapter. Does nothing here.</P>
     *
     * @param id  the name of the adapter
     *
     * @param r  resource where the adapter is created
     *
     * @throws FBRManagementException
     */
    public void
    initialize( String id, Resource r )
	throws FBRManagementException
    {
	// Override point; there is nothing to set up at this level.
	return;
    }

    /**
     * <P>Return a reference to the data input or in-out with
     * the specified name.</P>
     *
     * @param name
     *
     * @throws FBRManagementException
     * {@link FBRManagementException#NO_SUCH_OBJECT NO_SUCH_OBJECT}
     */
    public ANY
    ivNamed( String name )
	throws FBRManagementException
    {
	// Same fallback rule as connectIV: at this level every name is unknown.
	throw FBRManagementException.NO_SUCH_OBJECT;

    } // ivNamed()
    
    /**
     * <P>Return a reference to the data output with
     * the specified name.</P>
     *
     * @param name
     *
     * @throws FBRManagementException
     * {@link FBRManagementException#NO_SUCH_OBJECT NO_SUCH_OBJECT}
     */
    public ANY
    ovNamed( String name )
	throws FBRManagementException
    {
	throw FBRManagementException.NO_SUCH_OBJECT;

    } // ovNamed()
    
    /**
     * <P>Return a reference to the data output with
     * the specified name, or null if there is none.</P>
     *
     * @param name
     */
    public ANY
    ovNamedNoException( String name )
    {
	// Converts the not-found exception into null, so callers must test for null.
	try {
	    return ovNamed(name);
	} catch( FBRManagementException e ) {
	    return null;
	}

    } // ovNamedNoException()
    
    /**
     * <P>Start execution of the adapter</P>
     */
    public void
    start()
    {
	/* NO-OP */
    }

    /**
     * <P>Stop execution of the adapter</P>
     */
    public void
    stop()
    {
	/* NO-OP */
    }

} // AbstractAdapter{}

/* EOF */
