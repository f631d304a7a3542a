package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class DWORD represents IEC 61131-3 & IEC 61499-1 Data type: DWORD<br>
*  as an extension of abstract class ANY<br>
*  DWORD: bit string that can be represented by double word 
D*/

public 
class DWORD extends ANY{
    public int value = 0;
    public final static long MAX_VALUE = 0xFFFFFFFFL;

public DWORD(){
	super();
}
public DWORD(int i) {
	super();
    value = i;
}
protected void copyValue(ANY v){
    value = ((DWORD)v).value;
}
public void decodeValue(InputStream aps, int t_length)
throws IOException {
    value = super.decodeInt(aps);
}
protected void encodeValue(OutputStream aps)
throws IOException{
    super.encodeInt(value,aps);
}
protected boolean equalsValue(ANY v){
    if(value==((DWORD)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 19;
}
public void initialize(String s) throws FBDataTypeException{
	Long n;
	try{
		if(s.startsWith("16#"))
		n = Long.valueOf(s.substring(3),16);
		else
		n = Long.valueOf(s);
	}catch (NumberFormatException e){
		throw FBDataTypeException.invalidObject(s);
	}
	value = n.intValue();
}
public String toString(){
	String s = Long.toHexString(value).toUpperCase();
	int n = s.length();
	if (n > 8){
		s = s.substring(n - 8, n);
	}
	return "16#" + s;
}


}
