/*
 * Text-area input block that copies the area's text into a STRING output OUT on each update.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.STRING;
import fb.rt.FBRManagementException;

public class IN_TEXT_S extends FBTextArea {

   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////     
   
   public STRING OUT = new STRING();
	
	public void connect_OUT(ANY newOV) {
		OUT = (STRING)newOV;
   }
   
	public void connectOV(String ovName, ANY newOV) 
			throws FBRManagementException {
		if(ovName.equals("OUT")) 
			connect_OUT(newOV);
		else super.connectOV(ovName, newOV);
	}

	public ANY ovNamed(String s) throws FBRManagementException {
		if(s.equals("OUT")) return OUT;
		else return super.ovNamed(s);
	}
   
   /**
    * Unlike the WSTRING variant, the text goes through STRING.initialize. If that rejects the
    * text, the exception is dropped and no error is reported.
    */
   public void update() {
		try {
			OUT.initialize(component.getText());
		} catch(FBDataTypeException e) { }
   }
}
