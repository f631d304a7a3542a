/*
 * Converts an INT reading on the MIN..MAX range into a whole-number percentage, clamped to 0..100
 * and written to the UINT output.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.INT;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;
import fb.rt.math.FBFunction1;

// Function Block.

public class SCALE extends FBFunction1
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
    public SCALE ()
    {
        IN  = new INT ();
        OUT = new UINT ();
    }
    
    public void req ()
    {
        // Example: MIN=0, MAX=4000, IN=1000 gives 1000*100/4000=25; IN below MIN gives a negative
        // value and OUT becomes 0; MAX equal to MIN throws ArithmeticException.
        int outval = (((INT)IN).value - MIN.value) * 100 /
                     (MAX.value - MIN.value);
        ((UINT)OUT).value = Math.max (0, Math.min (outval, 100));
    }
}
