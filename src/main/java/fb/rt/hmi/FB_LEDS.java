/*
 * Function block that shows a row or column of up to 16 LEDs on its resource's panel, one LED per
 * low bit of the IN word. INIT creates the FBLEDS display on first use and gives it the color,
 * size, direction and count inputs each time. REQ hands IN to the display, which repaints only
 * when the word has changed.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.datatype.WORD;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;

public class FB_LEDS extends FBClient {

    /**
     * Null until the first INIT; a REQ before then only sends CNF.
     */
    protected FBLEDS component;

   /** WORD.
     * IN Value.
     * Default<LI>
     * 0 <LI>
     */
    public WORD IN = new WORD();

   /** COLOR.
     * FGD color.
     * Default<LI>
     * COLOR(1.0,1.0,0.0) <LI>
     */
    public COLOR FGD = new COLOR(Color.yellow);

   /** COLOR.
     * BKGD color.
     * Default<LI>
     * COLOR(0.0,0.0,0.0) <LI>
     */
    public COLOR BKGD = new COLOR(Color.black);

   /** UINT.
     * Width.
     * Default<LI>
     * 100 <LI>
     */
    public UINT W = new UINT(100);

   /** UINT.
     * Height.
     * Default<LI>
     * 25 <LI>
     */
    public UINT H = new UINT(25);

   /** UINT.
     * Direction.
     * Default<LI>
     * 2 <LI>
     */
    public UINT DIR = new UINT(2);

   /** UINT.
     * Number of LEDS.
     * Default<LI>
     * 1 <LI>
     */
    public UINT N = new UINT(1);

    public ANY ivNamed(String s)
       throws FBRManagementException {
        if ( s.equals("IN") ) return IN;
        else
        if ( s.equals("FGD") ) return FGD;
        else
        if ( s.equals("BKGD") ) return BKGD;
        else
        if ( s.equals("W") ) return W;
        else
        if ( s.equals("H") ) return H;
        else
        if ( s.equals("DIR") ) return DIR;
        else
        if ( s.equals("N") ) return N;
        else return super.ivNamed(s);
    }

    /**
     * Each value is cast to its input's type, so a value of another type for a known name throws
     * ClassCastException.
     */
    public void connectIV(String ivName, ANY newIV)
       throws FBRManagementException {
        if ( ivName.equals("IN") )
            connect_IN((WORD)newIV);
        else
        if ( ivName.equals("FGD") )
            connect_FGD((COLOR)newIV);
        else
        if ( ivName.equals("BKGD") )
            connect_BKGD((COLOR)newIV);
        else
        if ( ivName.equals("W") )
            connect_W((UINT)newIV);
        else
        if ( ivName.equals("H") )
            connect_H((UINT)newIV);
        else
        if ( ivName.equals("DIR") )
            connect_DIR((UINT)newIV);
        else
        if ( ivName.equals("N") )
            connect_N((UINT)newIV);
        else
            super.connectIV(ivName,newIV);
    }

    public void connect_IN(WORD newIV)
       throws FBRManagementException {
        IN = newIV;
    }

    public void connect_FGD(COLOR newIV)
       throws FBRManagementException {
        FGD = newIV;
    }

    public void connect_BKGD(COLOR newIV)
       throws FBRManagementException {
        BKGD = newIV;
    }

    public void connect_W(UINT newIV)
       throws FBRManagementException {
        W = newIV;
    }

    public void connect_H(UINT newIV)
       throws FBRManagementException {
        H = newIV;
    }

    public void connect_DIR(UINT newIV)
       throws FBRManagementException {
        DIR = newIV;
    }

    public void connect_N(UINT newIV)
       throws FBRManagementException {
        N = newIV;
    }

    public void service_INIT() {

       // The display is added to the panel only when first created, so a repeated INIT
       // reconfigures it in place.
       boolean wasNull = component == null;
       if ( wasNull )
       component = new FBLEDS();
       // FBLEDS clamps N to 0..16 and reads DIR as 0 left-first, 1 top-first, 2 right-first, 3
       // bottom-first, with bit 0 lighting the first LED. With the default DIR 2, N 4 and IN 5,
       // bits 0 and 2 are set, so the first and third LEDs from the right light, reading 0101 from
       // left to right.
       component.init(BKGD.value,FGD.value,W.value,H.value,DIR.value,N.value);
       if ( wasNull )
       ((FBPanelResource)resource).add(component);
       INITO.serviceEvent(this);
    }

    public void service_REQ() {

       if ( component != null )
       component.req(IN.value);
       CNF.serviceEvent(this);
    }
}
