package fb.rt.ita;

import fb.datatype.EnumeratedData;

/**
 * 
 * <p>This is an ENUM definition.
 * This definition should be used together with the function blocks,
 * whose data input (DI) are vectors of inputs.
 *
 */
public class ANALOG_SIGNAL_TYPE extends EnumeratedData
{
  
  /**
   * Legal values for the ENUM SINGLE_ENDED and DIFFERENTIAL
   */
  
  private static String[] enumValues = { "SINGLE_ENDED", 
                                         "DIFFERENTIAL" };
  
  protected int getTagNumber()
  {
    return 12;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + PRIMITIVE;
  }
  
  /**
   * Only SINGLE_ENDED and DIFFERENTIAL are legal. The static array is returned itself, so changing
   * it affects every instance.
   */
  public String[] getValues(){
    return enumValues;
  }

}
