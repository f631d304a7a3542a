package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.datatype.WSTRING;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Lamp with the text LABEL: the output twin of IN_BOOL.
 * <p>
 * INIT adds the lamp to the panel; REQ lights it in C1 when IN is
 * TRUE, else in C0, and fires CNF.
 */
public class OUT_BOOL extends FBClient {

   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////     

   /**
    * The lamp: an opaque label whose background shows the state.
    */
   JLabel component;
   
   //////////////////////////////////////////////////////////////////
   //
   // Interface Properties
   //
   //////////////////////////////////////////////////////////////////
   
   // Interface data variables
   public WSTRING LABEL = new WSTRING();
   
   public BOOL IN = new BOOL();
   
   /**
    * Color of the lamp while IN is FALSE.
    */
   public COLOR C0 = new COLOR(Color.white);
   
   /**
    * Color of the lamp while IN is TRUE.
    */
   public COLOR C1 = new COLOR(Color.orange);
   
   //////////////////////////////////////////////////////////////////
   //
   // Construction
   //
   //////////////////////////////////////////////////////////////////
	  
   public OUT_BOOL() {
      QI.value = true;
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Variable Access Methods
   //
   //////////////////////////////////////////////////////////////////

   public void connect_LABEL(WSTRING newIV) {
      LABEL = newIV;
   }
   
   public void connect_IN(BOOL newIV) {
      IN = newIV;
   }
   
   public void connect_C0(COLOR newIV) {
      C0 = newIV;
   }
   
   public void connect_C1(COLOR newIV) {
      C1 = newIV;
   }
   
   public void connectIV(String ivName, ANY newIV) 
                                        throws FBRManagementException {
      if(ivName.equals("LABEL")) {
      	connect_LABEL((WSTRING)newIV);
      }
      else if(ivName.equals("IN")) {
      	connect_IN((BOOL)newIV);
      }
      else if(ivName.equals("C0")) {
      	connect_C0((COLOR)newIV);
      }
      else if(ivName.equals("C1")) {
      	connect_C1((COLOR)newIV);
      }
      else super.connectIV(ivName, newIV);
   }
   
   public ANY ivNamed(String s) throws FBRManagementException {
      if(s.equals("LABEL")) return LABEL;
      else if(s.equals("IN")) return IN;
      else if(s.equals("C0")) return C0;
      else if(s.equals("C1")) return C1;
      else return super.ivNamed(s);
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Event Handling
   //
   //////////////////////////////////////////////////////////////////

   /**
    * Creates the lamp if needed, sets its text and shows IN.
    */
   public void service_INIT() {
      boolean qi = QI.value;
      QO.value = qi;
      
      if(qi) {
	  if(component == null) {
	  	component = new JLabel(LABEL.value, JLabel.CENTER);
	  	component.setOpaque(true);
	  	component.setBorder(BorderFactory.createCompoundBorder(
	  		BorderFactory.createLineBorder(Color.black),
	  		BorderFactory.createEmptyBorder(2,4,2,4)));
	  	((FBPanelResource)resource).add(component);
	  }
	  // The text follows LABEL on every INIT, not only the first.
	  component.setText(LABEL.value);
	  component.setBackground(IN.value ? C1.value : C0.value);
      }
      INITO.serviceEvent(this);
   }
   
   /**
    * Colors the lamp from IN.
    */
   public void service_REQ() {
		boolean qi = QI.value;
		QO.value = qi;
		// Before an INIT with QI true there is no lamp to color.
		if(qi && component != null) {
			component.setBackground(IN.value ? C1.value : C0.value);
		}
		// CNF fires even when QI is false, so a chain of lamps goes on.
		CNF.serviceEvent(this);
   }
   
}
