package gift;

/**
* Starts GIFT: shows the wizard centred on the screen.
*/
public class Gift {

    public static void main(String[] args) {
        FrmMain frame = new FrmMain();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    } // end main

} // end class Gift
