/*
 * A table model whose cells can never be edited, whatever the row or column. Its data is still set
 * through inherited DefaultTableModel methods.
 */
package gift;

import javax.swing.table.DefaultTableModel;

public class ResultsTableModel  extends  DefaultTableModel {

	// -----------------------------------------------------------------------------------------
	public boolean isCellEditable(int row, int column) {
		return false;
        } // end isCellEditable
	// -----------------------------------------------------------------------------------------
}
