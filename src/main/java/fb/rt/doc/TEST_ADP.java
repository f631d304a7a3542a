/*
 * Adapter carrying a REQ event with WSTRING data REQD and a CNF event with WSTRING data CNFD
 * between two connected ends. The isSocket flag picks which local event reaches serviceEvent: a
 * socket hooks REQ and a plug hooks CNF. service_REQ and service_CNF copy the matching data value
 * into the peer and fire the peer's event of the same name. When no peer is set, both handlers
 * return at once and the event is dropped.
 */
package fb.rt.doc;

import fb.datatype.ANY;
import fb.datatype.WSTRING;
import fb.rt.Adapter;
import fb.rt.EventOutput;
import fb.rt.EventServer;
import fb.rt.FBRManagementException;

public class TEST_ADP extends Adapter {

  public WSTRING REQD;
  public WSTRING CNFD;

  public EventOutput REQ;
  public EventOutput CNF;

  public TEST_ADP(boolean isSocket) {
    super(isSocket);
    REQD = new WSTRING();
    CNFD = new WSTRING();
    REQ = new EventOutput();
    CNF = new EventOutput();
    // Each side hooks only one of its two events, so a socket forwards REQ and a plug forwards
    // CNF, and its other event only carries what the peer fires.
    if (isSocket) {
      REQ.connectTo(this);
    } else {
      CNF.connectTo(this);
    }
  }

  public EventOutput socketEINamed(String eiName) {
    if (eiName.equals("REQ")) {
      return REQ;
    }
    return super.socketEINamed(eiName);
  }

  public EventOutput socketEONamed(String eoName) {
    if (eoName.equals("CNF")) {
      return CNF;
    }
    return super.socketEONamed(eoName);
  }

  public ANY socketIVNamed(String ivName)
    throws FBRManagementException
  {
    if (ivName.equals("REQD")) {
      return REQD;
    }
    return super.socketIVNamed(ivName);
  }

  public ANY socketOVNamed(String ovName)
    throws FBRManagementException
  {
    if (ovName.equals("CNFD")) {
      return CNFD;
    }
    return super.socketOVNamed(ovName);
  }

  public void connect_CNFD(WSTRING iv)
    throws FBRManagementException
  {
    CNFD = iv;
  }

  public void connectIV(String ivName, ANY iv)
    throws FBRManagementException
  {
    if (ivName.equals("REQD")) {
      connect_REQD((WSTRING)iv);
      return;
    }
    if (ivName.equals("CNFD")) {
      connect_CNFD((WSTRING)iv);
      return;
    }
    super.connectIV(ivName, iv);
  }

  public void connect_REQD(WSTRING iv)
    throws FBRManagementException
  {
    REQD = iv;
  }

  /**
   * Compares by identity, so only this adapter's own REQ or CNF object selects a handler; any
   * other event is ignored.
   */
  public void serviceEvent(EventServer event) {
    if (event == REQ) {
      service_REQ();
    }
    if (event == CNF) {
      service_CNF();
    }
  }

  public void service_REQ() {
    // Without a connected peer the REQD value is not copied and no event fires.
    if (peer == null) { return; }
    ((TEST_ADP)peer).REQD.value = REQD.value;
    ((TEST_ADP)peer).REQ.serviceEvent(peer);
  }

  public void service_CNF() {
    // The CNFD value is copied before the peer's CNF fires, so the peer's listeners see the new
    // data.
    if (peer == null) { return; }
    ((TEST_ADP)peer).CNFD.value = CNFD.value;
    ((TEST_ADP)peer).CNF.serviceEvent(peer);
  }

}
