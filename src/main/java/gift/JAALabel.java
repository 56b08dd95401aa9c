package gift;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

/**
* A label whose text is painted anti-aliased.
*/
public class JAALabel extends JLabel {

    public JAALabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    } // end constructor

    protected void paintComponent(Graphics g) {
        ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        super.paintComponent(g);
    } // end paintComponent

} // end class JAALabel
