/*
 * Forwards only mouse-move events to FrmMain.jSpinIEAST_mouseMoved; drags hit MouseMotionAdapter's
 * empty default and are ignored.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jSpinIEAST_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
  FrmMain adaptee;

  FrmMain_jSpinIEAST_mouseMotionAdapter(FrmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseMoved(MouseEvent e) {
    adaptee.jSpinIEAST_mouseMoved(e);
  }
}
