/*
 * Adds a second input IN2 on top of FBFunctionIN1's IN1, so a name lookup tries IN2 here, then
 * IN1, then FBFunction; like IN1, it is null until a subclass constructor or a connection assigns
 * it.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.rt.FBRManagementException;

public abstract class FBFunction2 extends FBFunctionIN1 {

  public void connect_IN2 (ANY newIV) { IN2 = newIV; }

  public void connectIV (String ivName, ANY newIV) throws FBRManagementException {
    if (ivName.equals( "IN2" )) {
      connect_IN2( newIV );
    }
    else {
      super.connectIV( ivName, newIV );
    }
  } // connectIV

  public ANY ivNamed (String name) throws FBRManagementException {
    if (name.equals( "IN2" )) {
      return IN2;
    }
    else {
      return super.ivNamed( name );
    }
  } // ivNamed

  public ANY IN2;
} // FBFunction2
