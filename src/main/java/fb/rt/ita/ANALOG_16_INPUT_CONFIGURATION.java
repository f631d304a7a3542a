package fb.rt.ita;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.FBDataTypeException;
import fb.datatype.StructuredData;

/**
 * 
 * <p>This is a STRUCT definition.
 * This definition should be used together with the function blocks,
 * whose data input (DI) are vectors of 16 inputs
 *
 */

public class ANALOG_16_INPUT_CONFIGURATION extends StructuredData
{

  /**
   * The values array fixes the element order SIGNAL_TYPE, FILTER, CHANNEL. FILTER and CHANNEL are
   * declared after this constructor, but Java runs field initializers before the constructor body,
   * so no slot is null.
   */
  public ANALOG_16_INPUT_CONFIGURATION()
  {
    values = new ANY[3];
    values[0] = SIGNAL_TYPE;
    values[1] = FILTER;
    values[2] = CHANNEL;
  }
  
  /**
   * Element order for this data structure:
   * <ol>
   * <li>  SIGNAL_TYPE element </li>
   * <li>  FILTER           element </li>
   * <li>  CHANNEL array         </li>
   * </ol>
   */
  
  /**
   *  SIGNAL_TYPE element
   */
  public ANALOG_SIGNAL_TYPE SIGNAL_TYPE = 
    new ANALOG_SIGNAL_TYPE();
  
  protected int getTagNumber()
  {
    return 17;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + CONSTRUCTED;
  }
  
  /**
   * Element names must match exactly; any other name throws INVALID_OBJECT.
   */
  protected void initializeElement(String name, String value)
    throws FBDataTypeException
  {
    if (name.equals("SIGNAL_TYPE"))
    {
      SIGNAL_TYPE.initialize(value);
    }
    else
    if (name.equals("FILTER"))
    {
      FILTER.initialize(value);
    }
    else
    if (name.equals("CHANNEL"))
    {
      CHANNEL.initialize(value);
    }
    else
    {
      throw INVALID_OBJECT;
    }
  }
  
  /**
   * Output has the form (SIGNAL_TYPE:=...,FILTER:=...,CHANNEL:=...), in the same order as values.
   */
  public String toString()
  {
    StringBuffer s = new StringBuffer(64);
    s.append('(');
    s.append("SIGNAL_TYPE:="+SIGNAL_TYPE.toString());
    s.append(',');
    s.append("FILTER:="+FILTER.toString());
    s.append(',');
    s.append("CHANNEL:="+CHANNEL.toString());
    s.append(')');
    return s.toString();
  }
  
  /**
   *  FILTER           element
   */
  public FILTER_PARAMETER FILTER = 
    new FILTER_PARAMETER();
  
  /**
   *  CHANNEL array
   */
  public ARRAY CHANNEL = 
    new ARRAY(new ANALOG_CHANNEL_CONFIGURATION(),16);

}
