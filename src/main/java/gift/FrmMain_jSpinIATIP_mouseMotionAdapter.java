/*
 * Forwards only mouse-move events to FrmMain.jSpinIATIP_mouseMoved; drags hit MouseMotionAdapter's
 * empty default and are ignored.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jSpinIATIP_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  FrmMain adaptee;

  FrmMain_jSpinIATIP_mouseMotionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jSpinIATIP_mouseMoved(e);
  }
}
