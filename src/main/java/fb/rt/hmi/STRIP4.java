/*
 * Four-pen version of STRIP3. It returns 4 from getPenCount, so STRIP3's constructor sizes pens,
 * newvals and COLORS for four. It then fills pens[3] with PEN4 and sets a four-colour default.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.rt.FBRManagementException;

public class STRIP4 extends STRIP3 {

  //IVs
  public UINT PEN4 = new UINT();


  public ANY
    ivNamed(String name) throws FBRManagementException {
      if (name.equals("PEN4")) return PEN4;
      return super.ivNamed(name);
  }

  //connectors -------------------------
  public void connectIV(String ivName, ANY newIV)
    throws FBRManagementException
  {
    if (ivName.equals("PEN4")) {
      connect_PEN4((UINT)newIV);
    }
    else super.connectIV(ivName,newIV);
  }

  //constructor
  public STRIP4() {
    COLORS.initializeNoException("[red,blue,green,yellow]");
    pens[3] = PEN4;
  }

  public void connect_PEN4(UINT newIV) {
    PEN4 = newIV;
    pens[3] = PEN4;
  }

  protected int getPenCount() {return 4;}
}
