/*
 * Function block that places an FBBar on its resource's panel and feeds it values. INIT creates
 * the bar on first use and passes it the color, size, direction and style inputs each time. REQ
 * passes IN to the bar and stores what the bar returns in OUT. Inputs are reached by name through
 * connectIV and ivNamed, while OUT is only readable, through ovNamed.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;

public class FB_BAR extends FBClient {

    /**
     * Null until the first INIT; REQ checks for this.
     */
    FBBar component;

   /** UINT.
     * IN Value.
     * Default<LI>
     * 0 <LI>
     */
    public UINT IN = new UINT();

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
     * 0 <LI>
     */
    public UINT W = new UINT();

   /** UINT.
     * Height.
     * Default<LI>
     * 0 <LI>
     */
    public UINT H = new UINT();

   /** UINT.
     * Direction.
     * Default<LI>
     * 0 <LI>
     */
    public UINT DIR = new UINT();

   /** UINT.
     * Bar style.
     * Default<LI>
     * 0 <LI>
     */
    public UINT STYLE = new UINT();

   /** UINT.
     * OUT Value.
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

    public void connect_IN(UINT newIV) {
        IN = newIV;
    }

    public void connect_STYLE(UINT newIV) {
        STYLE = newIV;
    }

    public void connect_W(UINT newIV) {
        W = newIV;
    }

    /**
     * Each value is cast to the type of its input, so a value of another type for a known name
     * throws ClassCastException; other names go to the superclass.
     */
    public void connectIV(String ivName, ANY newIV)
       throws FBRManagementException {
        if ( ivName.equals("IN") )
            connect_IN((UINT)newIV);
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
        else if ( ivName.equals("STYLE") )
            connect_STYLE((UINT)newIV);
        else
            super.connectIV(ivName,newIV);
    }

    public ANY ivNamed(String s)
       throws FBRManagementException {
        if ( s.equals("IN") ) return IN;
        else if ( s.equals("FGD") ) return FGD;
        else if ( s.equals("BKGD") ) return BKGD;
        else if ( s.equals("W") ) return W;
        else if ( s.equals("H") ) return H;
        else if ( s.equals("DIR") ) return DIR;
        else if ( s.equals("STYLE") ) return STYLE;
        else return super.ivNamed(s);
    }

    public ANY ovNamed(String s)
       throws FBRManagementException {
        if ( s.equals("OUT") ) return OUT;
        else return super.ovNamed(s);
    }

    public void service_INIT() {

       // The bar is created and added to the panel only on the first INIT, so a later INIT
       // reconfigures the same bar with the current inputs instead of making another.
       boolean wasNull = component == null;
       if ( wasNull )
       component = new FBBar();
       component.init(BKGD.value,FGD.value,W.value,H.value,DIR.value,STYLE.value);
       // The cast below requires the block's resource to be an FBPanelResource.
       if ( wasNull )
       ((FBPanelResource)resource).add(component);
       INITO.serviceEvent(this);
    }

    public void service_REQ() {
        // Before the first INIT, OUT keeps its old value, but CNF still fires.
        if ( component!=null )
            OUT.value = component.setValue(IN.value);
        CNF.serviceEvent(this);
    }

}
