/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSaveToDB_actionPerformed on the stored form.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSaveToDB_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSaveToDB_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSaveToDB_actionPerformed(e);
  }
}
