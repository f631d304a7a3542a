/*
 * Lets a user type a value into a Swing text field and parses it into the output OUT. service_INIT
 * builds the field once, fills it from IVAL and prepares OUT by type. service_REQ, also run when
 * Enter is pressed, parses the current text into OUT, reports success in QO and fires IND in every
 * case. The field persists, so a repeated INIT reuses it.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.BOOL;
import fb.datatype.FBDataTypeException;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

/**
 * Text field input; on REQ (or Enter) the text is converted into OUT.
 * A text that cannot be converted is marked with the prefix "ERR>>".
 */
public class IN_ANY extends FBClient implements ActionListener {

    protected JTextField component;

    // inputs
    public WSTRING IVAL = new WSTRING(); // initial value

    public WSTRING TYPE = new WSTRING("ANY"); // name or type

    /**
     * Read only when the field is first created; changing W later has no effect on an existing
     * field.
     */
    public UINT W = new UINT(); // width

    public ANY OUT = new ANYImpl();

    public EventOutput IND = new EventOutput();

    public IN_ANY() {
        QI.value = true;
        W.value = 10;
    }

    /**
     * Swing fires this when Enter is pressed in the field, so Enter acts like a REQ event.
     */
    public void actionPerformed(ActionEvent event) {
        service_REQ();
    }

	public void connect_IVAL(WSTRING newIV) {
		IVAL= newIV;
	}

	public void connect_OUT(ANY newOV)  {
		OUT= newOV;
	}

	public void connect_QI( BOOL newIV) {
		QI= newIV;
	}

	public void connect_TYPE(WSTRING newIV) {
		TYPE= newIV;
	}

	public void connect_W(UINT newIV) {
		W= newIV;
	}
	
	public void connectIV(String ivName, fb.datatype.ANY newIV ) throws fb.rt.FBRManagementException{
		if(ivName.equals("QI")) {connect_QI((BOOL) newIV); return;}
		if(ivName.equals("IVAL")) {connect_IVAL((WSTRING) newIV); return;}
		if(ivName.equals("TYPE")) {connect_TYPE((WSTRING) newIV); return;}
		if(ivName.equals("W")) {connect_W((UINT) newIV); return;}
		super.connectIV(ivName, newIV);
	}

	public void connectOV(String ovName, fb.datatype.ANY newOV ) throws fb.rt.FBRManagementException{
		if(ovName.equals("OUT")) {connect_OUT(newOV); return;}
		super.connectOV(ovName, newOV);
	}
	/**
	 * @return true if the text could be converted into OUT
	 */
	protected boolean convert(String text) {
		try {
			OUT.initialize(text);
			return true;
		} catch (FBDataTypeException e) {
		   	return false;
		}
	}

	public EventServer eiNamed(String name) {
		if(name.equals("INIT")) return INIT;
		if(name.equals("REQ")) return REQ; 
		return super.eiNamed(name);
	}
	public EventOutput eoNamed(String name) {
		if(name.equals("INITO")) return INITO;
		if(name.equals("IND")) return IND; 
		return super.eoNamed(name);
	}

	protected void initOUT() {
		try {
			// Only an untyped OUT whose TYPE names a concrete type gets a fresh variable of that
			// type; an OUT bound through connectOV that is not isANY keeps its own type. An empty
			// IVAL is not parsed, and errors from either step are ignored.
			if(OUT.isANY() && !TYPE.value.equals("ANY")) {
				((ANYImpl) OUT).value = ANY.createVar(TYPE.value);
			}
			if(!IVAL.value.equals("")) OUT.initialize(IVAL.value);
		} catch (FBDataTypeException e1) {			}
	}

	public ANY ivNamed(String name) throws FBRManagementException {
		if(name.equals("QI")) return QI;
		if(name.equals("IVAL")) return IVAL;
		if(name.equals("TYPE")) return TYPE;
		if(name.equals("W")) return W;
		return super.ivNamed(name);
	}

	public ANY ovNamed(String name) throws FBRManagementException {
		if(name.equals("QO")) return QO;
		if(name.equals("OUT")) return OUT;
		return super.ovNamed(name);
	}

    // operations
    public void service_INIT() {
		boolean qi =QI.value; 
		QO.value= qi;
    	if(qi) {
	        if (component==null) {
	            	component = new JTextField();
	            	component.setColumns(W.value);
	            	component.setEditable(true);
	            	component.setSelectionColor(java.awt.Color.yellow);
	            	component.addActionListener(this);
	            	((FBPanelResource) resource).add(component);
	            	component.setVisible(true);
	        }
	        component.setText(IVAL.value);
	        initOUT();
        }
		// Runs for both QI states: with QI false an existing field is greyed out, while if no
		// field was ever built nothing is shown.
		if(component != null) component.setEnabled(qi);
		INITO.serviceEvent(this);
	}

	public void service_REQ() {
        boolean qi =QI.value;
		QO.value = qi;
    	// Without a field, QO just mirrors QI and OUT is untouched; with one, QO reports whether
    	// the text parsed into OUT.
    	if(qi && component!=null) {
    		String txt = component.getText();
    		QO.value = convert(txt);
	    	// Example: with OUT typed INT, the text abc fails, QO is false and the field shows
	    	// ERR>>abc; a second REQ fails again, but the startsWith check stops a double prefix.
	    	if(!QO.value && !(txt.startsWith("ERR>>")) ) component.setText("ERR>>"+txt);
    	}
		IND.serviceEvent(this);
		
	} 
}
