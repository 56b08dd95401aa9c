/*
 * Makes only row 0 editable, in any column, so every data row below it stays read-only.
 */
package gift;

import javax.swing.table.DefaultTableModel;

/**
* Model of <code>ObservationsTable</code> component.
*/
public class ObservationsTableModel extends DefaultTableModel {

    // -----------------------------------------------------------------------------------------
    public boolean isCellEditable(int row, int column) {
        // A negative row index also reaches the else branch and counts as editable.
        if (row > 0) return false;
        else return true;
    } // end isCellEditable
    // -----------------------------------------------------------------------------------------
}
