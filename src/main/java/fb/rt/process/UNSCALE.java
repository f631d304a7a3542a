/*
 * Turns a UINT percentage into an INT on the MIN..MAX range, the reverse of SCALE, capping the
 * result one below MAX.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.INT;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;
import fb.rt.math.FBFunction1;

// Function Block.

public class UNSCALE extends FBFunction1
{
    // Input Variables
    public INT   MIN = new INT ();
    public INT   MAX = new INT ();
    
    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("MIN")) return MIN;
        if (ivName.equals ("MAX")) return MAX;
        return super.ivNamed (ivName);
    }
    
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("MIN")) connect_MIN ((INT) newIV);
        else if (ivName.equals ("MAX")) connect_MAX ((INT) newIV);
        else super.connectIV (ivName, newIV);
    }
    
    public void connect_MIN (INT newIV) throws FBRManagementException{MIN = newIV;}
    public void connect_MAX (INT newIV) throws FBRManagementException{MAX = newIV;}
    
    /**
     * Sets the IN and OUT types that req casts to.
     */
    public UNSCALE ()
    {
        IN  = new UINT ();
        OUT = new INT ();
    }
    
    public void req ()
    {
        // Example: MIN=0, MAX=4000, IN=25 gives 1000; IN=100 gives 4000, which the next line caps
        // at 3999; there is no lower clamp.
        int outval = MIN.value + (MAX.value - MIN.value) * ((UINT) IN).value / 100;
        ((INT)OUT).value = (short) Math.min (outval, MAX.value - 1);
    }
}
