package gift;

import javax.swing.JTable;

/**
* Class defining the Table which is controlled like a spreadsheet but
* has some limited functionality. Allows to get the selection state of
* the table cells for all the series.
*/
public class ObservationsTable extends JTable {

    /* -------------------------------------------------------------------------------------
    * CONSTRUCTORS & METHODS
    */
    /**
    * Assigns a new model (data and column heads are empty).
    */
    public ObservationsTable() {
        this.setModel(new ObservationsTableModel());
        this.setDefaultRenderer(Object.class, new ObservationsTableRenderer());
        this.setDefaultEditor(Object.class, new ObservationsTableEditor());
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.getTableHeader().setReorderingAllowed(false);
    } // end constructor

    /**
    * Sets data and column heads of the table's
    * <code>ObservationsTableModel</code>.
    */
    public void setModelDataVector(Object[][] Data, String[] Heads) {
        ((ObservationsTableModel) this.getModel()).setDataVector(Data, Heads);
    }

    /**
    * Selects all the column checkboxes.
    */
    public void selectAllColumns() {
        for (int i = 0; i < getColumnCount(); i++) {
            this.setValueAt(new Boolean(true), 0, i);
        }
    } // end selectAllColumns

    /**
    * Deselects all the column checkboxes.
    */
    public void deselectAllColumns() {
        for (int i = 0; i < getColumnCount(); i++) {
            this.setValueAt(new Boolean(false), 0, i);
        }
    } // end deselectAllColumns

    /**
    * Checks if any of the columns is currently selected.
    */
    public boolean isAnythingSelected() {
        for (int i = 0; i < this.getSelection().length; i++) {
            if (this.getSelection()[i]) return true;
        }
        return false;
    } // end isAnythingSelected

    /**
    * Returns an array of Booleans corresponding to the selection
    * state of the check boxes.
    */
    public boolean[] getSelection() {
        int length = getColumnCount();
        boolean[] bool = new boolean[length];
        for (int i = 0; i < length; i++) {
            bool[i] = ((Boolean) this.getValueAt(0, i)).booleanValue();
        }
        return bool;
    } // end getSelection

    /**
    * Returns an int array with the length 2 that holds the selected interval.
    * The first element is at least 1 because the first row is always excluded
    * from calculations (it corresponds to the check box row). Without a usable
    * selection all rows but the first are returned. Elements of the
    * interval correspond to rows of the tabular model.
    */
    public int[] getInterval() {
        int[] returnInterval = new int[2];
        int[] interval = this.getSelectedRows();
        if (interval.length < 1 || interval[0] < 1) {
            returnInterval[0] = 1;
            returnInterval[1] = getRowCount()-1;
            return returnInterval;
        }
        if (interval[0] < 1)  returnInterval[0] = 1;
        else returnInterval[0] = interval[0];
        
        if (interval[0] < 1) returnInterval[0] = 1;
        else returnInterval[1] = interval[interval.length-1];
        return returnInterval;
    } // end getInterval
    // -----------------------------------------------------------------------------------------
    
}
