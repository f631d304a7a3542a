package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class INT represents IEC 61131-3 & IEC 61499-1 Data type: INT<br>
*  as an extension of abstract class ANY<br>
*  INT:  short integer as short stored in value<br>
D*/

public 
class INT extends ANY{
    public short value = 0;

public INT(){
	super();
}
public INT(short i) {
	super();
    value = i;
}
protected void copyValue(ANY v){
    value = ((INT)v).value;
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
    value = super.decodeShort(aps);
}
protected void encodeValue(OutputStream aps)
throws IOException{
    super.encodeShort(value, aps);
}
protected boolean equalsValue(ANY v){
    if(value==((INT)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 3;
}
public void initialize(String s) throws FBDataTypeException{
	try{
		value = Short.parseShort(s);
	}catch(NumberFormatException e){
		throw FBDataTypeException.invalidObject(s);
	}
}
public String toString(){
    return String.valueOf(value);
}
}
