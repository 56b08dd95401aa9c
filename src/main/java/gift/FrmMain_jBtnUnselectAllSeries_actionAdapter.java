/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnUnselectAllSeries_actionPerformed on the stored form instance, nothing else.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnUnselectAllSeries_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnUnselectAllSeries_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnUnselectAllSeries_actionPerformed(e);
  }
}
