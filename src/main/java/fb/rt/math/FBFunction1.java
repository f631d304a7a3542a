/*
 * Adds a single input IN to FBFunction; connectIV and ivNamed handle the name IN and pass every
 * other name to FBFunction, and IN stays null until a subclass constructor or a connection sets
 * it.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.rt.FBRManagementException;

public abstract class FBFunction1 extends FBFunction {

  public void connect_IN (ANY newvar) { IN = newvar; }

  public void connectIV (String ivName, ANY newIV) throws FBRManagementException {
    if (ivName.equals( "IN" )) {
      connect_IN( newIV );
    }
    else {
      super.connectIV( ivName, newIV );
    }
  } // connectIV

  public ANY ivNamed (String name) throws FBRManagementException {
    if (name.equals( "IN" )) {
      return IN;
    }
    else {
      return super.ivNamed( name );
    }
  } // ivNamed

  public ANY IN;
} // FBFunction1
