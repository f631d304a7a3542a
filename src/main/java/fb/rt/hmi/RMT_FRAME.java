/*
 * Device frame that can be managed remotely. It adds an RMT_RES named MGR to its manager and
 * passes MGR_ID to it, with a default of "localhost:61499". main builds one and hands it to
 * RMT_DEV.initDevice with "-n RMT_FRAME" and the command-line args. A START command with an empty
 * destination starts this device before the command is passed on. Closing the window stops the
 * device and ends the JVM.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.WSTRING;
import fb.rt.FBRManagementException;
import fb.rt.RMT_DEV;
import fb.rt.RMT_RES;
import fb.rt.RemoteDevice;
import fb.rt.Resource;
import fb.xml.mgt.FBMRequest;
import fb.xml.mgt.FBMResponse;

public class RMT_FRAME extends FRAME_DEVICE
  implements RemoteDevice
{

  //IVs

  public RMT_RES MGR = new RMT_RES();

  public WSTRING MGR_ID = new WSTRING();


  public ANY
    ivNamed(String name) throws FBRManagementException {
      if (name.equals("MGR_ID")) return MGR_ID;
      return super.ivNamed(name);
  }

  //connectors -------------------------
  public void connect_MGR_ID(WSTRING newIV) {
    // MGR holds its own reference, so it must be handed the new object too.
    MGR_ID = newIV;
    MGR.connect_MGR_ID(MGR_ID);
  }

  public void connectIV(String ivName, ANY newIV)
    throws FBRManagementException
  {
    if (ivName.equals("MGR_ID")) {
      connect_MGR_ID((WSTRING)newIV);
    }
    else super.connectIV(ivName,newIV);
  }

  public void initialize(String fbName, Resource resource)
    throws FBRManagementException
  {
    super.initialize(fbName,resource);
  }

  public RMT_FRAME()
  {
    ANY.addPackages(";compare;select;events;hmi;ita;ita.testbed;mach;math;mva;net;");
    ANY.addPackages("process;strings;");
    getManager().addFB(MGR,"MGR");
    //default value for MGR_ID
    MGR_ID.value = "localhost:61499";
    MGR.connect_MGR_ID(MGR_ID);
    try {
    // Parse failures of the default bounds are ignored, leaving BOUNDS as it was.
    BOUNDS.initialize("[50,50,200,100]");
    } catch (FBDataTypeException _e) {}
  }

//utility main for stand-alone resources

  private static final String statargs[] = {"-n","RMT_FRAME"};



  public static void main(String[] args)
  {
    RMT_FRAME dev=new RMT_FRAME();
    RMT_DEV.initDevice(dev,statargs,args);
  }

  //Overrides
  public FBMResponse transmitCommand(String dst, FBMRequest cmd) {
    // An empty destination addresses the device itself.
    if (dst.equals("") && cmd.getAction().equals("START")) start();
    return super.transmitCommand(dst,cmd);
  }

  public void windowClosing() {
    stop();
    System.exit(0);
  }

}
