/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnParamLoadDef_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnParamLoadDef_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnParamLoadDef_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnParamLoadDef_actionPerformed(e);
  }
}
