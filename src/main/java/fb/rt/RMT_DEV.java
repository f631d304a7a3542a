/*
 * A device that hosts one RMT_RES named MGR and keeps the management address MGR_ID in the same
 * variable object MGR's kernel uses, so the address set at startup reaches that kernel. main
 * builds the device, applies the default arguments and then the command-line ones, and finally
 * initializes and starts the device.
 */
package fb.rt;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.WSTRING;
import fb.rt.net.FBCommSI;

public class RMT_DEV extends Device implements RemoteDevice {

/* VARIABLES */
	public RMT_RES MGR = new RMT_RES();
	public WSTRING MGR_ID = new WSTRING();

    protected static String[] statargs = new String[]{ "-name","RDEVICE"};

    /**
     * constructor
     */
    public RMT_DEV(){
	// Extends the package prefixes that FBManager.createFB and isFBType try, in order, when
	// resolving an FB type name to a class.
	ANY.addPackages("compare;events;ita;ita.testbed;mach;math;mva;net;process;select;strings;");
	getManager().addFB(MGR,"MGR");
	try{
	    // The default is this host's address on port 61499; a data type error leaves MGR_ID
	    // unchanged.
	    MGR_ID.initialize(FBCommSI.getHostAddress() + ":61499");
	}
	catch(FBDataTypeException e){ }
	MGR.connect_MGR_ID(MGR_ID);
    }

    public void connect_MGR_ID(WSTRING newIV){
	MGR_ID = newIV;
	MGR.connect_MGR_ID(MGR_ID);
    }

    /* connect IV */
    public void connectIV(String ivName,ANY newIV) throws FBRManagementException{
	// Rebinding MGR_ID also rebinds it in MGR, so device and kernel keep sharing one variable.
	if(ivName.equals("MGR_ID")){ connect_MGR_ID((WSTRING)newIV); return; }
	super.connectIV(ivName,newIV);
    }

    
    /**
	utility for basic intialization
    */
    public static String initDevice(Device dev,String[] args){
	String devname = "";
	String argname = "";
	int n = args.length;
	for(int i = 0; i < n;i++){
	    try{
		String largname = (argname = args[i]).toLowerCase();
		/* Process known parameters first */
		if(largname.startsWith("-n")){		/* name */
		    // Each option consumes the next argument, and a missing one exits with -1; any option
		    // starting with "-n", such as "-name", matches here.
		    devname = args[++i]; 
		}
		else if(largname.startsWith("-p")){		/* package */
		    ANY.addPackages(args[++i]); 
		}
		else if(largname.startsWith("-s")){	 /* server port */
		    // For example, "-s 61500" sets MGR_ID to this host's address followed by ":61500".
		    ANY any = dev.ivNamed("MGR_ID");
		    any.initialize( ( FBCommSI.getHostAddress() + ':' ) +
		                                     args[++i] );
		}
		else{
		    /* Generic processing of args that name input variables */
		    dev.ivNamed(argname).initialize(args[++i]);
		}
	    }
	    catch(ArrayIndexOutOfBoundsException e){
		System.err.println("Missing value for parameter "+argname);
		System.exit(-1);
	    }
	    catch(FBDataTypeException e){
		System.err.println("Invalid parameter value for "+argname);
		System.exit(-1);
	    }
	    catch(FBRManagementException e){
		System.err.println("Invalid parameter name: "+argname);
		System.exit(-1);
	    }
	}
	return(devname);
    }

    public ANY ivNamed(String s)throws FBRManagementException {
	if(s.equals("MGR_ID")) return MGR_ID;
		return super.ivNamed(s);
    }


    /**
     * main routine to start Communication Resource.
     */
    public static void main(String[] args) {
	RMT_DEV dev = new RMT_DEV();
	initDevice(dev,statargs,args);
    }

    /**
     * apply the default and the given arguments, then initialize and
     * start the device
     */
    public static void initDevice(Device dev,String[] dargs,String[] args){
	/* Initialize resource and start it */
	String devname = initDevice(dev,dargs);
	// The default arguments run first, so a user "-s" overrides the default MGR_ID, and a
	// non-empty user name replaces "RDEVICE".
	String devname2 = initDevice(dev,args);
	if(devname2.length() > 0) devname = devname2;
	try{
	    System.out.println("MGR_ID = " + dev.ivNamed("MGR_ID"));
	    dev.initialize(devname,dev);
	    dev.start();
	}
	catch(FBRManagementException e){
	    System.out.println(e);
	}
    }
}
