/*
 * Wraps an inner delay block DLY and a subscriber CLK into one composite, with CLK's indications
 * feeding DLY's CLK input. INIT starts the subscriber, and its completion is reported as INITO.
 * START and STOP go straight to DLY, and DLY's EO is passed out as EO. The CLK_ID and N inputs are
 * shared by reference with CLK's ID and DLY's N, so each connect method must re-wire the inner
 * block as well.
 */
package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.net.SUBL;

public class CL_DELAY extends FBInstance {
    
    public WSTRING CLK_ID = new WSTRING();

    public UINT    N      = new UINT();
    
    public EventOutput INIT  = new EventOutput();

    public EventOutput START = new EventOutput();
    
    public EventOutput STOP  = new EventOutput();
    
    public EventOutput INITO = new EventOutput();
    public EventOutput EO    = new EventOutput();

    /**
     * INIT, START and STOP are EventOutput objects returned as event inputs, so an incoming event
     * is forwarded along their connections into the inner blocks.
     */
    public EventServer eiNamed(String s) {
        if (s.equals("INIT")) {
            return INIT;
        } else if (s.equals("START")) {
            return START;
        } else if (s.equals("STOP")) {
            return STOP;
        } else {
            return super.eiNamed(s);
        }
    }

    public EventOutput eoNamed(String s) {
        if (s.equals("INITO")) {
            return INITO;
        } else if (s.equals("EO")) {
            return EO;
        } else {
            return super.eoNamed(s);
        }
    }    
    
    public ANY ivNamed(String s) throws FBRManagementException {
        if (s.equals("CLK_ID")) {
            return CLK_ID;
        } else if (s.equals("N")) {
            return N;
        } else {
            return super.ivNamed(s);
        }
    }
    
    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("CLK_ID")) {
            connect_CLK_ID((WSTRING)newIV);
        } else if (ivName.equals("N")) {
            connect_N((UINT)newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }
    
    /**
     * Replacing the field alone would leave CLK holding the old object, so the new one is pushed
     * into CLK's ID too.
     */
    public void connect_CLK_ID(WSTRING newIV) throws FBRManagementException {
        CLK_ID = newIV;
        CLK.connectIVNoException("ID", CLK_ID);
    }
    
    public void connect_N(UINT newIV) throws FBRManagementException {
        N = newIV;
        DLY.connectIVNoException("N", N);
    }
 
    /**
     * All field initializers run before the constructor body, so DLY and CLK already exist when it
     * wires them.
     */
    protected C_DELAY DLY   = new C_DELAY();
    
    public SUBL CLK = new SUBL(0);
    
    public CL_DELAY() {
        
        CLK_ID.initializeNoException("SIM_CLK");
        
        START.connectTo(DLY.START);
        
        DLY.EO.connectTo(EO);
        
        INIT.connectTo(CLK.INIT);
        
        CLK.IND.connectTo(DLY.CLK);
        
        STOP.connectTo(DLY.STOP);

        CLK.INITO.connectTo(INITO);
        
        DLY.connectIVNoException("N", N);
        
        CLK.connectIVNoException("ID", CLK_ID);

    }
    
    /**
     * Inner blocks are initialized after this one, named DLY and CLK within the same resource.
     */
    public void initialize(String fbName, Resource r) throws FBRManagementException {
        super.initialize(fbName, r);
        DLY.initialize("DLY", r);
        CLK.initialize("CLK", r);
    }
    
    public void start() {
        DLY.start();
        CLK.start();
    }
    
    public void stop() {
        DLY.stop();
        CLK.stop();
    }

}
