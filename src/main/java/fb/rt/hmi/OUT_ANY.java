/*
 * Displays a value of any data type in a read-only text field added to the panel. INIT creates the
 * field once, W characters wide, and shows the IVAL text. INIT also lets initIN give an untyped IN
 * a value of the type named by TYPE. REQ then shows IN's string form, and QO follows QI on both
 * events.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.FBDataTypeException;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import javax.swing.JTextField;

public class OUT_ANY extends FBClient {

   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////     

   /**
    * A JTextField to display this FB's data
    */
   JTextField component;
   
   //////////////////////////////////////////////////////////////////
   //
   // Interface Properties
   //
   //////////////////////////////////////////////////////////////////
   
   // Interface data variables
   /**
    * Input
    */
   public ANY IN = new ANYImpl();
   
   public WSTRING IVAL = new WSTRING();
   
   public WSTRING TYPE = new WSTRING("ANY");
   
   /**
    * Column width of the text field. It is read only when the field is first created, so later
    * changes to W do not resize it.
    */
   public UINT W = new UINT(10);
   
   //////////////////////////////////////////////////////////////////
   //
   // Construction
   //
   //////////////////////////////////////////////////////////////////
	  
   public OUT_ANY() {
      QI.value = true;
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Variable Access Methods
   //
   //////////////////////////////////////////////////////////////////

   public void connect_IN(ANY newIV) {
      IN = newIV;
   }
   
   public void connect_IVAL(WSTRING newIV) {
      IVAL = newIV;
   }
   
   public void connect_TYPE(WSTRING newIV) {
      TYPE = newIV;
   }

   public void connect_W(UINT newIV) {
      W = newIV;
   }

   public void connectIV(String ivName, ANY newIV) 
                                        throws FBRManagementException {
      if(ivName.equals("IN")) {
      	connect_IN(newIV);
      }
      else if(ivName.equals("IVAL")) {
      	connect_IVAL((WSTRING)newIV);
      }
      else if(ivName.equals("TYPE")) {
      	connect_TYPE((WSTRING)newIV);
      }
      else if(ivName.equals("W")) {
      	connect_W((UINT)newIV);
      }
      else super.connectIV(ivName, newIV);
   }
   
   /**
    * Creates a value only when IN is an untyped holder that is still empty and TYPE names
    * something other than ANY. Once filled, later INITs keep that value. An IN of a fixed type
    * connected from outside is left alone, and a TYPE that cannot be created leaves IN empty.
    */
   protected void initIN() {
		if(IN.isANY() && ((ANYImpl)IN).value==null && !TYPE.value.equals("ANY")) {
			try {
				((ANYImpl)IN).value = ANY.createVar(TYPE.value);
			} catch(FBDataTypeException e) { }
		}
   }
   
   public ANY ivNamed(String s) throws FBRManagementException {
      if(s.equals("IN")) return IN;
      else if(s.equals("IVAL")) return IVAL;
      else if(s.equals("TYPE")) return TYPE;
      else if(s.equals("W")) return W;
      else return super.ivNamed(s);
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Event Handling
   //
   //////////////////////////////////////////////////////////////////

   /**
    * Creates the text field if needed, shows IVAL and prepares IN.
    */
   public void service_INIT() {
      boolean qi = QI.value;
      QO.value = qi;
      
      if(qi) {
	  if(component == null) {
	  	component = new JTextField(W.value);
			component.setEditable(false);
	  	((FBPanelResource)resource).add(component);
	  }
	  
	  // IVAL is shown on every INIT with QI true, replacing whatever REQ last displayed.
	  component.setText(IVAL.value);
	  
	  initIN();
      }
      INITO.serviceEvent(this);
   }
   
   /**
    * Update the text field
    */
   public void service_REQ() {
		boolean qi = QI.value;
		QO.value = qi;
		if(qi) {
			// Relies on the text field created by an earlier INIT with QI true.
			component.setText(IN.toString());
		}
		// CNF fires whether or not QI allowed the update.
		CNF.serviceEvent(this);
   }
   
}
