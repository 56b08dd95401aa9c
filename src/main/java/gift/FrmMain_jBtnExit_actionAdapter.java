/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnExit_actionPerformed on the stored form.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnExit_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnExit_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnExit_actionPerformed(e);
  }
}
