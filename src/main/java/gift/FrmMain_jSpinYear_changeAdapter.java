/*
 * Passes every change event straight to jSpinYear_stateChanged on the FrmMain supplied to the
 * constructor, so all handling lives there.
 */
package gift;

import javax.swing.event.ChangeEvent;

//------------------------------------------------------------------------------------------
class FrmMain_jSpinYear_changeAdapter implements javax.swing.event.ChangeListener {
    FrmMain adaptee;

    FrmMain_jSpinYear_changeAdapter(FrmMain adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.jSpinYear_stateChanged(e);
    }
}
