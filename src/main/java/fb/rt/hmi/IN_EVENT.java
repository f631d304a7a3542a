/*
 * Shows a push button labelled with LABEL and turns each click into an IND event. The first INIT
 * run with QI true creates the button and registers this block as its action listener. Every such
 * run updates the label. The button's action callback then fires IND while QI is true.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class IN_EVENT extends FBClient implements ActionListener {

   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////     
   
   /**
    * The services access this component.
    */
   protected JButton component;
   
   //////////////////////////////////////////////////////////////////
   //
   // Interface Properties
   //
   //////////////////////////////////////////////////////////////////
   
   // Event Outputs
   public EventOutput IND = new EventOutput();
   
   // Interface data variables
   public WSTRING LABEL = new WSTRING();
   
   //////////////////////////////////////////////////////////////////
   //
   // Construction
   //
   //////////////////////////////////////////////////////////////////
	  
   public IN_EVENT() {
      QI.value = true;
   }
   
   /**
    * Swing calls this on each click. QO copies QI at that moment, and a false QI swallows the
    * click without firing any event.
    */
   public void actionPerformed(ActionEvent event) {
   	QO.value = QI.value;

   	if(QO.value){
   		IND.serviceEvent(this);
   	}
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Variable Access Methods
   //
   //////////////////////////////////////////////////////////////////

   public void connect_LABEL(WSTRING newIV) {
      LABEL = newIV;
   }
   
   public void connectIV(String ivName, ANY newIV) 
                                        throws FBRManagementException {
      if(ivName.equals("LABEL")) {
      	connect_LABEL((WSTRING)newIV);
      }
      else super.connectIV(ivName, newIV);
   }
   
   public EventOutput eoNamed(String s) {
      return s.equals("IND") ? IND : super.eoNamed(s);
   }
   
   public ANY ivNamed(String s) throws FBRManagementException {
      return s.equals("LABEL") ? LABEL : super.ivNamed(s);
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Event Handling
   //
   //////////////////////////////////////////////////////////////////

   /**
    * Creates the button if needed and sets its label.
    */
   public void service_INIT() {
      boolean qi = QI.value;
      QO.value = qi;
      
      if(qi) {
   		// Remembering whether the button is new keeps it from being styled again, getting a second
   		// listener, or being added to the panel twice on repeated INITs.
   		boolean wasNull = component == null;
   		if(wasNull) {
   		   	component = new JButton();
	   		component.setMargin(new Insets(2,2,2,2));
	   		component.setFont(new Font("sansserif", Font.BOLD, 12));
	   		component.addActionListener(this);
	   	}
   		
   		component.setText(LABEL.value);
   		//Add a new component only after its text has been set.
   		if(wasNull) ((FBPanelResource)resource).add(component);
      }
      // INITO fires even when QI is false, with QO false and the button left as it was.
      INITO.serviceEvent(this);
   }
   
   /**
    * REQ has no effect and fires no confirmation event.
    */
   public void service_REQ(){}
}
