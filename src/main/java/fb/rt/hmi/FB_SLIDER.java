/*
 * Function block that shows a Swing slider with range 0 to 100 on its resource's panel and reports
 * the knob as OUT. INIT builds the slider on first use, applies colors, preferred size and the
 * initial value, and sets OUT to IVAL. Afterwards every knob move that changes the reported value
 * updates OUT and fires IND, and REQ re-reads the knob and fires IND unconditionally. DIR 1 and 2
 * invert the scale, so value() turns knob positions into block values and INIT turns IVAL into a
 * knob position.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FB_SLIDER extends FBClient implements ChangeListener {

    JSlider component;

   /** Indication event.
     */
    public EventOutput IND = new EventOutput();

   /** UINT.
     * INItial Value.
     * Default<LI>
     * 0 <LI>
     */
    public UINT IVAL = new UINT();

   /** COLOR.
     * FGD color.
     * Default<LI>
     * COLOR(1.0,0.0,0.0) <LI>
     */
    public COLOR FGD = new COLOR(Color.red);

   /** COLOR.
     * BKGD color.
     * Default<LI>
     * COLOR(0.0,0.0,1.0) <LI>
     */
    public COLOR BKGD = new COLOR(Color.blue);

   /** UINT.
     * Width.
     * Default<LI>
     * 80 <LI>
     */
    public UINT W = new UINT(80);

   /** UINT.
     * Height.
     * Default<LI>
     * 20 <LI>
     */
    public UINT H = new UINT(20);

   /** UINT.
     * Direction.
     * Default<LI>
     * 0 <LI>
     */
    public UINT DIR = new UINT();

   /** UINT.
     * OUTput value.
     * Default<LI>
     * 0 <LI>
     */
    public UINT OUT = new UINT();

    public void connect_BKGD(COLOR newIV) {
        BKGD = newIV;
    }

    public void connect_DIR(UINT newIV) {
        DIR = newIV;
    }

    public void connect_FGD(COLOR newIV) {
        FGD = newIV;
    }

    public void connect_H(UINT newIV) {
        H = newIV;
    }

    public void connect_IVAL(UINT newIV) {
        IVAL = newIV;
    }

    public void connect_W(UINT newIV) {
        W = newIV;
    }

    public void connectIV(String ivName, ANY newIV)
       throws FBRManagementException {
        if ( ivName.equals("IVAL") )
            connect_IVAL((UINT)newIV);
        else if ( ivName.equals("FGD") )
            connect_FGD((COLOR)newIV);
        else if ( ivName.equals("BKGD") )
            connect_BKGD((COLOR)newIV);
        else if ( ivName.equals("W") )
            connect_W((UINT)newIV);
        else if ( ivName.equals("H") )
            connect_H((UINT)newIV);
        else if ( ivName.equals("DIR") )
            connect_DIR((UINT)newIV);
        else
            super.connectIV(ivName,newIV);
    }

    public EventOutput eoNamed(String s) {
        if ( s.equals("IND") ) return IND;
        else return super.eoNamed(s);
    }

    public ANY ivNamed(String s)
       throws FBRManagementException {
        if ( s.equals("IVAL") ) return IVAL;
        else if ( s.equals("FGD") ) return FGD;
        else if ( s.equals("BKGD") ) return BKGD;
        else if ( s.equals("W") ) return W;
        else if ( s.equals("H") ) return H;
        else if ( s.equals("DIR") ) return DIR;
        else return super.ivNamed(s);
    }

    public ANY ovNamed(String s)
       throws FBRManagementException {
        // OUT is only readable by name; connectIV offers no way to replace it.
        return s.equals("OUT") ? OUT : super.ovNamed(s);
    }

    public void service_INIT() {

       boolean wasNull = component == null;
       // Orientation is fixed when the slider is built, so a later INIT with a different DIR
       // changes only the inversion, not the axis.
       int dir = DIR.value;
       if ( wasNull ) {
           // directions 0 and 2 are horizontal, the others vertical
           int orient = (dir==2 || dir==0)
               ? JSlider.HORIZONTAL
               : JSlider.VERTICAL;
           component = new JSlider(orient,0,100,IVAL.value);
           component.addChangeListener(this);
       }
       component.setBackground(BKGD.value);
       component.setForeground(FGD.value);
       component.setPreferredSize(new Dimension(W.value,H.value));
       // Inverted directions then move the knob to 100 minus IVAL: with DIR 2 and IVAL 30 it ends
       // at 70, which value() maps back to 30. Each setValue that moves the knob runs
       // stateChanged, which compares against OUT before OUT is set below.
       component.setValue(IVAL.value);
       // directions 1 and 2 run inverted
       if ( dir==2 || dir==1)
           component.setValue(100-IVAL.value);
       OUT.value = IVAL.value;
       if ( wasNull )
           ((FBPanelResource)resource).add(component);
       INITO.serviceEvent(this);
    }

    public void stateChanged(ChangeEvent e) {
       int newval = value();
       // IND fires only when the mapped value differs from OUT, so slider events that leave it
       // unchanged are dropped.
       if ( newval != OUT.value ) {
           OUT.value = newval;
           IND.serviceEvent(this);
       }
    }

    /**
     * The knob position in the block's own orientation.
     */
    int value() {
       int v = component.getValue();
       return ( DIR.value==2 || DIR.value==1) ? 100 - v : v;
    }

    public void service_REQ() {
       // Unlike stateChanged, REQ fires IND even when the value is unchanged.
       OUT.value = value();
       IND.serviceEvent(this);
    }
}
