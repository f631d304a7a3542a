/*
 * Composite view block that wraps a ZONE_VIEW component between two SUBL components, REND and
 * PARAMS, and passes its own inputs on to them. The constructor wires INIT through REND, VIEW and
 * PARAMS in turn before INITO is emitted, sends REQ straight to VIEW.REQ, and routes REND's RD_2
 * to VIEW.FLOW and PARAMS's RD_1 to RD_3 to VIEW's STEMP, XTEMP and LOAD. Each connect_ method
 * swaps in a new input object and rebinds the matching component input, so the component reads the
 * same object that ivNamed returns. initialize, start and stop reach the three components in the
 * same order.
 */
package fb.rt.hvac;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.REAL;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.mva.FBMVCD;
import fb.rt.net.SUBL;

/**
 * This is a simple composite FB for the zone view example.
 */
public class ZONE_VIEWL extends FBMVCD
{

  /**
   * Dispatches a connection by input name to the typed connect_ method. A value of the wrong type
   * makes the cast throw ClassCastException, and unknown names fall through to the superclass.
   */
  public void connectIV(String ivName, ANY newIV) throws FBRManagementException
  {
    if (ivName.equals("TEMP")) {
      connect_TEMP((REAL)newIV);
    }
    else
    if (ivName.equals("REND_ID")) {
      connect_REND_ID((WSTRING)newIV);
    }
    else
    if (ivName.equals("PARAMS_ID")) {
      connect_PARAMS_ID((WSTRING)newIV);
    }
    else
    if (ivName.equals("FGD")) {
      connect_FGD((COLOR)newIV);
    }
    else
    if (ivName.equals("BKGD")) {
      connect_BKGD((COLOR)newIV);
    }
    else
    if (ivName.equals("W")) {
      connect_W((UINT)newIV);
    }
    else
    if (ivName.equals("SZ")) {
      connect_SZ((UINT)newIV);
    }
    else
    {
      super.connectIV(ivName,newIV);
    }
  }
  
  public void connect_TEMP(REAL newIV) throws FBRManagementException
  {
    TEMP = newIV;
    
    // VIEW was bound to the previous TEMP object in the constructor, so without this rebinding it
    // would keep reading the old object.
    VIEW.connectIVNoException("TEMP", TEMP);
  }
  
  public void connect_REND_ID(WSTRING newIV) throws FBRManagementException
  {
    REND_ID = newIV;
    
    // REND takes its identifier under the input name ID.
    REND.connectIVNoException("ID", REND_ID);
  }
  
  public void connect_PARAMS_ID(WSTRING newIV) throws FBRManagementException
  {
    PARAMS_ID = newIV;
    
    PARAMS.connectIVNoException("ID", PARAMS_ID);
  }
  
  public void connect_FGD(COLOR newIV) throws FBRManagementException
  {
    FGD = newIV;
    
    VIEW.connectIVNoException("FGD", FGD);
  }
  
  public void connect_BKGD(COLOR newIV) throws FBRManagementException
  {
    BKGD = newIV;
    
    VIEW.connectIVNoException("BKGD", BKGD);
  }
  
  public void connect_W(UINT newIV) throws FBRManagementException
  {
    W = newIV;
    
    VIEW.connectIVNoException("W", W);
  }
  
  public void connect_SZ(UINT newIV) throws FBRManagementException
  {
    SZ = newIV;
    
    VIEW.connectIVNoException("SZ", SZ);
  }
  
  /**
   * Temperature
   */
  public REAL TEMP = new REAL();
  
  /**
   * Renderer FB identifier
   */
  public WSTRING REND_ID = new WSTRING();
  
  /**
   * PARAMS FB identifier
   */
  public WSTRING PARAMS_ID = new WSTRING();
  
  /**
   * Foreground color
   */
  public COLOR FGD = new COLOR();
  
  /**
   * Background color.
   */
  public COLOR BKGD = new COLOR();
  
  /**
   * Width
   */
  public UINT W = new UINT();
  
  /**
   * Text size
   */
  public UINT SZ = new UINT();
  
  public EventOutput INIT = new EventOutput();
  
  public EventOutput REQ = new EventOutput();
  
  
  /**
   * Only INIT and REQ are resolved here; any other event input name is left to the superclass.
   */
  public EventServer eiNamed(String s)
  {
      if (s.equals("INIT"))
      {
        return INIT;
      }
      else
      if (s.equals("REQ"))
      {
        return REQ;
      }
      else
      {
        return super.eiNamed(s);
      }
  }
  
  /**
   * Event outputs.
   */
  
  public EventOutput INITO = 
    new EventOutput();
  
  public EventOutput eoNamed(String s)
  {
    if (s.equals("INITO"))
    {
      return INITO;
    }
    else
    {
      return super.eoNamed(s);
    }
  }
  
  
  /**
   * These are declared after the methods that use them, but Java runs field initializers before
   * the constructor body, so the wiring below sees constructed components.
   */
  public SUBL REND = new SUBL(2);
  protected ZONE_VIEW VIEW = new ZONE_VIEW();
  public SUBL PARAMS = new SUBL(3);
  
  /**
   * Constructor.
   */
  public ZONE_VIEWL()
  {
    // Only PARAMS_ID, FGD, BKGD and SZ get defaults here; REND_ID, TEMP and W keep whatever their
    // types' constructors give them.
    PARAMS_ID.initializeNoException("PARAMS");
    FGD.initializeNoException("COLOR#white");
    BKGD.initializeNoException("COLOR#blue");
    SZ.initializeNoException("12");
    
    // INITO fires only after PARAMS finishes, so initialization completes in the order REND, VIEW,
    // PARAMS.
    INIT.connectTo(REND.INIT);
    REND.INITO.connectTo(VIEW.INIT);
    VIEW.INITO.connectTo(PARAMS.INIT);
    PARAMS.INITO.connectTo(INITO);
    REQ.connectTo(VIEW.REQ);
    
    REND.connectIVNoException("ID",REND_ID);
    VIEW.connectIVNoException("BKGD",BKGD);
    // REND's RD_2 output is bound to VIEW's FLOW input object, so data REND produces lands
    // directly in VIEW's input.
    REND.connectOVNoException("RD_2",VIEW.FLOW);
    
    PARAMS.connectIVNoException("ID",PARAMS_ID);
    PARAMS.connectOVNoException("RD_3",VIEW.LOAD);
    PARAMS.connectOVNoException("RD_2",VIEW.XTEMP);
    PARAMS.connectOVNoException("RD_1",VIEW.STEMP);
    
    VIEW.connectIVNoException("FGD",FGD);
    VIEW.connectIVNoException("W",W);
    VIEW.connectIVNoException("SZ",SZ);
    VIEW.connectIVNoException("TEMP",TEMP);
    
  }
  
  public ANY ivNamed(String s) throws FBRManagementException
  {
      if (s.equals("TEMP"))
      {
        return TEMP;
      }
      else
      if (s.equals("REND_ID"))
      {
        return REND_ID;
      }
      else
      if (s.equals("PARAMS_ID"))
      {
        return PARAMS_ID;
      }
      else
      if (s.equals("FGD"))
      {
        return FGD;
      }
      else
      if (s.equals("BKGD"))
      {
        return BKGD;
      }
      else
      if (s.equals("W"))
      {
        return W;
      }
      else
      if (s.equals("SZ"))
      {
        return SZ;
      }
      else
      {
        return super.ivNamed(s);
      }
  }
  
  public void initialize(String fbName, Resource r) throws FBRManagementException
  {
    // The superclass is initialized first, then each component under a fixed name in the same
    // resource.
    super.initialize(fbName, r);
    REND.initialize("REND", r);
    VIEW.initialize("VIEW", r);
    PARAMS.initialize("PARAMS", r);
  }
  
  public void start()
  {
    REND.start();
    VIEW.start();
    PARAMS.start();
  }
  
  public void stop()
  {
    REND.stop();
    VIEW.stop();
    PARAMS.stop();
  }

}
