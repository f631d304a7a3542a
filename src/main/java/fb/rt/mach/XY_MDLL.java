/*
 * Assembles a simulated two-axis mechanism with a loader as one composite function block. Its nine
 * children are two MECH2_MDL axes X and Y, an E_LDU loader, four SUBL subscribers and two PUBL
 * publishers; all are created as field initializers and wired together in the constructor. The
 * connect_ setters and connectIV replace a parameter object and pass it on to the child that reads
 * it. ivNamed, ovNamed, eiNamed and eoNamed expose those objects and events by name and otherwise
 * fall back to FBMVCD. A clock subscription steps both axes, their indications and the loader's LD
 * event trigger the SENSE and REND publishers, and SENSE's confirmation is re-raised as IND.
 */
package fb.rt.mach;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.mva.E_LDU;
import fb.rt.mva.FBMVCD;
import fb.rt.mva.MECH2_MDL;
import fb.rt.net.PUBL;
import fb.rt.net.SUBL;

public class XY_MDLL extends FBMVCD {

  /**
   * Each connect_ setter first swaps in the new parameter object and then re-binds the matching
   * child input to it, so ivNamed and the child read the same object afterwards; the other nine
   * setters follow this pattern.
   */
  public void connect_CLK_ID (WSTRING newIV) throws FBRManagementException {
    CLK_ID = newIV;
    CLK.connectIVNoException( "ID", CLK_ID );
  } // connect_CLK_ID

  public void connect_UI_ID (WSTRING newIV) throws FBRManagementException {
    UI_ID = newIV;
    UI.connectIVNoException( "ID", UI_ID );
  } // connect_UI_ID

  public void connect_REND_ID (WSTRING newIV) throws FBRManagementException {
    REND_ID = newIV;
    REND.connectIVNoException( "ID", REND_ID );
  } // connect_REND_ID

  public void connect_SENSE_ID (WSTRING newIV) throws FBRManagementException {
    SENSE_ID = newIV;
    SENSE.connectIVNoException( "ID", SENSE_ID );
  } // connect_SENSE_ID

  public void connect_ACT_ID (WSTRING newIV) throws FBRManagementException {
    ACT_ID = newIV;
    ACT.connectIVNoException( "ID", ACT_ID );
  } // connect_ACT_ID

  /**
   * LOAD_ID configures the LOADSUB subscriber, not the loader itself.
   */
  public void connect_LOAD_ID (WSTRING newIV) throws FBRManagementException {
    LOAD_ID = newIV;
    LOADSUB.connectIVNoException( "ID", LOAD_ID );
  } // connect_LOAD_ID

  /**
   * The two speed parameters of each axis go to that axis's VF and VR inputs: VFX and VRX serve X,
   * and VFY and VRY serve Y.
   */
  public void connect_VFX (UINT newIV) throws FBRManagementException {
    VFX = newIV;
    X.connectIVNoException( "VF", VFX );
  } // connect_VFX

  public void connect_VRX (UINT newIV) throws FBRManagementException {
    VRX = newIV;
    X.connectIVNoException( "VR", VRX );
  } // connect_VRX

  public void connect_VFY (UINT newIV) throws FBRManagementException {
    VFY = newIV;
    Y.connectIVNoException( "VF", VFY );
  } // connect_VFY

  public void connect_VRY (UINT newIV) throws FBRManagementException {
    VRY = newIV;
    Y.connectIVNoException( "VR", VRY );
  } // connect_VRY

  /**
   * Dispatches on the exact, case-sensitive name and passes any unknown name to FBMVCD; a value of
   * the wrong type fails the cast with ClassCastException.
   */
  public void connectIV (String ivName, ANY newIV) throws FBRManagementException {
    if (ivName.equals( "CLK_ID" )) {
      connect_CLK_ID( (WSTRING) newIV );
    }
    else if (ivName.equals( "UI_ID" )) {
      connect_UI_ID( (WSTRING) newIV );
    }
    else if (ivName.equals( "REND_ID" )) {
      connect_REND_ID( (WSTRING) newIV );
    }
    else if (ivName.equals( "SENSE_ID" )) {
      connect_SENSE_ID( (WSTRING) newIV );
    }
    else if (ivName.equals( "ACT_ID" )) {
      connect_ACT_ID( (WSTRING) newIV );
    }
    else if (ivName.equals( "LOAD_ID" )) {
      connect_LOAD_ID( (WSTRING) newIV );
    }
    else if (ivName.equals( "VFX" )) {
      connect_VFX( (UINT) newIV );
    }
    else if (ivName.equals( "VRX" )) {
      connect_VRX( (UINT) newIV );
    }
    else if (ivName.equals( "VFY" )) {
      connect_VFY( (UINT) newIV );
    }
    else if (ivName.equals( "VRY" )) {
      connect_VRY( (UINT) newIV );
    }
    else {
      super.connectIV( ivName, newIV );
    }
  } // connectIV

  /**
   * Returns the current parameter object, which after a connect_ call is the newly supplied one;
   * unknown names go to FBMVCD.
   */
  public ANY ivNamed (String name) throws FBRManagementException {
    if (name.equals( "CLK_ID" )) {
      return CLK_ID;
    }
    else if (name.equals( "UI_ID" )) {
      return UI_ID;
    }
    else if (name.equals( "REND_ID" )) {
      return REND_ID;
    }
    else if (name.equals( "SENSE_ID" )) {
      return SENSE_ID;
    }
    else if (name.equals( "ACT_ID" )) {
      return ACT_ID;
    }
    else if (name.equals( "LOAD_ID" )) {
      return LOAD_ID;
    }
    else if (name.equals( "VFX" )) {
      return VFX;
    }
    else if (name.equals( "VRX" )) {
      return VRX;
    }
    else if (name.equals( "VFY" )) {
      return VFY;
    }
    else if (name.equals( "VRY" )) {
      return VRY;
    }
    return super.ivNamed( name );
  } // ivNamed

  /**
   * These outputs are the children's own objects, aliased at the end of the constructor, so
   * reading them gives the live axis and loader state.
   */
  public ANY ovNamed (String name) throws FBRManagementException {
    if (name.equals( "LOADED" )) {
    	return LOADED;
    } else if (name.equals("HOMEX")) {
    	return HOMEX;
    } else if (name.equals("ENDX")) {
    	return ENDX;
    }else if (name.equals("HOMEY")) {
    	return HOMEY;
    } else if (name.equals("ENDY")) {
    	return ENDY;
    }
    return super.ovNamed(name);
  } // ovNamed

  /**
   * INIT and UNLD are the block's event inputs; the constructor routes INIT to CLK.INIT and UNLD
   * to LOADER.UNLD.
   */
  public EventServer eiNamed (String name) {
    if (name.equals( "INIT" )) {
      return INIT;
    }
    else if (name.equals( "UNLD" )) {
      return UNLD;
    }
    return super.eiNamed( name );
  } // eiNamed

  /**
   * INITO fires when the initialization chain reaches its last link, LOADSUB.INITO; IND fires on
   * each SENSE confirmation.
   */
  public EventOutput eoNamed (String name) {
    if (name.equals( "INITO" )) {
      return INITO;
    }
    else if (name.equals( "IND" )) {
      return IND;
    }
    return super.eoNamed( name );
  } // eoNamed

  /**
   * The children already exist here because Java runs field initializers before the constructor
   * body; the defaults are set first so that the connections below carry them.
   */
  public XY_MDLL () {
    CLK_ID.initializeNoException( "SIM_CLK" );
    VFX.initializeNoException( "10" );
    VRX.initializeNoException( "10" );
    VFY.initializeNoException( "10" );
    VRY.initializeNoException( "10" );
    HOMEX.initializeNoException("1");
    HOMEY.initializeNoException("1");

    // One clock indication drives both axes: X here and Y further down.
    CLK.IND.connectTo( X.CLK );
    INIT.connectTo( CLK.INIT );

    // Sensor state is published whenever either axis raises INDS or the loader raises LD;
    // rendering data is published on either axis's INDP or on LD.
    X.INDS.connectTo( SENSE.REQ );
    LOADER.LD.connectTo( REND.REQ );
    X.INDP.connectTo( REND.REQ );
    UNLD.connectTo( LOADER.UNLD );
    LOADER.LD.connectTo( SENSE.REQ );
    SENSE.CNF.connectTo( IND );
    Y.INDS.connectTo( SENSE.REQ );

    CLK.IND.connectTo( Y.CLK );

    // Initialization runs as a chain from CLK through UI, ACT, REND, SENSE and LOADSUB, each
    // starting the next on its INITO, and only the last link confirms with this block's INITO.
    CLK.INITO.connectTo( UI.INIT );
    UI.INITO.connectTo( ACT.INIT );
    ACT.INITO.connectTo( REND.INIT );
    REND.INITO.connectTo( SENSE.INIT );
    SENSE.INITO.connectTo( LOADSUB.INIT );
    LOADSUB.INITO.connectTo( INITO );

    // A subscribed load message raises the loader's LD1 event.
    LOADSUB.IND.connectTo( LOADER.LD1 );

    Y.INDP.connectTo( REND.REQ );

    // UI's first subscribed value is bound to X's FAULT input. Further down, Y's FAULT input gets
    // whatever object UI exposes as RD_1 after this binding, so that statement has to stay after
    // this one.
    UI.connectOVNoException( "RD_1", X.FAULT );
    CLK.connectIVNoException( "ID", CLK_ID );
    UI.connectIVNoException( "ID", UI_ID );
    ACT.connectIVNoException( "ID", ACT_ID );
    // ACT's four subscribed values go to FWD and REV of X as RD_1 and RD_2, and to FWD and REV of
    // Y as RD_3 and RD_4.
    ACT.connectOVNoException( "RD_1", X.FWD );
    ACT.connectOVNoException( "RD_2", X.REV );
    SENSE.connectIVNoException( "ID", SENSE_ID );
    X.connectIVNoException( "VF", VFX );
    X.connectIVNoException( "VR", VRX );
    // REND publishes X's POS, the loader's STYLE and WKPC outputs, and Y's POS as SD_1 to SD_4.
    REND.connectIVNoException( "SD_1", X.ovNamedNoException( "POS" ) );
    REND.connectIVNoException( "SD_2", LOADER.ovNamedNoException( "STYLE" ) );
    REND.connectIVNoException( "SD_3", LOADER.ovNamedNoException( "WKPC" ) );
    REND.connectIVNoException( "ID", REND_ID );
    REND.connectIVNoException( "SD_4", Y.ovNamedNoException( "POS" ) );
    Y.connectIVNoException( "FAULT", UI.ovNamedNoException( "RD_1" ) );
    Y.connectIVNoException( "VF", VFY );
    Y.connectIVNoException( "VR", VRY );
    ACT.connectOVNoException( "RD_3", Y.FWD );
    // LOADSUB's RD_2 and RD_3 land in the loader's S1 and W1 inputs.
    LOADSUB.connectOVNoException( "RD_2", LOADER.S1 );
    LOADSUB.connectOVNoException( "RD_3", LOADER.W1 );
    LOADSUB.connectIVNoException( "ID", LOAD_ID );
    ACT.connectOVNoException( "RD_4", Y.REV );
    // SENSE publishes the loader's PRESENT flag, then HOME and END of X, then HOME and END of Y,
    // as SD_1 to SD_5.
    SENSE.connectIVNoException( "SD_1", LOADER.ovNamedNoException( "PRESENT" ) );
    SENSE.connectIVNoException( "SD_2", X.ovNamedNoException( "HOME" ) );
    SENSE.connectIVNoException( "SD_3", X.ovNamedNoException( "END" ) );
    SENSE.connectIVNoException( "SD_4", Y.ovNamedNoException( "HOME" ) );
    SENSE.connectIVNoException( "SD_5", Y.ovNamedNoException( "END" ) );

    // From here on, these output fields are the very objects that X, Y and LOADER write, and
    // ovNamed hands out those objects.
    HOMEX = (BOOL)X.ovNamedNoException("HOME");
    ENDX = (BOOL)X.ovNamedNoException( "END" );
    HOMEY = (BOOL)Y.ovNamedNoException("HOME");
    ENDY = (BOOL)Y.ovNamedNoException( "END" );
    LOADED = (BOOL)LOADER.ovNamedNoException( "PRESENT" );
    LOADER.S0.initializeNoException( "VSTYLE#EMPTY" );
  } // XY_MDLL

  /**
   * The composite is initialized first, then each child under its own instance name on the same
   * resource.
   */
  public void initialize (String fbName, Resource r) throws FBRManagementException {
    super.initialize( fbName, r );
    X.initialize( "X", r );
    UI.initialize( "UI", r );
    CLK.initialize( "CLK", r );
    ACT.initialize( "ACT", r );
    SENSE.initialize( "SENSE", r );
    REND.initialize( "REND", r );
    LOADER.initialize( "LOADER", r );
    Y.initialize( "Y", r );
    LOADSUB.initialize( "LOADSUB", r );
  } // initialize

  /**
   * Forwards to all nine children in a fixed order; the composite adds no work of its own.
   */
  public void start () {
    X.start();
    UI.start();
    CLK.start();
    ACT.start();
    SENSE.start();
    REND.start();
    LOADER.start();
    Y.start();
    LOADSUB.start();
  } // start

  /**
   * Stops the children in the same order they were started, not in reverse.
   */
  public void stop () {
    X.stop();
    UI.stop();
    CLK.stop();
    ACT.stop();
    SENSE.stop();
    REND.stop();
    LOADER.stop();
    Y.stop();
    LOADSUB.stop();
  } // stop

  /**
   * X and Y are separate instances of the same axis model and differ only in their VF/VR values
   * and wiring.
   */
  protected MECH2_MDL   X = new MECH2_MDL();
  /**
   * The number passed to each SUBL or PUBL constructor matches the highest RD_ or SD_ index wired
   * to it in the constructor, for example 4 for ACT and 5 for SENSE.
   */
  public    SUBL        UI = new SUBL( 1 );
  public    SUBL        CLK = new SUBL( 0 );
  public    SUBL        ACT = new SUBL( 4 );
  public    PUBL        SENSE = new PUBL( 5 );
  public    PUBL        REND = new PUBL( 4 );
  protected E_LDU       LOADER = new E_LDU();
  protected MECH2_MDL   Y = new MECH2_MDL();
  public    SUBL        LOADSUB = new SUBL( 3 );

  /**
   * Parameter objects: the connect_ setters replace them and ivNamed returns them.
   */
  public    WSTRING     CLK_ID = new WSTRING();
  public    WSTRING     UI_ID = new WSTRING();
  public    WSTRING     REND_ID = new WSTRING();
  public    WSTRING     SENSE_ID = new WSTRING();
  public    WSTRING     ACT_ID = new WSTRING();
  public    WSTRING     LOAD_ID = new WSTRING();
  public    UINT        VFX = new UINT();
  public    UINT        VRX = new UINT();
  public    UINT        VFY = new UINT();
  public    UINT        VRY = new UINT();
  /**
   * Output flags, which the constructor replaces with the children's output objects.
   */
  public    BOOL        LOADED = new BOOL();
  public    BOOL        HOMEX = new BOOL();
  public    BOOL        ENDX = new BOOL();
  public    BOOL        HOMEY = new BOOL();
  public    BOOL        ENDY = new BOOL();

  /**
   * All four are EventOutput objects; eiNamed exposes INIT and UNLD as inputs, and eoNamed exposes
   * INITO and IND as outputs.
   */
  public    EventOutput INIT = new EventOutput();
  public    EventOutput UNLD = new EventOutput();
  public    EventOutput INITO = new EventOutput();
  public    EventOutput IND = new EventOutput();


} // XY_MDLL
