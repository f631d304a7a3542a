package fb.rt.hmi;

import fb.rt.EventOutput;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * Abstract Java FB for an editable table shown in a JTable.
 * <p>
 * Subclasses supply the cell values ({@link #getValueAt(int, int)}),
 * apply edited values ({@link #updateValueAt(String, int, int)}) and
 * build the model on INIT and REQ ({@link #initModel()}, {@link #req()}).
 * All columns are of class String; cells are editable while QI is set.
 */
public  abstract class FB_TABLE extends fb.rt.FBClient implements TableModel {

	// inputs
	public fb.datatype.UINT /** table dimensions */ ROWS = new fb.datatype.UINT(1),
			COLS = new fb.datatype.UINT(1);
	/**
	 * IN and OUT stay null until connected or set by a subclass.
	 */
	public fb.datatype.WSTRING IVAL = new fb.datatype.WSTRING();

	public fb.datatype.ANY IN;

	// outputs
		 public fb.datatype.UINT  STATUS = new  fb.datatype.UINT();
	public fb.datatype.ANY OUT;

	public EventOutput IND= new EventOutput();

	// Server interface
	public EventOutput eoNamed(String name){
		if(name.equals("IND")) return IND;
		return super.eoNamed(name);
	}
	// Data interface
	public fb.datatype.ANY ivNamed(String name) throws fb.rt.FBRManagementException {
		if(name.equals("ROWS")) return ROWS;
		if(name.equals("COLS")) return COLS;
		if(name.equals("IVAL")) return IVAL;
		if(name.equals("IN")) return IN;
		return super.ivNamed(name); 
	}
	public fb.datatype.ANY ovNamed(String name) throws fb.rt.FBRManagementException {
		if(name.equals("STATUS")) return STATUS;
		if(name.equals("OUT")) return OUT;
		return super.ovNamed(name); 
	}

	public void connectIV(String ivName, fb.datatype.ANY newIV ) throws fb.rt.FBRManagementException{
		if(ivName.equals("ROWS")) {connect_ROWS((fb.datatype.UINT) newIV); return;}
		if(ivName.equals("COLS")) {connect_COLS((fb.datatype.UINT) newIV); return;}
		if(ivName.equals("IVAL")) {connect_IVAL((fb.datatype.WSTRING) newIV); return;}
		if(ivName.equals("IN")) { connect_IN(newIV); return;}
		super.connectIV(ivName, newIV);
	}

	public void connect_ROWS(fb.datatype.UINT newIV)  throws fb.rt.FBRManagementException{
		ROWS= newIV;
	}
	public void connect_COLS(fb.datatype.UINT newIV)  throws fb.rt.FBRManagementException{
		COLS= newIV;
	}
	public void connect_IVAL(fb.datatype.WSTRING newIV)  throws fb.rt.FBRManagementException{
		IVAL= newIV;
	}

	public void connect_IN(fb.datatype.ANY newIV)  throws fb.rt.FBRManagementException{
		IN= newIV;
	}

	protected JTable table;
	protected JScrollPane sp;
    /**
     * Built once; the source-only event tells listeners that all rows changed.
     */
    protected final TableModelEvent dataChanged = new TableModelEvent(this);
    /**
     * A HEADER_ROW event tells the JTable the structure changed, so it rebuilds columns from COLS.
     */
    protected final TableModelEvent structureChanged = new TableModelEvent(this, TableModelEvent.HEADER_ROW);
    /**
     * Listeners are kept without duplicates; see addTableModelListener.
     */
    private Vector listeners = new Vector(2);

    // init the vector of listeners with a capacity
    // of 2 and a capacity increment of 0.

	protected void init(){
	    // The model is prepared before the JTable exists, because the JTable reads ROWS and COLS
	    // from this model when created.
	    TableModelEvent evt = initModel();
	    if (table==null) {
	        table =new JTable(this);
	        // Columns keep their width; the scroll pane scrolls sideways instead of squeezing
	        // them.
	        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        sp = new JScrollPane(table);
	        ( (FBPanelResource)getResource()).add(sp);
	    } else {
	        // On a repeated INIT the existing table is refreshed with initModel's event. A null
	        // event changes nothing.
	        fireEvent(evt);
	    }
	}

  /**
   * Read live, so a new COLS or ROWS value shows only after structureChanged or dataChanged is
   * fired.
   */
  public int getColumnCount() {
    return COLS.value;
  }

  public int getRowCount() {
    return ROWS.value;
  }

  /**
   * Every column reports String.
   */
  public Class getColumnClass(int columnIndex) {
      return String.class;
  }

  public abstract Object getValueAt(int rowIndex, int columnIndex);

  /**
   * Edits are dropped when QI is false. Edits that updateValueAt rejects leave QO and STATUS
   * unchanged and fire no IND.
   */
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
  	if(! QI.value) return;
  	if(! updateValueAt(aValue.toString(), rowIndex, columnIndex)) return;
  	// value accepted
  	QO.value = true;
  	STATUS.value= 0;
  	IND.serviceEvent(this);
  }
  /**
   * Headers are the column indices: "0", "1", and so on.
   */
  public String getColumnName(int columnIndex) {
      return String.valueOf(columnIndex);
  }

 
public void addTableModelListener(TableModelListener l) {
	// A listener added twice is still notified only once per event.
	if(! listeners.contains(l)) listeners.addElement(l);
}
		
public void removeTableModelListener(TableModelListener l) {
	listeners.removeElement(l);
}

  public boolean isCellEditable(int rowIndex, int columnIndex) {
      return QI.value;
  }
  protected abstract boolean updateValueAt(String aValue, int rowIndex, int columnIndex);
  protected abstract TableModelEvent initModel();
  /**
   * Called on REQ; the returned event, if not null, is sent to the table listeners.
   */
  protected abstract TableModelEvent req();

  /**
   * Subclasses may return null from initModel or req to skip notification.
   */
  protected void  fireEvent(TableModelEvent evt) {
  	if(evt == null) return;
      Enumeration e = listeners.elements();
      while (e.hasMoreElements()) {
          TableModelListener listener = (TableModelListener)e.nextElement();
          listener.tableChanged(evt);
      }
  }
  
  /**
   * STATUS is 1 when QI is false. After init, QO is derived from STATUS, so initModel can report
   * failure by setting STATUS to a nonzero value. INITO always fires.
   */
  public void service_INIT() {
		QO.value=QI.value;
		STATUS.value = QI.value ? 0 : 1; // 1: service disabled
    	if(QI.value) {
    		init();
    		QO.value = STATUS.value == 0;
    	}
		INITO.serviceEvent(this);
	}
	/**
	 * Same rules as INIT, except that completion is signaled on IND.
	 */
	public void service_REQ() {
		QO.value=QI.value;
		STATUS.value = QI.value ? 0 : 1; // 1: service disabled
        if(QI.value) {
        	fireEvent(req());
        	QO.value = STATUS.value == 0;
        }
		IND.serviceEvent(this); 
	} 

}
