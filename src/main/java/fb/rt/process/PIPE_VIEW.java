/*
 * Drives a pipe display on a panel: on each INIT event it creates the display component if none
 * exists, configures it from the current input values, adds it to the panel resource only when it
 * was just created, then fires INITO. The input variables can be looked up and rebound by name,
 * with any other name handed to the superclass. DIR is a two-element UINT array whose two elements
 * become the last two arguments of the display's init call.
 */
package fb.rt.process;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.INITEvent;
import fb.rt.INITServer;
import fb.rt.hmi.FBPanelResource;

import java.awt.Color;

// Function Block.

public class PIPE_VIEW extends FBInstance implements INITServer
{
    /**
     * Stays null until the first INIT; every later INIT reuses the same component.
     */
    protected FBPipeDisplay component;
    
    public void service_INIT ()
    {
        // Remembering whether the component was new keeps it from being added to the panel twice
        // when INIT arrives again, while still re-applying the current inputs.
        boolean wasNull = (component == null);
        if (wasNull) component = new FBPipeDisplay ();
        // Each DIR element is cast to UINT, so DIR must hold at least two UINT elements, or this
        // line throws.
        component.init (
            DIA.value, BKGD.value, FGD.value, W.value,
            ((UINT) DIR.value [0]).value, ((UINT) DIR.value [1]).value);
        // The resource must be an FBPanelResource, or this cast throws.
        if (wasNull) ((FBPanelResource) resource).add (component);
        INITO.serviceEvent (this);
    }
    
    // Input Variables
    public COLOR FGD  = new COLOR (Color.blue);
    public COLOR BKGD = new COLOR (Color.white);
    public UINT  DIA  = new UINT ();
    public UINT  W    = new UINT (4);
    /**
     * Defaults to a two-element array of UINT, which satisfies what service_INIT reads.
     */
    public ARRAY DIR  = new ARRAY (new UINT (), 2);

    // External Events
    public EventServer INIT   = new INITEvent (this);
    public EventOutput INITO  = new EventOutput ();
    
    // Connect the event inputs by name.
    public EventServer eiNamed (String iname)
    {
        if (iname.equals ("INIT"))
            return INIT;
        return super.eiNamed (iname);
    }

    // Connect the event outputs by name.
    public EventOutput eoNamed (String oname)
    {
        if (oname.equals ("INITO"))
            return INITO;
        return super.eoNamed (oname);
    }

    // Connect the input variables by name.
    public ANY ivNamed (String ivName)
    throws FBRManagementException
    {
        if (ivName.equals ("FGD")) return FGD;
        if (ivName.equals ("BKGD")) return BKGD;
        if (ivName.equals ("DIA")) return DIA;
        if (ivName.equals ("W")) return W;
        if (ivName.equals ("DIR")) return DIR;
        return super.ivNamed (ivName);
    }

    // Output variables -- none.

    // Connect an input by name.
    public void connectIV (String ivName, ANY newIV)
    throws FBRManagementException
    {
        // The cast runs before the connector, so a value of the wrong type throws
        // ClassCastException and nothing is rebound.
        if (ivName.equals ("FGD")) { connect_FGD ((COLOR) newIV); return; }
        if (ivName.equals ("BKGD")) { connect_BKGD ((COLOR) newIV); return; }
        if (ivName.equals ("DIA")) { connect_DIA ((UINT) newIV); return; }
        if (ivName.equals ("W")) { connect_W ((UINT) newIV); return; }
        if (ivName.equals ("DIR")) { connect_DIR ((ARRAY) newIV); return; }
        super.connectIV (ivName, newIV);
    }

    // Connectors for each input variable.
    public void connect_FGD  (COLOR  newIV) throws FBRManagementException {FGD =newIV;}
    public void connect_BKGD  (COLOR  newIV) throws FBRManagementException {BKGD =newIV;}
    public void connect_DIA  (UINT  newIV) throws FBRManagementException {DIA =newIV;}
    public void connect_W  (UINT  newIV) throws FBRManagementException {W =newIV;}
    public void connect_DIR  (ARRAY  newIV) throws FBRManagementException {DIR =newIV;}
}
