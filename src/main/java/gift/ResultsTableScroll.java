package gift;

import javax.swing.JScrollPane;

/**
* JScrollPane for result table ResultsTable
*/
public class ResultsTableScroll extends JScrollPane {

	private ResultsTable table;

	/**
	* Constructor.
	*/
	public ResultsTableScroll(ResultsTable tbl) {
		super(tbl);
		table = tbl;
	}

        /**
        * Gets the table component.
        */
        public ResultsTable getTable() {
        	return table;
	}
	
}
