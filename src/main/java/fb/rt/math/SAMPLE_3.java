/*
 * Stacks a third pair, IN3 and OUT3, on the two-pair block, resolving these names before falling
 * back to the parent's ports.
 */
package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.FBDataTypeException;
import fb.rt.FBRManagementException;

public class SAMPLE_3 extends SAMPLE_2 {

    public ANY IN3 = new ANYImpl();

    public ANY OUT3 = new ANYImpl();

    public void connect_IN3(ANY newIV) {
        IN3 = newIV;
    }

    public void connect_OUT3(ANY newOV) {
        OUT3 = newOV;
    }

    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("IN3")) {
            connect_IN3(newIV);
        } else {
            super.connectIV(ivName, newIV);
        }
    }

    public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
        if (ovName.equals("OUT3")) {
            connect_OUT3(newOV);
        } else {
            super.connectOV(ovName, newOV);
        }
    }

    /**
     * If IN3 equals OUT3, the answer is the parent's. Otherwise OUT3 takes IN3's value, the parent
     * copies its own pairs, and true is returned regardless of the parent or a dropped
     * FBDataTypeException.
     */
    protected boolean copyData() {

        if ( IN3.equals( OUT3 ) ) {
            return super.copyData();
        } else {
            try {
                OUT3.copyFrom( IN3 );
            } catch (FBDataTypeException e) {
                // ignore
            }
        }

        // The parent's result is discarded here because a difference at this level already makes
        // the answer true.
        super.copyData();

        return true;

    }

    public ANY ivNamed(String s) throws FBRManagementException {
        return s.equals("IN3") ? IN3 : super.ivNamed(s);
    }

    public ANY ovNamed(String s) throws FBRManagementException {
        return s.equals("OUT3") ? OUT3 : super.ovNamed(s);
    }

}
