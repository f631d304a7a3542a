/*
 * Presents the values of an enumerated data type as a drop-down choice by wiring an internal
 * IN_ENUM_CTL (CTL) to an internal IN_CHOICE (CHOICE). On INIT, CTL builds the comma-separated
 * CHOICES from the type named by TYPE, CHOICE fills its combo box from them, and INITO follows.
 * When the user picks an item, or on REQ, CHOICE fires its IND and passes on the index I. CTL then
 * sets the enumerated value on OUT to that index, and IND follows. The inner blocks are
 * initialized, started and stopped together with this one.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.BOOL;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;

public class IN_ENUM extends FBInstance
{
   //////////////////////////////////////////////////////////////////
   //
   // Interface Properties
   //
   //////////////////////////////////////////////////////////////////
   
   //Input Events
   public EventOutput INIT = new EventOutput();
   public EventOutput REQ = new EventOutput();
  //Output Events
   public EventOutput INITO = new EventOutput();
   public EventOutput IND = new EventOutput();
   
   // Interfaces
   public BOOL QI = new BOOL();
   
   public WSTRING TYPE = new WSTRING();
	
	 /**
	  * The constructor replaces this QO with CHOICE's own QO output, so QO reports CHOICE's
	  * status.
	  */
	 public BOOL QO = new BOOL();
   
   public ANY OUT = new ANYImpl();
   
	  /**
	   * INIT and REQ are EventOutput objects, so each input event can be forwarded straight into
	   * an internal instance with connectTo.
	   */
	  public EventServer eiNamed(String s){
		if(s.equals("INIT")) return INIT;
		else if(s.equals("REQ")) return REQ;
		return super.eiNamed(s);
	  }
	  public EventOutput eoNamed(String s){
		if(s.equals("INITO")) return INITO;
		else if(s.equals("IND")) return IND;
		return super.eoNamed(s);
	  }  
	  public ANY ivNamed(String s) throws FBRManagementException {
		if(s.equals("QI")) return QI;
		else if(s.equals("TYPE")) return TYPE;
		return super.ivNamed(s);
	  }
	  public ANY ovNamed(String s) throws FBRManagementException {
		if(s.equals("QO")) return QO;
		else if(s.equals("OUT")) return OUT;
		return super.ovNamed(s);
	  }
	  public void connectIV(String ivName, ANY newIV) 
	  			throws FBRManagementException {
		  if(ivName.equals("QI")){
			connect_QI((BOOL)newIV);
		  }
		  else if(ivName.equals("TYPE")){
			connect_TYPE((WSTRING)newIV);
		  }
		  else super.connectIV(ivName, newIV);
	  }
	  /**
	   * A QI connected from outside is shared with both internal instances, while TYPE and OUT
	   * reach only CTL.
	   */
	  public void connect_QI(BOOL newIV) throws FBRManagementException {
		QI = newIV;
		CTL.connectIVNoException("QI",newIV);
		CHOICE.connectIVNoException("QI",newIV);
	  }

	  public void connect_TYPE(WSTRING newIV) throws FBRManagementException
	  {
		TYPE = newIV;
   		CTL.connectIVNoException("TYPE",TYPE);
	  }
	  
	  public void connect_OUT(ANY newOV) {
		OUT = newOV;
   		CTL.connectOVNoException("OUT",newOV);
	  }

	  public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
   	  if(ovName.equals("OUT")) 
		connect_OUT(newOV);
	  else super.connectOV(ovName, newOV);
	  }
	  /*
	   * Internal instances
	   */
	  protected IN_CHOICE CHOICE = new IN_CHOICE();
	  protected IN_ENUM_CTL CTL = new IN_ENUM_CTL();
	  
    public IN_ENUM(){
		  //QI default
		  QI.initializeNoException("true");
		  TYPE.initializeNoException("ANY");
	  	//Internal Connections
	  	INIT.connectTo(CTL.INIT);
	  	CTL.INITO.connectTo(CHOICE.INIT);
	  	CHOICE.INITO.connectTo(INITO);
		REQ.connectTo(CHOICE.REQ);
		CHOICE.IND.connectTo(CTL.REQ);
		CTL.CNF.connectTo(IND);
		//IV connections
		CTL.connectIVNoException("QI",QI);
		CHOICE.connectIVNoException("QI",QI);
		QO = (BOOL)CHOICE.ovNamedNoException("QO");
		CTL.connectIVNoException("TYPE",TYPE);
		CHOICE.connectIVNoException("CHOICES",CTL.ovNamedNoException("CHOICES"));
		CTL.connectIVNoException("I",CHOICE.ovNamedNoException("I"));
		CTL.connectOVNoException("OUT",OUT);
    }
	
   /**
    * The internal instances get fixed names and the same resource; CHOICE adds its combo box to
    * that resource as a panel.
    */
   public void initialize(String fbName, Resource r) throws FBRManagementException {
      super.initialize(fbName, r);
	  CHOICE.initialize("CHOICE",r);
	  CTL.initialize("CTL",r);
   }
	
	  public void start() {
	  	CHOICE.start();
	  	CTL.start();
	  }
	  public void stop() {
	  	CHOICE.stop();
	  	CTL.stop();
	  }
}
