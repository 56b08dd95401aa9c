/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnSaveDefDB_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnSaveDefDB_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnSaveDefDB_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnSaveDefDB_actionPerformed(e);
  }
}
