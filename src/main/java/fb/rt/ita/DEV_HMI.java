/*
 * Composite display block that chains three HMI components: IDIN shows and takes the device
 * identifier, QOUT shows Q as a red or green indicator, and STATOUT shows the STATUS text. INIT
 * runs IDIN, QOUT and STATOUT in turn before INITO. WARM goes to IDIN, and IDIN's IND event
 * becomes WARMO. REQ updates QOUT and then STATOUT, with no outward completion event. The
 * component inputs share objects with the ID, Q and STATUS fields, and IDIN's output is the object
 * published as IDO.
 */
package fb.rt.ita;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.FBDataTypeException;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.hmi.IN_ANY;
import fb.rt.hmi.OUT_ANY;
import fb.rt.hmi.OUT_BOOL;

/**
 * 
 * <p>DEV_HMI is a composite function block based on IN_ANY - OUT_BOOL - OUT_ANY arguments
 * <p>This 
 * function block can be used on a device_client (PC) to show device data.
 * It shows the device identifier, a LED for the Q input and the STATUS text.
 *
 */
public class DEV_HMI extends FBInstance
{
  
  /**
   * Component function blocks
   */
  
  protected IN_ANY IDIN = new IN_ANY();
  protected OUT_BOOL QOUT = new OUT_BOOL();
  protected OUT_ANY STATOUT = new OUT_ANY();
  
  /**
   * Constructor
   */
  public DEV_HMI()
  {
    // Default identifier. IDIN.IVAL is set to this same object below, so IDIN starts with this
    // value.
    ID.value = "localhost:61499";
    
    INIT.connectTo(IDIN.INIT);
    IDIN.INITO.connectTo(QOUT.INIT);
    QOUT.INITO.connectTo(STATOUT.INIT);
    STATOUT.INITO.connectTo(INITO);
    
    WARM.connectTo(IDIN.REQ);
    IDIN.IND.connectTo(WARMO);
    REQ.connectTo(QOUT.REQ);
    QOUT.CNF.connectTo(STATOUT.REQ);
    
    /**
     * This function block is always 'ready'
     */
    IDIN.QI.value = true;
    QOUT.QI.value = true;
    STATOUT.QI.value = true;
    
    IDIN.W.value = 24;
    STATOUT.W.value = 16;
    
    // These assignments share objects rather than copying them, so later changes to ID, Q or
    // STATUS reach the components without a connect_ call. ID, Q and STATUS are declared below,
    // but their field initializers run before this constructor body.
    IDIN.IVAL = ID;
    QOUT.IN = Q;
    // A failed colour parse is ignored and leaves the colour at its default.
    try
    {
      QOUT.C0.initialize("COLOR#red");
      QOUT.C1.initialize("COLOR#green");
    }
    catch (FBDataTypeException e)
    {
    }
    
    STATOUT.IN = STATUS;
    
    // IDIN writes into the object that ovNamed returns as IDO, so whatever IDIN produces becomes
    // the composite's IDO output.
    IDIN.OUT = IDO;
  }
  
  /**
   * Device identifier
   */
  public WSTRING ID = new WSTRING();
  
  /**
   * Data_Ready input received from a device
   */
  public BOOL Q = new BOOL();
  
  /**
   * Status
   */
  public WSTRING STATUS = new WSTRING();
  
  /**
   * Replacing ID alone would leave IDIN bound to the old object, so the new one is also passed on
   * as IDIN's IVAL.
   */
  public void connect_ID(WSTRING newIV)
  {
    ID = newIV;
    
    IDIN.connect_IVAL(ID);
  }
  
  public void connect_Q(BOOL newIV)
  {
    Q = newIV;
    
    QOUT.connect_IN(Q);
  }
  
  public void connect_STATUS(WSTRING newIV)
  {
    STATUS = newIV;
    
    STATOUT.connect_IN(STATUS);
  }
  
  /**
   * Device identifier as entered in the ID field.
   */
  public WSTRING IDO = new WSTRING();
  
  /**
   * Event inputs
   */
  
  public EventOutput INIT = new EventOutput();
  
  public EventOutput WARM = new EventOutput();
  
  public EventOutput REQ = new EventOutput();

  
  public EventServer eiNamed(String s)
  {
      if (s.equals("INIT"))
      {
        return INIT;
      }
      else
      if (s.equals("WARM"))
      {
        return WARM;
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
  
  public EventOutput INITO = new EventOutput();
  
  public EventOutput WARMO = new EventOutput();

  
  public EventOutput eoNamed(String s)
  {
    if (s.equals("INITO"))
    {
      return INITO;
    }
    else
    if (s.equals("WARMO"))
    {
      return WARMO;
    }
    else
    {
      return super.eoNamed(s);
    }
  }
  
  /**
   * Unknown names go to the superclass. A value of the wrong type makes the cast throw
   * ClassCastException.
   */
  public void connectIV(String ivName, ANY newIV) throws FBRManagementException
  {
    if (ivName.equals("ID")){
      connect_ID((WSTRING)newIV);
    }
    else
    if (ivName.equals("Q")){
      connect_Q((BOOL)newIV);
    }
    else
    if (ivName.equals("STATUS")){
      connect_STATUS((WSTRING)newIV);
    }
    else {
      super.connectIV(ivName, newIV);
    }
  }
  
  /**
   * The superclass is initialized first, then each component under its fixed name in the same
   * resource.
   */
  public void initialize(String fbName, Resource r) throws FBRManagementException
  {
    super.initialize(fbName, r);
    IDIN.initialize("IDIN", r);
    QOUT.initialize("QOUT", r);
    STATOUT.initialize("STATOUT", r);
  }
  
  public ANY ivNamed(String s) throws FBRManagementException
  {
      if (s.equals("ID"))
      {
        return ID;
      }
      else
      if (s.equals("Q"))
      {
        return Q;
      }
      else
      if (s.equals("STATUS"))
      {
        return STATUS;
      }
      else
      {
        return super.ivNamed(s);
      }
  }
  
  public ANY ovNamed(String s) throws FBRManagementException
  {
    if (s.equals("IDO"))
    {
      return IDO;
    }
    else
    {
      return super.ovNamed(s);
    }
  }
  
  public void start()
  {
    IDIN.start();
    QOUT.start();
    STATOUT.start();
  }
  
  public void stop()
  {
    IDIN.stop();
    QOUT.stop();
    STATOUT.stop();
  }
  
}
