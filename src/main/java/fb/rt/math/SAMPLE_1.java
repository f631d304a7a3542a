package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.FBDataTypeException;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.SimpleFB;

/**
 * One pass-through channel, IN1 to OUT1. REQ copies IN1 into OUT1, and CNF fires only when an
 * output changed. The ANYImpl defaults take their type from connections; SAMPLE_BYTE and
 * SAMPLE_UINT replace them with typed instances.
 */
public class SAMPLE_1 extends SimpleFB {

    public ANY IN1 = new ANYImpl();

    public ANY OUT1 = new ANYImpl();

    public void connect_IN1(ANY newIV) {
        IN1 = newIV;
    }

    public void connect_OUT1(ANY newOV) {
        OUT1 = newOV;
    }

    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("IN1")) {
            connect_IN1(newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }

    public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
        if (ovName.equals("OUT1")) {
            connect_OUT1(newOV);
        } else {
            super.connectOV(ovName, newOV);
        }
    }

    /**
     * Copies IN1 into OUT1 when they differ and returns true; returns false when they were equal.
     */
    protected boolean copyData() {
        if ( IN1.equals( OUT1 ) ) {
            return false;
        }
        try {
            OUT1.copyFrom( IN1 );
        } catch (FBDataTypeException e) {
            // ignore
        }
        return true;
    }

    public void serviceEvent(EventServer e) {
        if ( copyData() ) {
            CNF.serviceEvent( this );
        }
    }

    public ANY ivNamed(String s) throws FBRManagementException {
        return s.equals("IN1") ? IN1 : super.ivNamed(s);
    }

    public ANY ovNamed(String s) throws FBRManagementException {
        return s.equals("OUT1") ? OUT1 : super.ovNamed(s);
    }

}
