/*
 * Holds a duration in microseconds, moves it as an eight-byte long, and parses and prints the t#
 * text form.
 */
package fb.datatype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
*  Class TIME represents IEC 61131-3 & IEC 61499-1 Data type: TIME<br>
*  as an extension of abstract class ANY<br>
*  TIME: time value in microseconds as a long in value<br>
D*/

public 
class TIME extends ANY{
    public long value = 0;
public TIME(){
	super();
}
public TIME(long l) {
	super();
	value = l;
}
protected void copyValue(ANY v){
    value = ((TIME)v).value;
}
protected void decodeValue(InputStream aps, int t_length)
throws IOException{
    value = super.decodeLong(aps);
}
protected void encodeValue(OutputStream aps)
throws IOException{
        super.encodeLong(value,aps);
}
protected boolean equalsValue(ANY v){
    if(value==((TIME)v).value){
        return true;
    }else{
        return false;
    }
}
protected int getTagNumber(){
	return 12;
}
public void initialize(String s) throws FBDataTypeException{
	int i, n;
	int fract;
	char c;
	boolean isfract;
	n = -1;
	int l = s.length();
	// Rejects texts shorter than four characters, the length of the shortest accepted form such as
	// "t#5s".
	if(l<4) throw FBDataTypeException.invalidObject(s);
	s = s.toLowerCase();
	if(!s.startsWith("t#")) throw FBDataTypeException.invalidObject(s);
	// A text ending in "ms" matches both tests, so n ends as 2; one ending only in "s" keeps n=1.
	if(s.substring(l-1).equals("s")) n=1;
	if(s.substring(l-2).equals("ms")) n=2;
	if(n<0) throw FBDataTypeException.invalidObject(s);
	s = s.substring(2,l-n).trim();
	isfract = false;
	value=0;
	fract = 1;
	for(i=0 ; i<s.length() ; i++){
		c = s.charAt(i);
		if(c=='.'){
			if(isfract) throw FBDataTypeException.invalidObject(s);
			isfract = true;
		}
		else if(c<'0' || c>'9') throw FBDataTypeException.invalidObject(s);
		else{
			value = 10*value+(c-'0');
			if(isfract) fract *= 10;
		}
	}
	// Digits are read as one integer, with fract counting decimal places: "t#1.5s" gives 15 and
	// fract 10, so 15*1000000/10 = 1500000.
	value = value * ((n == 1)?1000000 : 1000)/fract;
}
public String toString()
{
	long n1, n2;
	// n1 is whole milliseconds and n2 the leftover microseconds, padded to three digits: 1005
	// prints as "t#1.005ms".
	n1 = value/1000;
	n2 = value - n1*1000;
	StringBuffer buf = new StringBuffer(24);
	buf.append("t#");
	buf.append(n1);
	if(n2>0){
		buf.append('.');
		if(n2<100) buf.append('0');
		if(n2<10) buf.append('0');
		buf.append(n2);
	}
	buf.append("ms");
	return buf.toString();
}
}
