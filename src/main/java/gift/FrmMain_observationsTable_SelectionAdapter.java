/*
 * Hands each list-selection event to observationsTable_valueChanged on the FrmMain passed in,
 * including events still marked as adjusting. Any filtering is left to that method.
 */
package gift;

import javax.swing.event.ListSelectionEvent;

//------------------------------------------------------------------------------------------
class FrmMain_observationsTable_SelectionAdapter implements javax.swing.event.ListSelectionListener {
    FrmMain adaptee;

    FrmMain_observationsTable_SelectionAdapter(FrmMain adaptee) {
        this.adaptee = adaptee;
    }

    public void valueChanged(ListSelectionEvent e) {
        adaptee.observationsTable_valueChanged(e);
    }
}
