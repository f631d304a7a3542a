package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.FBRManagementException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Check box input (see IN_BOOL) drawn with images.
 * <p>
 * IMG0 and IMG1 name class resources used as the normal and the
 * selected icon; they are loaded on the first INIT.
 */
public  class IMG_BOOL extends IN_BOOL {
	
	protected Icon icon = null;
	public WSTRING IMG0= new WSTRING();
    public WSTRING IMG1= new WSTRING();
    public ANY ivNamed(String name) throws FBRManagementException {
		if(name.equals("IMG0")) return IMG0;
		if(name.equals("IMG1")) return IMG1;
		return super.ivNamed(name);
	}
	
	public void connectIV(String ivName, ANY newIV ) throws FBRManagementException{
		if(ivName.equals("IMG0")) connect_IMG0((fb.datatype.WSTRING) newIV);
		else if(ivName.equals("IMG1")) connect_IMG1((fb.datatype.WSTRING) newIV);
		else super.connectIV(ivName, newIV);
	}

	public void connect_IMG0(fb.datatype.WSTRING newIV) throws FBRManagementException {
		IMG0 = newIV;
	}

	public void connect_IMG1(fb.datatype.WSTRING newIV) throws FBRManagementException {
		IMG1 = newIV;
	}

	 /**
	  * super runs first so the check box exists. Icons load only on the first INIT that has a box
	  * (QI true), so later changes to IMG0 or IMG1 have no effect.
	  */
	 public void service_INIT() {
	 	super.service_INIT();
	 	if (icon==null && component!=null) {
	  		// Resource names resolve against the runtime class. Relative names are looked up in
	  		// that class's package.
	  		icon = new ImageIcon(getClass().getResource(IMG0.value));
			component.setIcon(icon);
		 	component.setSelectedIcon(new ImageIcon(getClass().getResource(IMG1.value)));
		}
	 	
	 }		                                  
}
