/*
 * Forwards every change event this listener receives, unchanged, to
 * FrmMain.jSpinFirstPeriod_stateChanged on the stored form instance.
 */
package gift;

import javax.swing.event.ChangeEvent;

class FrmMain_jSpinFirstPeriod_changeAdapter implements javax.swing.event.ChangeListener {
  FrmMain adaptee;

  FrmMain_jSpinFirstPeriod_changeAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jSpinFirstPeriod_stateChanged(e);
  }
}
