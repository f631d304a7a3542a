package fb.rt;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.events.E_RESTART;
import fb.rt.events.E_SR;

//==================================================
/**
 * <P>Device management resource.</P>
 */

public class DM_RES extends Resource {
	protected E_RESTART START = new E_RESTART();
	protected E_SR MGR_FF = new E_SR(); 
	public WSTRING ID = new WSTRING();
	protected DM_KRNL KERNEL = new DM_KRNL();

	/**
	 * COLD and WARM set MGR_FF, and STOP resets it. Each MGR_FF.EO event triggers KERNEL.INIT, and
	 * KERNEL.QI is MGR_FF.Q.
	 */
	public DM_RES() {
		// Execution flow:
		//
		//      START--> MGR_FF --> KERNEL
		//
		// Build up the manager FF in the resource
		getManager().addFB( START, "START" );
		getManager().addFB( MGR_FF, "MGR_FF" );
			getManager().addFB( KERNEL, "KERNEL" );


	   // ===================================
	   //              INIT FLOW
	   // ===================================
		
		       // MGR is cold started
		       START.COLD.connectTo( MGR_FF.S );
		       // MGR is warm started
		       START.WARM.connectTo( MGR_FF.S );
		       // Mgr is stopped
		       START.STOP.connectTo( MGR_FF.R );

		          // After restart, init the kernel
		          MGR_FF.EO.connectTo( KERNEL.INIT );   
				   
		// ===================================
		//       INITIALIZE DATA IVs
		// ===================================
		KERNEL.connect_QI( MGR_FF.Q );
		// The kernel shares this ID object and passes it on to its server.
		KERNEL.connect_ID( ID );


	}

	public void
	connect_ID( WSTRING ID )
	{
		// Forwarding moves the kernel, and through it the server, onto the replacement object.
		this.ID = ID;
		
		// also pass to KERNEL
		KERNEL.connect_ID( this.ID );
            
	}
	
	public void
	connectIV(String name, ANY iv) throws FBRManagementException
	{
		if (name.equals("ID"))
			connect_ID( (WSTRING)iv );

		else
			super.connectIV(name, iv);

		return;

	} 

    public ANY
    ivNamed( String name ) throws FBRManagementException
    {
        ANY answer = null;

        if (name.equals("ID"))
        	answer = ID;

        // Execute if a match was not found
        else {
			answer = super.ivNamed(name);
		}
        return answer;
    }

	
    public void
    initialize( String id, Resource r ) throws FBRManagementException
    {
	    super.initialize( id, r );

        // Children get this resource as parent, which getDevice walks through.
        START.initialize( "START", this );
        MGR_FF.initialize( "MGR_FF", this );
            KERNEL.initialize( "KERNEL", this );
        
        return;
    }


} // DM_RES class
