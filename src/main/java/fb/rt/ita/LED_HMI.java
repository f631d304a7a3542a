/*
 * Composite display block that drives four OUT_BOOL indicators, OUT3 to OUT0, from the LED3 to
 * LED0 inputs. INIT and REQ each run through OUT3, OUT2, OUT1 and OUT0 in turn, ending in INITO
 * and CNF. CNF therefore fires only after all four indicators have handled a request. The colour
 * inputs C0 and C1 are single objects shared by all four indicators, and the connect_ methods keep
 * that sharing when a new object is connected.
 */
package fb.rt.ita;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.datatype.FBDataTypeException;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.hmi.OUT_BOOL;

/**
 * 
 * <p>LED_HMI is a composite function block based only on OUT_BOOL arguments
 * <p>This 
 * function block can be used on a device_client (PC) to show device data on LEDs.
 * It controls four LEDs in an uniform way.
 *
 */
public class LED_HMI extends FBInstance
{
  
  /**
   * Component function blocks
   */
  
  protected OUT_BOOL OUT3 = new OUT_BOOL();
  protected OUT_BOOL OUT2 = new OUT_BOOL();
  protected OUT_BOOL OUT1 = new OUT_BOOL();
  protected OUT_BOOL OUT0 = new OUT_BOOL();
  
  /**
   * Constructor
   */
  public LED_HMI()
  {
    // C0 and C1 are declared below, but Java runs field initializers before the constructor body,
    // so they exist here. A parse failure is ignored and leaves the type's default colour.
    try
    {
      C0.initialize("COLOR#white");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      C1.initialize("COLOR#orange");
    }
    catch (FBDataTypeException e)
    {
    }
    
    INIT.connectTo(OUT3.INIT);
    OUT3.INITO.connectTo(OUT2.INIT);
    OUT2.INITO.connectTo(OUT1.INIT);
    OUT1.INITO.connectTo(OUT0.INIT);
    OUT0.INITO.connectTo(INITO);
    
    // REQ ripples down the chain through each CNF, so the outer CNF fires only after OUT0
    // confirms.
    REQ.connectTo(OUT3.REQ);
    OUT3.CNF.connectTo(OUT2.REQ);
    OUT2.CNF.connectTo(OUT1.REQ);
    OUT1.CNF.connectTo(OUT0.REQ);
    OUT0.CNF.connectTo(CNF);
    
    /**
     * This function block is always 'ready'
     */
    try
    {
      // "1" initializes each QI to true. Each call is caught separately, so one failure does not
      // skip the others.
      OUT3.QI.initialize("1");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      OUT2.QI.initialize("1");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      OUT1.QI.initialize("1");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      OUT0.QI.initialize("1");
    }
    catch (FBDataTypeException e)
    {
    }
    
    try
    {
      OUT3.LABEL.initialize("LED3");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      OUT2.LABEL.initialize("LED2");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      OUT1.LABEL.initialize("LED1");
    }
    catch (FBDataTypeException e)
    {
    }
    try
    {
      OUT0.LABEL.initialize("LED0");
    }
    catch (FBDataTypeException e)
    {
    }
    
    // Each indicator is bound to its own LED input object, so OUT0 shows LED0 and OUT3 shows LED3.
    OUT3.connect_IN(LED3);
    OUT2.connect_IN(LED2);
    OUT1.connect_IN(LED1);
    OUT0.connect_IN(LED0);
    
    // Every indicator gets the same C0 and C1 objects, so one colour change reaches all four.
    OUT3.connect_C0(C0);
    OUT2.connect_C0(C0);
    OUT1.connect_C0(C0);
    OUT0.connect_C0(C0);
    
    OUT3.connect_C1(C1);
    OUT2.connect_C1(C1);
    OUT1.connect_C1(C1);
    OUT0.connect_C1(C1);
    
  }
  
  /**
   * LED3 data input
   */
  public BOOL LED3 = new BOOL();
  
  /**
   * LED2 data input
   */
  public BOOL LED2 = new BOOL();
  
  /**
   * LED1 data input
   */
  public BOOL LED1 = new BOOL();
  
  /**
   * LED0 data input
   */
  public BOOL LED0 = new BOOL();
  
  /**
   * OFF state color
   */
  public COLOR C0 = new COLOR();
  
  /**
   * ON state color
   */
  public COLOR C1 = new COLOR();
  
  /**
   * Replacing the field alone would leave the indicators on the old object, so all four are
   * rebound and keep sharing one colour.
   */
  public void connect_C0(COLOR newIV)
  {
    C0 = newIV;
    
    OUT3.connect_C0(C0);
    OUT2.connect_C0(C0);
    OUT1.connect_C0(C0);
    OUT0.connect_C0(C0);
  }
  
  public void connect_C1(COLOR newIV)
  {
    C1 = newIV;
    
    OUT3.connect_C1(C1);
    OUT2.connect_C1(C1);
    OUT1.connect_C1(C1);
    OUT0.connect_C1(C1);
  }
  
  /**
   * Each LED input feeds only its own indicator, so only that indicator is rebound.
   */
  public void connect_LED0(BOOL newIV)
  {
    LED0 = newIV;
    
    OUT0.connect_IN(LED0);
  }
  
  public void connect_LED1(BOOL newIV)
  {
    LED1 = newIV;
    
    OUT1.connect_IN(LED1);
  }
  
  public void connect_LED2(BOOL newIV)
  {
    LED2 = newIV;
    
    OUT2.connect_IN(LED2);
  }
  
  public void connect_LED3(BOOL newIV)
  {
    LED3 = newIV;
    
    OUT3.connect_IN(LED3);
  }
  
  /**
   * Event inputs
   */
  
  public EventOutput INIT = new EventOutput();
  
  public EventOutput REQ = new EventOutput();

  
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
  
  public EventOutput INITO = new EventOutput();
  
  public EventOutput CNF = new EventOutput();

  
  public EventOutput eoNamed(String s)
  {
    if (s.equals("INITO"))
    {
      return INITO;
    }
    else
    if (s.equals("CNF"))
    {
      return CNF;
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
    if (ivName.equals("LED3")){
      connect_LED3((BOOL)newIV);
    }
    else
    if (ivName.equals("LED2")){
      connect_LED2((BOOL)newIV);
    }
    else
    if (ivName.equals("LED1")){
      connect_LED1((BOOL)newIV);
    }
    else
    if (ivName.equals("LED0")){
      connect_LED0((BOOL)newIV);
    }
    else
    if (ivName.equals("C0")){
      connect_C0((COLOR)newIV);
    }
    else
    if (ivName.equals("C1")){
      connect_C1((COLOR)newIV);
    }
    else {
      super.connectIV(ivName, newIV);
    }
  }
  
  /**
   * The superclass is initialized first, then each indicator under its own fixed name in the same
   * resource.
   */
  public void initialize(String fbName, Resource r) throws FBRManagementException
  {
    super.initialize(fbName, r);
    OUT3.initialize("OUT3", r);
    OUT2.initialize("OUT2", r);
    OUT1.initialize("OUT1", r);
    OUT0.initialize("OUT0", r);
  }
  
  public ANY ivNamed(String s) throws FBRManagementException
  {
      if (s.equals("LED3"))
      {
        return LED3;
      }
      else
      if (s.equals("LED2"))
      {
        return LED2;
      }
      else
      if (s.equals("LED1"))
      {
        return LED1;
      }
      else
      if (s.equals("LED0"))
      {
        return LED0;
      }
      else
      if (s.equals("C0"))
      {
        return C0;
      }
      else
      if (s.equals("C1"))
      {
        return C1;
      }
      else
      {
        return super.ivNamed(s);
      }
  }
  
  /**
   * Components start in chain order, OUT3 to OUT0, and stop follows the same order.
   */
  public void start()
  {
    OUT3.start();
    OUT2.start();
    OUT1.start();
    OUT0.start();
  }
  
  public void stop()
  {
    OUT3.stop();
    OUT2.stop();
    OUT1.stop();
    OUT0.stop();
  }
  
}
