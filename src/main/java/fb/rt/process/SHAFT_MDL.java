/*
 * Advances a shaft position on each cycle of the inherited E_CYCLE timing, turning V degrees per
 * second into a step of V*millis/1000 degrees, kept modulo 360 in POS.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.INT;
import fb.rt.FBRManagementException;
import fb.rt.events.E_CYCLE;

// Function Block.

public class SHAFT_MDL extends E_CYCLE
{
    public INT   V = new INT ();
    public INT   POS = new INT ();
    
    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("V")) return V;
        return super.ivNamed (ivName);
    }
    
    public ANY ovNamed (String ovName)
    throws FBRManagementException
    {
        if (ovName.equals ("POS")) return POS;
        return super.ovNamed (ovName);
    }
   
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("V")) connect_V ((INT) newIV);
        else super.connectIV (ivName, newIV);
    }
    
    public void connect_V (INT newIV) throws FBRManagementException {V = newIV;}
    
    protected void update ()
    {
        // Example: V=90 and millis=250 give 22500/1000=22 (the half degree is dropped), so POS 350
        // becomes 372%360=12.
        POS.value = (short) ((POS.value + (V.value * millis / 1000)) % 360);
    }
}
