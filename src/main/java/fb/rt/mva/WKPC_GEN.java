package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;
import fb.rt.math.FBFunction;

/**
 * WKPC_GEN
 * Workpiece style generator
 * <ul>
 * <li> WS0
 * <dd>(data input) Default=PEG. emitted workpiece 0 style</dd>
 * <li> WS1
 * <dd>(data input) Default=RING. emitted workpiece 1 style</dd>
 * <li> P1
 * <dd>(data input) Default=50. probability of workpiece 1, probability of workpiece 0 is (1.0 - P1)</dd>
 * <li> OUT
 * <dd>(data output) emitted workpiece style</dd>
 * <li> REQ
 * <dd>(event request) request workpiece style</dd>
 * <li> CNF
 * <dd>(event confirmation) verify workpiece style</dd>
 * </ul>
 */
public class WKPC_GEN
    extends FBFunction {
  /**
   * emitted workpiece 0 style
   * Default=PEG
   */
  public VSTYLE WS0 = new VSTYLE();
  /**
   * emitted workpiece 1 style
   * Default=RING
   */
  public VSTYLE WS1 = new VSTYLE();
  /**
   * probability of workpiece 1
   * (probability of workpiece 0 is (1.0 - P1))
   * Default=50
   */
  public UINT P1 = new UINT();

  /**
   * get the local variable value
   * @param name name of the variable
   * @return ANY the value
   * @throws FBRManagementException
   */
  public ANY ivNamed(String name) throws FBRManagementException {
    // OUT is not listed here. Names other than WS0, WS1 and P1 go to FBFunction.
    if (name.equals("WS0")) {
      return WS0;
    }
    else if (name.equals("WS1")) {
      return WS1;
    }
    else if (name.equals("P1")) {
      return P1;
    }
    return super.ivNamed(name);
  } // ivNamed

  // connect input variable to data
  /**
   * connect the named output variable to the named input variable
   * @param ivName input variable name
   * @param newIV value
   * @throws FBRManagementException
   */
  public void connectIV(String ivName, ANY newIV) throws
      FBRManagementException {
    // A value of the wrong type fails its cast with a ClassCastException.
    if (ivName.equals("WS0")) {
      connect_WS0( (VSTYLE) newIV);
      return;
    }
    else if (ivName.equals("WS1")) {
      connect_WS1( (VSTYLE) newIV);
      return;
    }
    else if (ivName.equals("P1")) {
      connect_P1( (UINT) newIV);
      return;
    }
    super.connectIV(ivName, newIV);
  }

  // connect property variables

  /**
   * emitted workpiece 0 style
   * Default=PEG
   */
  public void connect_WS0(VSTYLE newIV) throws
      FBRManagementException {
    // The new object is only stored. req reads WS0, WS1 and P1 at each request, so a new object
    // takes effect on the next REQ.
    WS0 = newIV;
  }

  /**
   * emitted workpiece 1 style
   * Default=RING
   */
  public void connect_WS1(VSTYLE newIV) throws
      FBRManagementException {
    WS1 = newIV;
  }

  /**
   * probability of workpiece 1
   * (probability of workpiece 0 is (1.0 - P1))
   * Default=50
   */
  public void connect_P1(UINT newIV) throws
      FBRManagementException {
    // req picks WS1 when Math.random() * 100 <= P1, and WS0 otherwise. The draw lies in [0, 100),
    // so P1 = 50 gives WS1 about half the time. Any P1 of 100 or more always gives WS1, and P1 = 0
    // gives it only on a draw of exactly 0.
    P1 = newIV;
  }

  // the following can be static constant variables for fixed ID connections
  // not instances as they are now

  /**
   * constructor
   */
  public WKPC_GEN() {
    // initialization constructor, called once per object

    // default values for properties

    // default workpiece 0 style
    WS0.initializeNoException("PEG");
    // default workpiece 1 style
    WS1.initializeNoException("RING");
    // default probability of workpiece 1
    // (probability of workpiece 0 is (1.0 - P1))
    P1.initializeNoException("50");
    // default workpiece style to output
    OUT = new VSTYLE();
    OUT.initializeNoException("PEG");

  } // constructor

  /**
   * generate workpiece style
   */
  public void req() {
    ( (VSTYLE) OUT).value = ( (Math.random() * 100.0) <= P1.value ?
        WS1.value : WS0.value);

  } // req

}
