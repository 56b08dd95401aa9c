package gift;

import java.util.Vector;

import org.jfree.data.XYSeries;

/**
* Abstract class representing a time series of arbitrary type.
*/
public abstract class TimeSeries {

    // -----------------------------------------------------------------------------
    protected String[] caption;
    protected Vector[] values;
    // -----------------------------------------------------------------------------

    public XYSeries buildSeries() {
        return null;
    } // end buildSeries
    
} // end class TimeSeries
