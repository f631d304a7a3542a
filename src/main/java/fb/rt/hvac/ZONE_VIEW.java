package fb.rt.hvac;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.datatype.REAL;
import fb.datatype.UINT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;
import fb.rt.hmi.FBPanelResource;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextArea;

/**
 * Text view of a zone: INIT adds a text panel W columns wide in font size SZ, in FGD on BKGD; REQ
 * shows the temperature TEMP, the set point STEMP, the outside temperature XTEMP, the load LOAD and
 * the flow FLOW.
 */
public class ZONE_VIEW extends FBClient
{
  /**
   * Temperature
   */
  public REAL TEMP = new REAL();

  /**
   * Set point
   */
  public REAL STEMP = new REAL();

  /**
   * Outside temperature
   */
  public REAL XTEMP = new REAL();

  /**
   * Load
   */
  public REAL LOAD = new REAL();

  /**
   * Flow
   */
  public REAL FLOW = new REAL();

  /**
   * Foreground color
   */
  public COLOR FGD = new COLOR(Color.white);

  /**
   * Background color
   */
  public COLOR BKGD = new COLOR(Color.blue);

  /**
   * Width, in columns
   */
  public UINT W = new UINT();

  /**
   * Text size
   */
  public UINT SZ = new UINT(12);

  /**
   * Created on the first INIT, W columns wide, and added to the panel once.
   */
  protected JTextArea component;

  public void connectIV(String ivName, ANY newIV) throws FBRManagementException
  {
    if (ivName.equals("TEMP")) {
      TEMP = (REAL)newIV;
    }
    else
    if (ivName.equals("FGD")) {
      FGD = (COLOR)newIV;
    }
    else
    if (ivName.equals("BKGD")) {
      BKGD = (COLOR)newIV;
    }
    else
    if (ivName.equals("W")) {
      W = (UINT)newIV;
    }
    else
    if (ivName.equals("SZ")) {
      SZ = (UINT)newIV;
    }
    else
    {
      super.connectIV(ivName,newIV);
    }
  }

  public ANY ivNamed(String s) throws FBRManagementException
  {
      if (s.equals("TEMP"))
      {
        return TEMP;
      }
      else
      if (s.equals("FGD"))
      {
        return FGD;
      }
      else
      if (s.equals("BKGD"))
      {
        return BKGD;
      }
      else
      if (s.equals("W"))
      {
        return W;
      }
      else
      if (s.equals("SZ"))
      {
        return SZ;
      }
      else
      {
        return super.ivNamed(s);
      }
  }

  public void service_INIT()
  {
    if (component == null)
    {
      component = new JTextArea(5, W.value);
      component.setEditable(false);
      ((FBPanelResource)resource).add(component);
    }
    component.setFont(new Font("monospaced", Font.BOLD, SZ.value));
    component.setForeground(FGD.value);
    component.setBackground(BKGD.value);
    update();
    INITO.serviceEvent(this);
  }

  public void service_REQ()
  {
    // Needs a prior INIT, because component stays null until then.
    update();
    CNF.serviceEvent(this);
  }

  protected void update()
  {
    component.setText(String.format(
      "TEMP %6.1f\nSET  %6.1f\nOUT  %6.1f\nLOAD %6.1f\nFLOW %6.1f",
      TEMP.value, STEMP.value, XTEMP.value, LOAD.value, FLOW.value));
  }

}
