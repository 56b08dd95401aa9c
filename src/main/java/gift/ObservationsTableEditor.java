package gift;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;

/**
* Editor of the <code>ObservationsTable</code> component. Only the check box
* row is editable: a click toggles the centered check box, and the edited
* value is handed back as a Boolean.
*/
public class ObservationsTableEditor extends DefaultCellEditor {

    /**
    * Edits the cell with a centered check box.
    */
    public ObservationsTableEditor() {
        super(new JCheckBox());
        ((JCheckBox) getComponent()).setHorizontalAlignment(SwingConstants.CENTER);
    } // end constructor

} // end class ObservationsTableEditor
