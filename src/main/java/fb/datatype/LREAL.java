package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class LREAL represents IEC 61131-3 & IEC 61499-1 Data type: LREAL<br>
*  as an extension of abstract class ANY<br>
*  LREAL: real value as double stored in value<br>
D*/

public 
class LREAL extends ANY{
    public double value = 0;
public LREAL(){
	super();
}
public LREAL(double r) {
	super();
	value = r;
}
protected void copyValue(ANY v){
    value = ((LREAL)v).value;
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
    value = Double.longBitsToDouble(super.decodeLong(aps));
}
protected void encodeValue(OutputStream aps)
throws IOException{
    super.encodeLong(Double.doubleToLongBits(value), aps);
}
protected boolean equalsValue(ANY v){
    if(value==((LREAL)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 11;
}
public void initialize(String s) throws FBDataTypeException{
	try{
		value = Double.valueOf(s);
	}catch(NumberFormatException e){
		throw FBDataTypeException.invalidObject(s);
	}
}
public String toString(){
    return String.valueOf(value);
}
}
