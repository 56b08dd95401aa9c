/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnQuickSave_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnQuickSave_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnQuickSave_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnQuickSave_actionPerformed(e);
  }
}
