/*
 * Holds a STRING value as a byte array and converts it to and from wire form and quoted text.
 * Encoding writes the length as a 16-bit short and then each byte. Decoding reads exactly t_length
 * octets, so the caller supplies the length that decodeLength read.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class STRING represents IDSP & IEC 61131-3 & IEC 61499-1 Data type: STRING<br>
*  as an extension of abstract class ANY<br>
*  STRING: handles char sequence as byte array stored in value<br>
D*/

public 
class STRING extends ANY{
    public byte[] value = new byte[0];

public STRING(){
	super();
}
public STRING(byte[] v) {
	super();
    value=v;
}
public STRING(String s) {
	super();
    value=s.getBytes();
}
protected void copyValue(ANY v){
    // Assigns the other object's array reference, so both objects then share one byte array.
    value = ((STRING)v).value;
}
protected int decodeLength(InputStream aps)
throws  IOException{
    return super.decodeUint(aps);
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
    byte[] b = new byte[t_length];
        for(int i=0;i<t_length;i++)
            b[i] = (byte)(decodeOctet(aps));
        value = b;
}
protected void encodeLength(OutputStream aps)
throws  IOException{
	// The cast keeps only the low 16 bits of the array length.
	super.encodeShort((short)value.length,aps);
}
protected void encodeValue(OutputStream aps)
throws IOException{
        for(int i=0;i<value.length;i++){
                aps.write(value[i]);
        }
}
protected boolean equalsValue(ANY v){
    byte[] v2 = ((STRING)v).value;
    int i;
    int n = v2.length;
    if (n!=value.length) return false;
	for(i=0;i<n;i++){
            if((value[i]!=v2[i])) return false;
    }
    return true;
}
protected int getTagNumber(){
	return 16;
}
public void initialize(String s) throws FBDataTypeException{
	if(s.length()==0)
		value = new byte[0];
	else{
		// Strips one quote at each end if present: "'abc'" gives n1=1 and n2=4, so the value is
		// "abc"; a lone "'" gives an empty value.
		int n1 = (s.charAt(0)=='\'')? 1 : 0;
		int n2 = s.length();
		if(n2>n1 && s.charAt(n2-1)=='\'') n2--;
		value = s.substring(n1, n2).getBytes();
	}
}
public String toString(){
	return "'"+new String(value)+"'";
}
}
