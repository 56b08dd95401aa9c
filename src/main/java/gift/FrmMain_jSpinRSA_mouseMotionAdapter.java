/*
 * Forwards each mouse-move event to jSpinRSA_mouseMoved on the given FrmMain. Drags keep
 * MouseMotionAdapter's empty handling.
 */
package gift;

import java.awt.event.MouseEvent;

class FrmMain_jSpinRSA_mouseMotionAdapter extends java.awt.event.MouseMotionAdapter {
    FrmMain adaptee;

    FrmMain_jSpinRSA_mouseMotionAdapter(FrmMain adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseMoved(MouseEvent e) {
        adaptee.jSpinRSA_mouseMoved(e);
    }
}
