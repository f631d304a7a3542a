/*
 * Adds a second input/output pair, IN2 and OUT2, to the parent block. Each name lookup or connect
 * call handles its own port name and passes any other name to the parent.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.FBDataTypeException;
import fb.rt.FBRManagementException;

public class SAMPLE_2 extends SAMPLE_1 {

    public ANY IN2 = new ANYImpl();

    public ANY OUT2 = new ANYImpl();

    public void connect_IN2(ANY newIV) {
        IN2 = newIV;
    }

    public void connect_OUT2(ANY newOV) {
        OUT2 = newOV;
    }

    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("IN2")) {
            connect_IN2(newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }

    public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
        if (ovName.equals("OUT2")) {
            connect_OUT2(newOV);
        } else {
            super.connectOV(ovName, newOV);
        }
    }

    /**
     * This level's pair is handled first. When IN2 equals OUT2, the result is simply the parent's
     * copyData. Otherwise OUT2 is overwritten from IN2, the parent still runs, and true is
     * returned whatever the parent reports, even if copyFrom threw FBDataTypeException.
     */
    protected boolean copyData() {
  
        if ( IN2.equals( OUT2 ) ) {
            return super.copyData();
        } else {
            try {
                OUT2.copyFrom( IN2 );
            } catch (FBDataTypeException e) {
                // ignore
            }
        }
        
        super.copyData();
        
        return true;
        
    }

    public ANY ivNamed(String s) throws FBRManagementException {
        return s.equals("IN2") ? IN2 : super.ivNamed(s);
    }

    public ANY ovNamed(String s) throws FBRManagementException {
        return s.equals("OUT2") ? OUT2 : super.ovNamed(s);
    }

}
