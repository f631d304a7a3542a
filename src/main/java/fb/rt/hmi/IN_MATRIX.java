/*
 * Backs an FB_TABLE with a MATRIX on OUT. The matrix sizes M and N give the row and column counts,
 * and each cell shows one element in string form. Strings passed to updateValueAt are parsed back
 * into that element.
 */
package fb.rt.hmi;

import fb.datatype.FBDataTypeException;
import fb.datatype.MATRIX;

import javax.swing.event.TableModelEvent;

public class IN_MATRIX extends FB_TABLE {
   
   //////////////////////////////////////////////////////////////////
   //
   // Constructor
   //
   //////////////////////////////////////////////////////////////////
   
   public IN_MATRIX() {
   	OUT = new MATRIX();
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Table Model Methods
   //
   //////////////////////////////////////////////////////////////////
   
   public int getRowCount() {
   	return ((MATRIX)OUT).M.value;
   }
   
   public int getColumnCount() {
   	return ((MATRIX)OUT).N.value;
   }
   
   /**
    * An element that cannot be read shows as an empty cell.
    */
   public Object getValueAt(int rowIndex, int columnIndex) {
   	try {
   		return ((MATRIX)OUT).getString(rowIndex, columnIndex);
   	} catch(FBDataTypeException e) { return ""; }
   }
   
   // Set one element of OUT from its string form
   protected boolean updateValueAt(String aValue, int rowIndex, int columnIndex) {
   	try {
   		((MATRIX)OUT).set(rowIndex, columnIndex, aValue);
   		return true;
   	} catch(FBDataTypeException e) { return false; }
   }
   
   /**
    * Resizes OUT to ROWS by COLS and fills its data from IVAL. A failure in either step sets
    * STATUS to 10 and returns no event.
    */
   protected TableModelEvent initModel()
   {
   	try {
		((MATRIX)OUT).initialize(ROWS.value, COLS.value);
		((MATRIX)OUT).DATA.initialize(IVAL.value);
		return structureChanged;
	} catch(FBDataTypeException e) {
		STATUS.value = 10;
		return null;
	}
   }
   
   protected TableModelEvent req()
   {
   	return null;
   }
}
