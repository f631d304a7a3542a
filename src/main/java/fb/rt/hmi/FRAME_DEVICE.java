package fb.rt.hmi;

import fb.rt.events.E_RESTART;

/**
 * Device with an {@link FBRFrame} window.
 * <p>
 * Data inputs: BOUNDS (ARRAY[4] OF DINT) and GRID (ARRAY[2] OF DINT).
 * An E_RESTART block is registered with the manager as START.
 */
public  class FRAME_DEVICE extends fb.rt.Device {
	// inputs
    public fb.datatype.ARRAY BOUNDS = new fb.datatype.ARRAY( new  fb.datatype.DINT(),4); public fb.datatype.ARRAY GRID = new fb.datatype.ARRAY( new  fb.datatype.DINT(),2);
    // declarations
    protected FBRFrame frame = new FBRFrame();
    /**
     * Registered with the device manager under the name "START" when the device is created.
     */
    protected E_RESTART START = new E_RESTART(); 

    public FRAME_DEVICE() {
    	getManager().addFB(START, "START");
    }
  	public void connect_BOUNDS(fb.datatype.ARRAY newIV){
						 BOUNDS = newIV;
	}
	public void connect_GRID(fb.datatype.ARRAY newIV){
						 GRID = newIV;
	}

	public void connectIV(String ivName, fb.datatype.ANY newIV ) throws fb.rt.FBRManagementException{
		if(ivName.equals("BOUNDS")) {   //shared data inputs
			connect_BOUNDS((fb.datatype.ARRAY) newIV); return;}
		if(ivName.equals("GRID")) {
			connect_GRID((fb.datatype.ARRAY) newIV); return;
		}
		super.connectIV(ivName, newIV);
	}

	public void connectOV(String ovName, fb.datatype.ANY newOV ) throws fb.rt.FBRManagementException{
		super.connectOV(ovName, newOV);
	}
	/**
	 *  @return the frame
	 */
	public FBRFrame getFrame() {
		return frame;
	}

	public fb.datatype.ANY ivNamed(String name) throws fb.rt.FBRManagementException {
		if(name.equals("BOUNDS")) return BOUNDS;
		if(name.equals("GRID")) return GRID;
		return super.ivNamed(name);
	}

	public void start() {
	    // The window is set up before the device starts. The layout is then refreshed to show
	    // components added while starting.
	    frame.initWindow(this);
	    super.start();
	    frame.invalidate();
	    frame.validate();
	}

	/**
	 * Closing the window stops the whole device.
	 */
	public void windowClosing() {
		stop();
	}
}
