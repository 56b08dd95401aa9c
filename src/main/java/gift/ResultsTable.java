package gift;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
* Table with forecasts and calculated values.
*/
public class ResultsTable extends JTable {
    
    private int startRowOfForecasts;
    private ResultsTableModel tableModel = new ResultsTableModel();
    
    /* -------------------------------------------------------------------------------------
    * CONSTRUCTORS & METHODS
    */
    /**
    * Assigns a new model (data and column heads are empty).
    */
    public ResultsTable() {
        this.setModel(tableModel);
        this.setDefaultRenderer(Object.class, new DefaultTableCellRenderer());
        this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.getTableHeader().setReorderingAllowed(false);
        this.setColumnSelectionAllowed(false);
        this.setRowSelectionAllowed(false);
    } // end constructor
    
    /**
    * Color the cells differently for observations and forecasts and
    * forecast with even and odd rows.
    */
    public Component prepareRenderer(TableCellRenderer renderer, int rowIndex, int vColIndex) {
        Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
        if (rowIndex >= startRowOfForecasts && rowIndex % 2 == 0 && !isCellSelected(rowIndex, vColIndex)) {
            c.setBackground(Color.lightGray);
        } else {
            c.setBackground(getBackground());
        }
        return c;
    }
    
    /**
    * Builds the table by joining observations and forecast.
    */
    public void buildTable(Object[][] observationValues, String[] forecastsColumnHeads, Object[][] forecastsValues) {
        Object[][] commonValues = new Object[observationValues.length + forecastsValues.length][forecastsColumnHeads.length];
        int i=0;
        for (i=0; i < observationValues.length; i++) {
            commonValues[i][0] = observationValues[i][0];
            commonValues[i][1] = observationValues[i][1];
            commonValues[i][2] = observationValues[i][2];
            commonValues[i][3] = new String("");
            commonValues[i][4] = new String("");
            commonValues[i][5] = new String("");
        }
        int forecastRow = 0;
        setStartRowOfForecasts(observationValues.length);
        for (i=observationValues.length; i < observationValues.length + forecastsValues.length; i++) {
            commonValues[i][0] = forecastsValues[forecastRow][0];
            commonValues[i][1] = forecastsValues[forecastRow][1];
            commonValues[i][2] = forecastsValues[forecastRow][2];
            commonValues[i][3] = forecastsValues[forecastRow][3];
            commonValues[i][4] = forecastsValues[forecastRow][4];
            commonValues[i][5] = forecastsValues[forecastRow][5];
            forecastRow++;
        }
        ((DefaultTableModel) this.getModel()).setDataVector(commonValues, forecastsColumnHeads);
    } // end buildTable
    
    
    /**
    * Sets data and column heads of the table's model.
    */
    public void setModelDataVector(Object[][] Data, String[] Heads) {
        ((DefaultTableModel) this.getModel()).setDataVector(Data, Heads);
    }
    
    /**
    * Sets the first row that holds forecasts.
    */
    private void setStartRowOfForecasts(int startRow) {
        startRowOfForecasts = startRow;
    } // end setStartRowOfForecasts
    
    /**
    * Scrolls the displayed table by numRows rows starting at the first row with forecasts.
    */
    public void scroll(int numRows) {
        int toRow;
        if (startRowOfForecasts + numRows < getRowCount()) toRow = startRowOfForecasts + numRows;
        else toRow = startRowOfForecasts;
        if (toRow >= getRowCount()) toRow = getRowCount() - 1;
        showCell(toRow, 0);
        if (startRowOfForecasts >= getRowCount()) this.showCell(getRowCount()-1, 0);
        else showCell(startRowOfForecasts, 0);
    } // end scroll
    
    /**
    * Scrolls the given cell into view and selects its row.
    */
    private void showCell(int row, int column) {
        Rectangle rect = this.getCellRect(row, column, true);
        this.scrollRectToVisible(rect);
        this.clearSelection();
        this.setRowSelectionInterval(row, row);
        this.repaint();
    } // end showCell
    
    /**
    * Saves ResultsTable to plain text file with fixed delimiter.
    * Check column contents for the case that they contain the delimiter.
    */
    public void saveToFile(String path, String delimiter) throws IOException {
        try {
            BufferedWriter f = new BufferedWriter(new FileWriter(path));
            for (int c=0; c<this.getColumnCount(); c++) {
                if (c>0) f.write(delimiter);
                f.write(this.getColumnName(c));
            }
            f.write("\n");
            for (int r=0; r < this.getRowCount(); r++) {
                for (int c=0; c<this.getColumnCount(); c++) {
                    if (c>0) f.write(delimiter);
                    if (this.getValueAt(r, c).toString().trim() != "") {
                        String s = this.getValueAt(r,c).toString();
                        if (s.indexOf(delimiter) >= 0) s = "\"" + s + "\"";
                        f.write(s);
                    }
                }
                f.write("\n");
            }
            f.close();
        } catch (IOException x) {
            throw new IOException("Error writing to file. (" + x.getLocalizedMessage() + ")");
        }
    }// end saveToFile
    
    
    /**
    * Saves the contents of <code>ResultsTable</code> to a database.<br>
    * The table <b>tableName</b> is created; if it cannot be created
    * (e.g. because it already exists) an exception is thrown.<br>
    *
    * @param driverName    - class name of the JDBC driver.
    * @param url           - JDBC URL of the database.
    * @param tableName     - name of the table in the database.
    * @param username      - user name to log to database.
    * @param password      - password to log to database.
    */
    public void saveToDatabase(String driverName, String url, String tableName, String username, String password) throws TSException {
        tableName = tableName.replace(' ', '_');
        String dataColumName = this.getColumnName(2).replace(' ', '_');
        Connection connection = null;
        Statement statement = null;
        
        // load driver, connect to database
        try {
            Class.forName(driverName);
            connection  = DriverManager.getConnection(url, username, password);
        } catch (ClassNotFoundException e) {
            throw new TSException("Could not find the given database driver: \n "
                    + driverName + "\n" + e.getLocalizedMessage());
        } catch (SQLException e) {
            throw new TSException("Could not connect to database: " + url + "\n"
                    + e.getLocalizedMessage());
        }
        
        // create new table, throw message if the table already exists
        try {
            statement = connection.createStatement();
            dataColumName = quoteIdentifier(connection, dataColumName);
            String query = "CREATE TABLE " + quoteIdentifier(connection, tableName) + " (No INT, Period VARCHAR(15), "
                    + dataColumName + " VARCHAR(50), StdError DOUBLE, LowBound DOUBLE, UppBound DOUBLE)";
            statement.executeUpdate(query);
        } catch (Exception create) {
            try {
                connection.close();
            } catch (SQLException close) {
            }
            throw new TSException("Could not create table (" + tableName + ") \n in database (" + url + "). \n"
                    + create.getLocalizedMessage());
        }
        
        //  if table was created we try to write data into it
        PreparedStatement insert = null;
        
        try {
            insert = connection.prepareStatement("INSERT INTO " + quoteIdentifier(connection, tableName) + " (No, Period ,"
                    + dataColumName + ", StdError, LowBound, UppBound) "
                    + "VALUES(?, ?, ?, ?, ?, ?)");
            for (int i=0; i<this.getRowCount(); i++) {
                insert.setString(1, String.valueOf(Integer.parseInt(this.getValueAt(i,0).toString())));
                insert.setString(2, String.valueOf(this.getValueAt(i,1)));
                insert.setString(3, this.getValueAt(i,2).toString().replace('.', ','));
                if (i >= startRowOfForecasts) {
                    insert.setString(4, this.getValueAt(i,3).toString().replace('.', ','));
                    insert.setString(5, this.getValueAt(i,4).toString().replace('.', ','));
                    insert.setString(6, this.getValueAt(i,5).toString().replace('.', ','));
                } else {
                    insert.setString(4, "0");
                    insert.setString(5, "0");
                    insert.setString(6, "0");
                }
                insert.executeUpdate();
            }
            // close everything
            insert.close();
            statement.close();
            connection.close();
        } catch (SQLException e) {
            try {
                connection.close();
            } catch (SQLException close) {
            }
            throw new TSException("Could not write to database (" + url + "), table (" + tableName + "). \n"
                    + e.getLocalizedMessage());
        }
    } // end saveToDatabase
    
    /**
    * Quotes a table or column name with the identifier quote string of the database.
    */
    private static String quoteIdentifier(Connection connection, String name) throws SQLException {
        String q = connection.getMetaData().getIdentifierQuoteString();
        if (q == null || q.trim().length() == 0) return name;
        q = q.trim();
        return q + name.replace(q, q + q) + q;
    }
    
}
