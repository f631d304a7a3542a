package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class LWORD represents IEC 61131-3 & IEC 61499-1 Data type: LWORD<br>
*  as an extension of abstract class ANY<br>
*  LWORD: bit string that can be represented by quad word 
D*/

public 
class LWORD extends ANY{
    public long value = 0;
public LWORD(){
	super();
}
public LWORD(long l) {
	super();
	value = l;
}
protected void copyValue(ANY v){
    value = ((LWORD)v).value;
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
    value = super.decodeLong(aps);
}
protected void encodeValue(OutputStream aps)
throws IOException{
	super.encodeLong(value, aps);
}
protected boolean equalsValue(ANY v){
    if(value==((LWORD)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 20;
}
public void initialize(String s) throws FBDataTypeException{
	String s1 = s;
	long result = 0;
	int n;
	if (s.startsWith("16#")) s1 = s.substring(3);
	if(s1.length()>16) throw FBDataTypeException.invalidObject(s);
	for (int i=0;i<s1.length();i++){
	n=Character.digit(s1.charAt(i),16);
		if(n<0) throw FBDataTypeException.invalidObject(s);
		result = result*16 +n;
	}
	value = result;
}
public String toString(){
	String s = Long.toHexString(value).toUpperCase();
	int n = s.length();
	if (n > 16){
		s = s.substring(n - 16, n);
	}
    return "16#" + s;
}
}
