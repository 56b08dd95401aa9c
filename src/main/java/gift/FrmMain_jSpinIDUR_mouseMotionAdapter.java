/*
 * Forwards only mouse-move events to FrmMain.jSpinIDUR_mouseMoved; drags hit MouseMotionAdapter's
 * empty default and are ignored.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jSpinIDUR_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  FrmMain adaptee;

  FrmMain_jSpinIDUR_mouseMotionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jSpinIDUR_mouseMoved(e);
  }
}
