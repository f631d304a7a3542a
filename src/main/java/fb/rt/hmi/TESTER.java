package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.AbstractEvent;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBR1131;
import fb.rt.FBRManagementException;

/**
 * Drives the block named FBUT on the same resource. Each REQ mirrors QI to QO and runs that
 * block's REQ algorithm.
 */
public class TESTER extends FBInstance {

  //fbut is the FB under test that 
  //gets exercised
  public FBR1131 fbut;

  //IVs
  public BOOL QI = new BOOL();


  //EIs
  public EventServer REQ;

  //EOs
  public EventOutput CNF = new EventOutput();


  //OVs
  public BOOL QO = new BOOL();


  public TESTER() {

    REQ = new AbstractEvent() {
      public void serviceEvent(EventServer e)
		{
      //1. async input to output
      boolean qi = QI.value;
      QO.value = qi;
      
      //2. run the algorithm of the FB under test
      if (fbut != null) fbut.alg_REQ();
      
      //3. confirm
      CNF.serviceEvent(this);
		}
    };

  }

  public void connect_QI(BOOL newIV) {
    QI = newIV;
  }

  public void connectIV(String ivName, ANY newIV)
    throws FBRManagementException
  {
    if (ivName.equals("QI")) {
      connect_QI((BOOL)newIV);
    }
    else super.connectIV(ivName,newIV);
  }

  public void connectOV(String ovName, ANY newOV)
    throws FBRManagementException
  {



  super.connectOV(ovName,newOV);
  }


  public EventServer eiNamed(String name) {
      if (name.equals("REQ")) return REQ;
      return super.eiNamed(name);
  }

  public EventOutput eoNamed(String name) {
      if (name.equals("CNF")) return CNF;
      return super.eoNamed(name);
  }

  public ANY
    ivNamed(String name) throws FBRManagementException {
      if (name.equals("QI")) return QI;
      return super.ivNamed(name);
  }

  public ANY
    ovNamed(String name) throws FBRManagementException {
      if (name.equals("QO")) return QO;
      return super.ovNamed(name);
  }


  public void
    start() {
    try {
      // A failed lookup is ignored and fbut keeps its previous value; while it is null, REQ runs
      // no algorithm. A block that is not an FBR1131 fails the cast.
      fbut=(FBR1131)resource.getManager().fbNamed("FBUT");
    } catch (FBRManagementException _e) {}
  }

}
