/*
 * Provides the event handling shared by the function blocks below: a REQ event, served by the
 * block itself, runs the subclass's req() and then fires CNF. The result lives in the OUT object
 * that each subclass creates in its constructor.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;

public abstract class FBFunction extends FBInstance {

  /**
   * Replacing OUT by reference makes req() write straight into the object that a downstream block
   * reads.
   */
  public void connect_OUT (ANY newOV) { OUT = newOV; }

  public void connectOV (String ovName, ANY newOV) throws FBRManagementException {
    if (ovName.equals( "OUT" )) {
      connect_OUT( newOV );
    }
    else {
      super.connectOV( ovName, newOV );
    }
  } // connectOV

  public EventServer eiNamed (String name) {
    if (name.equals( "REQ" )) {
      return REQ;
    }
    else {
      return super.eiNamed( name );
    }
  } // eiNamed

  public EventOutput eoNamed (String name) {
    if (name.equals( "CNF" )) {
      return CNF;
    }
    else {
      return super.eoNamed( name );
    }
  } // eoNamed

  public ANY ovNamed (String name) throws FBRManagementException {
    if (name.equals( "OUT" )) {
      return OUT;
    }
    else {
      return super.ovNamed( name );
    }
  } // ovNamed

  /**
   * Subclasses compute OUT from their inputs here; it runs before CNF fires.
   */
  public abstract void req ();

  public void serviceEvent (EventServer EI) { req(); CNF.serviceEvent( this ); }

  /**
   * REQ is the block itself, so an event routed to REQ calls serviceEvent.
   */
  public EventServer REQ = this;
  public EventOutput CNF = new EventOutput();

  public ANY OUT;
} // FBFunction
