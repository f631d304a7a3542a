/*
 * Shows a valve on a panel: INIT creates the display once, configures it from the current size and
 * colors, adds it to the panel resource only when it was just created, and fires INITO; each REQ
 * then sends the current POS to the display and fires CNF.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;
import fb.rt.hmi.FBPanelResource;

import java.awt.Color;

// Function Block.

public class VALVE_VIEW extends FBClient
{
    public UINT  DIA   = new UINT ();
    public COLOR FGD   = new COLOR (Color.blue);
    public COLOR BKGD  = new COLOR (Color.white);
    public UINT  POS   = new UINT ();
    
    /**
     * Created on the first INIT and reused afterwards, so REQ before any INIT throws
     * NullPointerException.
     */
    private FBValveDisplay component;

    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("DIA")) return DIA;
        if (ivName.equals ("FGD")) return FGD;
        if (ivName.equals ("BKGD")) return BKGD;
        if (ivName.equals ("POS")) return POS;
        return super.ivNamed (ivName);
    }
  
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("DIA")) { connect_DIA ((UINT) newIV); return; }
        if (ivName.equals ("FGD")) { connect_FGD ((COLOR) newIV); return; }
        if (ivName.equals ("BKGD")) { connect_BKGD ((COLOR) newIV); return; }
        if (ivName.equals ("POS")) { connect_POS ((UINT) newIV); return; }
        super.connectIV (ivName, newIV);
    }
   
    public void connect_DIA  (UINT  newIV) throws FBRManagementException {DIA =newIV;}
    public void connect_FGD  (COLOR  newIV) throws FBRManagementException {FGD =newIV;}
    public void connect_BKGD  (COLOR  newIV) throws FBRManagementException {BKGD =newIV;}
    public void connect_POS  (UINT  newIV) throws FBRManagementException {POS =newIV;}

    public void service_INIT ()
    {
        // Tracking whether the display was new keeps a repeated INIT from adding it to the panel
        // again while still re-applying DIA, BKGD and FGD.
        boolean wasNull = (component == null);
        if (wasNull) component = new FBValveDisplay ();
        component.init (DIA.value, BKGD.value, FGD.value);
        // The resource must be an FBPanelResource, or this cast throws.
        if (wasNull) ((FBPanelResource) resource).add (component);
        INITO.serviceEvent (this);
    }
    
    public void service_REQ ()
    {
        // POS is not sent at INIT, so the valve shows no position until the first REQ.
        component.req (POS.value);    
        CNF.serviceEvent (this);
    }
}
