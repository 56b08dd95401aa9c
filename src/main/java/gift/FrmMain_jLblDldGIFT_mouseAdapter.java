/*
 * Forwards only mouse clicks to FrmMain.jLblDldGIFT_mouseClicked; other mouse events hit
 * MouseAdapter's empty defaults.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jLblDldGIFT_mouseAdapter extends java.awt.event.MouseAdapter {
  FrmMain adaptee;

  FrmMain_jLblDldGIFT_mouseAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.jLblDldGIFT_mouseClicked(e);
  }
}
