/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSelectAllSeries_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSelectAllSeries_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSelectAllSeries_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSelectAllSeries_actionPerformed(e);
  }
}
