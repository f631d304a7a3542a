package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ANYImpl;
import fb.datatype.EnumeratedData;
import fb.datatype.FBDataTypeException;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

/**
 * Derives the choice list from the enumerated type named by TYPE, and sets OUT to the value at
 * index I.
 */
public class IN_ENUM_CTL extends FBClient
{
   //////////////////////////////////////////////////////////////////
   //
   // Interface Properties
   //
   //////////////////////////////////////////////////////////////////
   
   // Inputs 
   
   /*
    * Name of the enumerated data type
    */
   public WSTRING TYPE = new WSTRING();
   
   
	/**
	 * Index of the selected value
	 */
   public UINT I = new UINT();
	
	
   // Outputs
   
   public WSTRING CHOICES = new WSTRING();
      
   
   /**
    * Selected value as an ANY
    */
   public ANY OUT = new ANYImpl();
   
   public ANY ivNamed(String s) 
               throws FBRManagementException
   {
      if(s.equals("TYPE")) return TYPE;
      else if(s.equals("I")) return I;
      else return super.ivNamed(s);
   }
   
   public ANY ovNamed(String s) 
               throws FBRManagementException
   {
      if(s.equals("CHOICES")) return CHOICES;
      else if(s.equals("OUT")) return OUT;
      else return super.ovNamed(s);
   }
   
   public void connectIV(String ivName, ANY newIV) 
               throws FBRManagementException
   {
      if(ivName.equals("TYPE")) connect_TYPE((WSTRING) newIV);
      else if(ivName.equals("I")) connect_I((UINT) newIV);
      else super.connectIV(ivName, newIV);
   }
   
   public void connect_TYPE(WSTRING newIV) 
               throws FBRManagementException
   {
      TYPE = newIV;
   }
 
   public void connect_I(UINT newIV) 
               throws FBRManagementException
   {
      I = newIV;
   }
   
   public void connect_OUT(ANY newOV) {
      OUT = newOV;
   }
   
   public void connectOV(String ovName, ANY newOV) 
                              throws FBRManagementException {
      if(ovName.equals("OUT")) connect_OUT(newOV);
      else super.connectOV(ovName, newOV);
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Event Handling
   //
   //////////////////////////////////////////////////////////////////
     
   public void service_INIT() {
		boolean qi = QI.value;
		QO.value = qi;
		//CHOICES default
		CHOICES.value = "";
		// INITO fires on every return, so inside IN_ENUM CHOICE.INIT and the outer INITO follow.
		// The same holds for the two failure returns below.
		if(!qi){INITO.serviceEvent(this); return;}
		//If OUT is an untyped ANY, create a value of the given TYPE
		if(OUT.isANY()) {
			try	{
				// An unknown type name, or a type that is not enumerated, sets QO false.
				ANY newval = ANY.createVar(TYPE.value);
        if(!(newval instanceof EnumeratedData)) {
          QO.value = false;
          INITO.serviceEvent(this);
          return;
        }
				((ANYImpl)OUT).value = newval;
			} catch(FBDataTypeException e) {
				QO.value = false;
				INITO.serviceEvent(this);
				return;
			}
		}
		ANY ovar = OUT.isANY()?((ANYImpl)OUT).value:OUT;
		// If TYPE is the class name of OUT (the value on OUT is correct) then create the choices
		if(ovar.getClass().getName().endsWith('.'+TYPE.value)) {
			EnumeratedData ed = (EnumeratedData)ovar;
			String[] vals = ed.getValues();
			StringBuffer buf = new StringBuffer();
			// Joined with commas to match the split in IN_CHOICE: {"A","B"} gives "A,B". A value
			// containing a comma becomes two items there.
			for(int i=0; i<vals.length; i++){
				buf.append(vals[i]);
				if(i<vals.length-1)
					buf.append(',');
			}
			CHOICES.value = buf.toString();
		}
		else
			QO.value = false;
		INITO.serviceEvent(this);
   }
   
   
   public void service_REQ() {
		boolean qi = QI.value;
		ANY ovar = OUT.isANY()?((ANYImpl)OUT).value:OUT;
		// Without an enumerated value on OUT (no successful INIT), QO is false and nothing is set.
		QO.value = qi && ovar instanceof EnumeratedData;
		if(QO.value) {
			//Get EnumeratedData object
			EnumeratedData ed = (EnumeratedData)ovar;
			
			//Assign value, clamped to the valid index range
			ed.value = (short)Math.max(0,Math.min(I.value,ed.getValues().length-1));
		}
		// CNF fires even when QI is false.
		CNF.serviceEvent(this);
   }
   
}
