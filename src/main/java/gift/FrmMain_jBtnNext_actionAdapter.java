/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnNext_actionPerformed on the stored form.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnNext_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnNext_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnNext_actionPerformed(e);
  }
}
