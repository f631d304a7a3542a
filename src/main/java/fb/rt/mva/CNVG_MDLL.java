/*
 * Assembles nine inner blocks into one composite. The models MDL and STOPPER step on ticks from
 * the subscriber CLK, take values received through ACT, UI and LOADER, and report through the
 * publishers REND_PUB and SENSE_PUB. Initialization is chained through the subscribers and
 * publishers before INITO is raised. The block's own outputs are the inner blocks' output objects.
 * Each ID or speed input is shared by reference with the inner block that reads it, so its connect
 * method re-wires that block.
 */
package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.math.FB_NOT;
import fb.rt.net.PUBL;
import fb.rt.net.SUBL;

public class CNVG_MDLL extends FBMVCD {
    
    /**
     * These are channel IDs, each passed by reference to the ID input of one inner subscriber or
     * publisher.
     */
    public WSTRING CLK_ID   = new WSTRING();
    public WSTRING REND_ID  = new WSTRING();
    public WSTRING UI_ID    = new WSTRING();
    public WSTRING SENSE_ID = new WSTRING();
    public WSTRING ACT_ID   = new WSTRING();
    public WSTRING LOAD_ID  = new WSTRING();
    /**
     * VF feeds MDL's VF input. VS feeds both the VF and VR inputs of STOPPER.
     */
    public UINT VF          = new UINT();
    public UINT VS          = new UINT();

    /**
     * These placeholders are replaced in the constructor by inner output objects: END, POS, STYLO
     * and WKPO from MDL, and OPEN and CLOSED from STOPPER's HOME and END.
     */
    public BOOL END       = new BOOL();
    public BOOL OPEN      = new BOOL();
    public BOOL CLOSED    = new BOOL();
    public UINT POS       = new UINT();
    public VSTYLE STYLO   = new VSTYLE();
    public COLOR WKPO     = new COLOR();

    /**
     * INIT and UNLD are event inputs. INITO ends the init chain, and INDR and INDS forward the two
     * publishers' confirmations.
     */
    public EventOutput INIT  = new EventOutput();
    public EventOutput UNLD  = new EventOutput();
    public EventOutput INITO = new EventOutput();
    public EventOutput INDR  = new EventOutput();
    public EventOutput INDS  = new EventOutput();

    public EventServer eiNamed(String s) {
        if (s.equals("INIT")) {
            return INIT;
        } else if (s.equals("UNLD")) {
            return UNLD;
        } else {
            return super.eiNamed(s);
        }
    }

    public EventOutput eoNamed(String s) {
        if (s.equals("INITO")) {
            return INITO;
        } else if (s.equals("INDR")) {
            return INDR;
        } else if (s.equals("INDS")) {
            return INDS;
        } else {
            return super.eoNamed(s);
        }
    }
    
    public ANY ivNamed(String s) throws FBRManagementException {
        if (s.equals("CLK_ID")) {
            return CLK_ID;
        } else if (s.equals("REND_ID")) {
            return REND_ID;
        } else if (s.equals("UI_ID")) {
            return UI_ID;
        } else if (s.equals("SENSE_ID")) {
            return SENSE_ID;
        } else if (s.equals("ACT_ID")) {
            return ACT_ID;
        } else if (s.equals("LOAD_ID")) {
            return LOAD_ID;
        } else if (s.equals("VF")) {
            return VF;
        } else if (s.equals("VS")) {
            return VS;
        } else {
            return super.ivNamed(s);
        }
    }
    
    public ANY ovNamed(String s) throws FBRManagementException {
        if (s.equals("END")) {
            return END;
        } else if (s.equals("OPEN")) {
            return OPEN;
        } else if (s.equals("CLOSED")) {
            return CLOSED;
        } else if (s.equals("POS")) {
            return POS;
        } else if (s.equals("STYLO")) {
            return STYLO;
        } else if (s.equals("WKPO")) {
            return WKPO;
        } else {
            return super.ovNamed(s);
        }
    }
    
    /**
     * Each recognised name is cast to its port type before reaching the matching connect method,
     * so a mismatched value throws ClassCastException. Unknown names go to the parent.
     */
    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("CLK_ID")) {
            connect_CLK_ID((WSTRING)newIV);
        } else if (ivName.equals("REND_ID")) {
            connect_REND_ID((WSTRING)newIV);
        } else if (ivName.equals("UI_ID")) {
            connect_UI_ID((WSTRING)newIV);
        } else if (ivName.equals("SENSE_ID")) {
            connect_SENSE_ID((WSTRING)newIV);
        } else if (ivName.equals("ACT_ID")) {
            connect_ACT_ID((WSTRING)newIV);
        } else if (ivName.equals("LOAD_ID")) {
            connect_LOAD_ID((WSTRING)newIV);
        } else if (ivName.equals("VF")) {
            connect_VF((UINT)newIV);
        } else if (ivName.equals("VS")) {
            connect_VS((UINT)newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }
    
    public void connect_CLK_ID(WSTRING newIV) throws FBRManagementException {
        CLK_ID = newIV;
        CLK.connectIVNoException("ID", CLK_ID);
    }
    
    public void connect_REND_ID(WSTRING newIV) throws FBRManagementException {
        REND_ID = newIV;
        REND_PUB.connectIVNoException("ID", REND_ID);
    }
    
    public void connect_UI_ID(WSTRING newIV) throws FBRManagementException {
        UI_ID = newIV;
        UI.connectIVNoException("ID", UI_ID);
    }
    
    public void connect_SENSE_ID(WSTRING newIV) throws FBRManagementException {
        SENSE_ID = newIV;
        SENSE_PUB.connectIVNoException("ID", SENSE_ID);
    }
    
    public void connect_ACT_ID(WSTRING newIV) throws FBRManagementException {
        ACT_ID = newIV;
        ACT.connectIVNoException("ID", ACT_ID);
    }
    
    public void connect_LOAD_ID(WSTRING newIV) throws FBRManagementException {
        LOAD_ID = newIV;
        LOADER.connectIVNoException("ID", LOAD_ID);
    }
    
    public void connect_VF(UINT newIV) throws FBRManagementException {
        VF = newIV;
        MDL.connectIVNoException("VF", VF);
    }
    
    /**
     * The same VS object becomes both STOPPER inputs, so any change to it affects VF and VR
     * together.
     */
    public void connect_VS(UINT newIV) throws FBRManagementException {
        VS = newIV;
        STOPPER.connectIVNoException("VF", VS);
        STOPPER.connectIVNoException("VR", VS);        
    }
    
    /**
     * These are the child blocks. Their field initializers run before the constructor body, so the
     * constructor can wire them even though they are declared after the connect methods.
     */
    public SUBL ACT       = new SUBL(2);
    protected CNV_MDL MDL     = new CNV_MDL(); 
    public PUBL REND_PUB  = new PUBL(4);
    public SUBL CLK       = new SUBL(0);
    public SUBL UI        = new SUBL(1);
    public PUBL SENSE_PUB = new PUBL(3);
    protected SOL_MDL STOPPER = new SOL_MDL();
    protected FB_NOT  S_DRIVE = new FB_NOT();
    public SUBL LOADER    = new SUBL(3);
    
    public CNVG_MDLL() {
        
        // default values for the clock ID and the speeds
        CLK_ID.initializeNoException("SIM_CLK");
        // These defaults live in the same objects the constructor later hands to MDL and STOPPER,
        // so those blocks start with speeds 5 and 50 unless a connect call replaces the object.
        VF.initializeNoException("5");
        VS.initializeNoException("50");

        UNLD.connectTo(MDL.UNLD);
        
        // A render indication from either model triggers REND_PUB, and its confirmation is passed
        // out as INDR.
        MDL.INDR.connectTo(REND_PUB.REQ);
        
        // Each tick goes to MDL directly, and also through S_DRIVE's REQ and CNF to STOPPER's CLK.
        // STOPPER's tick therefore arrives only after S_DRIVE has handled the same tick.
        CLK.IND.connectTo(MDL.CLK);
        
        // In the init chain, INIT reaches UI, then each INITO starts the next block: LOADER, ACT,
        // CLK, REND_PUB and SENSE_PUB. SENSE_PUB's INITO becomes this block's INITO, so it is
        // reached only through all six.
        INIT.connectTo(UI.INIT);
          
        ACT.INITO.connectTo(CLK.INIT);
        
        CLK.INITO.connectTo(REND_PUB.INIT);
        
        REND_PUB.INITO.connectTo(SENSE_PUB.INIT);
        
        SENSE_PUB.INITO.connectTo(INITO);

        // SENSE_PUB's confirmation is passed out as INDS. Sensing indications from both MDL and
        // STOPPER trigger it.
        SENSE_PUB.CNF.connectTo(INDS);

        MDL.INDS.connectTo(SENSE_PUB.REQ);
        
        REND_PUB.CNF.connectTo(INDR);
        
        STOPPER.INDS.connectTo(SENSE_PUB.REQ);
        
        CLK.IND.connectTo(S_DRIVE.REQ);
        
        S_DRIVE.CNF.connectTo(STOPPER.CLK);
        
        STOPPER.INDR.connectTo(REND_PUB.REQ);
        
        UI.INITO.connectTo(LOADER.INIT);
        
        LOADER.INITO.connectTo(ACT.INIT);
        
        // LOADER's IND fires MDL's LOAD, and its three received values go to MDL's LPOS, STYLE and
        // WKPC.
        LOADER.IND.connectTo(MDL.LOAD);
        
        // REND_PUB publishes MDL's POS, STYLO and WKPO as SD_1 to SD_3, and STOPPER's POS as SD_4.
        REND_PUB.connectIVNoException("SD_1", 
                                      MDL.ovNamedNoException("POS"));
        
        REND_PUB.connectIVNoException("SD_2", 
                                      MDL.ovNamedNoException("STYLO"));
        
        REND_PUB.connectIVNoException("SD_3",
                                      MDL.ovNamedNoException("WKPO"));
                
        ACT.connectIVNoException("ID", ACT_ID);
        
        // Assigning the inner output objects makes this block's STYLO, WKPO, POS and END the very
        // values MDL updates.
        STYLO = (VSTYLE) MDL.ovNamedNoException("STYLO");   
        
        WKPO  = (COLOR)  MDL.ovNamedNoException("WKPO");
        
        REND_PUB.connectIVNoException("ID", REND_ID);
        
        POS    = (UINT) MDL.ovNamedNoException("POS");
        
        MDL.connectIVNoException("VF", VF);
        
        // ACT's first received value drives MDL's MTR_ON. Its second goes to S_DRIVE's IN, whose
        // OUT becomes STOPPER's FWD input.
        ACT.connectOVNoException("RD_1",  MDL.MTR_ON);
        
        CLK.connectIVNoException("ID", CLK_ID);
        
        UI.connectIVNoException("ID", UI_ID);
        
        // UI's received value is written to MDL's FAULT.
        UI.connectOVNoException("RD_1",  MDL.FAULT);

        // SENSE_PUB publishes MDL's END, STOPPER's HOME and STOPPER's END as SD_1 to SD_3.
        SENSE_PUB.connectIVNoException("SD_1", 
                                       MDL.ovNamedNoException("END"));
        
        END    = (BOOL) MDL.ovNamedNoException("END");
        
        SENSE_PUB.connectIVNoException("ID", SENSE_ID);

        REND_PUB.connectIVNoException("SD_4", 
                                      STOPPER.ovNamedNoException("POS"));
        
        SENSE_PUB.connectIVNoException("SD_2", 
                                       STOPPER.ovNamedNoException("HOME"));
        
        STOPPER.connectIVNoException("VF", VS);
        
        STOPPER.connectIVNoException("VR", VS);
        
        SENSE_PUB.connectIVNoException("SD_3", 
                                       STOPPER.ovNamedNoException("END"));
        
        // OPEN and CLOSED are the same objects as STOPPER's HOME and END outputs.
        OPEN   = (BOOL) STOPPER.ovNamedNoException("HOME");
        
        CLOSED = (BOOL) STOPPER.ovNamedNoException("END");
        
        STOPPER.connectIVNoException("FWD", 
                                     S_DRIVE.ovNamedNoException("OUT"));
        
        ACT.connectOVNoException("RD_2", S_DRIVE.IN);
        
        LOADER.connectOVNoException("RD_1", MDL.LPOS);
        LOADER.connectOVNoException("RD_2", MDL.STYLE);
        LOADER.connectOVNoException("RD_3", MDL.WKPC);

        LOADER.connectIVNoException("ID", LOAD_ID);
    }

    /**
     * Inner blocks are initialized after this one, each under its field name in the same resource.
     * start and stop visit them in this same order.
     */
    public void initialize(String fbName, Resource r) throws FBRManagementException {

        super.initialize(fbName, r);

        ACT.initialize(       "ACT",        r);
        
        MDL.initialize(       "MDL",        r);
        
        REND_PUB.initialize(  "REND_PUB",   r);
        
        CLK.initialize(       "CLK",        r);
        
        UI.initialize(        "UI",         r);
        
        SENSE_PUB.initialize( "SENSE_PUB",  r);
        
        STOPPER.initialize(   "STOPPER",    r);
        
        S_DRIVE.initialize(   "S_DRIVE",    r);
        
        LOADER.initialize(    "LOADER",     r);
        
    }
    
    public void start() {
        ACT.start();
        MDL.start();
        REND_PUB.start();
        CLK.start();
        UI.start();
        SENSE_PUB.start();
        STOPPER.start();
        S_DRIVE.start();
        LOADER.start();
    }

    public void stop() {
        ACT.stop();
        MDL.stop();
        REND_PUB.stop();
        CLK.stop();
        UI.stop();
        SENSE_PUB.stop();
        STOPPER.stop();
        S_DRIVE.stop();
        LOADER.stop();
    }
    
}
