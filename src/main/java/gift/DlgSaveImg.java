/*
 * Modal save dialog that places a file chooser above a row of width and height spinners. showDlg
 * blocks in show() until the chooser fires an action. DlgSaveImg_chooser_actionAdapter sends that
 * action to chooser_actionPerformed, which hides the dialog and sets status to 1 on approve and 0
 * otherwise. After showDlg returns, the caller reads getSelectedFile, getImageWidth and
 * getImageHeight. The spinners start at 700 by 400 and are bounded from 0 to 3000.
 */
package gift;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.filechooser.FileFilter;

public class DlgSaveImg extends JDialog
{
   /**
    * 1 after the chooser approves a selection, and 0 after a cancel, any other chooser action or
    * a close without one.
    */
   private int status=0;
   private JPanel panel1 = new JPanel();
   private BorderLayout borderLayout1 = new BorderLayout();
   private JFileChooser chooser = new JFileChooser();
   private JPanel jPanel1 = new JPanel();
   private JLabel jLabel1 = new JLabel();
   private JLabel jLabel2 = new JLabel();
   /**
    * Width model starts at 700 and steps by 1 between 0 and 3000; the height model below starts at
    * 400 with the same bounds.
    */
   private SpinnerModel mdlW = new SpinnerNumberModel(700, 0, 3000,1);
   private JSpinner jSpinW = new JSpinner(mdlW);
   private SpinnerModel mdlH = new SpinnerNumberModel(400, 0, 3000,1);
   private JSpinner jSpinH = new JSpinner(mdlH);
   private FlowLayout flowLayout1 = new FlowLayout();

   /**
    * An exception while building the layout is printed and swallowed, so the dialog is still
    * returned but may lack components.
    */
   public DlgSaveImg(Frame frame, String title, boolean modal)
   {
      super(frame, title, modal);

      try
      {
         // jbInit must run before pack so that pack sizes the window to the chooser and the
         // spinner row.
         jbInit();
         pack();
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
      }
   }

   public DlgSaveImg(Frame frame)
   {
      // Passes non-modal here, but jbInit calls setModal(true), so the dialog ends up modal
      // anyway.
      this(frame, "", false);
   }

   private void jbInit() throws Exception
   {
      panel1.setLayout(borderLayout1);
      jPanel1.setLayout(flowLayout1);
      jLabel1.setToolTipText("");
      jLabel1.setText("   Image height");
      jLabel2.setText("  Image width");
      // Modality is forced so that show() in showDlg blocks until the chooser listener hides the
      // dialog.
      setModal(true);
      // The chooser's Save and Cancel buttons fire action events, and routing them here is what
      // ends a showDlg call.
      chooser.addActionListener(new DlgSaveImg_chooser_actionAdapter(this));
      chooser.setApproveButtonMnemonic(0);
      chooser.setApproveButtonText("Save");
      chooser.setDialogTitle("");
      getContentPane().add(panel1);
      panel1.add(chooser, BorderLayout.CENTER);
      panel1.add(jPanel1, BorderLayout.SOUTH);
      jPanel1.add(jLabel2, null);
      jPanel1.add(jSpinW, null);
      jPanel1.add(jLabel1, null);
      jPanel1.add(jSpinH, null);
   }

   public void setFileFilter(FileFilter filter)
   {
     chooser.setFileFilter(filter);
   }
   public void setDialogTitle(String title)
   {
     setTitle(title);
   }
   public int getImageWidth()
   {
     // The spinner value is read as an object and parsed from its string form, e.g. 700 becomes
     // "700" and then 700.
     return Integer.parseInt(jSpinW.getValue().toString());
   }

   public int getImageHeight()
   {
     return Integer.parseInt(jSpinH.getValue().toString());
   }

   // Shows the dialog; returns 1 if the selection was approved, 0 otherwise
   public int showDlg()
   {
     // Blocks until a chooser action or the close control hides the dialog; status holds the
     // outcome of this showing.
     status = 0;
     show();
     return status;
   }

   public File getSelectedFile()
   {
     return chooser.getSelectedFile();
   }

   void chooser_actionPerformed(ActionEvent e)
   {
     // Hiding ends the modal show() in showDlg, which returns only after this handler finishes, so
     // the status set below is the value it returns.
     hide();
     // Commands are compared with == against the JFileChooser constants; any command that matches
     // neither leaves status at 0.
     if(e.getActionCommand() == JFileChooser.CANCEL_SELECTION)
     {
       status = 0;
     }
     else if(e.getActionCommand() == JFileChooser.APPROVE_SELECTION)
     {
       status = 1;
     }
     else status = 0;
   }

}
