/*
 * Forwards only mouse-move events to FrmMain.jSpinLAM_mouseMoved; drags hit MouseMotionAdapter's
 * empty default and are ignored.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jSpinLAM_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  FrmMain adaptee;

  FrmMain_jSpinLAM_mouseMotionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jSpinLAM_mouseMoved(e);
  }
}
