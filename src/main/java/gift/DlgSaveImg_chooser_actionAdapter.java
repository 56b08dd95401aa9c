/*
 * Forwards each action event from the save dialog's file chooser to
 * DlgSaveImg.chooser_actionPerformed, which records the outcome.
 */
package gift;

import java.awt.event.ActionEvent;

class DlgSaveImg_chooser_actionAdapter implements java.awt.event.ActionListener
{
   DlgSaveImg adaptee;

   DlgSaveImg_chooser_actionAdapter(DlgSaveImg adaptee)
   {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e)
   {
      adaptee.chooser_actionPerformed(e);
   }
}
