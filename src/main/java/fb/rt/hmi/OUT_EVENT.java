package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Event indicator: the output twin of IN_EVENT. Each REQ lights the
 * indicator for a moment and fires CNF.
 */
public class OUT_EVENT extends FBClient implements ActionListener {

   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////     
   
   /**
    * The services access this component.
    */
   protected JLabel component;
   
   /**
    * Puts the indicator out again half a second after the last REQ. Each REQ restarts it, so
    * events that come faster keep the indicator lit.
    */
   protected Timer timer;
   
   //////////////////////////////////////////////////////////////////
   //
   // Interface Properties
   //
   //////////////////////////////////////////////////////////////////
   
   // Interface data variables
   public WSTRING LABEL = new WSTRING();
   
   //////////////////////////////////////////////////////////////////
   //
   // Construction
   //
   //////////////////////////////////////////////////////////////////
	  
   public OUT_EVENT() {
      QI.value = true;
   }
   
   /**
    * The timer ran out: the indicator goes out.
    */
   public void actionPerformed(ActionEvent event) {
   	component.setBackground(Color.white);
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
   
   public ANY ivNamed(String s) throws FBRManagementException {
      return s.equals("LABEL") ? LABEL : super.ivNamed(s);
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Event Handling
   //
   //////////////////////////////////////////////////////////////////

   /**
    * Creates the indicator if needed and sets its label.
    */
   public void service_INIT() {
      boolean qi = QI.value;
      QO.value = qi;
      
      if(qi) {
   		boolean wasNull = component == null;
   		if(wasNull) {
   		   	component = new JLabel("", JLabel.CENTER);
   		   	component.setOpaque(true);
   		   	component.setBackground(Color.white);
	   		component.setFont(new Font("sansserif", Font.BOLD, 12));
	   		component.setBorder(BorderFactory.createCompoundBorder(
	   			BorderFactory.createLineBorder(Color.black),
	   			BorderFactory.createEmptyBorder(2,4,2,4)));
	   		timer = new Timer(500, this);
	   		timer.setRepeats(false);
	   	}
   		component.setText(LABEL.value);
   		if(wasNull) ((FBPanelResource)resource).add(component);
      }
      INITO.serviceEvent(this);
   }
   
   /**
    * Lights the indicator; CNF fires even when QI is false or before INIT.
    */
   public void service_REQ() {
      QO.value = QI.value;
      if(QO.value && component != null) {
      	component.setBackground(Color.yellow);
      	timer.restart();
      }
      CNF.serviceEvent(this);
   }
}
