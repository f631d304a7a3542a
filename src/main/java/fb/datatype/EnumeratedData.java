package fb.datatype;

/**
 *  Abstract Class EnumeratedData represents IEC 61131-3 Data type: Enumerated<br>
 *  as an extension of class USINT<br>
 */

public 
abstract class EnumeratedData extends USINT{
	protected boolean equalsValue(ANY v){
		if(value==((EnumeratedData)v).value){
			return true;
		}else{
			return false;
		}
	}
	/** returns an array of Strings containing information of
		values that this enumeration data can take.<br>
	*/
	abstract public String[] getValues();
	public void initialize(String s) throws FBDataTypeException{
		String t = this.getType()+'#';
		if(s.startsWith(t)) s = s.substring(t.length());
		String[] v = getValues();
		for(int i=0;i<v.length;i++){
			if(v[i].equals(s)){
				value = (short)i;
				return;
			}
		}
		throw new FBDataTypeException("Invalid enumerated value: "+s);
	}
	public String toString(){
		String[] v = getValues();
		if(!(value < 0 || value >= v.length))
			return this.getType()+'#'+v[value];
		return "*ERROR*";
	}
}
