/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSaveTable_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSaveTable_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSaveTable_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSaveTable_actionPerformed(e);
  }
}
