package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class SINT represents IEC 61131-3 & IEC 61499-1 Data type: SINT<br>
*  as an extension of abstract class ANY<br>
*  SINT:  short integer as byte stored in value<br>
D*/

public 
class SINT extends ANY{
    public byte value = 0;

public SINT(){
	super();
}
public SINT(byte b) {
	super();
    value = b;
}
protected void copyValue(ANY v){
    value = ((SINT)v).value;
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
        value = (byte)decodeOctet(aps);
}
protected void encodeValue(OutputStream aps)
throws IOException{
        aps.write(value);
}
protected boolean equalsValue(ANY v){
    if(value==((SINT)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 2;
}
public void initialize(String s) throws FBDataTypeException{
	try{
		value = Byte.valueOf(s);
	}catch(NumberFormatException e){
		throw FBDataTypeException.invalidObject(s);
	}
}
public String toString(){
    return String.valueOf(value);
}
}
