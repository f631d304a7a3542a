/*
 * Text-area input block whose update copies the area's current text into the WSTRING output OUT.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.FBRManagementException;

public class IN_TEXT extends FBTextArea {

   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////     
   
   public WSTRING OUT = new WSTRING();
	
	public void connect_OUT(ANY newOV) {
		OUT = (WSTRING)newOV;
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
    * The text is assigned directly, so any string is accepted and OUT matches the area after each
    * call.
    */
   public void update() {
   		OUT.value = component.getText();
   }
}
