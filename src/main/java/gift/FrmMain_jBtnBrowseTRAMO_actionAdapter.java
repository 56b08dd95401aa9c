/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnBrowseTRAMO_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnBrowseTRAMO_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnBrowseTRAMO_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnBrowseTRAMO_actionPerformed(e);
  }
}
