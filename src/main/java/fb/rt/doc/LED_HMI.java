/*
 * Composite block that drives four OUT_BOOL display elements, one per LED input, with all four
 * sharing the colour inputs C0 and C1. The constructor wires INIT and REQ through the children in
 * series, OUT3 first and OUT0 last, so INITO and CNF fire only after OUT0 answers. initialize,
 * start and stop pass the same resource and lifecycle calls to each child in that order. Rebinding
 * an input through connectIV replaces both the field and the matching child inputs, so fields and
 * children stay tied to the same objects.
 */
package fb.rt.doc;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.hmi.OUT_BOOL;

public class LED_HMI extends FBInstance {

  public BOOL LED3;
  public BOOL LED2;
  public BOOL LED1;
  public BOOL LED0;

  public COLOR C0;
  public COLOR C1;

  public EventOutput INIT;
  public EventOutput REQ;

  public EventOutput INITO;
  public EventOutput CNF;

  public LED_HMI() {

    LED3 = new BOOL();
    LED2 = new BOOL();
    LED1 = new BOOL();
    LED0 = new BOOL();
    C0 = new COLOR();
    C1 = new COLOR();

    // Default colours C0 white and C1 orange stay in effect until connect_C0 or connect_C1
    // replaces the objects.
    C0.initializeNoException("COLOR#white");
    C1.initializeNoException("COLOR#orange");

    INIT = new EventOutput();
    REQ = new EventOutput();

    INITO = new EventOutput();
    CNF = new EventOutput();    

    OUT3 = new OUT_BOOL();
    OUT2 = new OUT_BOOL();
    OUT1 = new OUT_BOOL();
    OUT0 = new OUT_BOOL();

    // Initialisation chain: each child's INITO triggers the next child's INIT, and OUT0 ends the
    // chain at this block's INITO.
    INIT.connectTo(OUT3.INIT);
    OUT3.INITO.connectTo(OUT2.INIT);
    OUT2.INITO.connectTo(OUT1.INIT);
    OUT1.INITO.connectTo(OUT0.INIT);
    OUT0.INITO.connectTo(INITO);

    // Request chain: REQ updates OUT3 first and each CNF passes the request on, so this block's
    // CNF means all four children were serviced.
    REQ.connectTo(OUT3.REQ);
    OUT3.CNF.connectTo(OUT2.REQ);
    OUT2.CNF.connectTo(OUT1.REQ);
    OUT1.CNF.connectTo(OUT0.REQ);
    OUT0.CNF.connectTo(CNF);

    // Each child gets its own LED input, while C0 and C1 below go to all four children.
    OUT3.connectIVNoException("IN", LED3);
    OUT2.connectIVNoException("IN", LED2);
    OUT1.connectIVNoException("IN", LED1);
    OUT0.connectIVNoException("IN", LED0);

    OUT3.connectIVNoException("C0", C0);
    OUT2.connectIVNoException("C0", C0);
    OUT1.connectIVNoException("C0", C0);
    OUT0.connectIVNoException("C0", C0);

    OUT3.connectIVNoException("C1", C1);
    OUT2.connectIVNoException("C1", C1);
    OUT1.connectIVNoException("C1", C1);
    OUT0.connectIVNoException("C1", C1);

    // Every child gets QI set to 1, and its LABEL names the LED input it shows.
    OUT3.QI.initializeNoException("1");
    OUT3.LABEL.initializeNoException("LED3");

    OUT2.QI.initializeNoException("1");
    OUT2.LABEL.initializeNoException("LED2");

    OUT1.QI.initializeNoException("1");
    OUT1.LABEL.initializeNoException("LED1");

    OUT0.QI.initializeNoException("1");
    OUT0.LABEL.initializeNoException("LED0");
  }

  public void initialize(String fbName, Resource resource)
    throws FBRManagementException
  {
    super.initialize(fbName, resource);
    // Children are registered in the same resource after the parent, under names matching their
    // fields.
    OUT3.initialize("OUT3", resource);
    OUT2.initialize("OUT2", resource);
    OUT1.initialize("OUT1", resource);
    OUT0.initialize("OUT0", resource);
  }

  /**
   * Starts the children in the same OUT3-to-OUT0 order used by the event chains; stop below
   * follows that order too.
   */
  public void start() {
    OUT3.start();
    OUT2.start();
    OUT1.start();
    OUT0.start();
  }

  public void stop() {
    OUT3.stop();
    OUT2.stop();
    OUT1.stop();
    OUT0.stop();
  }

  public EventServer eiNamed(String eiName) {
    if (eiName.equals("INIT")) {
      return INIT;
    }

    if (eiName.equals("REQ")) {
      return REQ;
    }

    return super.eiNamed(eiName);
  }

  public EventOutput eoNamed(String eoName) {
    if (eoName.equals("INITO")) {
      return INITO;
    }

    if (eoName.equals("CNF")) {
      return CNF;
    }

    return super.eoNamed(eoName);
  }

  public ANY ivNamed(String ivName)
    throws FBRManagementException
  {
    if (ivName.equals("LED3")) {
      return LED3;
    }

    if (ivName.equals("LED2")) {
      return LED2;
    }

    if (ivName.equals("LED1")) {
      return LED1;
    }

    if (ivName.equals("LED0")) {
      return LED0;
    }

    if (ivName.equals("C0")) {
      return C0;
    }

    if (ivName.equals("C1")) {
      return C1;
    }

    return super.ivNamed(ivName);
  }

  /**
   * Setting only the field would leave OUT3 bound to the previous object, so the child input is
   * reconnected as well; connect_LED2 to connect_LED0 follow the same pattern.
   */
  public void connect_LED3(BOOL iv)
    throws FBRManagementException
  {
    LED3 = iv;
    OUT3.connectIVNoException("IN", LED3);
  }

  public void connect_LED2(BOOL iv)
    throws FBRManagementException
  {
    LED2 = iv;
    OUT2.connectIVNoException("IN", LED2);
  }

  public void connect_LED1(BOOL iv)
    throws FBRManagementException
  {
    LED1 = iv;
    OUT1.connectIVNoException("IN", LED1);
  }

  public void connect_LED0(BOOL iv)
    throws FBRManagementException
  {
    LED0 = iv;
    OUT0.connectIVNoException("IN", LED0);
  }

  /**
   * C0 is shared, so all four children must be reconnected to the new object, not just one.
   */
  public void connect_C0(COLOR iv)
    throws FBRManagementException
  {
    C0 = iv;
    OUT3.connectIVNoException("C0", C0);
    OUT2.connectIVNoException("C0", C0);
    OUT1.connectIVNoException("C0", C0);
    OUT0.connectIVNoException("C0", C0);
  }

  public void connect_C1(COLOR iv)
    throws FBRManagementException
  {
    C1 = iv;
    OUT3.connectIVNoException("C1", C1);
    OUT2.connectIVNoException("C1", C1);
    OUT1.connectIVNoException("C1", C1);
    OUT0.connectIVNoException("C1", C1);
  }

  public void connectIV(String ivName, ANY iv)
    throws FBRManagementException
  {
    if (ivName.equals("LED3")) {
      connect_LED3((BOOL)iv);
      return;
    }

    if (ivName.equals("LED2")) {
      connect_LED2((BOOL)iv);
      return;
    }

    if (ivName.equals("LED1")) {
      connect_LED1((BOOL)iv);
      return;
    }

    if (ivName.equals("LED0")) {
      connect_LED0((BOOL)iv);
      return;
    }

    if (ivName.equals("C0")) {
      connect_C0((COLOR)iv);
      return;
    }

    if (ivName.equals("C1")) {
      connect_C1((COLOR)iv);
      return;
    }

    // Names other than the six handled above fall through to FBInstance.
    super.connectIV(ivName, iv);
  }

  /**
   * Child blocks created and wired in the constructor; the public fields and connect methods above
   * keep their inputs in step.
   */
  protected OUT_BOOL OUT3;
  protected OUT_BOOL OUT2;
  protected OUT_BOOL OUT1;
  protected OUT_BOOL OUT0;

}
