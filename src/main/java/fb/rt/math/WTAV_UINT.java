/*
 * Interpolates linearly between the UINT inputs X1 and X2 by the REAL fraction ETA and signals CNF
 * once OUT holds the result. The INIT service does nothing.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.REAL;
import fb.datatype.UINT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

public class WTAV_UINT extends FBClient
{
  public UINT X1   = new UINT();
  public UINT X2   = new UINT();
  public REAL ETA  = new REAL();
  public UINT OUT = new UINT();

  public ANY ivNamed(String s) throws FBRManagementException {
    if ( s.equals( "X1" ) ) {
      return X1;
    }
    if ( s.equals( "X2" ) ) {
      return X2;
    }
    if ( s.equals( "ETA" ) ) {
      return ETA;
    }
    return super.ivNamed(s);
  }

  public ANY ovNamed(String s) throws FBRManagementException {
    if ( s.equals("OUT") ) {
      return OUT;
    }
    return super.ovNamed(s);
  }

  /**
   * Each recognised name is cast to its port's type before being stored, so a mismatched ANY
   * throws ClassCastException. Any other name goes to the parent.
   */
  public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
    if ( ivName.equals( "X1" ) ) {
      connect_X1( (UINT) newIV );
      return;
    }
    if ( ivName.equals( "X2" ) ) {
      connect_X2( (UINT) newIV );
      return;
    }
    if ( ivName.equals( "ETA" ) ) {
      connect_ETA( (REAL) newIV );
      return;
    }
    super.connectIV(ivName, newIV);
  }

  public void connect_X1(UINT newIV) throws FBRManagementException {
    X1 = newIV;
  }

  public void connect_X2(UINT newIV) throws FBRManagementException {
    X2 = newIV;
  }

  public void connect_ETA(REAL newIV) throws FBRManagementException {
    ETA = newIV;
  }

  public void service_REQ() {
    // The int cast truncates. X1 10, X2 30, ETA 0.33 gives 10 + 0.33*20 = 16.6, stored as 16. ETA
    // 0 yields X1 and ETA 1 yields X2.
    OUT.value = (int) (X1.value + ETA.value*(X2.value - X1.value));
    // OUT is written before CNF fires, so receivers of the event see the new value.
    CNF.serviceEvent(this);
  }

  public void service_INIT() { }

}
