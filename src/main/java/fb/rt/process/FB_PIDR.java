package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.REAL;
import fb.datatype.TIME;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.REQEvent;
import fb.rt.REQServer;

// Function Block.

public class FB_PIDR extends FBInstance implements REQServer
{
    // Input Variables
    public BOOL  AUTO = new BOOL ();
    public REAL  PV   = new REAL ();
    public UINT  SP   = new UINT ();
    public UINT  X0   = new UINT ();
    public REAL  KP   = new REAL ();
    public TIME  DT   = new TIME ();
    public TIME  TR   = new TIME ();
    public TIME  TD   = new TIME ();
    
    // Output Variables
    public REAL  XOUT = new REAL ();
    
    // Internal Variables
    private boolean wasauto = false;
    /**
     * Controller state kept between REQ events; it is only reset by the first AUTO cycle after
     * manual mode.
     */
    private float error = 0;
    private float iterm = 0;
    private float dterm = 0;
    /**
     * Last three PV samples: x1 is the newest, x3 the oldest.
     */
    private float x1    = 0;
    private float x2    = 0;
    private float x3    = 0;

    // External Events
    public EventServer REQ    = new REQEvent (this);
    public EventOutput CNF    = new EventOutput ();
    
    // Connect the event inputs by name.
    public EventServer eiNamed (String iname)
    {
        if (iname.equals ("REQ"))
            return REQ;
        return super.eiNamed (iname);
    }

    // Connect the event outputs by name.
    public EventOutput eoNamed (String oname)
    {
        if (oname.equals ("CNF"))
            return CNF;
        return super.eoNamed (oname);
    }

    // Connect the input variables by name.
    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("AUTO")) return AUTO;
        if (ivName.equals ("PV")) return PV;
        if (ivName.equals ("SP")) return SP;
        if (ivName.equals ("X0")) return X0;
        if (ivName.equals ("KP")) return KP;
        if (ivName.equals ("DT")) return DT;
        if (ivName.equals ("TR")) return TR;
        if (ivName.equals ("TD")) return TD;
        return super.ivNamed (ivName);
    }

    // Connect the output variables by name.
    public ANY ovNamed (String ovName)
    throws FBRManagementException
    {
        if (ovName.equals ("XOUT")) return XOUT;
        return super.ovNamed (ovName);
    }

    // Connect an input by name.
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        if (ivName.equals ("AUTO")) { connect_AUTO ((BOOL) newIV); return; }
        if (ivName.equals ("PV")) { connect_PV ((REAL) newIV); return; }
        if (ivName.equals ("SP")) { connect_SP ((UINT) newIV); return; }
        if (ivName.equals ("X0")) { connect_X0 ((UINT) newIV); return; }
        if (ivName.equals ("KP")) { connect_KP ((REAL) newIV); return; }
        if (ivName.equals ("DT")) { connect_DT ((TIME) newIV); return; }
        if (ivName.equals ("TR")) { connect_TR ((TIME) newIV); return; }
        if (ivName.equals ("TD")) { connect_TD ((TIME) newIV); return; }
        super.connectIV (ivName, newIV);
    }

    // Connectors for each input variable.
    public void connect_AUTO (BOOL  newIV) throws FBRManagementException {AUTO=newIV;}
    public void connect_PV   (REAL  newIV) throws FBRManagementException {PV  =newIV;}
    public void connect_SP   (UINT  newIV) throws FBRManagementException {SP  =newIV;}
    public void connect_X0   (UINT  newIV) throws FBRManagementException {X0  =newIV;}
    public void connect_KP   (REAL  newIV) throws FBRManagementException {KP  =newIV;}
    public void connect_DT   (TIME  newIV) throws FBRManagementException {DT  =newIV;}
    public void connect_TR   (TIME  newIV) throws FBRManagementException {TR  =newIV;}
    public void connect_TD   (TIME  newIV) throws FBRManagementException {TD  =newIV;}

    // Constructor. Initialize any input that needs it.
    public FB_PIDR ()
    {
        // DT defaults to one second unless a connection replaces it.
        DT.initializeNoException ("t#1s");
    }
    
    public void service_REQ ()
    {
        // Positive when PV is above SP, so in AUTO a rising PV drives XOUT down.
        error = PV.value - SP.value;
        if (AUTO.value)
        {
            if (wasauto)
            {
                // Adds this cycle's integral step. TR must be nonzero, or iterm becomes infinite
                // or NaN and stays that way.
                iterm += error * DT.value / TR.value;
                // The derivative uses PV and the three previous samples, scaled by TD/DT/10.
                dterm = (3 * (PV.value - x3) + x1 - x2) * 
                          TD.value / DT.value / 10;
            }
            else
            {
                // On the first AUTO cycle after manual, iterm is seeded so that XOUT starts at X0,
                // and the derivative history is ignored.
                iterm = - KP.value * error - X0.value;
                dterm = 0;
            }
            XOUT.value = - KP.value * error - iterm - dterm;
        }
        else
            XOUT.value = X0.value;
        // The history shifts in both modes, so it is current when AUTO is switched on.
        x3 = x2;
        x2 = x1;
        x1 = PV.value;
        // XOUT is clamped to 0..100. While clamped, this cycle's integral step, if one was added,
        // is taken back so iterm does not keep growing.
        if (XOUT.value < 0)
        {
            XOUT.value = 0;
            if (AUTO.value && wasauto) iterm -= error * DT.value / TR.value;
        }
        else if (XOUT.value > 100)
        {
            XOUT.value = 100;
            if (AUTO.value && wasauto) iterm -= error * DT.value / TR.value;
        }
        // Recorded last so the next REQ can detect a manual-to-AUTO transition.
        wasauto = AUTO.value;
        CNF.serviceEvent (this);
    }
}
