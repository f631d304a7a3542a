package fb.rt.mva;

import fb.datatype.ANY;
import fb.datatype.BOOL;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.EventOutput;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;
import fb.rt.hmi.FBComponent;
import fb.rt.hmi.FBPanelResource;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A view of a mechanism in a VIEW_PANEL:
 * <dl>
 * <dt>POS
 * <dd>(data input) position of the moving part, 0..100 percent of its travel</dd>
 * <dt>STYLE
 * <dd>(data input) drawing style of the moving part</dd>
 * <dt>WKPC
 * <dd>(data input) color of the mechanism</dd>
 * <dt>BKGD
 * <dd>(data input) background color</dd>
 * <dt>LEN
 * <dd>(data input) length, in diameters</dd>
 * <dt>DIA
 * <dd>(data input) diameter</dd>
 * <dt>DIR
 * <dd>(data input) 0=horizontal, 1=vertical</dd>
 * <dt>FAULT
 * <dd>(data output) toggled by a click on the view</dd>
 * <dt>IND
 * <dd>(event output) FAULT changed</dd>
 * </dl>
 */
public class MECH_VIEW extends FBClient {
  /** position of the moving part, percent */
  public UINT POS = new UINT();
  /** drawing style of the moving part */
  public VSTYLE STYLE = new VSTYLE();
  /** color of the mechanism */
  public COLOR WKPC = new COLOR();
  /** background color */
  public COLOR BKGD = new COLOR();
  /** length, in diameters */
  public UINT LEN = new UINT();
  /** diameter */
  public UINT DIA = new UINT();
  /** direction: 0=horizontal, 1=vertical */
  public UINT DIR = new UINT();
  /** fault injected by the user */
  public BOOL FAULT = new BOOL();
  /** FAULT changed */
  public EventOutput IND = new EventOutput();

  /**
   * Created on the first INIT and added to the panel once.
   */
  protected Display component;

  public EventOutput eoNamed(String name) {
    if (name.equals("IND")) {
      return IND;
    }
    return super.eoNamed(name);
  }

  public ANY ivNamed(String name) throws FBRManagementException {
    if (name.equals("POS")) {
      return POS;
    }
    else if (name.equals("STYLE")) {
      return STYLE;
    }
    else if (name.equals("WKPC")) {
      return WKPC;
    }
    else if (name.equals("BKGD")) {
      return BKGD;
    }
    else if (name.equals("LEN")) {
      return LEN;
    }
    else if (name.equals("DIA")) {
      return DIA;
    }
    else if (name.equals("DIR")) {
      return DIR;
    }
    return super.ivNamed(name);
  } // ivNamed

  public ANY ovNamed(String name) throws FBRManagementException {
    if (name.equals("FAULT")) {
      return FAULT;
    }
    return super.ovNamed(name);
  } // ovNamed

  public void connectIV(String ivName, ANY newIV)
      throws FBRManagementException {
    // A value of the wrong type fails its cast. Other names go to FBClient.
    if (ivName.equals("POS")) {
      POS = (UINT) newIV;
    }
    else if (ivName.equals("STYLE")) {
      STYLE = (VSTYLE) newIV;
    }
    else if (ivName.equals("WKPC")) {
      WKPC = (COLOR) newIV;
    }
    else if (ivName.equals("BKGD")) {
      BKGD = (COLOR) newIV;
    }
    else if (ivName.equals("LEN")) {
      LEN = (UINT) newIV;
    }
    else if (ivName.equals("DIA")) {
      DIA = (UINT) newIV;
    }
    else if (ivName.equals("DIR")) {
      DIR = (UINT) newIV;
    }
    else {
      super.connectIV(ivName, newIV);
    }
  } // connectIV

  /**
   * Sizes the view LEN*DIA along and DIA across (turned upright for DIR 1) and draws it; the first
   * INIT creates it, adds it to the panel and lets a mouse press toggle FAULT.
   */
  public void service_INIT() {
    if (component == null) {
      component = new Display();
      component.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
          FAULT.value = !FAULT.value;
          req();
          IND.serviceEvent(MECH_VIEW.this);
        }
      });
      ((FBPanelResource) resource).add(component);
    }
    int len = LEN.value * DIA.value;
    boolean vertical = (DIR.value == 1);
    component.init(BKGD.value, WKPC.value, vertical ? DIA.value : len,
                   vertical ? len : DIA.value, DIR.value);
    req();
    INITO.serviceEvent(this);
  }

  public void service_REQ() {
    // Needs a prior INIT, because component stays null until then.
    req();
    CNF.serviceEvent(this);
  }

  protected void req() {
    component.req(POS.value, STYLE.value, FAULT.value);
  }

  /**
   * The drawn mechanism. It is drawn along x, LEN*DIA long and DIA wide, and turned a quarter
   * for DIR 1, so that the moving part then runs from the top down.
   */
  protected static class Display extends FBComponent {

    protected int pos = 0;
    protected int style = VSTYLE.NONE;
    protected boolean fault = false;

    /**
     * Shows the moving part at pos (limited to 0..100) in style; a fault outlines it in red.
     */
    public void req(int pos, int style, boolean fault) {
      this.pos = Math.max(0, Math.min(100, pos));
      this.style = style;
      this.fault = fault;
      repaint();
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      Graphics2D g2 = (Graphics2D) g.create();
      int l = getWidth();
      int d = getHeight();
      if (dir == 1) {
        g2.translate(l, 0);
        g2.rotate(Math.PI / 2);
        l = getHeight();
        d = getWidth();
      }
      g2.setColor(getForeground());
      // x of a workpiece d wide at pos percent of the travel
      int x = pos * (l - d) / 100;
      switch (style) {
        case VSTYLE.SOLENOID:
        case VSTYLE.CYLINDER:
          // a body over the first half, with a rod that pushes out of it by pos percent of a half
          int x0 = pos * (l / 2) / 100;
          int w = (style == VSTYLE.SOLENOID) ? d / 2 : d / 4;
          g2.fillRect(x0, (d - w) / 2, l / 2, w);
          g2.drawRect(0, 0, l / 2 - 1, d - 1);
          if (style == VSTYLE.SOLENOID) {
            // the windings of the coil
            for (int i = d / 4; i < l / 2; i += Math.max(2, d / 4)) {
              g2.drawLine(i, 0, i, d / 5);
              g2.drawLine(i, d - 1 - d / 5, i, d - 1);
            }
          }
          break;
        case VSTYLE.BAR:
          g2.fillRect(0, 0, pos * l / 100, d);
          break;
        case VSTYLE.SLIDER:
          g2.fillRect(pos * (l - 4) / 100, 0, 4, d);
          break;
        case VSTYLE.RING:
          g2.fillOval(x, 0, d, d);
          g2.setColor(getBackground());
          g2.fillOval(x + d / 4, d / 4, d / 2, d / 2);
          break;
        case VSTYLE.PEG:
          g2.fillOval(x + d / 4, d / 4, d / 2, d / 2);
          break;
        case VSTYLE.PEGRING:
          g2.drawOval(x, 0, d - 1, d - 1);
          g2.fillOval(x + d / 4, d / 4, d / 2, d / 2);
          break;
        case VSTYLE.PALLET:
        case VSTYLE.TOOL_OFF:
        case VSTYLE.TOOL_ON:
          g2.fillRect(x, d / 4, d, d / 2);
          break;
        case VSTYLE.EMPTY:
        case VSTYLE.NONE:
          break;
        default:
          g2.fillOval(x, 0, d, d);
      }
      if (fault) {
        g2.setColor(Color.red);
        g2.drawRect(0, 0, l - 1, d - 1);
        g2.drawRect(1, 1, l - 3, d - 3);
      }
      g2.dispose();
    }
  }

}
