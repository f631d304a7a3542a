/*
 * Assembles a labelled slider whose value is published over the network, from three child blocks
 * created as fields and wired in the constructor. The block's REND_ID, FGD and BKGD objects are
 * bound into the children. Each connect_ method swaps a field and binds the replacement into the
 * same children, so parent and children share one object. initialize, start and stop pass on to
 * LBL, POS and PUB in that order.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.net.PUBL;

/*
 * Composite slider with a label.
 *
 * Sub-blocks:
 *   LBL  (FB_LABEL)  shows REND_ID;
 *   POS  (FB_SLIDER) the slider, initial value 50, colors FGD and BKGD;
 *   PUB  (PUBL)      publishes POS.OUT under the ID REND_ID.
 *
 * Event connections:
 *   INIT -> LBL.INIT;
 *   LBL.INITO -> POS.INIT;
 *   POS.INITO -> PUB.INIT;
 *   PUB.INITO -> INITO;
 *   POS.IND -> PUB.REQ;
 */
public class FB_SLIDERL extends fb.rt.mva.FBMVCD {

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
        // The children are still bound to the old REND_ID object, so the new one is bound again as
        // PUB's ID and LBL's LABEL; without this they would go on reading the old value.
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

    public FB_SLIDERL() {
        // These defaults live in the objects bound into POS below; once connect_FGD or
        // connect_BKGD swaps in another object, the defaults no longer apply.
        FGD.initializeNoException("red");
        BKGD.initializeNoException("blue");

        // connections
        INIT.connectTo(LBL.INIT);
        // Together with the next two links, an INIT reaches INITO only after LBL, POS and PUB have
        // each finished initializing, in that order.
        LBL.INITO.connectTo(POS.INIT);
        PUB.INITO.connectTo(INITO);
        POS.INITO.connectTo(PUB.INIT);
        POS.IND.connectTo(PUB.REQ);

        PUB.connectIVNoException("ID", REND_ID);
        LBL.connectIVNoException("LABEL", REND_ID);
        // SD_1 is bound to POS's own OUT object, so when POS.IND triggers PUB.REQ the publisher
        // sends the slider value current at that moment.
        PUB.connectIVNoException("SD_1", POS.ovNamedNoException("OUT"));
        POS.connectIVNoException("FGD", FGD);
        POS.connectIVNoException("BKGD", BKGD);

        LBL.QI.initializeNoException("1");
        POS.IVAL.initializeNoException("50");

    }

    public void initialize(String fbName, fb.rt.Resource r) throws fb.rt.FBRManagementException {
        super.initialize(fbName, r);
        LBL.initialize("LBL", r);
        POS.initialize("POS", r);
        PUB.initialize("PUB", r);
    }

    public void start() {
        LBL.start();
        POS.start();
        PUB.start();
    }

    public void stop() {
        LBL.stop();
        POS.stop();
        PUB.stop();
    }
}
