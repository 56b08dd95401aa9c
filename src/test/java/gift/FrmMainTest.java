/*
 * Drives the wizard's button handlers directly, passing null events, and checks the frame's
 * fields, tables and saved files. loadSeries builds a three-year, two-series text file and an
 * executable shell script in a temporary folder, then presses Next twice to reach the series card;
 * the selection and forecast tests start from there. Parameter and database settings are checked
 * by saving from one frame and loading into a fresh one. answer uses a Swing timer to reply to a
 * modal dialog that blocks its caller.
 */
package gift;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.Timer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
* The wizard's handlers, driven along paths that show no dialog. Needs a display.
*/
public class FrmMainTest {

    /**
     * Gives each test a new folder for its data, script and saved files, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Monthly series A = 10 + 0.5 t + season, and B, over three years. */
    static final double[] SEASON = {3, -1, 2, 0, -4, 1, 5, -2, 0, 1, -3, -2};

    /**
     * A is an exact linear trend plus a 12-month seasonal pattern, so a model of trend plus one
     * mean per period fits it without error and its forecasts equal seriesA beyond the data, e.g.
     * t = 36 gives 10 + 18 + 3 = 31.
     */
    static double seriesA(int t) {
        return 10 + 0.5 * t + SEASON[t % 12];
    }

    /**
    * Opens the wizard and loads the series through Next onto the series card. TRAMO lies in a
    * folder with a blank and writes much to the console before it runs the stand-in.
    */
    FrmMain loadSeries() throws Exception {
        String data = "A B\n";
        // 36 rows of A and B, where B = 100 + t mod 5 repeats every five rows; each double is
        // written in Java's default form, e.g. 13.0 for t = 0.
        for (int t = 0; t < 36; t++) data += seriesA(t) + " " + (100 + t % 5) + "\n";
        // The blank in the folder name checks that the wizard runs a program path holding a blank.
        folder.newFolder("tramo dir");
        // The script prints 40000 lines to standard output and 40000 to standard error, then exec
        // replaces the shell with the program under basedir, handing on every argument.
        File tramo = new File(TimeSeriesObservationsTest.write(folder, "tramo dir/tramo.exe",
                "#!/bin/sh\nseq 40000\nseq 40000 >&2\nexec \"" + System.getProperty("basedir")
                + "/stubs/tramo/tramo.exe\" \"$@\"\n"));
        // newFile makes a plain file; without the execute bit the script could not be run.
        tramo.setExecutable(true);
        FrmMain frm = new FrmMain();
        frm.jTextFieldTRAMO.setText(tramo.getPath());
        // The first Next leaves the card holding the program path; once the input file is named,
        // the second Next reads it.
        frm.jBtnNext_actionPerformed(null);
        frm.jTextFieldInputFile.setText(TimeSeriesObservationsTest.write(folder, "ab.txt", data));
        frm.jBtnNext_actionPerformed(null);
        // 37 rows: the check box row plus the 36 observations.
        assertEquals(37, frm.observationsTable.getRowCount());
        return frm;
    }

    /**
     * Round-trips four spinner values, one of them negative, through a parameter file into a fresh
     * frame that starts from its own defaults, so equal parameter strings show every value came
     * from the file.
     */
    @Test
    public void savesAndLoadsParameters() throws Exception {
        FrmMain frm = new FrmMain();
        String path = new File(folder.getRoot(), "p.par").getPath();
        frm.jSpinRSA.setValue(new Integer(4));
        frm.jSpinIDIF.setValue(new Integer(3));
        frm.jSpinLAM.setValue(new Integer(-1));
        frm.jSpinNPRED.setValue(new Integer(24));
        String saved = frm.createParameterString(",");
        frm.saveParametersToFile(path);
        FrmMain other = new FrmMain();
        other.loadParametersFromFile(path);
        assertEquals(saved, other.createParameterString(","));
        // NPRED is also checked as the spinner's own value, not only within the string.
        assertEquals(new Integer(24), other.jSpinNPRED.getValue());
    }

    @Test
    public void savesAndLoadsDatabaseSettingsWithoutThePassword() throws Exception {
        FrmMain frm = new FrmMain();
        String path = new File(folder.getRoot(), "db.dat").getPath();
        frm.jTxtDriverName2.setText("org.sqlite.JDBC");
        // A URL holding ? and = must come back unchanged from the settings file.
        frm.jTxtDBURL2.setText("jdbc:sqlite:a.db?mode=ro");
        frm.jTxtTableName2.setText("series");
        frm.jTxtUserName2.setText("sam");
        frm.jPwdPassword2.setText("secret");
        frm.saveDBSettingsToFile(path);
        FrmMain other = new FrmMain();
        other.loadDBSettingsFromFile(path);
        assertEquals("org.sqlite.JDBC", other.jTxtDriverName2.getText());
        assertEquals("jdbc:sqlite:a.db?mode=ro", other.jTxtDBURL2.getText());
        assertEquals("series", other.jTxtTableName2.getText());
        assertEquals("sam", other.jTxtUserName2.getText());
        // The whole file is joined into one string so the password text is looked for across all
        // lines.
        String text = "";
        BufferedReader r = new BufferedReader(new FileReader(path));
        for (String line; (line = r.readLine()) != null;) text += line;
        r.close();
        assertFalse(text.contains("secret"));
    }

    /**
     * Starts on the series card with both series loaded.
     */
    @Test
    public void selectsSeriesAndIntervalOnTheSeriesCard() throws Exception {
        FrmMain frm = loadSeries();
        frm.jBtnUnselectAllSeries_actionPerformed(null);
        assertArrayEquals(new boolean[] {false, false}, frm.observationsTable.getSelection());
        assertFalse(frm.observationsTable.isAnythingSelected());
        frm.jBtnSelectAllSeries_actionPerformed(null);
        assertArrayEquals(new boolean[] {true, true}, frm.observationsTable.getSelection());
        // With first period 3, the 36 rows run from period 3 of the first year to period 2 three
        // years on: offset 35 gives (3 - 1 + 35) mod 12 = 1, the second period, and 37 / 12 = 3
        // years later.
        frm.jSpinFirstPeriod.setValue(new Integer(3));
        frm.jBtnSelectFullInterval_actionPerformed(null);
        // Row 0 is the check box row, so the full interval is rows 1 to 36.
        assertArrayEquals(new int[] {1, 36}, frm.observationsTable.getInterval());
        assertEquals("Selected rows: 3/2000 to 2/2003", frm.jLblSelection.getText());
        // A check box flag given as text is shown as a check box too.
        Component flag = frm.observationsTable.getCellRenderer(0, 0).getTableCellRendererComponent(
                frm.observationsTable, "true", false, false, 0, 0);
        assertTrue(((JCheckBox) flag).isSelected());
    }

    /**
     * The long timeout leaves room for the external program to run.
     */
    @Test(timeout = 120000)
    public void runsTheForecastsAndSavesTheResults() throws Exception {
        FrmMain frm = loadSeries();
        frm.jBtnSelectAllSeries_actionPerformed(null);
        frm.jBtnSelectFullInterval_actionPerformed(null);
        // From the series card to the parameters card; the second Next, with NPRED 12, runs the
        // forecasts.
        frm.jBtnNext_actionPerformed(null);
        frm.jSpinNPRED.setValue(new Integer(12));
        frm.jBtnNext_actionPerformed(null);

        // One tab per selected series, A first.
        assertEquals(2, frm.jTPResults.getTabCount());
        assertEquals("A", frm.jTPResults.getTitleAt(0));
        ResultsTable table = frm.getCurrentResultsTable();
        // 30% of the 36 observations are shown, then the 12 forecasts.
        assertEquals(10 + 12, table.getRowCount());
        // 30% of 36 is 10.8, of which 10 rows are shown, so row 10 is the first forecast, labelled
        // with the period after the 36th observation.
        assertEquals("01/2003", table.getValueAt(10, 1));
        for (int t = 36; t < 48; t++) {
            // Forecast t sits in row t - 26, so t = 36 to 47 fill rows 10 to 21, and column 2 must
            // match the exact series within 1e-3.
            assertEquals(seriesA(t), ((Float) table.getValueAt(t - 26, 2)).doubleValue(), 1e-3);
        }
        // The run must leave no exchange files at these names; on a system without drive letters
        // they are relative names in the working directory.
        assertFalse(new File("C:\\gift.in").exists());
        assertFalse(new File("C:\\" + File.separator + "gift.out").exists());

        File png = new File(folder.getRoot(), "chart.png");
        // The chart is written at the requested 300 by 200 pixels.
        frm.saveChartToFile(png.getPath(), 300, 200);
        BufferedImage img = ImageIO.read(png);
        assertEquals(300, img.getWidth());
        assertEquals(200, img.getHeight());
        File txt = new File(folder.getRoot(), "table.txt");
        frm.saveTableToFile(txt.getPath());
        BufferedReader r = new BufferedReader(new FileReader(txt));
        // The text file is comma-separated: a header, then one line per table row, 22 in all.
        assertEquals("No.,Period,A,Std. Error,Low. Bound,Upp. Bound", r.readLine());
        int lines = 0;
        while (r.readLine() != null) lines++;
        r.close();
        assertEquals(22, lines);
    }

    /** Shows the dialog and, once it shows, approves in the chooser or closes the window. */
    int answer(final DlgSaveImg dlg, final boolean approve) {
        // Fires every 100 ms on the event thread, so it keeps running while showDlg blocks the
        // caller.
        final Timer timer = new Timer(100, null);
        timer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The timer can fire before the modal dialog appears; a reply sent then would be
                // lost.
                if (!dlg.isShowing()) return;
                // Stopped first so the dialog is answered once only.
                timer.stop();
                // Approval goes through the chooser's handler with the command a file chooser
                // sends; refusal closes the window as its close button would.
                if (approve) dlg.chooser_actionPerformed(new ActionEvent(dlg, 0, JFileChooser.APPROVE_SELECTION));
                else dlg.dispatchEvent(new WindowEvent(dlg, WindowEvent.WINDOW_CLOSING));
            }
        });
        timer.start();
        return dlg.showDlg();
    }

    @Test(timeout = 60000)
    public void saveDialogAnswersForItsLastShowing() throws Exception {
        // The same dialog is shown twice; the second answer, 0 after closing, must replace the
        // first, 1 after approval.
        DlgSaveImg dlg = new DlgSaveImg(new FrmMain());
        assertEquals(1, answer(dlg, true));
        assertEquals(0, answer(dlg, false));
        assertEquals(dlg.getSize(), new Dimension(dlg.getWidth(), dlg.getHeight()));
        // The width reported when no size was entered in either showing.
        assertEquals(700, dlg.getImageWidth());
    }
} // end class FrmMainTest
