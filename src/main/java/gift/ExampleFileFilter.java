package gift;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
* File filter of the file choosers: shows folders and the files whose
* extension is one of the added ones, compared without case.
*/
public class ExampleFileFilter extends FileFilter {

    private Vector extensions = new Vector();
    private String description = "";

    /**
    * Adds an extension without its dot, e.g. "txt".
    */
    public void addExtension(String extension) {
        extensions.addElement(extension.toLowerCase());
    } // end addExtension

    public void setDescription(String description) {
        this.description = description;
    } // end setDescription

    public boolean accept(File f) {
        if (f.isDirectory()) return true;
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 && extensions.contains(name.substring(dot + 1).toLowerCase());
    } // end accept

    /**
    * The description followed by the extensions, e.g. "Text files (*.txt)".
    */
    public String getDescription() {
        String list = "";
        for (int i = 0; i < extensions.size(); i++) {
            if (i > 0) list += ", ";
            list += "*." + extensions.elementAt(i);
        }
        return description + " (" + list + ")";
    } // end getDescription

} // end class ExampleFileFilter
