/*
 * Loads a table of float observations, one column per series, into the inherited caption and
 * values arrays. The data comes either from a delimited text file whose first line holds the
 * captions, or from every column of a database table. Both constructors start the calendar at
 * period 1 of year 1 with 12 periods per year and mark every column selected. Setters and
 * updateUserSelection then change the calendar, the column selection and the 1-based inclusive row
 * interval, which table views, chart series and the TRAMO input file all read through. buildSeries
 * sets numDisplayed and displayStart, which getTableRowData sizes and filters by, so buildSeries
 * must run first.
 */
package gift;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import org.jfree.data.XYSeries;

/** Module to hold the observation data.
*
*  the "values" vector in class TimeSeries
*  is used to hold the tabular display
*/
public class TimeSeriesObservations extends TimeSeries {    
    /**
     * One flag per column, true when the column is selected; getTableData shows it as row 0.
     */
    private boolean selection[];
    /**
     * Both interval bounds are 1-based and inclusive, starting as the full range 1..numRows.
     */
    private int intervalStart;   // index of first used row    
    private int intervalEnd;     // index of last used row
    private int displayStart;    // index of first used row for tableRow & graph (0 if not used)
    private int numRows;         // number of rows in values (e.g. months)
    private int numCols;         // number of columns in values (e.g. time series)
    private int numDisplayed;    // number of rows displayed
    private int firstYear;
    private int firstPeriod;
    private int periodsPerYear;  // e.g. 4 / 12
    private String parameterList;   // written to the TRAMO input file
    
    /** Constructs a TimeSeriesObservations and files
    * data into Vector values.
    * @throws TSException 
    */
    public TimeSeriesObservations(String fileName, String delimiter) throws TSException 
    {               
        int linecounter = 0; 
        String captionDelimiter = delimiter;
        intervalStart = 1;
        firstYear = 1;
        firstPeriod = 1;
        periodsPerYear = 12;
        parameterList = "";
        
        // Replaces both delimiters with negated character-class contents. Any run of characters
        // other than digits, newline, '.' and '-' then separates values, and captions split on
        // runs of anything outside digits, word characters, '-' and '_'.
        if ("AUTOMATIC".equals(delimiter)) 
        {
            delimiter = "^\\d\\n\\.-"; // Java RegEx character class contents
            captionDelimiter = "^\\d\\n\\w-_";   
        }
        
        try
        {
            BufferedReader reader = new BufferedReader(new FileReader(fileName));
            String line = reader.readLine();

            // The number of captions fixes the column count that every data line must match.
            caption = line.split("[" + captionDelimiter + "]+");
            numCols = caption.length;
            values = new Vector[numCols];
            selection = new boolean[numCols];
            
            for (int i=0; i < numCols; i++)
            {
                values[i] = new Vector();
                selection[i] = true;
            }

            while ((line = reader.readLine()) != null )  
            {  
                linecounter++;
                if (line.length() > 0)
                {
                    // A non-empty line must split into exactly numCols items, otherwise a
                    // TSException is thrown; the reader is closed before each throw.
                    String items[] = line.split("[" + delimiter + "]+");     
                    if (items.length == numCols)
                    {
                        for(int i=0; i < items.length; i++)                    
                        {   
                            try 
                            {
                                // Each item is parsed as a Float; the first unparsable item aborts
                                // the whole load and is reported with its line and column.
                                values[i].addElement(new Float(items[i]));
                            }
                            catch(NumberFormatException ex)
                            {
                                reader.close();
                                throw new TSException("Illegal observation value in line " +
                                linecounter + ", column " + (i+1) +
                                " (\"" + items[i] + "\").");
                            }
                        }   
                    }
                    else
                    {
                        reader.close();
                        throw new TSException("An error has occurred processing line " +
                        linecounter + " of input file."); 
                    }
                }
            }
            
            // Every accepted line adds one value to each column, so all columns have the first
            // column's length.
            numRows = values[0].size();
            intervalEnd = numRows;
            
            if ((numRows < 1) || (numCols < 1))
            {
                reader.close();
                throw new TSException("File contains no data.");
            }  
            
            reader.close();
        }  
        catch (IOException ex)
        {   
            // Any IOException from opening or reading becomes a TSException.
            throw new TSException("The file could not be opened.");
        }
    }
    
    
    /** Constructs a TimeSeriesObservations and files
    * data into Vector values.
    * @throws TSException 
    */
    public TimeSeriesObservations(String driverName, String url, 
    String tableName, String username, String password) 
    throws TSException 
    {
        Connection connection = null;
        ResultSetMetaData rsmd = null;
        ResultSet rs = null;
        Statement statement = null;  
        intervalStart = 1;
        firstYear = 1;
        firstPeriod = 1;
        periodsPerYear = 12;
        parameterList = "";

        try 
        {    
            // Loads the driver class by name before DriverManager looks for a driver for the URL.
            Class.forName(driverName);
            connection = DriverManager.getConnection(url, username, password); 
        }    
        catch(ClassNotFoundException e)
        {
            throw new TSException("Could not find the database driver: " + driverName);
        }
        catch(SQLException e)
        {
            throw new TSException("Could not connect to database: " + url);
        }
        
        try 
        {
            statement = connection.createStatement();
            // The table name is quoted part by part before it is placed into the query text.
            String query = "SELECT * FROM " + quoteTableName(statement, tableName);
            rs = statement.executeQuery(query);
            rsmd = rs.getMetaData();
            
            final int colCount = rsmd.getColumnCount();
            caption = new String[colCount];
            values = new Vector[colCount];
            selection = new boolean[colCount];
            
            for (int i=0; i < selection.length; i++)
            {
                selection[i] = true;
                caption[i] = rsmd.getColumnName(i+1);
                values[i] = new Vector();
            }
            
            numCols = colCount;
            
            int rows = 0;
            while(rs.next()) 
            {    
                rows++;
                
                for(int i=0;i<colCount;i++)
                {
                    // JDBC getFloat returns 0 for SQL NULL, so null cells load as 0.
                    final float value = rs.getFloat(i+1);
                    values[i].addElement(new Float(value));  
                }
            }   
            numRows = rows;
            intervalEnd = numRows;
            
            rs.close();    
            statement.close();   
            connection.close();
        }    
        catch(SQLException e)
        {
            // On a read failure the connection is closed, close errors are ignored, and the
            // driver's message is passed on.
            try
            {
                connection.close();
            }
            catch(SQLException closing)
            {
            }
            throw new TSException("Could not read database (" + url + "), table (" 
            + tableName + "). \n" + e.getLocalizedMessage());
        }
    }

    /**
     * Splits on dots with limit -1, so empty parts are kept rather than dropped. Each part is
     * trimmed and quoted by the driver with alwaysQuote false, and the parts are rejoined with
     * dots; for example "sales . q1" becomes sales.q1.
     */
    private static String quoteTableName(Statement statement, String tableName)
    throws SQLException
    {
        String[] parts = tableName.split("\\.", -1);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0) {result.append('.');}
            result.append(statement.enquoteIdentifier(parts[i].trim(), false));
        }
        return result.toString();
    }

    
    
    /**
     * These calendar setters feed getTableRowData, getTimeDataForTSF and makeTramoInput;
     * periodsPerYear is a divisor in the last two, so it must not be zero.
     */
    protected void setFirstYear (int y)
    {
        firstYear = y;
    }

    protected void setFirstPeriod (int p)
    {
        firstPeriod = p;
    }

    protected void setPeriodsPerYear (int n)
    {
        periodsPerYear = n;
    }
    
    /**
     * Returns {year, period, periodsPerYear}.
     */
    protected int[] getTimeDataForTSF()
    {
        int result[] = new int[3];
        // Year and period that follow intervalEnd observations, counted from the first period with
        // a carry into the year, e.g. firstYear 1, firstPeriod 1, 12 per year, intervalEnd 30
        // gives year 3, period 7.
        int offset = firstPeriod - 1 + intervalEnd;
        result[0] = firstYear + offset / periodsPerYear;
        result[1] = 1 + offset % periodsPerYear;
        result[2] = periodsPerYear;
        return result;
    }

    protected void setParameterList (String s)
    {
        parameterList = s;
    }
    
    /**
     * Returns the live array, so changes made by the caller change this object's selection.
     */
    protected boolean[] getSelection()
    {
        return selection;
    }

    protected int getNumRows()
    {
        return numRows;
    }

    protected int getNumCols()
    {
        return numCols;
    }

    protected int getNumSelected()
    {
        int count = 0;
        // Bounded by caption.length, which both constructors make equal to numCols.
        for (int i=0; i<caption.length; i++)
        {
            if (selection[i]) {count++;}
        }
        return count;
    }

    protected int getIntervalLength()
    {
        // Counts both ends: an interval of 3..14 gives 12.
        return intervalEnd - intervalStart + 1;
    }

    protected float getLastValue (int tsNumber)
    {
        // intervalEnd is 1-based, so the last used row sits at index intervalEnd-1; the value is
        // read back through its string form.
        return Float.valueOf(values[tsNumber].get(intervalEnd-1).toString());
    }

    
    protected int getNumDisplayed()
    {
        return numDisplayed;
    }
    
    public String[] getTableColumnHeads()
    {
        return caption;
    }

    // Include control column and swap rows and columns                                                  
    public Object [][] getTableData()
    {
        // Transposes into rows: row 0 holds Boolean selection flags, and row j (1..numRows) holds
        // the j-th value of each column.
        Object result[][] = new Object[numRows+1][numCols];

        for (int i=0; i < numCols; i++)
        {
            result[0][i] = new Boolean(selection[i]);

            for (int j=1; j < numRows+1; j++)
            {
                result[j][i] = values[i].get(j-1);
            }
        }
        return result;
    }

    
    public void updateUserSelection(ObservationsTable table)
    {
        // The table's selection array replaces this one, and its two interval values are taken as
        // 1-based inclusive bounds.
        selection = table.getSelection();
        intervalStart = table.getInterval()[0];
        intervalEnd = table.getInterval()[1];
    }

    public Object [][] getTableRowData(int tsNumber)
    {
        // Sized by numDisplayed from the last buildSeries call, which admits the same rows as the
        // test below.
        Object result[][] = new Object[numDisplayed][3];
        int selCounter = 0;
        // Period and year advance on every row, skipped ones included, so labels match row
        // positions. Period 3 of year 5 is labelled "03/5".
        int period = firstPeriod;
        int year = firstYear;
               
        for (int i=0; i < getNumRows(); i++)
        {
            if ((intervalStart <= i+1) && (intervalEnd >= i+1) &&
            (displayStart <= i+1))
            {
                result[selCounter][0] = new Integer(selCounter+1);
                result[selCounter][1] = new String(((period<10) ? "0" : "")
                    +period+"/"+year);
                result[selCounter][2] = values[tsNumber].get(i);
                selCounter++;
            } 
            
            period++;
            if (period > periodsPerYear)
            {
                year++; 
                period = 1;
            }
        }
        return result;
    }
       
    public XYSeries buildSeries(int tsNumber, double displayPct)
    {
        XYSeries result = new XYSeries("Observations");
        int rowCounter = 0;
        int xvalue = 0;
        float yvalue = -99999f;        
        Enumeration el;
        
        // Shows the last displayPct of the interval, rounded down. For interval 1..120 and 0.5,
        // numDisplayed is 60 and displayStart 61, so rows 61..120 are plotted at x 1..60.
        numDisplayed = (int)(getIntervalLength() * displayPct);
        displayStart = intervalEnd - numDisplayed + 1;
        el = values[tsNumber].elements();
        while (el.hasMoreElements())                
        {
            rowCounter++;
            
            // Rows past the interval end are not read.
            if (rowCounter > intervalEnd) {break;}    
                
            if ((intervalStart <= rowCounter) &&
            (displayStart <= rowCounter)) 
            {          
                yvalue = Float.valueOf(el.nextElement().toString());
                // A value of -99999 adds no point but still advances x, so later points keep their
                // positions.
                if (yvalue != -99999f)
                {  
                    xvalue++; 
                    result.add(xvalue,yvalue);
                }
                else
                {
                    xvalue++ ;    
                }
            }
            else
            {
                // Rows outside the range must still be consumed to keep the enumeration in step
                // with rowCounter.
                el.nextElement();
            }
        }
        return result;
    }
    
    
    protected void makeTramoInput(int tsNumber, String fileName) throws TSException
    {
        int rowCounter = 0;
        
        // Fewer than 12 rows in the interval are rejected before any file is created.
        if (getIntervalLength() < 12)
        {
            throw new TSException("Too few obersvations (Min. 12).");
        }
        
        BufferedWriter writer;
        
        try
        {
            writer = new BufferedWriter(new FileWriter(fileName));
            // First output line is the selected column's caption.
            writer.write(caption[tsNumber] + "\n");
            // Header: observation count, then the year and period of the interval's first row, and
            // periods per year.
            int offset = firstPeriod - 1 + intervalStart - 1;
            // For example, firstYear 1, firstPeriod 1, intervalStart 13 and 12 per year give
            // offset 12, so the header reads year 2, period 1.
            writer.write(getIntervalLength() + " " + (firstYear + offset / periodsPerYear) + " " +
            (1 + offset % periodsPerYear) + " " + periodsPerYear + "\n");
            Enumeration el = values[tsNumber].elements();
            while (el.hasMoreElements())             
            {
                rowCounter++;
                
                if (rowCounter > intervalEnd) {break;}    
                
                if (intervalStart <= rowCounter)    
                {
                    // Writes one value per line for rows intervalStart..intervalEnd, using Float's
                    // string form.
                    writer.write(el.nextElement().toString() + "\n");        
                    
                }   
                else
                {
                    el.nextElement();
                }
            }  

            // The input ends with the parameter list, wrapped in $INPUT ... $.
            writer.write(" $INPUT " + parameterList + " $");
            writer.close(); 
        }  
        catch (IOException ex)
        {   
            // Any IOException while creating or writing the file becomes a TSException.
            throw new TSException("The file could not be created."); 
        }
    }
}
