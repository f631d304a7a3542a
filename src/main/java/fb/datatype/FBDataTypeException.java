package fb.datatype;

/**
 *  Exceptional Conditions for <I>Fuction Block Language and Generic Data Types</I><br> 
 *  as an extension of java Exception <br>
 *
 */

public 
class FBDataTypeException extends Exception{
	public FBDataTypeException(String message){ 
		super(message);
	}
	public static FBDataTypeException arrayLengthError(int n){
		return new FBDataTypeException("ARRAY_LENGTH_ERROR: " + String.valueOf(n));
	}
	public static FBDataTypeException invalidObject(String obj){
		return new FBDataTypeException("INVALID_OBJECT: " + obj);
	}
	public static FBDataTypeException noSuchObject(String obj){
		return new FBDataTypeException("NO_SUCH_OBJECT : " + obj);
	}
	public static FBDataTypeException unsupportedType(String type){
		return new FBDataTypeException("UNSUPPORTED_TYPE: " + type);
	}
}
