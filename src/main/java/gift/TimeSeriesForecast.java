/*
 * Reads forecasts and std. errors from result text files and turns them into chart series and
 * table rows. loadForecasts fills values[tsNumber] with {forecast, std. error} pairs and sets
 * counts shared by all series. buildSeries then stores the first forecast number that getTableData
 * uses, so the calls must run in that order.
 */
package gift;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import org.jfree.data.XYSeries;

/**
* Represents time series with forecast and builds its series and table data.
*/
public class TimeSeriesForecast extends TimeSeries {

     private int numberOfObservations = 0;
     private int numberOfDisplayedObservations = 0;
     private int numberOfForecasts = 0;
     /**
      * getTableData reads this as {first year, first period, periods per year}. The array passed
      * in is kept, not copied.
      */
     private int[] timeData;

    public TimeSeriesForecast(int numOfTS, int[] importTimeData) {
        caption = new String[numOfTS];
        values = new Vector[numOfTS];
        timeData = importTimeData;
    } // end constructor TimeSeriesForecast

/**
* Loads GIFT ResultForecast file in order to read forecasts and
* standard errors.
*/
    public void loadForecasts(int tsNumber, String fileName) throws TSException {
        String line  = "", searchToken = "";
        int i = 0;
        boolean hasReadMeta = false;
        try {
            BufferedReader f = new BufferedReader(new FileReader(fileName));
            values[tsNumber] = new Vector();
            // The series title is expected on the 15th line; the 14 lines before it are read and
            // discarded.
            for (i=0; i<15; i++) line = f.readLine();
            if (line.startsWith(" SERIES TITLE=")) {
               caption[tsNumber] = line.substring(14).trim();
            } else {
                // Without a title, the 17th line of the file, trimmed, becomes the exception
                // message.
                line = f.readLine();
                line = f.readLine();
                f.close();
                throw new TSException(line.trim());
            }
             while ((line = f.readLine()) != null) {
                 if (line.equals(" FORECASTS: ")) {
                     f.readLine();
                     line = f.readLine();
                     // Splitting on runs of spaces leaves an empty first field when the line
                     // starts with a space, so meta[2] and meta[4] are the third and fifth fields.
                     // Forecast rows start with the first forecast's number right-aligned to width
                     // 4; for example, 120 observations give " 121".
                     String[] meta = line.split(" +");
                     numberOfObservations = Integer.valueOf(meta[2]).intValue();
                     searchToken = String.valueOf(numberOfObservations + 1);
                     while (searchToken.length() < 4) searchToken = " " + searchToken;
                     numberOfForecasts = Integer.valueOf(meta[4]).intValue();
                     hasReadMeta = true;
                 }
                 if (hasReadMeta && line.startsWith(searchToken)) {
                    // Reads numberOfForecasts consecutive lines, starting at the matched one, and
                    // stores fields 4 and 5 of each as forecast and std. error. Only the first
                    // matching block is used.
                    for (i=0; i<numberOfForecasts; i++) {
                        String[] forecast = line.split(" +");
                        float[] tuple = {Float.valueOf(forecast[4]).floatValue(),
                                                    Float.valueOf(forecast[5]).floatValue()};
                        values[tsNumber].addElement(tuple);
                        line = f.readLine();
                    }
                    break;
                 }
             }
             f.close();
        } catch(IOException ex) {
            throw new TSException("The file " + fileName + " could not be opened.");
        }
    } // end loadForecasts

    public XYSeries buildSeries(int tsNumber, int startX, float startY, char mode) throws TSException {
        String title;
        switch(mode) {
            case 'f': title = "Forecast"; break;
            case 'l': title = "Lower bound"; break;
            case 'u': title = "Upper bound"; break;
            default: throw new TSException("Illegal mode has been specified: " + mode);
        }
        XYSeries result  = new XYSeries(title);
        // getTableData reads this side effect: forecasts are numbered from startX+1.
        numberOfDisplayedObservations = startX+1;
        // The series starts at (startX, startY), and each forecast adds one point at the next x.
        // For example, startX 99 with three forecasts gives x = 99, 100, 101, 102. Bounds are the
        // forecast minus or plus one std. error.
        result.add(startX, startY);
        int x=startX;
        float y = 0;
        Enumeration el = values[tsNumber].elements();
        while (el.hasMoreElements()) {
            float[] tuple = (float[]) el.nextElement();
            switch (mode) {
                case 'f': y = tuple[0]; break;
                case 'l': y = tuple[0] - tuple[1]; break;
                case 'u': y = tuple[0] + tuple[1]; break;
           }
           result.add(++x, y);
        }
        return result;
    } // end buildSeries

    /**
    * Builds string array with table header.
    */
    public String[] getTableColumnHeads(int rowNumber) {
        String[] title = new String[6];
        title[0] = "No.";
        title[1] = "Period";
        title[2] = caption[rowNumber];
        title[3] = "Std. Error";
        title[4] = "Low. Bound";
        title[5] = "Upp. Bound";
        return title;
    } // end getTableColumnHeads

    /**
    * Builds table data as Object array of appropriate dimension.
    */
    public Object[][] getTableData(int rowNumber) {
        // The row count comes from the last loadForecasts call, whichever series rowNumber names.
        Object[][] data = new Object[numberOfForecasts][6];
        int period = timeData[1];
        int year = timeData[0];
        for (int j=0; j<numberOfForecasts; j++) {
            float[] forecast = (float[]) values[rowNumber].get(j);
            data[j][0] = new Integer(numberOfDisplayedObservations + j);
            data[j][1] = new String((period < 10 ? "0" : "") + period + "/" + year);
            data[j][2] = new Float(forecast[0]);
            data[j][3] = new Float(forecast[1]);
            data[j][4] = new Float(forecast[0] - forecast[1]);
            data[j][5] = new Float(forecast[0] + forecast[1]);
            period++;
            // Periods wrap at timeData[2]: with 4 periods per year, period 4 is followed by period
            // 1 of the next year. The first row uses timeData[1] itself.
            if (period > timeData[2]) {
                year++;
                period = 1;
            }
        }
        return data;
    } // end getTableData

} // end class TimeSeriesForecast
