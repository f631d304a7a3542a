/*
 * An ARRAY of sixteen ANALOG_DATA elements with its own private constructed tag 18.
 */
package fb.rt.ita;

import fb.datatype.ARRAY;
import fb.datatype.FBDataTypeException;

/**
 * Array of 16 analog data values.
 */
public class ANALOG_16_INPUT_DATAI extends ARRAY
{
  
  public ANALOG_16_INPUT_DATAI()
  {
    
    value = new ARRAY(new ANALOG_DATA(),16).value;
    
    try
    {
      // Sets the first eight elements to -4095 and the last eight to 4095; a parse failure is
      // ignored.
      initialize("[8(-4095),8(4095)]");
    }
    catch (FBDataTypeException e)
    {
    }
  }
  
  protected int getTagNumber()
  {
    return 18;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + CONSTRUCTED;
  }

}
