/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSaveParams_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSaveParams_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSaveParams_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSaveParams_actionPerformed(e);
  }
}
