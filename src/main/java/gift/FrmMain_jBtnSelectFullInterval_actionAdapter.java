/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSelectFullInterval_actionPerformed on the stored form instance, nothing else.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSelectFullInterval_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSelectFullInterval_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSelectFullInterval_actionPerformed(e);
  }
}
