/*
 * An INT restricted to -4095 to 4095 that starts at -4095.
 */
package fb.rt.ita;

import fb.datatype.FBDataTypeException;
import fb.datatype.INT;

/**
 * Analog data : an integer in the range of -4095 to + 4095
 *
 */
public class ANALOG_DATA extends INT
{
  
  public ANALOG_DATA()
  {
    value = -4095;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + PRIMITIVE;
  }
  
  protected int getTagNumber()
  {
    return 14;
  }
  
  /**
   * Parses through INT, then rejects results outside the range. "5000" parses but exceeds 4095, so
   * the previous value is restored and INVALID_OBJECT is thrown.
   */
  public void initialize(String s) throws FBDataTypeException 
  {
    INT old = new INT(value);
    
    super.initialize(s);
    
    if ((value < -4095) || (value > 4095)){
      value = old.value;
      throw INVALID_OBJECT;
    }
  }
  
}
