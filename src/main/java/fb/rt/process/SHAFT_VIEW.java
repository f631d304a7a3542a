/*
 * Shows a rotating shaft on a panel: INIT creates the display through getNewComponent if none
 * exists, configures it through initComponent, adds it to the panel resource on first creation,
 * then fires INITO. Each REQ pushes the current ANGLE to the display and fires CNF. Subclasses
 * change the display type and its setup by overriding those two hooks, and REQ depends on an INIT
 * having run first, since only INIT creates the component.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.INT;
import fb.datatype.UINT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;
import fb.rt.hmi.FBPanelResource;

import java.awt.Color;

// Function Block.

public class SHAFT_VIEW extends FBClient
{
    public UINT  DIA   = new UINT ();
    public COLOR FGD   = new COLOR (Color.blue);
    public COLOR BKGD  = new COLOR (Color.white);
    public COLOR IX    = new COLOR (Color.red);
    public UINT  ARC   = new UINT (15);
    public INT   ANGLE = new INT ();
    
    /**
     * Protected so subclass hooks can cast it to their own display type.
     */
    protected FBShaftDisplay component;

    public void connect_ANGLE (INT newIV) { ANGLE = newIV; }
    public void connect_ARC   (UINT  newIV) { ARC   = newIV; }
    public void connect_BKGD  (COLOR  newIV) { BKGD  = newIV; }
    public void connect_DIA   (UINT  newIV) { DIA   = newIV; }
    public void connect_FGD   (COLOR  newIV) { FGD   = newIV; }
    public void connect_IX    (COLOR  newIV) { IX    = newIV; }
    
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("DIA")) { connect_DIA ((UINT) newIV); return; }
        if (ivName.equals ("FGD")) { connect_FGD ((COLOR) newIV); return; }
        if (ivName.equals ("BKGD")) { connect_BKGD ((COLOR) newIV); return; }
        if (ivName.equals ("IX")) { connect_IX ((COLOR) newIV); return; }
        if (ivName.equals ("ARC")) { connect_ARC ((UINT) newIV); return; }
        if (ivName.equals ("ANGLE")) { connect_ANGLE ((INT) newIV); return; }
        super.connectIV (ivName, newIV);
    }
    
    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("DIA")) return DIA;
        if (ivName.equals ("FGD")) return FGD;
        if (ivName.equals ("BKGD")) return BKGD;
        if (ivName.equals ("IX")) return IX;
        if (ivName.equals ("ARC")) return ARC;
        if (ivName.equals ("ANGLE")) return ANGLE;
        return super.ivNamed (ivName);
    }

    /**
     * The component must exist before initComponent configures it, and is added to the panel only
     * when this call created it.
     */
    public void service_INIT ()
    {
        boolean wasNull = (component == null);
        if (wasNull) component = getNewComponent ();
        initComponent ();
        if (wasNull) ((FBPanelResource) resource).add (component);
        INITO.serviceEvent (this);
    }
    
    /**
     * Throws NullPointerException if no INIT has created the component yet.
     */
    public void service_REQ ()
    {
        component.req (ANGLE.value);
        CNF.serviceEvent (this);
    }

    /**
     * Whatever subclass this returns must match the type its initComponent casts to.
     */
    protected FBShaftDisplay getNewComponent ()
    {
        return new FBShaftDisplay ();
    }

    /**
     * The current ANGLE sets the display's starting angle alongside its size and colors.
     */
    protected void initComponent ()
    {
        component.init (
            DIA.value, BKGD.value, FGD.value,
            IX.value, ARC.value, ANGLE.value);
    }
}
