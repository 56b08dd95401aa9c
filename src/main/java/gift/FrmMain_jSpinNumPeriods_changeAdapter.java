/*
 * Forwards each Swing change event unchanged to jSpinNumPeriods_stateChanged on the FrmMain given
 * at construction. It keeps no state beyond that reference.
 */
package gift;

import javax.swing.event.ChangeEvent;

//------------------------------------------------------------------------------------------
//ADAPTERS
//------------------------------------------------------------------------------------------
class FrmMain_jSpinNumPeriods_changeAdapter implements javax.swing.event.ChangeListener {
    FrmMain adaptee;

    FrmMain_jSpinNumPeriods_changeAdapter(FrmMain adaptee) {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
        adaptee.jSpinNumPeriods_stateChanged(e);
    }
}
