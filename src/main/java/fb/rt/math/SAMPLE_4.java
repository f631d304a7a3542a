/*
 * Adds a fourth pair, IN4 and OUT4, as the outermost layer. Name lookups and connections check IN4
 * or OUT4 first and then fall through SAMPLE_3, SAMPLE_2 and their parent.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.FBDataTypeException;
import fb.rt.FBRManagementException;

public class SAMPLE_4 extends SAMPLE_3 {

    public ANY IN4 = new ANYImpl();

    public ANY OUT4 = new ANYImpl();

    public void connect_IN4(ANY newIV) {
        IN4 = newIV;
    }

    public void connect_OUT4(ANY newOV) {
        OUT4 = newOV;
    }

    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("IN4")) {
            connect_IN4(newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }

    public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
        if (ovName.equals("OUT4")) {
            connect_OUT4(newOV);
        } else {
            super.connectOV(ovName, newOV);
        }
    }

    /**
     * Copying proceeds from the fourth pair down through each parent. Example: if only IN2 differs
     * from OUT2, the fourth and third levels see equal pairs and pass up what SAMPLE_2 returns,
     * which is true after its copy.
     */
    protected boolean copyData() {

        if ( IN4.equals( OUT4 ) ) {
            return super.copyData();
        } else {
            try {
                OUT4.copyFrom( IN4 );
            } catch (FBDataTypeException e) {
                // ignore
            }
        }

        super.copyData();

        return true;

    }

    public ANY ivNamed(String s) throws FBRManagementException {
        return s.equals("IN4") ? IN4 : super.ivNamed(s);
    }

    public ANY ovNamed(String s) throws FBRManagementException {
        return s.equals("OUT4") ? OUT4 : super.ovNamed(s);
    }

}
