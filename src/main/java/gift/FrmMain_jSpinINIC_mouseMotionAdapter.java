/*
 * Forwards only mouse-move events to FrmMain.jSpinINIC_mouseMoved; drags hit MouseMotionAdapter's
 * empty default and are ignored.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jSpinINIC_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  FrmMain adaptee;

  FrmMain_jSpinINIC_mouseMotionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jSpinINIC_mouseMoved(e);
  }
}
