package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class LINT represents IEC 61131-3 & IEC 61499-1 Data type: LINT<br>
*  as an extension of abstract class ANY<br>
*  LINT:  long integer as long stored in value<br>
D*/

public 
class LINT extends ANY{
    public long value = 0;

public LINT(){
	super();
}
public LINT(long i) {
	super();
    value = i;
}
protected void copyValue(ANY v){
    value = ((LINT)v).value;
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
    if(value==((LINT)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 5;
}
public void initialize(String s) throws FBDataTypeException{
	try{
		value = Long.valueOf(s);
	}catch(NumberFormatException e){
		throw FBDataTypeException.invalidObject(s);
	}
}
public String toString(){
    return String.valueOf(value);
}
}
