package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Check box input with the text LABEL.
 * <p>
 * INIT sets the box from IN; a change of the box by the user
 * sets OUT and fires IND.
 */
public  class IN_BOOL extends FBClient implements ItemListener {
	
	/**
	 * Package-visible; IMG_BOOL sets its icons on it.
	 */
	JCheckBox component;
    
    public EventOutput IND= new EventOutput();

    // inputs
	public WSTRING LABEL= new WSTRING();
	public BOOL IN = new BOOL();
	// outputs
	public BOOL OUT= new BOOL();


	/**
	 * @param newIV  Data Input BOOL
	 */
	public void connect_IN(BOOL newIV) {
		IN = newIV;
	}

	public void connect_LABEL(WSTRING newIV) {
		LABEL = newIV;
	}
	

	public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
		if(ivName.equals("LABEL"))  {connect_LABEL( (WSTRING) newIV); return;}
		if(ivName.equals("IN")) {connect_IN ((BOOL) newIV); return;}
		super.connectIV(ivName, newIV);
	}

	// init
	public IN_BOOL() {
		super();
		// QI defaults to true, so the box works without a QI connection.
		QI.value = true; 
	}

	public EventOutput eoNamed(String name) {
		if(name.equals("IND")) return IND;
		return super.eoNamed(name);
	}

	/**
	 * IND fires only when QI is set and the box really differs from OUT. Setting the box to the
	 * value already in OUT gives no event.
	 */
	public void itemStateChanged(ItemEvent event) {
		boolean newval = component.isSelected();
		if(QI.value && newval != OUT.value) {
			OUT.value = newval;
			IND.serviceEvent(this);		
		}
	}

	public ANY ivNamed(String name) throws FBRManagementException {
		if(name.equals("LABEL")) return LABEL;
		if(name.equals("IN")) return IN;
		return super.ivNamed(name);
	}

	public ANY ovNamed(String name) throws FBRManagementException {
		if(name.equals("OUT")) return OUT;
		return super.ovNamed(name);
	}
	
	public void service_INIT() {
		boolean qi = QI.value;
		QO.value= qi;
        if(qi) {
	        if (component==null) {
	            	component= new JCheckBox(LABEL.value);
	            	component.setOpaque(true);
	            	component.setBackground(Color.white);
	            	( (FBPanelResource)resource).add(component);
	        }
	        component.setText(LABEL.value);
	        // On every INIT the box is set while this block does not listen to it, so the initial
	        // value fires no IND, and the block is then registered once.
	        component.removeItemListener(this);
	        component.setSelected(IN.value);
        	component.addItemListener(this); 		
	        // OUT mirrors IN after INIT, so the first user change is measured against IN.
	        OUT.value = IN.value;
         }
        
		INITO.serviceEvent(this);
	}

	/**
	 * REQ reads the box directly and confirms with CNF, not IND.
	 */
	public void service_REQ() {
        QO.value = QI.value;
        if (component != null) OUT.value = component.isSelected();
		CNF.serviceEvent(this);
	} 
																                                                         
}
