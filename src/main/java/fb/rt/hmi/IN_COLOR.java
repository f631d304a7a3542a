package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.FBDataTypeException;
import fb.rt.FBRManagementException;

public class IN_COLOR extends IN_CHOICE {
	/**
	 * Hides the WSTRING OUT of IN_CHOICE. ovNamed hands out this COLOR under the name "OUT".
	 */
	public COLOR OUT = new COLOR();
	
	public IN_COLOR() {
		QI.value = true;
		try {
			// Each name must be accepted by COLOR.initialize, otherwise selecting it sets QO
			// false.
			CHOICES.initialize("black,blue,cyan,darkGray,gray,green,lightGray,magenta,orange,pink,red,white,yellow"); 
		} catch(FBDataTypeException e) { }
	}
   
	public ANY ovNamed(String s) throws FBRManagementException {
		return s.equals("OUT") ? OUT : super.ovNamed(s);
	}
   
	/**
	 * Converts the selected item to a COLOR on OUT.
	 * If the item is not a valid color, QO is set to false.
	 */
	protected void setOUT() {
		try {
			OUT.initialize(item);
		} catch(FBDataTypeException e) {
		  // IND still fires after this, with QO false.
		  QO.value = false;
		}
	}
}
