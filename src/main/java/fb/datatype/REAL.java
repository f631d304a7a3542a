package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class REAL represents IEC 61131-3 & IEC 61499-1 Data type: REAL<br>
*  as an extension of abstract class ANY<br>
*  REAL: real value as float stored in value<br>
D*/

public 
class REAL extends ANY{
    public float value = 0;

public REAL(){
	super();
}
public REAL(float r) {
	super();
    value = r;
}
public REAL(int r){
	super();
	value = r;
}
protected void copyValue(ANY v){
    value = ((REAL)v).value;
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
    value = Float.intBitsToFloat(super.decodeInt(aps));
}
protected void encodeValue(OutputStream aps)
throws IOException{
    super.encodeInt(Float.floatToIntBits(value),aps);
}
protected boolean equalsValue(ANY v){
    if(value==((REAL)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 10;
}
public void initialize(String s) throws FBDataTypeException{
	try{
		value = Float.valueOf(s);
	}catch(NumberFormatException e){
		throw FBDataTypeException.invalidObject(s);
	}
}
public String toString(){
    return String.valueOf(value);
}
}
