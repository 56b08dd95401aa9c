package gift;

//-------------------------------------------------------------------------------------------
public class TSException extends Exception {

    /**
    * Creates an exception without a message.
    */
    public TSException() {}

    /**
    * This constructor is used by other methods to signal erroneous behavior
    * of a <code>Time Series</code> component.
    * @param s String which describes the cause of the TSE.
    */
    public TSException(String s) {
        super(s);
    }

} // end class <code>Time Series</code> Exception
