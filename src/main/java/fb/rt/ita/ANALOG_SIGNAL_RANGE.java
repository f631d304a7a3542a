package fb.rt.ita;

import fb.datatype.EnumeratedData;

/**
 * 
 * <p>This is an ENUM definition.
 * This definition should be used together with the function blocks,
 * whose data input (DI) are vectors of 16 inputs.
 *
 */

public class ANALOG_SIGNAL_RANGE extends EnumeratedData
{
  
  /**
   * Legal values for the ENUM
   */
  
  private static String[] enumValues = { "BIPOLAR_10V", 
                                         "UNIPOLAR_10V", 
                                         "UNIPOLAR_1_5V", 
                                         "UNIPOLAR_0_5V", 
                                         "UNIPOLAR_4_20_MA", 
                                         "UNIPOLAR_0_20_MA" };
  
  public ANALOG_SIGNAL_RANGE()
  {
    // The default is index 2 of enumValues, counting from 0: UNIPOLAR_1_5V.
    value = 2;
  }
  
  protected int getTagNumber()
  {
    return 11;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + PRIMITIVE;
  }
  
  /**
   * Returns the shared static array itself. Callers must not change it, since that would alter the
   * legal names for every instance.
   */
  public String[] getValues()
  {
    return enumValues;
  }

}
