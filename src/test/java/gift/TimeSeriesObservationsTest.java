/*
 * Reads series from text files and from SQLite tables, both directly through JDBC and through ODBC
 * data source names, checking heads, values and error messages. write and declareDataSource are
 * shared with the other test classes. One test selects rows in an ObservationsTable and checks the
 * TRAMO input file written for that interval.
 */
package gift;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
* Reading series from text files and databases, and the time data handed to the forecasts.
*/
public class TimeSeriesObservationsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * newFile refuses a name that already exists in the folder, so each name is written once per
     * test; the path is returned for the constructors.
     */
    static String write(TemporaryFolder folder, String name, String text) throws IOException {
        File f = folder.newFile(name);
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
        return f.getPath();
    }

    /** Makes an SQLite file holding a table of two series; returns its JDBC URL. */
    String database(String table) throws Exception {
        // The file name is fixed, so calls within one test add tables to the same file.
        String url = "jdbc:sqlite:" + new File(folder.getRoot(), "data.db").getPath();
        Connection c = DriverManager.getConnection(url);
        Statement s = c.createStatement();
        // The table name is quoted, so names such as [Sheet1$] are accepted.
        s.executeUpdate("CREATE TABLE \"" + table + "\" (Sales REAL, Costs REAL)");
        s.executeUpdate("INSERT INTO \"" + table + "\" VALUES (1.5, 10), (2.5, 20), (3.5, 30)");
        c.close();
        return url;
    }

    /**
     * data is read one row down because row 0 holds the check boxes; values must match exactly,
     * with a delta of 0.
     */
    void assertTable(TimeSeriesObservations tso, String[] heads, float[][] rows) {
        assertArrayEquals(heads, tso.getTableColumnHeads());
        assertEquals(rows.length, tso.getNumRows());
        Object[][] data = tso.getTableData();
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < heads.length; c++) {
                assertEquals(rows[r][c], ((Float) data[r + 1][c]).floatValue(), 0f);
            }
        }
    }

    @Test
    public void readsTextFilesWithAutomaticAndCustomSeparators() throws Exception {
        String[] heads = {"Sales_A", "Cost-B"};
        float[][] rows = {{1.5f, -2f}, {3f, 4.25f}};
        // AUTOMATIC must take a tab, blanks and a semicolon between blanks alike, and skip the
        // blank line.
        assertTable(new TimeSeriesObservations(
                write(folder, "auto.txt", "Sales_A\tCost-B\n1.5 ; -2\n\n3\t4.25\n"), "AUTOMATIC"), heads, rows);
        // With ; as separator, the doubled ; in the last row must yield no empty column.
        assertTable(new TimeSeriesObservations(
                write(folder, "custom.txt", "Sales_A;Cost-B\n1.5;-2\n3;;4.25\n"), ";"), heads, rows);
    }

    @Test
    public void refusesMalformedTextFiles() throws Exception {
        String[][] cases = {
            {"A B\n1 2\n3\n", "An error has occurred processing line 2 of input file."},
            {"A B\n1 2\n\n3 x7\n", "Illegal observation value in line 3, column 2 (\"x7\")."},
            {"A B\n", "File contains no data."}};
        for (int i = 0; i < cases.length; i++) {
            try {
                // Each case gets its own file name, as newFile refuses duplicates.
                new TimeSeriesObservations(write(folder, "bad" + i + ".txt", cases[i][0]), " ");
                fail("accepted " + cases[i][0]);
            } catch (TSException x) {
                assertEquals(cases[i][1], x.getMessage());
            }
        }
    }

    @Test
    public void writesTramoInputDatedFromTheIntervalStart() throws Exception {
        String data = "A\n";
        // Values 1 to 40, so each row's value equals its observation number.
        for (int i = 1; i <= 40; i++) data += i + "\n";
        TimeSeriesObservations tso = new TimeSeriesObservations(write(folder, "a.txt", data), " ");
        ObservationsTable table = new ObservationsTable();
        table.setModelDataVector(tso.getTableData(), tso.getTableColumnHeads());
        // Rows 7 to 30 of a series that starts in 07/2000: 24 observations from 01/2001.
        table.setRowSelectionInterval(7, 30);
        // Takes the interval from the table's selected rows.
        tso.updateUserSelection(table);
        tso.setFirstYear(2000);
        tso.setFirstPeriod(7);
        tso.setPeriodsPerYear(12);
        tso.setParameterList("NPRED=3");
        File in = new File(folder.getRoot(), "gift.in");
        // Row 7 is the 7th observation, offset 6 from period 7: 7 - 1 + 6 = 12 gives period 1 of
        // the next year, so the second line reads 24 observations from 2001, period 1, 12 a year,
        // and the first value is 7.0.
        tso.makeTramoInput(0, in.getPath());
        BufferedReader r = new BufferedReader(new FileReader(in));
        assertEquals("A", r.readLine());
        assertEquals("24 2001 1 12", r.readLine());
        assertEquals("7.0", r.readLine());
        r.close();
    }

    /** Declares an ODBC data source name in odbc.properties in the working directory. */
    static void declareDataSource(String name, String url) throws IOException {
        // Written to the working directory, not the temporary folder, so it outlives the test and
        // each call replaces any earlier mapping.
        FileWriter w = new FileWriter("odbc.properties");
        w.write(name + "=" + url + "\n");
        w.close();
    }

    @Test
    public void readsDatabaseTablesThroughJdbc() throws Exception {
        String url = database("series");
        // Empty user and password strings are passed as given.
        TimeSeriesObservations tso = new TimeSeriesObservations("org.sqlite.JDBC", url, "series", "", "");
        assertTable(tso, new String[] {"Sales", "Costs"}, new float[][] {{1.5f, 10}, {2.5f, 20}, {3.5f, 30}});
        // The whole table is the interval, dated from 01/1 with 12 periods a year.
        assertEquals(3, tso.buildSeries(1, 1.0).getItemCount());
        assertArrayEquals(new int[] {1, 4, 12}, tso.getTimeDataForTSF());
        try {
            new TimeSeriesObservations("no.such.Driver", url, "series", "", "");
            fail("loaded an unknown driver");
        } catch (TSException x) {
            assertEquals("Could not find the database driver: no.such.Driver", x.getMessage());
        }
    }

    @Test
    public void readsDatabaseTablesThroughOdbcDataSources() throws Exception {
        // Both calls use data.db, so the file holds the tables series and [Sheet1$], and the name
        // sales points at it.
        database("series");
        declareDataSource("sales", database("[Sheet1$]"));
        String[] heads = {"Sales", "Costs"};
        float[][] rows = {{1.5f, 10}, {2.5f, 20}, {3.5f, 30}};
        // The ODBC tab's call; the Excel form names the table [worksheet$].
        assertTable(new TimeSeriesObservations("sun.jdbc.odbc.JdbcOdbcDriver", "jdbc:odbc:sales",
                "series", "", ""), heads, rows);
        assertTable(new TimeSeriesObservations("sun.jdbc.odbc.JdbcOdbcDriver", "jdbc:odbc:sales",
                "[Sheet1$]", "", ""), heads, rows);
        try {
            // A data source name that odbc.properties lacks must fail with the URL in the message.
            new TimeSeriesObservations("sun.jdbc.odbc.JdbcOdbcDriver", "jdbc:odbc:nowhere",
                    "series", "", "");
            fail("connected to an unknown data source");
        } catch (TSException x) {
            assertEquals("Could not connect to database: jdbc:odbc:nowhere", x.getMessage());
        }
    }
} // end class TimeSeriesObservationsTest
