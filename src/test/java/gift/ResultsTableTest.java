/*
 * Builds a results table from two observation rows and one forecast row and checks how it is
 * saved: as delimited text, into a new database table through JDBC, and through an ODBC data
 * source name. Database contents are read back with plain JDBC and compared as text.
 */
package gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
* Joining observations and forecasts into the results table, and saving it.
*/
public class ResultsTableTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Six heads, while the observation rows fill only the first three columns.
     */
    static final String[] HEADS = {"No.", "Period", "Sales", "Std. Error", "Low. Bound", "Upp. Bound"};

    static ResultsTable table() {
        ResultsTable table = new ResultsTable();
        table.buildTable(new Object[][] {
                {new Integer(1), "11/2004", new Float(10.5f)},
                {new Integer(2), "12/2004", new Float(11)}},
            HEADS, new Object[][] {
                {new Integer(3), "01/2005", new Float(12), new Float(0.5f), new Float(11.5f), new Float(12.5f)}});
        return table;
    }

    /**
     * Reads all six columns of each row in order of No, joining columns with | and rows with
     * newlines; the table name is pasted in as given, so the caller quotes it.
     */
    String rows(String url, String tableName) throws Exception {
        Connection c = DriverManager.getConnection(url);
        ResultSet rs = c.createStatement().executeQuery("SELECT * FROM " + tableName + " ORDER BY No");
        String s = "";
        while (rs.next()) {
            for (int i = 1; i <= 6; i++) s += rs.getString(i) + (i < 6 ? "|" : "\n");
        }
        c.close();
        return s;
    }

    /**
     * Read back, the value columns use a comma as decimal mark, e.g. 10.5 as 10,5, and the
     * observation rows' three empty forecast columns come back as 0.0.
     */
    static final String SAVED = "1|11/2004|10,5|0.0|0.0|0.0\n2|12/2004|11,0|0.0|0.0|0.0\n3|01/2005|12,0|0,5|11,5|12,5\n";

    @Test
    public void savesToATextFileQuotingValuesThatHoldTheDelimiter() throws Exception {
        String path = new File(folder.getRoot(), "table.txt").getPath();
        // With / as delimiter, period labels that hold it are quoted, and empty cells leave empty
        // fields, so the observation rows end in three delimiters.
        table().saveToFile(path, "/");
        BufferedReader r = new BufferedReader(new FileReader(path));
        assertEquals("No./Period/Sales/Std. Error/Low. Bound/Upp. Bound", r.readLine());
        assertEquals("1/\"11/2004\"/10.5///", r.readLine());
        assertEquals("2/\"12/2004\"/11.0///", r.readLine());
        assertEquals("3/\"01/2005\"/12.0/0.5/11.5/12.5", r.readLine());
        assertEquals(null, r.readLine());
        r.close();
    }

    @Test
    public void savesToANewDatabaseTableOnlyOnce() throws Exception {
        String url = "jdbc:sqlite:" + new File(folder.getRoot(), "out.db").getPath();
        // The blank in the requested name becomes an underscore while the hyphen stays, so the
        // name must be quoted in SQL.
        table().saveToDatabase("org.sqlite.JDBC", url, "sales-2004 results", "", "");
        assertEquals(SAVED, rows(url, "\"sales-2004_results\""));
        try {
            // A second save into the now existing table must fail and, as the check after it
            // shows, add no rows.
            table().saveToDatabase("org.sqlite.JDBC", url, "sales-2004 results", "", "");
            fail("wrote into an existing table");
        } catch (TSException x) {
            assertEquals(true, x.getMessage().startsWith("Could not create table (sales-2004_results)"));
        }
        assertEquals(SAVED, rows(url, "\"sales-2004_results\""));
    }

    @Test
    public void savesThroughAnOdbcDataSource() throws Exception {
        String url = "jdbc:sqlite:" + new File(folder.getRoot(), "odbc.db").getPath();
        // Maps the name results to the SQLite file in odbc.properties, which is read when the ODBC
        // URL is opened.
        TimeSeriesObservationsTest.declareDataSource("results", url);
        table().saveToDatabase("sun.jdbc.odbc.JdbcOdbcDriver", "jdbc:odbc:results", "series_Sales_results", "", "");
        assertEquals(SAVED, rows(url, "series_Sales_results"));
    }
} // end class ResultsTableTest
