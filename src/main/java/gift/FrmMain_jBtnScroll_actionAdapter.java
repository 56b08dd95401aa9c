/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnScroll_actionPerformed on the stored form.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnScroll_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnScroll_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnScroll_actionPerformed(e);
  }
}
