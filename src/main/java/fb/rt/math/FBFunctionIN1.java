/*
 * Declares the first input IN1 for two-input functions; names other than IN1 fall through to
 * FBFunction, and FBFunction2 builds on this class to add IN2.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.rt.FBRManagementException;

public abstract class FBFunctionIN1 extends FBFunction {

  public void connect_IN1 (ANY newIV) { IN1 = newIV; }

  public void connectIV (String ivName, ANY newIV) throws FBRManagementException {
    if (ivName.equals( "IN1" )) {
      connect_IN1( newIV );
    }
    else {
      super.connectIV( ivName, newIV );
    }
  } // connectIV

  public ANY ivNamed (String name) throws FBRManagementException {
    if (name.equals( "IN1" )) {
      return IN1;
    }
    else {
      return super.ivNamed( name );
    }
  } // ivNamed

  public ANY IN1;
} // FBFunctionIN1
