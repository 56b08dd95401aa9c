/*
 * Forwards every action event this listener receives, unchanged, to
 * FrmMain.jBtnBrowseInputFile_actionPerformed on the stored form instance.
 */
package gift;

import java.awt.event.ActionEvent;

class FrmMain_jBtnBrowseInputFile_actionAdapter implements java.awt.event.ActionListener {
  FrmMain adaptee;

  FrmMain_jBtnBrowseInputFile_actionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jBtnBrowseInputFile_actionPerformed(e);
  }
}
