/*
 * Splits a BYTE input into eight BOOL outputs, OUT0 through OUT7, by handing the byte value and
 * the bits array to the inherited unpack.
 */
package fb.rt.math;

import fb.datatype.BOOL;
import fb.datatype.BYTE;

public class UNPK_BYTE extends PACK {
    
    public BOOL OUT0 = new BOOL();

    public BOOL OUT1 = new BOOL();
    
    public BOOL OUT2 = new BOOL();
    
    public BOOL OUT3 = new BOOL();
    
    public BOOL OUT4 = new BOOL();
    
    public BOOL OUT5 = new BOOL();
    
    public BOOL OUT6 = new BOOL();
    
    public BOOL OUT7 = new BOOL();
    
    /**
     * Each bits slot is the same object as the matching OUT field, so whatever unpack writes into
     * bits[i] shows up on OUTi.
     */
    public UNPK_BYTE() {
        IN        = new BYTE();
        bits[0]   = OUT0;
        bits[1]   = OUT1;
        bits[2]   = OUT2;
        bits[3]   = OUT3;
        bits[4]   = OUT4;
        bits[5]   = OUT5;
        bits[6]   = OUT6;
        bits[7]   = OUT7;
    }

    protected int getLength() {
        return 8;
    }
    
    protected boolean update() {
        return unpack(((BYTE)IN).value, bits);
    }
       
    
}
