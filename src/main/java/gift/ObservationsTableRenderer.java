package gift;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/*
* Renderer of the Table component which shows boolean values as centered
* check boxes and all other values as text.
*/

public class ObservationsTableRenderer extends DefaultTableCellRenderer {
    
    JCheckBox checkBox = new JCheckBox();
    
    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        
        String str;
        if (value instanceof Boolean
                || (value != null && (value.toString() == "false" || value.toString() == "true"))) {
            this.checkBox.setHorizontalAlignment(SwingConstants.CENTER);
            this.checkBox.setSelected(Boolean.valueOf(value.toString()).booleanValue());
            return this.checkBox;
        } else {
            if (value==null) str="";  else str=value.toString();
            return super.getTableCellRendererComponent(table, str, isSelected,
                    hasFocus, row, column);
        }
    } // end getTableCellRendererComponent
} // end class ObservationsTableRenderer
