/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnParamSaveDef_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnParamSaveDef_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnParamSaveDef_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnParamSaveDef_actionPerformed(e);
  }
}
