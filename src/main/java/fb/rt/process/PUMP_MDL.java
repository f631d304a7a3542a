/*
 * Models a rotating pump shaft angle: INIT copies QI to QO and resets ANGLE to 0, and each REQ
 * copies QI to QO and, only while QI is true, advances ANGLE, then fires CNF.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.INT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

// Function Block.

public class PUMP_MDL extends FBClient
{
    public INT FS = new INT ();
    public INT V  = new INT ();
    public INT ANGLE = new INT ();
    
    public void connect_FS (INT newIV) { FS = newIV; }
    public void connect_V  (INT newIV) { V  = newIV; }
    
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("FS")) { connect_FS ((INT) newIV); return; }
        if (ivName.equals ("V")) { connect_V ((INT) newIV); return; }
        super.connectIV (ivName, newIV);
    }
    
    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("FS")) return FS;
        if (ivName.equals ("V")) return V;
        return super.ivNamed (ivName);
    }
    
    public ANY ovNamed (String ovName)
    throws FBRManagementException
    {
        if (ovName.equals ("ANGLE")) return ANGLE;
        return super.ovNamed (ovName);
    }

    public void service_INIT ()
    {
        QO.value = QI.value;
        ANGLE.value = 0;
        INITO.serviceEvent (this);
    }
    
    public void service_REQ ()
    {
        QO.value = QI.value;
        // Integer arithmetic: FS=50, V=30 gives a step of 1500/100=15, so ANGLE 350 becomes
        // 365%360=5; a product below 100 gives no step, and a negative product can leave ANGLE
        // negative.
        if (QI.value)
            ANGLE.value = (short) ((ANGLE.value + (FS.value * V.value / 100)) % 360);
        CNF.serviceEvent (this);
    }
}
