/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnLoadDefDB_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnLoadDefDB_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnLoadDefDB_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnLoadDefDB_actionPerformed(e);
  }
}
