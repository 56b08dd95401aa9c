/*
 * Writes text in the layout of TRAMO's output file and reads it through loadForecasts, once
 * holding forecasts and once an error report. HEADER's 14 newlines fill the lines before the
 * series title that the reader passes over.
 */
package gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
* Reading TRAMO's output and labelling the forecasts.
*/
public class TimeSeriesForecastTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    String write(String name, String text) throws Exception {
        return TimeSeriesObservationsTest.write(folder, name, text);
    }

    static final String HEADER = "\n\n\n\n\n\n\n\n\n\n\n\n\n\n";

    @Test
    public void labelsForecastsFromThePeriodAfterTheLastObservation() throws Exception {
        // 55 monthly observations from 06/2000 end in 12/2004.
        String data = "A\n";
        // Values 0 to 54 in the single series A.
        for (int i = 0; i < 55; i++) data += i + "\n";
        TimeSeriesObservations tso = new TimeSeriesObservations(write("a.txt", data), " ");
        tso.setFirstYear(2000);
        tso.setFirstPeriod(6);
        tso.setPeriodsPerYear(12);
        tso.buildSeries(0, 1.0);
        // Offset 54 from period 6: 6 - 1 + 54 = 59, and 59 mod 12 = 11 gives period 12, while 59 /
        // 12 = 4 gives four years on.
        assertEquals("12/2004", tso.getTableRowData(0)[54][1]);

        TimeSeriesForecast tsf = new TimeSeriesForecast(1, tso.getTimeDataForTSF());
        // Each forecast line holds index, period, year, forecast and standard error.
        tsf.loadForecasts(0, write("gift.out", HEADER + " SERIES TITLE=A\n\n FORECASTS: \n\n"
                + " NZ= 55 NPRED= 2\n  56    1   2005   55.5   0.5\n  57    2   2005   56.5   0.75\n"));
        Object[][] rows = tsf.getTableData(0);
        assertEquals(2, rows.length);
        assertEquals("01/2005", rows[0][1]);
        assertEquals("02/2005", rows[1][1]);
        // Column 2 holds the forecast and column 3 its standard error, both as Floats.
        assertEquals(new Float(56.5f), rows[1][2]);
        assertEquals(new Float(0.75f), rows[1][3]);
    }

    @Test
    public void throwsTheMessageOfAnErrorOutput() throws Exception {
        TimeSeriesForecast tsf = new TimeSeriesForecast(1, new int[] {2000, 1, 12});
        try {
            // After ERROR, the message thrown is the text of the line that follows the blank line.
            tsf.loadForecasts(0, write("gift.out", HEADER + " ERROR\n\n Too few observations.\n"));
            fail("read an error output as forecasts");
        } catch (TSException x) {
            assertEquals("Too few observations.", x.getMessage());
        }
    }
} // end class TimeSeriesForecastTest
