/*
 * Compares two COLOR inputs on each REQ and sets Q true when their held values differ, then fires
 * CNF. Inputs are bound and looked up by name through connectIV and ivNamed, and names other than
 * IN1 and IN2 fall back to FBClient. Q is the only output name this class resolves itself, and
 * INIT does nothing.
 */
package fb.rt.compare;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

public class FB_NE_COLOR extends FBClient {

  public COLOR IN1;
  public COLOR IN2;

  public BOOL Q;

  public FB_NE_COLOR() {
    IN1 = new COLOR();
    IN2 = new COLOR();
    Q = new BOOL();
  }
  
  // connect interface variables

  public void connect_IN1(COLOR iv) {
    IN1 = iv;
  }

  public void connect_IN2(COLOR iv) {
    IN2 = iv;
  }

  public void connectIV(String ivName, ANY iv)
    throws FBRManagementException
  {
    if (ivName.equals("IN1")) {
      connect_IN1((COLOR)iv);
      return;
    }

    if (ivName.equals("IN2")) {
      connect_IN2((COLOR)iv);
      return;
    }

    super.connectIV(ivName, iv);
  }

  /**
   * Adds no output bindings of its own, so every output name goes to FBClient.
   */
  public void connectOV(String ovName, ANY ov)
    throws FBRManagementException
  {
    super.connectOV(ovName, ov);
  }

  // interface variable/output variable retrieval

  public ANY ivNamed(String ivName)
    throws FBRManagementException
  {
    if (ivName.equals("IN1")) {
      return IN1;
    }

    if (ivName.equals("IN2")) {
      return IN2;
    }

    return super.ivNamed(ivName);
  }

  public ANY ovNamed(String ovName)
    throws FBRManagementException
  {
    if (ovName.equals("Q")) {
      return Q;
    }

    return super.ovNamed(ovName);
  }

  // service interface function transitions
  
  public void service_REQ() {
    // Compares the held values with equals, not the COLOR objects themselves, so two distinct
    // connected objects holding equal values give false.
    Q.value = ! IN1.value.equals(IN2.value);
    // Q is written before CNF fires, so anything triggered by CNF reads the new result.
    CNF.serviceEvent(this);
  }

  public void service_INIT() { }
  
}
