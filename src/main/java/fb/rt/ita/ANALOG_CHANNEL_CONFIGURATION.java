package fb.rt.ita;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.datatype.StructuredData;

/**
 * 
 * <p>This is a STRUCT definition.
 * This definition should be used together with the function blocks,
 * whose data input (DI) are vectors of 16 inputs.
 *
 */
public class ANALOG_CHANNEL_CONFIGURATION extends StructuredData
{
  
  /**
   * Element order for this data structure:
   * <ol>
   * <li>  RANGE       element </li>
   * <li>  MIN_SCALE   element </li>
   * <li>  MAX_SCALE   element </li>
   * </ol>
   */
  
  /**
   *  RANGE       element
   */
  public ANALOG_SIGNAL_RANGE RANGE = 
    new ANALOG_SIGNAL_RANGE();
  
  /**
   *  MIN_SCALE   element
   */
  public ANALOG_DATA MIN_SCALE = 
    new ANALOG_DATA();
  
  /**
   *  MAX_SCALE   element
   */
  public ANALOG_DATA MAX_SCALE = 
    new ANALOG_DATA();
  
  /**
   * Defaults span the whole ANALOG_DATA range. MIN_SCALE keeps -4095 from ANALOG_DATA and
   * MAX_SCALE is set to 4095. That literal is inside the range, so its initialize does not fail.
   */
  public ANALOG_CHANNEL_CONFIGURATION()
  {
    values = new ANY[3];
    values[0] = RANGE;
    values[1] = MIN_SCALE;
    try
    {
      MAX_SCALE.initialize("4095");
    }
    catch (FBDataTypeException e)
    {
    }
    values[2] = MAX_SCALE;
  }
  
  protected int getTagNumber()
  {
    return 15;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + CONSTRUCTED;
  }
  
  /**
   * Element names must match exactly; any other name throws INVALID_OBJECT and leaves the other
   * elements unchanged.
   */
  protected void initializeElement(String name, String value)
    throws FBDataTypeException
  {
    if (name.equals("RANGE"))
    {
      RANGE.initialize(value);
    }
    else
    if (name.equals("MIN_SCALE"))
    {
      MIN_SCALE.initialize(value);
    }
    else
    if (name.equals("MAX_SCALE"))
    {
      MAX_SCALE.initialize(value);
    }
    else
    {
      throw INVALID_OBJECT;
    }
  }

  /**
   * Output has the form (RANGE:=...,MIN_SCALE:=...,MAX_SCALE:=...), in the same order as values.
   */
  public String toString()
  {
    StringBuffer s = new StringBuffer(64);
    s.append('(');
    s.append("RANGE:="+RANGE.toString());
    s.append(',');
    s.append("MIN_SCALE:="+MIN_SCALE.toString());
    s.append(',');
    s.append("MAX_SCALE:="+MAX_SCALE.toString());
    s.append(')');
    return s.toString();
  }
  
}
