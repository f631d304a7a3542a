/*
 * A REAL defaulting to 50.0, with its own private primitive tag 13.
 */
package fb.rt.ita;

import fb.datatype.REAL;

/**
 * This defines the frequency
 *
 */
public class FREQ extends REAL
{
  
  public FREQ()
  {
    value = 50.0f;
  }
  
  protected int getTagClass()
  {
    return PRIVATE + PRIMITIVE;
  }
  
  protected int getTagNumber()
  {
    return 13;
  }
  
}
