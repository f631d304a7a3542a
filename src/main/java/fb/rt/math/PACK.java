package fb.rt.math;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.BOOL;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.SimpleFB;

/**
 * Splits IN into the outputs OUT0..OUTn-1, n = getLength(). Output i is bits[i]; subclasses fill
 * the slots in their constructors, which run after bits is allocated here.
 */
public abstract class PACK extends SimpleFB {

    public ANY IN = new ANYImpl();

    protected BOOL[] bits = new BOOL[16];

    protected abstract int getLength();

    /**
     * Unpacks IN into bits and returns whether any bit changed.
     */
    protected abstract boolean update();

    /**
     * Writes bit i of value into bits[i] for i < getLength(); returns whether any of them changed.
     */
    public boolean unpack(int value, BOOL[] bits) {
        boolean changed = false;
        for (int i = 0; i < getLength(); i++) {
            boolean b = ((value >> i) & 1) != 0;
            changed |= bits[i].value != b;
            bits[i].value = b;
        }
        return changed;
    }

    /**
     * The index of the output named OUTi, or -1 for any other name.
     */
    private int bitNamed(String name) {
        for (int i = 0; i < getLength(); i++) {
            if (name.equals("OUT" + i)) {
                return i;
            }
        }
        return -1;
    }

    public void serviceEvent(EventServer e) {
        update();
        CNF.serviceEvent( this );
    }

    public void connectIV(String ivName, ANY newIV) throws FBRManagementException {
        if (ivName.equals("IN")) {
            IN = newIV;
        } else {
            super.connectIV(ivName, newIV);
        }
    }

    /**
     * A connected object that is not a BOOL throws ClassCastException.
     */
    public void connectOV(String ovName, ANY newOV) throws FBRManagementException {
        int i = bitNamed(ovName);
        if (i < 0) {
            super.connectOV(ovName, newOV);
        } else {
            bits[i] = (BOOL) newOV;
        }
    }

    public ANY ivNamed(String s) throws FBRManagementException {
        return s.equals("IN") ? IN : super.ivNamed(s);
    }

    public ANY ovNamed(String s) throws FBRManagementException {
        int i = bitNamed(s);
        return (i < 0) ? super.ovNamed(s) : bits[i];
    }

}
