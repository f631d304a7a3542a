/*
 * Sets the BOOL output true when the two generic inputs compare equal through equals.
 */
package fb.rt.compare;

import fb.datatype.ANYImpl;
import fb.datatype.BOOL;
import fb.rt.math.FBFunction2;

public class FB_EQ extends FBFunction2 {

  public FB_EQ() {
    IN1 = new ANYImpl();
    IN2 = new ANYImpl();
    OUT = new BOOL();
  }

  public void req() {
    ((BOOL)OUT).value = IN1.equals(IN2);
  }

}
