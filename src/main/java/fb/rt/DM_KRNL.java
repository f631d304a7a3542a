package fb.rt;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.WSTRING;
import fb.rt.net.SERVER;

//==================================================
/**
 * <P>Device management kernel: a {@link fb.rt.DEV_MGR DEV_MGR} served
 * through a SERVER.</P>
 */

public class DM_KRNL extends FBInstance {
	public BOOL QI = new BOOL();
	public WSTRING ID = new WSTRING();
	public BOOL QO = new BOOL();
	public WSTRING STATUS = new WSTRING();
	/**
	 * An EventOutput, so an event delivered to INIT is passed on to MGR.INIT.
	 */
	public EventOutput INIT = new EventOutput();
	public EventOutput INITO = new EventOutput();

	/**
	 * Its RD_1, RD_2 and SD_1 pins are bound to the manager in the constructor.
	 */
	protected SERVER SVR = new SERVER(1,2);
	protected DEV_MGR MGR = new DEV_MGR();
	/**
	 * The INIT event runs through MGR.INIT, MGR.INITO, SVR.INIT and SVR.INITO to INITO. The server
	 * initializes only after the manager has copied QI to its QO, which is the server's QI.
	 */
	public DM_KRNL() {
		
		// ===================================
		//              INIT FLOW
		// ===================================
		
		INIT.connectTo( MGR.INIT );
		   // Allow the server socket to init
		   // once the devmgr is done initing
		MGR.INITO.connectTo( SVR.INIT );            // once the socket is init, send the INITO event.
		            SVR.INITO.connectTo( this.INITO );

	   // ===================================
	   //               RSP FLOW
	   // ===================================
		// Connect the REQ to the SVR so the MGR can parse it
		// and pass back a response through the CNF
		SVR.IND.connectTo( MGR.REQ );
		// Each SVR.IND runs MGR.REQ. The CNF sent after RESP is set makes the server reply.
		MGR.CNF.connectTo( SVR.RSP );
		
		// ===================================
		//       INITIALIZE DATA IVs
		// ===================================
		MGR.connect_QI( this.QI );
		  SVR.connect_ID( this.ID );
		  // The server's QI is the manager's QO object itself, not a copy.
		  SVR.connect_QI( MGR.QO );

		  // Also set the status of the whole FF to be the SVR
		  this.QO = SVR.QO;
		  // QO and STATUS are the server's own objects, so the kernel reports the server's state.
		  this.STATUS = SVR.STATUS;


			// ===================================
		   //      EXPOSE SERVERS BUFFERS 
		   // ===================================
		   try {
			   // Make the SVR received data and
			   // the MGR DST and RQST the same
			SVR.connectOV( "RD_1", MGR.DST );
			// Shared objects: data the server receives lands directly in DST and RQST, and RESP is
			// what it sends back.
			SVR.connectOV( "RD_2", MGR.RQST );

			// Make the SVR send data and the MGR
			// RESP the same
			SVR.connectIV( "SD_1", MGR.RESP );
			
		   } catch( FBRManagementException e ) 
		   {
	 		// This should not happen.
		   }
		   
	}

	public void
	connect_ID( WSTRING ID )
	{
		// The server still holds the object from the constructor. Forwarding puts both on the new
		// one.
		this.ID = ID;

		// also pass to SVR
		SVR.connect_ID( this.ID );
        
	}

	public void
	connect_QI( BOOL QI )
	{
		this.QI = QI;

		// MGR keeps its own QI reference, so it must be handed the new object too.
		MGR.connect_QI( this.QI );
	}

	public void
	connectIV(String name, ANY iv) throws FBRManagementException
	{
		if (name.equals("QI"))
			connect_QI( (BOOL)iv );

		else if (name.equals("ID"))
			connect_ID( (WSTRING)iv );

		else
			super.connectIV(name, iv);

		return;
	}

    public EventServer
    eiNamed( String name )
    {
        EventServer answer = null;

        if (name.equals("INIT"))
        	answer = INIT;

        // Execute if a match was not found
        else {
			answer = super.eiNamed(name);
		}
        return answer;
    }

    public EventOutput
    eoNamed( String name )
    {
        EventOutput answer = null;

        if ( name.equals("INITO") )
			answer = INITO;

        else {
			answer = super.eoNamed(name);
		}
        return answer;
    }

    public void
    initialize( String id, Resource r )
	throws FBRManagementException
    {
	    // Sets name and resource first. initIDs there fills an empty ID with id, and SVR shares
	    // that ID.
	    super.initialize( id, r );

		// Kernel is responsible for initializing
		// the server and the management function block.
        SVR.initialize( "SVR", r );
        MGR.initialize( "MGR", r );
    }
    
    public ANY
    ivNamed( String name ) throws FBRManagementException
    {
        ANY answer = null;

        if (name.equals("QI"))
        	answer = QI;

        else if (name.equals("ID"))
        	answer = ID;

        // Execute if a match was not found
        else {
			answer = super.ivNamed(name);
		}
        return answer;
    }

    public ANY
    ovNamed( String name ) throws FBRManagementException
    {
        ANY answer = null;

        if (name.equals("QO"))
        	answer = QO;

       else if (name.equals("STATUS"))
        	answer = STATUS;

        // Execute if a match was not found
        else {
			answer = super.ovNamed(name);
		}
        return answer;
    }

    public void
    start()
    {
        // The server is started before the manager; stop uses the same order.
        SVR.start();
        MGR.start();
        return;
    }

    public void
    stop()
    {
        SVR.stop();
        MGR.stop();
        return;
    }

} // DM_KRNL class
