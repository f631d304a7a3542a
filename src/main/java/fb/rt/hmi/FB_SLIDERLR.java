/*
 * Assembles a labelled slider whose position is converted and then published, from four child
 * blocks created as fields and wired in the constructor. The slider's output object feeds the
 * converter's input, and the converter's output object is what the publisher sends. Values
 * therefore flow through shared objects, while events only say when to act. REND_ID, FGD and BKGD
 * are bound into the children, and each connect_ method binds its replacement there too.
 * initialize, start and stop pass on to LBL, POS, PUB and CNVRT in that order.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.math.FB_UINT_REAL;
import fb.rt.net.PUBL;

/*
 * Composite slider with a label whose value is published as REAL.
 *
 * Sub-blocks:
 *   LBL   (FB_LABEL)     shows REND_ID;
 *   POS   (FB_SLIDER)    the slider, initial value 50, colors FGD and BKGD;
 *   CNVRT (FB_UINT_REAL) converts POS.OUT;
 *   PUB   (PUBL)         publishes CNVRT.OUT under the ID REND_ID.
 *
 * Event connections:
 *   INIT -> LBL.INIT;
 *   LBL.INITO -> POS.INIT;
 *   POS.INITO -> PUB.INIT;
 *   PUB.INITO -> INITO;
 *   POS.IND -> CNVRT.REQ;
 *   CNVRT.CNF -> PUB.REQ;
 */
public class FB_SLIDERLR extends fb.rt.mva.FBMVCD {

    // inputs
    public WSTRING REND_ID = new WSTRING();
    public COLOR FGD = new COLOR();
    public COLOR BKGD = new COLOR();
    // events
    public EventOutput INIT = new EventOutput();
    public EventOutput INITO = new EventOutput();

    public EventServer eiNamed(String name) {
        if (name.equals("INIT")) {
            return INIT;
        }
        return super.eiNamed(name);
    }

    public EventOutput eoNamed(String name) {
        if (name.equals("INITO")) {
            return INITO;
        }
        return super.eoNamed(name);
    }

    public ANY ivNamed(String name) throws fb.rt.FBRManagementException {
        if (name.equals("REND_ID")) {
            return REND_ID;
        }
        if (name.equals("FGD")) {
            return FGD;
        }
        if (name.equals("BKGD")) {
            return BKGD;
        }
        return super.ivNamed(name);
    }

    public void connectIV(String ivName, ANY newIV) throws fb.rt.FBRManagementException {
        if (ivName.equals("REND_ID")) {
            connect_REND_ID((WSTRING) newIV);
            return;
        }
        if (ivName.equals("FGD")) {
            connect_FGD((COLOR) newIV);
            return;
        }
        if (ivName.equals("BKGD")) {
            connect_BKGD((COLOR) newIV);
            return;
        }
        super.connectIV(ivName, newIV);
    }

    public void connect_REND_ID(WSTRING newIV) throws fb.rt.FBRManagementException {
        // The children still hold the old REND_ID object, so the new one is bound again as PUB's
        // ID and LBL's LABEL; without this they would keep reading the old value.
        REND_ID = newIV;
        PUB.connectIVNoException("ID", REND_ID);
        LBL.connectIVNoException("LABEL", REND_ID);
    }

    public void connect_FGD(COLOR newIV) throws fb.rt.FBRManagementException {
        FGD = newIV;
        POS.connectIVNoException("FGD", FGD);
    }

    public void connect_BKGD(COLOR newIV) throws fb.rt.FBRManagementException {
        BKGD = newIV;
        POS.connectIVNoException("BKGD", BKGD);
    }
    
    // declarations
    protected FB_LABEL LBL = new FB_LABEL();

    protected FB_SLIDER POS = new FB_SLIDER();

    public PUBL PUB = new PUBL(1);

    protected FB_UINT_REAL CNVRT = new FB_UINT_REAL();

    public FB_SLIDERLR() {
        // Defaults are written into the objects bound into POS below and are lost once connect_FGD
        // or connect_BKGD swaps in another object.
        FGD.initializeNoException("red");
        BKGD.initializeNoException("blue");

        // connections
        INIT.connectTo(LBL.INIT);
        LBL.INITO.connectTo(POS.INIT);
        PUB.INITO.connectTo(INITO);
        POS.INITO.connectTo(PUB.INIT);
        // The publish waits for CNVRT.CNF rather than POS.IND, so PUB.REQ only fires after the
        // converter has written its OUT.
        POS.IND.connectTo(CNVRT.REQ);
        CNVRT.CNF.connectTo(PUB.REQ);

        PUB.connectIVNoException("ID", REND_ID);
        LBL.connectIVNoException("LABEL", REND_ID);
        POS.connectIVNoException("FGD", FGD);
        POS.connectIVNoException("BKGD", BKGD);
        // Output objects are bound here, not their current values, so each later REQ works on
        // whatever the source holds at that moment.
        CNVRT.connectIVNoException("IN", POS.ovNamedNoException("OUT"));
        PUB.connectIVNoException("SD_1", CNVRT.ovNamedNoException("OUT"));

        LBL.QI.initializeNoException("1");
        POS.IVAL.initializeNoException("50");

    }

    public void initialize(String fbName, fb.rt.Resource r) throws fb.rt.FBRManagementException {
        super.initialize(fbName, r);
        LBL.initialize("LBL", r);
        POS.initialize("POS", r);
        PUB.initialize("PUB", r);
        CNVRT.initialize("CNVRT", r);
    }

    public void start() {
        LBL.start();
        POS.start();
        PUB.start();
        CNVRT.start();
    }

    public void stop() {
        LBL.stop();
        POS.stop();
        PUB.stop();
        CNVRT.stop();
    }
}
