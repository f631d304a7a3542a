/*
 * Extends the shaft display block with a BOOL DIR input and swaps in a pump display that also
 * receives DIR when initialized.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.rt.FBRManagementException;

// Function Block.

public class PUMP_VIEW extends SHAFT_VIEW
{
    public BOOL  DIR = new BOOL ();
    
    /**
     * Because the base INIT creates the component through this hook, the cast in initComponent
     * always finds an FBPumpDisplay.
     */
    protected FBShaftDisplay getNewComponent ()
    {
        return new FBPumpDisplay ();
    }
    
    /**
     * Replaces the base init so DIR is passed after the shaft arguments.
     */
    protected void initComponent ()
    {
        ((FBPumpDisplay)component).init (
            DIA.value, BKGD.value, FGD.value,
            IX.value, ARC.value, ANGLE.value, DIR.value);
    }

    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("DIR")) return DIR;
        return super.ivNamed (ivName);
    }
    
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("DIR")) { connect_DIR ((BOOL) newIV); return; }
        super.connectIV (ivName, newIV);
    }
    
    public void connect_DIR  (BOOL  newIV) throws FBRManagementException {DIR =newIV;}
}
