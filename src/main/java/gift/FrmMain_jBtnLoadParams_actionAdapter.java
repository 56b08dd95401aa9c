/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnLoadParams_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnLoadParams_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnLoadParams_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnLoadParams_actionPerformed(e);
  }
}
