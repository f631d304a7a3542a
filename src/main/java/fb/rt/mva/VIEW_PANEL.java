package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.BOOL;
import fb.datatype.UINT;
import fb.rt.FBInstance;
import fb.rt.FBRManagementException;
import fb.rt.events.E_RESTART;
import fb.rt.hmi.FBPanelResource;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Enumeration;

public class VIEW_PANEL extends FBPanelResource {

  public UINT DIA = new UINT();
  public ARRAY SIZE = new ARRAY(new UINT(), 2);
  public BOOL VERTICAL = new BOOL();

  // used to call 'restart' in the component model
  protected E_RESTART START = new E_RESTART();

  /**
   * START is registered with this resource's manager under the name "START".
   */
  public VIEW_PANEL() {
    // defaults
    BKGD.value = Color.white;
    // add the start behavior model
    getManager().addFB(START, "START");
  }

  public void connect_DIA(UINT newIV) {
    DIA = newIV;
  }

  public void connect_SIZE(ARRAY newIV) {
    SIZE = newIV;
  }

  public void connect_VERTICAL(BOOL newIV) {
    VERTICAL = newIV;
  }

  // connect input variable to data
  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast. Other names go to FBPanelResource.
    if (ivName.equals("DIA")) {
      connect_DIA((UINT) newIV);
      return;
    }
    else if (ivName.equals("SIZE")) {
      connect_SIZE((ARRAY) newIV);
      return;
    }
    else if (ivName.equals("VERTICAL")) {
      connect_VERTICAL((BOOL) newIV);
      return;
    }
    super.connectIV(ivName, newIV);
  } // connectIV

  /**
   * The preferred size is SIZE[0] by SIZE[1] diameters. For example, SIZE {10,2} with DIA 20 gives
   * 200 by 40. With DIA zero the size is zero and the child FBs are left alone.
   */
  public void initPanel() {
    panel.setPreferredSize(new Dimension( ( (UINT)SIZE.value[0]).value * DIA.value,
                                    ( (UINT)SIZE.value[1]).value * DIA.value));
    panel.setLayout(new FBViewLayout(VERTICAL.value));

    // set the FB view diameters to that of the current panel
    if (DIA.value > 0) {
      // set the diameters of all the existing FB view components
      Enumeration fbs = manager.enumFBs();
      while (fbs.hasMoreElements()) {
        ANY dia;
        try {
          dia = ( (FBInstance) fbs.nextElement()).ivNamed("DIA");
          if (dia instanceof UINT) {
            // Only an FB whose own DIA is zero or less takes the panel's diameter, so an explicit
            // diameter is kept. An FB whose lookup throws is skipped.
            if ( ( (UINT) dia).value <= 0) {
              ( (UINT) dia).value = DIA.value;
            }
          }
        }
        catch (FBRManagementException ex) {
        }
      }
    }
  } // initPanel

  // get the local variable value
  public ANY ivNamed(String key) throws FBRManagementException {
    if (key.equals("BKGD")) {
      return BKGD;
    }
    else if (key.equals("DIA")) {
      return DIA;
    }
    else if (key.equals("SIZE")) {
      return SIZE;
    }
    else if (key.equals("VERTICAL")) {
      return VERTICAL;
    }
    return super.ivNamed(key);
  } // ivNamed

} // VIEW_PANEL
