/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnPrintChart_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnPrintChart_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnPrintChart_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnPrintChart_actionPerformed(e);
  }
}
