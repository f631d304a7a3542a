/*
 * Models a tank level that each cycle changes by (FEED - DRAW) * DT / TF and is clamped to 0..100.
 * TF sets how long a net inflow of 100 takes to move the level by 100, and the constructor gives
 * TF and the inherited DT their defaults.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.REAL;
import fb.datatype.TIME;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;
import fb.rt.events.E_CYCLE;

// Function Block.

public class TANK_MDL extends E_CYCLE
{
    public TIME TF = new TIME ();
    public REAL FEED = new REAL ();
    public UINT DRAW = new UINT ();
    public REAL LEVEL = new REAL ();

    public TANK_MDL ()
    {
        // Exceptions from these initializers are ignored, leaving the default values unchanged.
        try
        {
            TF.initialize ("t#30s");
            DT.initialize ("t#250ms");
        }
        catch (FBDataTypeException e) { }
    }

    public void connect_DRAW (UINT newIV) { DRAW = newIV; }
    public void connect_FEED (REAL newIV) { FEED = newIV; }
    public void connect_TF (TIME newIV) { TF = newIV; }

    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("TF")) connect_TF ((TIME) newIV);
        else if (ivName.equals ("FEED")) connect_FEED ((REAL) newIV);
        else if (ivName.equals ("DRAW")) connect_DRAW ((UINT) newIV);
        else super.connectIV (ivName, newIV);
    }

    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("TF")) return TF;
        if (ivName.equals ("FEED")) return FEED;
        if (ivName.equals ("DRAW")) return DRAW;
        return super.ivNamed (ivName);
    }

    public ANY ovNamed (String ovName)
    throws FBRManagementException
    {
        if (ovName.equals ("LEVEL")) return LEVEL;
        return super.ovNamed (ovName);
    }

    protected void update ()
    {
        // Example with the defaults: FEED=60, DRAW=20, DT 250 ms and TF 30 s give 40*250/30000 ≈
        // 0.33 per cycle; the ratio of the two TIME values means their unit cancels.
        LEVEL.value = Math.max (0, Math.min (100,
            LEVEL.value + ((FEED.value - DRAW.value) * DT.value / TF.value)));
    }
}
