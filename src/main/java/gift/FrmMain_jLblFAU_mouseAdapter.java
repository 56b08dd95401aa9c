/*
 * Forwards only mouse clicks to FrmMain.jLblFAU_mouseClicked; other mouse events hit
 * MouseAdapter's empty defaults.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jLblFAU_mouseAdapter extends java.awt.event.MouseAdapter {
  FrmMain adaptee;

  FrmMain_jLblFAU_mouseAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jLblFAU_mouseClicked(e);
  }
}
