package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.rt.EventInput;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

/**
 * A delay counted in clock ticks, as E_DELAY counts time: START arms it (and is ignored while it is
 * armed), EO fires once on the N-th CLK after START, and STOP disarms it.
 */
public class C_DELAY extends FBInstance {
  /** delay, in CLK events */
  public UINT N = new UINT();
  /** arm */
  public EventServer START = new EventInput(this);
  /** disarm */
  public EventServer STOP = new EventInput(this);
  /** clock tick */
  public EventServer CLK = new EventInput(this);
  /** delayed event */
  public EventOutput EO = new EventOutput();
  /** CLK events since START, or -1 when disarmed */
  protected int count = -1;

  public EventServer eiNamed(String name) {
    if (name.equals("START")) {
      return START;
    }
    else if (name.equals("STOP")) {
      return STOP;
    }
    else if (name.equals("CLK")) {
      return CLK;
    }
    return super.eiNamed(name);
  }

  public EventOutput eoNamed(String name) {
    if (name.equals("EO")) {
      return EO;
    }
    return super.eoNamed(name);
  }

  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("N")) {
      return N;
    }
    return super.ivNamed(name);
  } // ivNamed

  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    if (ivName.equals("N")) {
      N = (UINT) newIV;
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  /**
   * START and STOP come from other threads than the clock; EO fires outside the lock.
   */
  public void serviceEvent(EventServer e) {
    if (count(e)) {
      EO.serviceEvent(this);
    }
  }

  /**
   * Counts the event and tells whether EO is due.
   */
  protected synchronized boolean count(EventServer e) {
    if (e == START && count < 0) {
      count = 0;
    }
    else if (e == STOP) {
      count = -1;
    }
    else if (e == CLK && count >= 0 && ++count >= N.value) {
      count = -1;
      return true;
    }
    return false;
  }

}
