/*
 * Adds a QI enable input and QO and STATUS outputs to two-input functions. serviceEvent copies QI
 * to QO, and only when QI is true does it set STATUS to OK and run req(); otherwise STATUS becomes
 * INHIBITED and req() is skipped. CNF fires in both cases, and req() may call setError to clear QO
 * and record an FBStatus code.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;

public abstract class FBFunctionQS2 extends FBFunction2 {

  public void connect_QI (BOOL newIV) { QI = newIV; }

  /**
   * A connected object of another type fails this cast with ClassCastException.
   */
  public void connect_QO (ANY newOV) { QO = (BOOL) newOV; }

  public void connect_STATUS (ANY newOV) { STATUS = (UINT) newOV; }

  public void connectIV (String ivName, ANY newIV) throws FBRManagementException {
    if (ivName.equals( "QI" )) {
      connect_QI( (BOOL) newIV );
    }
    else {
      super.connectIV( ivName, newIV );
    }
  } // connectIV

  public void connectOV (String ovName, ANY newOV) throws FBRManagementException {
    if (ovName.equals( "QO" )) {
      connect_QO( newOV );
    }
    else if (ovName.equals( "STATUS" )) {
      connect_STATUS( newOV );
    }
    else {
      super.connectOV( ovName, newOV );
    }
  } // connectOV

  public ANY ivNamed (String name) throws FBRManagementException {
    if (name.equals( "QI" )) {
      return QI;
    }
    else {
      return super.ivNamed( name );
    }
  } // ivNamed

  public ANY ovNamed (String name) throws FBRManagementException {
    if (name.equals( "QO" )) {
      return QO;
    }
    else if (name.equals( "STATUS" )) {
      return STATUS;
    }
    else {
      return super.ovNamed( name );
    }
  } // ovNamed

  public void serviceEvent (EventServer src) {
    QO.value = QI.value;

    // STATUS is reset to OK before req() runs, so an error from the previous event does not
    // linger, and a setError call inside req() overrides that reset.
    if (QI.value) {
      STATUS.value = FBStatus.OK;
      req();
    }
    else {
      STATUS.value = FBStatus.INHIBITED;
    }

    CNF.serviceEvent( this );
  } // serviceEvent

  protected void setError (int ec) {
    QO.value = false;
    STATUS.value = ec;
  } // setError

  public BOOL  QI = new BOOL();
  public BOOL  QO = new BOOL();
  public UINT  STATUS = new UINT();
} // FBFunctionQS2
