/*
 * Strip chart block that draws pen values on an FBStripChart placed in the panel resource. The
 * pens array holds the current PEN objects so service_REQ can loop over them, and each
 * connect_PENn updates its slot. service_INIT creates the chart once, re-initializes it from
 * COLORS, BKGD, SIZE and DX on every INIT, adds it to the panel only the first time, and signals
 * INITO. getPenCount sizes pens, newvals and COLORS in the constructor, so a subclass can add
 * pens.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.ARRAY;
import fb.datatype.COLOR;
import fb.datatype.UINT;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.awt.Color;

public class STRIP3 extends FBClient {

  //IVs
  public UINT PEN1 = new UINT();

  public UINT PEN2 = new UINT();

  public UINT PEN3 = new UINT();


  public ARRAY COLORS;

  public COLOR BKGD = new COLOR();

  public ARRAY SIZE = new ARRAY(new UINT(),2);

  public UINT DX = new UINT();


  public ANY
    ivNamed(String name) throws FBRManagementException {
      if (name.equals("PEN1")) return PEN1;
      if (name.equals("PEN2")) return PEN2;
      if (name.equals("PEN3")) return PEN3;
      if (name.equals("COLORS")) return COLORS;
      if (name.equals("BKGD")) return BKGD;
      if (name.equals("SIZE")) return SIZE;
      if (name.equals("DX")) return DX;
      return super.ivNamed(name);
  }

  //connectors -------------------------
  public void connect_BKGD(COLOR newIV) {
    BKGD = newIV;

  }

  public void connect_COLORS(ARRAY newIV) {
    COLORS = newIV;

  }

  public void connect_DX(UINT newIV) {
    DX = newIV;

  }

  public void connect_PEN1(UINT newIV) {
    PEN1 = newIV;
    pens[0] = PEN1;
  }

  public void connect_PEN2(UINT newIV) {
    PEN2 = newIV;
    pens[1] = PEN2;
  }

  public void connect_PEN3(UINT newIV) {
    PEN3 = newIV;
    pens[2] = PEN3;
  }

  public void connect_SIZE(ARRAY newIV) {
    SIZE = newIV;

  }

  public void connectIV(String ivName, ANY newIV)
    throws FBRManagementException
  {
    if (ivName.equals("PEN1")) {
      connect_PEN1((UINT)newIV);
    }
    else if (ivName.equals("PEN2")) {
      connect_PEN2((UINT)newIV);
    }
    else if (ivName.equals("PEN3")) {
      connect_PEN3((UINT)newIV);
    }

    else if (ivName.equals("COLORS")) {
      connect_COLORS((ARRAY)newIV);
    }

    else if (ivName.equals("BKGD")) {
      connect_BKGD((COLOR)newIV);
    }

    else if (ivName.equals("SIZE")) {
      connect_SIZE((ARRAY)newIV);
    }

    else if (ivName.equals("DX")) {
      connect_DX((UINT)newIV);
    }

    else super.connectIV(ivName,newIV);
  }

  protected UINT[] pens;
  protected int[] newvals;
  public STRIP3() {
    // Field initializers have already run here, so PEN1..PEN3 exist; a subclass override of
    // getPenCount must not depend on its own fields, which are still unset.
    pens = new UINT[getPenCount()];
    pens[0] = PEN1;
    pens[1] = PEN2;
    pens[2] = PEN3;
    newvals = new int[pens.length];
    COLORS = new ARRAY(new COLOR(),pens.length);
    // COLORS is sized from pens.length, so this three-colour default fits three pens.
    COLORS.initializeNoException("[red,yellow,green]");
    BKGD.initializeNoException("lightGray");
    SIZE.initializeNoException("[200,200]");
    DX.initializeNoException("10");
  }

  protected int getPenCount() {return 3;}

  private FBStripChart component;
  public void service_INIT() {
    boolean wasNull = component == null;
    if (wasNull) component=new FBStripChart();
    // The colour count follows COLORS, and the chart receives one Color per element.
    Color[] clrs=new Color[COLORS.value.length];
    for (int i=0; i < clrs.length; i++) {
      clrs[i]=((COLOR)COLORS.value[i]).value;
    }
    component.init(BKGD.value,Color.black,clrs,((UINT)SIZE.value[0]).value,((UINT)SIZE.value[1]).value,DX.value);
    // The chart is added only when it was just created, so repeated INITs do not add it twice.
    if (wasNull) ((FBPanelResource)resource).add(component);
    INITO.serviceEvent(this);
  }
  public void service_REQ() {
    // pen values are percentages of the chart height
    int h=((UINT)SIZE.value[1]).value;
    for (int i=0; i < pens.length; i++) {
      // The result is pixels from height h, e.g. pen 50 with h 200 gives 50*200/100 = 100. Integer
      // division truncates, so 33 gives 66.
      newvals[i]=pens[i].value*h/100;
    }
    // The chart is created only by service_INIT, so REQ relies on an earlier INIT.
    component.req(newvals);
  }
}
