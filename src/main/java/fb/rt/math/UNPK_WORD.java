/*
 * Widens the byte unpacker to a WORD input with sixteen BOOL outputs.
 */
package fb.rt.math;

import fb.datatype.BOOL;
import fb.datatype.WORD;

public class UNPK_WORD extends UNPK_BYTE {
    
    public BOOL OUT8 = new BOOL();

    public BOOL OUT9 = new BOOL();
    
    public BOOL OUT10 = new BOOL();
    
    public BOOL OUT11 = new BOOL();
    
    public BOOL OUT12 = new BOOL();
    
    public BOOL OUT13 = new BOOL();
    
    public BOOL OUT14 = new BOOL();
    
    public BOOL OUT15 = new BOOL();
    
    /**
     * The parent constructor runs first, filling bits[0..7] and setting IN to a BYTE, which this
     * body replaces with a WORD. bits must have at least 16 slots, or these stores throw
     * ArrayIndexOutOfBoundsException.
     */
    public UNPK_WORD() {
        IN        = new WORD();
        bits[8]   = OUT8;
        bits[9]   = OUT9;
        bits[10]  = OUT10;
        bits[11]  = OUT11;
        bits[12]  = OUT12;
        bits[13]  = OUT13;
        bits[14]  = OUT14;
        bits[15]  = OUT15;
    }
    
    protected int getLength() {
        return 16;
    }
    
    protected boolean update() {
        return unpack(((WORD)IN).value, bits);
    }
    
}
