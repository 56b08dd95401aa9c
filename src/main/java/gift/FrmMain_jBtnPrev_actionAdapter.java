/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnPrev_actionPerformed on the stored form.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnPrev_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnPrev_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnPrev_actionPerformed(e);
  }
}
