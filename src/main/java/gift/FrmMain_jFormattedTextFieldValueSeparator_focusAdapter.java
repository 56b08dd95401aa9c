/*
 * Forwards only focus-gained events to FrmMain.jFormattedTextFieldValueSeparator_focusGained;
 * focus-lost falls to FocusAdapter's empty default.
 */
package gift;

import java.awt.event.FocusEvent;

class FrmMain_jFormattedTextFieldValueSeparator_focusAdapter extends java.awt.event.FocusAdapter {
  FrmMain adaptee;

  FrmMain_jFormattedTextFieldValueSeparator_focusAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void focusGained(FocusEvent e) {
    adaptee.jFormattedTextFieldValueSeparator_focusGained(e);
  }
}
