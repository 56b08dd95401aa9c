/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSaveChart_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSaveChart_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSaveChart_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSaveChart_actionPerformed(e);
  }
}
