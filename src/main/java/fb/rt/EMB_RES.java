/*
 * Resource holding only a restart block. The block is registered with the manager at construction,
 * then named and bound to this resource when the resource is initialized.
 */
package fb.rt;

import fb.rt.events.E_RESTART;

//==================================================
/**
 * <P>Embedded resource containing only a restart block.</P>
 */

public class EMB_RES extends Resource {
	protected E_RESTART START = new E_RESTART();
	public EMB_RES() {

		getManager().addFB( START, "START" );

	}

	public void
	initialize( String id, Resource r ) throws FBRManagementException
	{
	    super.initialize( id, r );

        START.initialize( "START", this );
	}


}
