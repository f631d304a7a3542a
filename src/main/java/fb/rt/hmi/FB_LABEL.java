/*
 * Function block that shows a text label on its resource's panel, creating it on the first INIT
 * with QI set and updating its text from LABEL on each such INIT.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import javax.swing.JLabel;

public class FB_LABEL extends FBClient {

    JLabel component;

   /** WSTRING.
     * Label text.
     */
    public WSTRING LABEL = new WSTRING();

    public FB_LABEL() {
        // QI starts true, so INIT shows the label unless QI is connected and false.
        QI.value = true;
    }

    public void connect_LABEL(WSTRING newIV) {
        LABEL = newIV;
    }

    public void connectIV(String ivName, ANY newIV)
       throws FBRManagementException {
        if ( ivName.equals("LABEL") )
            connect_LABEL((WSTRING)newIV);
        else
            super.connectIV(ivName,newIV);
    }

    public ANY ivNamed(String s)
       throws FBRManagementException {
        if ( s.equals("QI") ) return QI;
        else
        if ( s.equals("LABEL") ) return LABEL;
        else return super.ivNamed(s);
    }

    public void service_INIT() {

       boolean qi = QI.value;
       QO.value = qi;
       if ( qi ) {
           if ( component == null ) {
               component = new JLabel(LABEL.value);
               ((FBPanelResource)resource).add(component);
           }
           component.setText(LABEL.value);
       }
       INITO.serviceEvent(this);

    }

    /**
     * REQ changes nothing and sends no CNF; the text changes only through INIT.
     */
    public void service_REQ() {
    }
}
