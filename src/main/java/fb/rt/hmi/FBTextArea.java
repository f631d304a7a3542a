/*
 * Base for function blocks that show an editable, scrolled text area on the panel of an
 * FBPanelResource. INIT builds the area once, sized by SIZE as rows and columns, and on every INIT
 * with QI set reloads its text from IVAL. REQ hands the work to the subclass's update. Both
 * service methods are final, so subclasses supply only update, and both always send their output
 * event.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public abstract class FBTextArea extends FBClient {

    protected JTextArea component;

   /** WSTRING.
     * INItial Value.
     */
    public WSTRING IVAL = new WSTRING();

   /** ARRAY[0..1] of UINT.
     * Size (rows,cols).
     * Default:<LI>
     *  [10, 20] <LI>
     */
    public ARRAY SIZE = new ARRAY(new UINT(),2);

    public FBTextArea() {
        // QI starts true, so the block acts without QI being connected.
        QI.value = true;
        SIZE.initializeNoException("[10,20]");
    }

    public void connect_IVAL(WSTRING newIV) {
        IVAL = newIV;
    }

    public void connect_SIZE(ARRAY newIV) {
        SIZE = newIV;
    }

    public void connectIV(String ivName, ANY newIV)
       throws FBRManagementException {
        if ( ivName.equals("IVAL") )
            connect_IVAL((WSTRING)newIV);
        else if ( ivName.equals("SIZE") )
            connect_SIZE((ARRAY)newIV);
        else
            super.connectIV(ivName,newIV);
    }

    public ANY ivNamed(String s)
       throws FBRManagementException {
        if ( s.equals("IVAL") ) return IVAL;
        else if ( s.equals("SIZE") ) return SIZE;
        else return super.ivNamed(s);
    }

    public final void service_INIT() {
        boolean qi = QI.value;
        QO.value = qi;
        if ( qi ) {
            if ( component == null) {
                    // SIZE is [rows, cols]; the default [10,20] gives 10 rows of 20 columns.
                    component = new JTextArea(((UINT)SIZE.value[0]).value
                                    ,((UINT)SIZE.value[1]).value );
                    component.setEditable(true);
                    // The scroll pane, not the bare area, goes into the panel; the cast below
                    // fails unless the block's resource is an FBPanelResource.
                    JScrollPane sp = new JScrollPane(component);
                    sp.setHorizontalScrollBarPolicy(
                                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                    sp.setVerticalScrollBarPolicy(
                                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                    ((FBPanelResource)resource).add(sp);
                    component.setFont(new Font("monospaced",Font.PLAIN,12));
            }
            component.setText(IVAL.value);
        }

        INITO.serviceEvent(this);
    }

    public abstract void update();

    public final void service_REQ() {

       QO.value = QI.value;
       if ( QI.value ) {
           // A REQ before any INIT that built the area reports QO false and skips update.
           if ( component == null )
               QO.value = false;
           else
               update();
       }
       CNF.serviceEvent(this);
    }
}
