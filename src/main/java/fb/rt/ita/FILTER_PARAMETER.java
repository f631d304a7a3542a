package fb.rt.ita;

import fb.datatype.FBDataTypeException;
import fb.datatype.SINT;

/**
 * 
 * <p>This is a simple SINT Type definition
 * for the filter parameter, in the range of 0 to 99.
 *
 */

public class FILTER_PARAMETER extends SINT
{
  
  public FILTER_PARAMETER()
  {
    value = 0;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + PRIMITIVE;
  }
  
  protected int getTagNumber()
  {
    return 16;
  }
  
  public void initialize(String s) throws FBDataTypeException 
  {
    // Keeps the old value so that out-of-range input such as "100" or "-1" leaves it unchanged and
    // throws INVALID_OBJECT.
    SINT old = new SINT(value);
    
    super.initialize(s);
    
    if ((value < 0) || (value > 99)){
      value = old.value;
      throw INVALID_OBJECT;
    }
  }
  
}
