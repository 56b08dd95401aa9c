/*
 * Runs a five-step wizard in one window: pick the external executable, load time series from a
 * delimited file or a database, choose columns and a row interval, set the numeric run parameters,
 * then view one chart-and-table tab per chosen column. A CardLayout holds the steps, and
 * currentCard tracks which one is showing. jBtnNext checks the current step before moving on. At
 * the parameter step it writes an input file for each selected column, runs the executable, reads
 * the output into a TimeSeriesForecast and builds that column's result tab. The
 * TimeSeriesObservations in tso is created at the data-source step and carries the data, the
 * selection and the settings into the run, while the parameters, database settings and executable
 * path are kept in small text files in the working directory.
 */
package gift;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.text.MaskFormatter;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.XYSeriesCollection;

/**
 * Keeps every widget as a field so that the handlers, the settings load/save methods and the run
 * inside jBtnNext can all read and write them directly.
 */
public class FrmMain extends JFrame {

	/**
	 * Extension that the parameter file chooser filters on and that saving adds when it is
	 * missing, so "run" is saved as "run.par".
	 */
	public static String param_file_extension = "par";
	/**
	 * These are relative names, so the default parameter, database settings and executable path
	 * files live in the process working directory. The loaders create them empty when they are
	 * absent.
	 */
	public static String default_parameter_file = "default_parameters.par";
	public static String default_db_settings_file = "default_db_settings.dat";
	public static String tramo_path_file = "tramo_path.dat";
	/**
	 * Name of the input file written for each selected column before its run. It is joined to the
	 * fixed directory in jBtnNext and deleted after the loop.
	 */
	public static String tramo_in_file = "gift.in";
	/**
	 * Base name passed after -OF. The forecast file read back is this name plus ".out", and the
	 * ".out" and ".cmp" files with this name are removed after the run.
	 */
	public static String tramo_out_file = "gift";
	/**
	 * These addresses appear as clickable labels on the welcome card and are opened through
	 * runBrowser.
	 */
	public static String gift_url = "http://www.gift.example/java/";
	public static String tramo_url = "http://www.bde.es/servicio/software/econome.htm";
	public static String fau_url = "http://www.uni-erlangen.de";

	/**
	 * Index of the visible wizard card, from 0 to totalCards - 1. Only jBtnNext and jBtnPrev
	 * change it, and always together with cardLayout1.
	 */
	private int currentCard = 0;
	/**
	 * Number of cards added to jPnlCards. The step image loop in jbInit also uses it, loading
	 * images 1 to 4.
	 */
	private int totalCards = 5;
	MaskFormatter fm;
	JPanel contentPane;
	/**
	 * The loaded data set, replaced each time the data-source step is passed. It is null until a
	 * source loads without error, and the series and parameter steps read it.
	 */
	TimeSeriesObservations tso;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPnlContents = new JPanel();
	JPanel jPnlButtons = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPnlCards = new JPanel();
	CardLayout cardLayout1 = new CardLayout();
	JPanel jPnlStepWelcome = new JPanel();
	JPanel jPnlStepSelectDataSource = new JPanel();
	JPanel jPnlStepSelectSeries = new JPanel();
	JPanel jPnlWelcome = new JPanel();
	JPanel jPnlImg1 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLblImg1 = new JLabel();
	JLabel jLblImg2 = new JLabel();
	JPanel jPnlImg2 = new JPanel();
	JPanel jPnlSelectInput = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel jLblImg3 = new JLabel();
	JPanel jPnlImg3 = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();
	JPanel jPnlSelectSeries = new JPanel();
	BorderLayout borderLayout6 = new BorderLayout();
	JPanel jPnlStepParameters = new JPanel();
	JPanel jPnlImg4 = new JPanel();
	JLabel jLblImg4 = new JLabel();
	JPanel jPnlResults = new JPanel();
	BorderLayout borderLayout8 = new BorderLayout();
	JPanel jPnlStepResults = new JPanel();
	JPanel jPanel12 = new JPanel();
	JLabel jLblImg6 = new JLabel();
	BorderLayout borderLayout9 = new BorderLayout();
	JPanel jPnlResultButtons = new JPanel();
	BorderLayout borderLayout10 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton jBtnQuickSave = new JButton();
	JButton jBtnSaveChart = new JButton();
	JButton jBtnSaveTable = new JButton();
	JTabbedPane jTPResults = new JTabbedPane();
	JPanel jPnlParameters = new JPanel();
	JPanel jPnlParamButtons = new JPanel();
	JLabel jLblATIP = new JLabel();
	JLabel jLblINTERP = new JLabel();
	JPanel jPnlParamSet = new JPanel();
	JLabel jLblIMEAN = new JLabel();
	JLabel jLblINIT = new JLabel();
	JLabel jLblIMVX = new JLabel();
	JLabel jLblIDIF = new JLabel();
	JLabel jLblIEAST = new JLabel();
	JLabel jLblINIC = new JLabel();
	JLabel jLblIDUR = new JLabel();
	JLabel jLblAIO = new JLabel();
	JLabel jLblLAM = new JLabel();
	BorderLayout borderLayout11 = new BorderLayout();
	JButton jBtnParamLoadDef = new JButton();
	JButton jBtnParamSaveDef = new JButton();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout12 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JButton jBtnBrowseTRAMO = new JButton();
	JTextField jTextFieldTRAMO = new JTextField();
	JLabel jLabel1 = new JLabel();
	BorderLayout borderLayout14 = new BorderLayout();
	JLabel jLblNPRED = new JLabel();
	JSpinner jSpinLAM;
	JSpinner jSpinINIC;
	JSpinner jSpinIATIP;
	JSpinner jSpinINIT;
	JSpinner jSpinINTERP;
	JSpinner jSpinAIO;
	JSpinner jSpinIMEAN;
	JSpinner jSpinIDIF;
	JSpinner jSpinIDUR;
	JSpinner jSpinIMVX;
	JSpinner jSpinIEAST;
	JSpinner jSpinRSA;
	JSpinner jSpinNPRED;
	JPanel jPnlInputFile = new JPanel();
	JTextField jTextFieldInputFile = new JTextField();
	JButton jBtnBrowseInputFile = new JButton();
	JLabel jLblInputFile = new JLabel();
	JLabel jLblValueSeparator = new JLabel();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	BorderLayout borderLayout13 = new BorderLayout();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLblRSA = new JLabel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	/**
	 * Shows the loaded columns on the series step. Its column and row selection is copied into tso
	 * by updateUserSelection before the step is checked.
	 */
	ObservationsTable observationsTable = new ObservationsTable();
	JScrollPane jScrollPane1 = new JScrollPane(observationsTable);
	/**
	 * Shows the step text set by updateProgressBarString and, during a run, counts two ticks for
	 * each selected column.
	 */
	JProgressBar jProgBar = new JProgressBar();
	JPanel jPanel6 = new JPanel();
	JPanel insetsPanel2 = new JPanel();
	JLabel jLblFAU = new JLabel();
	BorderLayout borderLayout7 = new BorderLayout();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout15 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	JLabel label2 = new JLabel();
	JPanel insetsPanel3 = new JPanel();
	JLabel jLblDldTRAMO = new JLabel();
	JLabel label1 = new JLabel();
	JLabel label3 = new JLabel();
	JPanel jPanel8 = new JPanel();
	JPanel jPanel9 = new JPanel();
	JLabel jLblWelcome = new JAALabel("", SwingConstants.CENTER);
	BorderLayout borderLayout16 = new BorderLayout();
	JPanel jPanel10 = new JPanel();
	BorderLayout borderLayout17 = new BorderLayout();
	JPanel jPanel11 = new JPanel();
	FlowLayout flowLayout3 = new FlowLayout();
	JButton jBtnNext = new JButton();
	JButton jBtnPrev = new JButton();
	JButton jBtnExit = new JButton();
	BorderLayout borderLayout18 = new BorderLayout();
	JPanel jPanel13 = new JPanel();
	Border border1;
	FlowLayout flowLayout2 = new FlowLayout();
	JButton jBtnPrintChart = new JButton();
	JPanel jPnlValueSeparator = new JPanel();
	JFormattedTextField jFormattedTextFieldValueSeparator;
	GridLayout gridLayout4 = new GridLayout();
	JRadioButton jRBtnCustom = new JRadioButton();
	JRadioButton jRBtnAutomatic = new JRadioButton();
	JRadioButton jRBtnTab = new JRadioButton();
	JRadioButton jRBtnSpace = new JRadioButton();
	JRadioButton jRBtnNewline = new JRadioButton();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLblAutomatic = new JLabel();
	/**
	 * Holds the five separator radio buttons. getValueSeparator depends on the order in which they
	 * are added.
	 */
	ButtonGroup buttonGroupValueSeparator = new ButtonGroup();
	JLabel label13 = new JLabel();
	JLabel label14 = new JLabel();
	JLabel label15 = new JLabel();
	JLabel jLblDldGIFT = new JLabel();
	JLabel label17 = new JLabel();
	JLabel label18 = new JLabel();
	JLabel label19 = new JLabel();
	JButton jBtnSaveParams = new JButton();
	JButton jBtnLoadParams = new JButton();
	JTabbedPane jTPInput = new JTabbedPane();
	CardLayout cardLayout2 = new CardLayout();
	JPanel jPnlInputODBC = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout19 = new BorderLayout();
	JTextField jTxtTable = new JTextField();
	JLabel jLabel5 = new JLabel();
	JTextField jTxtDB = new JTextField();
	JLabel jLabel6 = new JLabel();
	JPanel jPanel20 = new JPanel();
	JPanel jPanel21 = new JPanel();
	JButton jBtnSelectFullInterval = new JButton();
	JButton jBtnUnselectAllSeries = new JButton();
	JButton jBtnSelectAllSeries = new JButton();
	JPanel jPanel5 = new JPanel();
	JSpinner jSpinFirstPeriod;
	BorderLayout borderLayout24 = new BorderLayout();
	JSpinner jSpinNumPeriods;
	JSpinner jSpinYear;
	JLabel jLblFirstPeriod = new JLabel();
	JLabel jLblNumPeriods = new JLabel();
	JLabel jLblYear = new JLabel();
	JCheckBox jCBExcel = new JCheckBox();
	JLabel jLabel8 = new JLabel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	JButton jBtnScroll = new JButton();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel label16 = new JLabel();
	JLabel label110 = new JLabel();
	JLabel jLabel12 = new JLabel();
	JPanel jPnlInputJDBC = new JPanel();
	JPanel jPanel4 = new JPanel();
	JTextField jTxtDBURL2 = new JTextField();
	JLabel jLabel14 = new JLabel();
	JLabel jLabel16 = new JLabel();
	JTextField jTxtDriverName2 = new JTextField();
	JLabel jLabel13 = new JLabel();
	JTextField jTxtTableName2 = new JTextField();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel15 = new JLabel();
	JTextField jTxtUserName2 = new JTextField();
	BorderLayout borderLayout20 = new BorderLayout();
	JPanel jPanel14 = new JPanel();
	JButton jBtnLoadDefDB = new JButton();
	JButton jBtnSaveDefDB = new JButton();
	FlowLayout flowLayout5 = new FlowLayout();
	JPasswordField jPwdPassword2 = new JPasswordField();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	JPanel jPnlInput = new JPanel();
	BorderLayout borderLayout21 = new BorderLayout();
	JPanel jPanel15 = new JPanel();
	JLabel jLabel17 = new JLabel();
	BorderLayout borderLayout22 = new BorderLayout();
	JButton jBtnSaveToDB = new JButton();
	JPanel jPnlParamLayout = new JPanel();
	BorderLayout borderLayout23 = new BorderLayout();
	JPanel jPnlParamHints = new JPanel();
	JTextArea jTxtParamHints = new JTextArea();
	BorderLayout borderLayout25 = new BorderLayout();
	JLabel jLabel18 = new JLabel();
	JLabel jLblSelection = new JLabel();
	JLabel jLabel20 = new JLabel();
	JLabel jLabel21 = new JLabel();
	FlowLayout flowLayout6 = new FlowLayout();
	JPanel jPanel16 = new JPanel();
	JLabel jLabel19 = new JLabel();
	JSpinner jSpinObservations;
	JLabel jLabel22 = new JLabel();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	JLabel label111 = new JLabel();

	/**
	 * Window events are enabled so that processWindowEvent receives WINDOW_CLOSING and can save
	 * the executable path before exiting. A failure inside jbInit is only printed, which leaves
	 * the window partly built.
	 */
	public FrmMain() {

		enableEvents(AWTEvent.WINDOW_EVENT_MASK);

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds and wires every widget, then restores saved state: the step images, the default
	 * parameters, the default database settings and the stored executable path. The settings loads
	 * must come after the spinners and text fields exist, because they write into them. The radio
	 * buttons join their group near the end, after Automatic was already selected on the button
	 * itself.
	 */
	private void jbInit() throws Exception {

		try {
			fm = new MaskFormatter("*");
		} catch (Exception ex) {
		}

		contentPane = (JPanel) getContentPane();
		// An etched line with a one-pixel top gap, used on jPanel13 to separate the card area from
		// the navigation buttons below it.
		border1 = BorderFactory.createCompoundBorder(BorderFactory
				.createEtchedBorder(Color.white, new Color(148, 145, 140)),
				BorderFactory.createEmptyBorder(1, 0, 0, 0));
		jFormattedTextFieldValueSeparator = new JFormattedTextField();
		contentPane.setLayout(borderLayout1);
		this.setResizable(true);
		this.setSize(new Dimension(718, 447));
		this.setState(Frame.NORMAL);
		this.setTitle("GIFT - Graphical Interface For TRAMO");

		jPnlContents.setLayout(borderLayout2);
		jPnlCards.setLayout(cardLayout1);
		jPnlStepWelcome.setEnabled(true);
		jPnlStepWelcome.setLayout(borderLayout3);
		jPnlStepSelectDataSource.setLayout(borderLayout4);
		jPnlStepSelectDataSource.setEnabled(true);
		jPnlStepSelectSeries.setEnabled(true);
		jPnlStepSelectSeries.setLayout(borderLayout5);
		cardLayout1.setHgap(5);
		cardLayout1.setVgap(5);
		contentPane.setPreferredSize(new Dimension(640, 59));
		jPnlWelcome.setLayout(borderLayout12);

		jPnlStepParameters.setLayout(borderLayout6);
		jPnlStepParameters.setEnabled(true);
		jPnlStepResults.setLayout(borderLayout8);
		jPnlStepResults.setEnabled(true);
		jPnlSelectSeries.setLayout(borderLayout9);
		jPnlSelectInput.setLayout(borderLayout13);
		jPnlResults.setLayout(borderLayout10);
		jPnlResultButtons.setLayout(flowLayout1);
		jBtnQuickSave.setToolTipText("Save both chart and table at once");
		jBtnQuickSave.setText("QuickSave...");
		jBtnQuickSave
				.addActionListener(new FrmMain_jBtnQuickSave_actionAdapter(this));
		jBtnSaveChart.setToolTipText("Save the chart as an image file");
		jBtnSaveChart.setText("Save chart...");
		jBtnSaveChart
				.addActionListener(new FrmMain_jBtnSaveChart_actionAdapter(
						this));
		jBtnSaveTable.setToolTipText("Save the table as a text file");
		jBtnSaveTable.setText("Save table...");
		jBtnSaveTable
				.addActionListener(new FrmMain_jBtnSaveTable_actionAdapter(
						this));
		jLblATIP.setText("IATIP");
		jLblINTERP.setText("INTERP");
		jPnlParamSet.setLayout(gridBagLayout1);
		jLblIMEAN.setText("IMEAN");
		jLblINIT.setText("INIT");
		jLblIMVX.setText("IMVX");
		jLblIDIF.setText("IDIF");
		jLblIEAST.setText("IEAST");
		jLblINIC.setText("INIC");
		jLblIDUR.setText("IDUR");
		jLblAIO.setText("AIO");
		jLblLAM.setText("LAM");
		jPnlParameters.setLayout(borderLayout11);
		jBtnParamLoadDef.setToolTipText("Load saved default settings");
		jBtnParamLoadDef.setText("Load defaults");
		jBtnParamLoadDef
				.addActionListener(new FrmMain_jBtnParamLoadDef_actionAdapter(
						this));
		jBtnParamSaveDef
				.setToolTipText("Save the current settings as default values");
		jBtnParamSaveDef.setText("Save as defaults");
		jBtnParamSaveDef
				.addActionListener(new FrmMain_jBtnParamSaveDef_actionAdapter(
						this));
		jBtnBrowseTRAMO.setMaximumSize(new Dimension(73, 25));
		jBtnBrowseTRAMO.setToolTipText("Click to browse for TRAMO.EXE");
		jBtnBrowseTRAMO.setHorizontalAlignment(SwingConstants.CENTER);
		jBtnBrowseTRAMO.setText("Browse...");
		jBtnBrowseTRAMO
				.addActionListener(new FrmMain_jBtnBrowseTRAMO_actionAdapter(
						this));
		jTextFieldTRAMO.setEnabled(true);
		jTextFieldTRAMO.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
		jTextFieldTRAMO.setToolTipText("");
		// Read-only, so the path changes only through the Browse dialog or the stored path file
		// read at start-up.
		jTextFieldTRAMO.setEditable(false);
		jTextFieldTRAMO.setText("");
		jTextFieldTRAMO.setHorizontalAlignment(SwingConstants.LEADING);
		jPanel2.setLayout(gridBagLayout3);
		jLabel1.setText("Path to TRAMO");
		jPanel1.setLayout(borderLayout14);
		jLblNPRED.setText("NPRED");
		jPnlInputFile.setLayout(gridBagLayout2);
		jTextFieldInputFile.setText("");
		jTextFieldInputFile.setScrollOffset(0);
		jTextFieldInputFile.setEnabled(true);
		jTextFieldInputFile.setFont(new Font("Dialog", Font.PLAIN, 12));
		jTextFieldInputFile.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
		jTextFieldInputFile.setMinimumSize(new Dimension(6, 21));
		jTextFieldInputFile.setPreferredSize(new Dimension(6, 21));
		// Read-only, so the input path can only come from the Browse dialog.
		jTextFieldInputFile.setEditable(false);
		jBtnBrowseInputFile.setMaximumSize(new Dimension(83, 25));
		jBtnBrowseInputFile.setMinimumSize(new Dimension(83, 25));
		jBtnBrowseInputFile.setPreferredSize(new Dimension(83, 25));
		jBtnBrowseInputFile.setToolTipText("Click here to browse for the input file");
		jBtnBrowseInputFile.setText("Browse...");
		jBtnBrowseInputFile.setVerticalAlignment(SwingConstants.CENTER);
		jBtnBrowseInputFile
				.addActionListener(new FrmMain_jBtnBrowseInputFile_actionAdapter(
						this));
		jLblInputFile.setMaximumSize(new Dimension(76, 15));
		jLblInputFile.setText(" Path to input file");
		jLblValueSeparator.setText(" Value separator");
		borderLayout13.setHgap(0);
		jLblRSA.setText("RSA");
		jProgBar.setFont(new Font("Dialog", Font.PLAIN, 11));
		jProgBar.setString("");
		jProgBar.setStringPainted(true);
		insetsPanel2.setLayout(borderLayout15);
		jPanel6.setLayout(borderLayout7);
		// Fourteen single-column rows, one for each of the fourteen labels later added to
		// insetsPanel3 on the welcome card.
		gridLayout1.setRows(14);
		gridLayout1.setVgap(0);
		gridLayout1.setColumns(1);
		gridLayout1.setHgap(5);
		label2.setText("Version 1.0");
		insetsPanel3.setLayout(gridLayout1);
		jLblDldTRAMO.setForeground(Color.blue);
		jLblDldTRAMO.setRequestFocusEnabled(true);
		jLblDldTRAMO.setText(tramo_url);
		jLblDldTRAMO
				.addMouseListener(new FrmMain_jLblDldTRAMO_mouseAdapter(this));
		label1.setText("GIFT - Graphical Interface For TRAMO");
		label3.setToolTipText("");
		label3.setText("Copyright (c) 2004");
		jLblWelcome.setFont(new Font("Dialog", Font.BOLD, 34));
		jLblWelcome.setForeground(new Color(0, 0, 124));
		jLblWelcome.setDebugGraphicsOptions(0);
		jLblWelcome.setOpaque(true);
		jLblWelcome.setIconTextGap(4);
		jLblWelcome.setText("Welcome to GIFT");
		jPanel9.setLayout(borderLayout16);
		borderLayout16.setHgap(0);
		borderLayout16.setVgap(5);
		jPnlButtons.setLayout(borderLayout17);
		jPanel10.setLayout(borderLayout18);
		jPanel11.setLayout(flowLayout3);
		jBtnNext.setText("Next >");
		jBtnNext.addActionListener(new FrmMain_jBtnNext_actionAdapter(this));
		// Previous starts disabled because the wizard opens on card 0.
		jBtnPrev.setEnabled(false);
		jBtnPrev.setFocusPainted(true);
		jBtnPrev.setText("< Previous");
		jBtnPrev.addActionListener(new FrmMain_jBtnPrev_actionAdapter(this));
		jBtnExit.setActionCommand("jButton1");
		jBtnExit.setText("Exit");
		jBtnExit.addActionListener(new FrmMain_jBtnExit_actionAdapter(this));
		jPanel13.setBorder(border1);
		jPanel13.setLayout(flowLayout2);
		flowLayout2.setHgap(0);
		flowLayout2.setVgap(0);
		jLblImg1.setText("");
		jLblImg2.setText("");
		jLblImg3.setText("");
		jLblImg4.setText("");
		jBtnPrintChart.setToolTipText("Print the chart");
		jBtnPrintChart.setText("Print chart");
		jBtnPrintChart
				.addActionListener(new FrmMain_jBtnPrintChart_actionAdapter(
						this));
		jFormattedTextFieldValueSeparator.setMaximumSize(new Dimension(20, 20));
		jFormattedTextFieldValueSeparator.setMinimumSize(new Dimension(20, 20));
		jFormattedTextFieldValueSeparator
				.setPreferredSize(new Dimension(20, 20));
		// Starts as a single blank, so choosing Custom without editing the field gives a space as
		// the separator.
		jFormattedTextFieldValueSeparator.setText(" ");
		jFormattedTextFieldValueSeparator.setToolTipText("Enter the character that delimits the data points in the input file");
		// Giving this field focus selects the Custom button, so typing a separator also makes
		// getValueSeparator return the field's text.
		jFormattedTextFieldValueSeparator
				.addFocusListener(new FrmMain_jFormattedTextFieldValueSeparator_focusAdapter(
						this));

		jPnlValueSeparator.setLayout(gridLayout4);
		jRBtnAutomatic.setToolTipText("Let GIFT decide which delimiters it should use (recommended)");
		jRBtnAutomatic.setActionCommand("Automatic (recommended)");
		jRBtnAutomatic.setSelected(true);
		jRBtnAutomatic.setText("Automatic (recommended)");
		jRBtnCustom.setToolTipText("Allows you to specify your own value delimiter");
		jRBtnCustom.setActionCommand("Custom");
		jRBtnCustom.setText("Custom separator");
		jRBtnTab.setToolTipText("Select tab as value delimiter");
		jRBtnTab.setText("Tab");
		jRBtnSpace.setToolTipText("Select blankspace as value delimiter");
		jRBtnSpace.setSelected(false);
		jRBtnSpace.setText("Blankspace");
		jRBtnNewline.setToolTipText("Select newline as value delimiter");
		jRBtnNewline.setText("Newline");
		jLabel2.setText(" ");
		jLabel3.setText(" ");
		jLabel4.setText(" ");
		jLblAutomatic.setText(" ");
		// Two columns by five rows. Each radio button sits next to a filler label, except Custom,
		// which sits next to the entry field.
		gridLayout4.setColumns(2);
		gridLayout4.setRows(5);
		label13.setText("Sam Miller, sam.miller@mail.example");
		label13.setRequestFocusEnabled(true);
		label14.setText("Download TRAMO at");
		label14.setRequestFocusEnabled(true);
		label15.setRequestFocusEnabled(true);
		label15.setText("                            ");
		jLblDldGIFT.setText(gift_url);
		jLblDldGIFT
				.addMouseListener(new FrmMain_jLblDldGIFT_mouseAdapter(this));
		jLblDldGIFT.setForeground(Color.blue);
		jLblDldGIFT.setRequestFocusEnabled(true);
		jLblDldGIFT.setToolTipText("");
		label17.setText("                            ");
		label17.setRequestFocusEnabled(true);
		label18.setText("Download the latest release of GIFT at");
		label19.setRequestFocusEnabled(true);
		label19.setText("                            ");
		jTPResults.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		jTPInput.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		jPnlParamButtons.setLayout(gridBagLayout6);
		jBtnSaveParams.setToolTipText("Save parameter values to a file");
		jBtnSaveParams.setText("Save to...");
		jBtnSaveParams
				.addActionListener(new FrmMain_jBtnSaveParams_actionAdapter(
						this));
		jBtnLoadParams.setToolTipText("Load parameter values from a file");
		jBtnLoadParams.setText("Load from...");
		jBtnLoadParams
				.addActionListener(new FrmMain_jBtnLoadParams_actionAdapter(
						this));
		jLblFAU.addMouseListener(new FrmMain_jLblFAU_mouseAdapter(this));
		jPnlInputFile.setEnabled(true);
		jPnlInputODBC.setLayout(borderLayout19);
		jPanel3.setLayout(gridBagLayout4);
		jTxtTable.setMinimumSize(new Dimension(6, 25));
		jTxtTable.setPreferredSize(new Dimension(200, 25));
		jTxtTable.setToolTipText("Specifies the table name (if connecting to a 'real' database) or worksheet name (if data source is an Excel data source)");
		jTxtTable.setText("");
		jLabel5.setVerifyInputWhenFocusTarget(true);
		jLabel5.setText(" Table/Worksheet name  ");
		jTxtDB.setMinimumSize(new Dimension(6, 25));
		jTxtDB.setPreferredSize(new Dimension(200, 25));
		jTxtDB.setToolTipText("Specifies the data source name");
		jTxtDB.setText("");
		jLabel6.setText(" Data source name  ");
		jBtnSelectFullInterval.setToolTipText("Select all available data points in the time series shown above");
		jBtnSelectFullInterval.setText("Select full interval");
		jBtnSelectFullInterval
				.addActionListener(new FrmMain_jBtnSelectFullInterval_actionAdapter(
						this));
		jBtnUnselectAllSeries.setToolTipText("Unselect all time series show above");
		jBtnUnselectAllSeries.setText("Unselect all series");
		jBtnUnselectAllSeries
				.addActionListener(new FrmMain_jBtnUnselectAllSeries_actionAdapter(
						this));
		jBtnSelectAllSeries.setToolTipText("Select all time series show above");
		jBtnSelectAllSeries.setText("Select all series");
		jBtnSelectAllSeries
				.addActionListener(new FrmMain_jBtnSelectAllSeries_actionAdapter(
						this));
		jPanel20.setLayout(borderLayout24);
		jLblFirstPeriod.setToolTipText("Specified which period of the first year is given by the first data row (\"in which period the time series starts\")");
		jLblFirstPeriod.setText("  First data is period #");
		jLblNumPeriods.setToolTipText("Specifies the number of periods per year");
		jLblNumPeriods.setText("  # periods per year");
		jLblYear.setToolTipText("Specifies the year the series starts in");
		jLblYear.setText("First year");
		jCBExcel.setToolTipText("Check this if you try to access an Excel file through the Data source name");
		jCBExcel.setText("Data source points to an Excel file");
		jLabel8.setText("                   ");
		jBtnScroll.setToolTipText("Scrolls the table to the forecast values");
		jBtnScroll.setText("Scroll");
		jBtnScroll
				.addActionListener(new FrmMain_jBtnScroll_actionAdapter(this));
		jLabel9.setText("  ");
		jLabel10.setText("  ");
		jLabel11.setText("  ");
		label16.setRequestFocusEnabled(true);
		label16.setText("Pat Jones, pat.jones@mail.example");
		label110.setRequestFocusEnabled(true);
		label110.setText("Chris Baker, chris.baker@mail.example");
		jPnlInputJDBC.setLayout(borderLayout20);
		jPanel4.setLayout(gridBagLayout5);
		jTxtDBURL2.setMinimumSize(new Dimension(6, 25));
		jTxtDBURL2.setPreferredSize(new Dimension(6, 25));
		jTxtDBURL2.setRequestFocusEnabled(true);
		jTxtDBURL2.setToolTipText("Specifies the exact URL to the database");
		jTxtDBURL2.setText("");
		jLabel14.setText(" Table name");
		jLabel16.setText(" Password");
		jTxtDriverName2.setMinimumSize(new Dimension(6, 25));
		jTxtDriverName2.setPreferredSize(new Dimension(6, 25));
		jTxtDriverName2.setToolTipText("Specifies the database driver name (this is a java class that will be loaded dynamically)");
		jTxtDriverName2.setText("");
		jLabel13.setText(" Database URL  ");
		jTxtTableName2.setMinimumSize(new Dimension(6, 25));
		jTxtTableName2.setPreferredSize(new Dimension(6, 25));
		jTxtTableName2.setToolTipText("Specfies the name of the table to read from");
		jTxtTableName2.setSelectionEnd(11);
		jTxtTableName2.setSelectionStart(11);
		jTxtTableName2.setText("");
		jLabel7.setText(" Driver name");
		jLabel15.setText(" User name");
		jTxtUserName2.setMinimumSize(new Dimension(6, 25));
		jTxtUserName2.setPreferredSize(new Dimension(6, 25));
		jTxtUserName2.setToolTipText("Specifies the user name");
		jTxtUserName2.setText("");
		jBtnLoadDefDB.setToolTipText("Load pre-set defaults");
		jBtnLoadDefDB.setText("Load defaults");
		jBtnLoadDefDB
				.addActionListener(new FrmMain_jBtnLoadDefDB_actionAdapter(
						this));
		jBtnSaveDefDB.setToolTipText("Save current driver, URL and table name and user name as defaults");
		jBtnSaveDefDB.setText("Save as defaults");
		jBtnSaveDefDB
				.addActionListener(new FrmMain_jBtnSaveDefDB_actionAdapter(
						this));
		jPanel14.setLayout(flowLayout5);
		flowLayout5.setAlignment(FlowLayout.LEFT);
		jPwdPassword2.setMinimumSize(new Dimension(6, 25));
		jPwdPassword2.setPreferredSize(new Dimension(6, 25));
		jPwdPassword2.setText("");
		jPnlInput.setLayout(borderLayout21);
		jLabel17.setText("Data source location");
		jPanel15.setLayout(borderLayout22);
		jBtnSaveToDB.setToolTipText("Save the results back to the same database they were read from");
		jBtnSaveToDB.setText("Save to DB...");
		jBtnSaveToDB
				.addActionListener(new FrmMain_jBtnSaveToDB_actionAdapter(
						this));
		jPnlParamLayout.setLayout(borderLayout23);
		jTxtParamHints.setBackground(new Color(212, 208, 200));
		jTxtParamHints.setEnabled(false);
		jTxtParamHints.setDebugGraphicsOptions(0);
		jTxtParamHints.setEditable(false);
		jTxtParamHints.setMargin(new Insets(10, 10, 10, 10));
		jTxtParamHints.setLineWrap(true);
		jTxtParamHints.setWrapStyleWord(true);
		jPnlParamHints.setAlignmentY(JPanel.CENTER_ALIGNMENT);
		jPnlParamHints.setLayout(borderLayout25);
		borderLayout25.setHgap(0);
		borderLayout25.setVgap(0);
		jLabel18.setText("  ");
		jLabel20.setText("  ");
		jLabel21.setText("  ");
		jLblSelection.setText("");
		jPanel5.setLayout(flowLayout6);
		flowLayout6.setAlignment(FlowLayout.LEFT);
		jLabel12.setText("  ");
		jLabel19.setToolTipText("Specifies how many of the original observations will show up in the graph");
		jLabel19.setText("Display last ");
		jLabel22.setToolTipText("Specifies how many of the original observations will show up in the graph");
		jLabel22.setText("% of observations in graph");
		// Every change to the row or column selection redraws the period/year text through
		// updateSelectionLabel.
		observationsTable
				.getSelectionModel()
				.addListSelectionListener(
						new FrmMain_observationsTable_SelectionAdapter(this));
		label111.setText("                            ");
		label111.setRequestFocusEnabled(true);
		jPnlResultButtons.add(jBtnQuickSave, null);
		jPnlResultButtons.add(jLabel10, null);
		// The parameter buttons stack in one GridBag column, rows 0 to 4. jLabel12 is a spacer
		// whose internal padding of 111 widens the column.
		jPnlParamButtons.add(jBtnParamSaveDef, new GridBagConstraints(0, 0, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 0), 0, 0));
		jPnlParamButtons.add(jBtnParamLoadDef, new GridBagConstraints(0, 1, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 16, 0));
		jPnlParamButtons.add(jLabel12, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 111, 0));
		jPnlParamButtons.add(jBtnSaveParams, new GridBagConstraints(0, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 5, 0), 36, 0));
		jPnlParamButtons.add(jBtnLoadParams, new GridBagConstraints(0, 4, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 24, 0));
		jPnlParameters.add(jPanel16, BorderLayout.SOUTH);
		jPnlParameters.add(jPnlParamLayout, BorderLayout.CENTER);
		jPnlParamHints.add(jTxtParamHints, BorderLayout.CENTER);

		// The list models allow only 0 or 3 for INIC and IDIF, and only 1, 3, 4, 5, 6 or 8 for
		// RSA, starting at the first entry. Loading any other value for these from a parameter
		// file throws inside setValue and is reported as a malformatted file.
		SpinnerListModel mdlINIC = new SpinnerListModel(new Integer[] {
				new Integer(0), new Integer(3) });
		jSpinINIC = new JSpinner(mdlINIC);
		SpinnerListModel mdlIDIF = new SpinnerListModel(new Integer[] {
				new Integer(0), new Integer(3) });
		jSpinIDIF = new JSpinner(mdlIDIF);
		SpinnerListModel mdlRSA = new SpinnerListModel(new Integer[] {
				new Integer(1), new Integer(3), new Integer(4), new Integer(5),
				new Integer(6), new Integer(8) });
		jSpinRSA = new JSpinner(mdlRSA);
		// Each number model takes a start value, minimum, maximum and step, and the arrows stop at
		// the bounds. These start values, together with the list models above, are what
		// createParameterString writes before any file is loaded.
		SpinnerModel mdlLAM = new SpinnerNumberModel(1, // initial value
				-1, // min
				1, // max
				1); // step
		jSpinLAM = new JSpinner(mdlLAM);
		SpinnerModel mdlIATIP = new SpinnerNumberModel(0, // initial value
				0, // min
				1, // max
				1); // step
		jSpinIATIP = new JSpinner(mdlIATIP);
		SpinnerModel mdlINIT = new SpinnerNumberModel(0, // initial value
				0, // min
				2, // max
				1); // step
		jSpinINIT = new JSpinner(mdlINIT);
		SpinnerModel mdlINTERP = new SpinnerNumberModel(2, // initial value
				0, // min
				2, // max
				1); // step
		jSpinINTERP = new JSpinner(mdlINTERP);
		SpinnerModel mdlAIO = new SpinnerNumberModel(2, // initial value
				1, // min
				3, // max
				1); // step
		jSpinAIO = new JSpinner(mdlAIO);
		SpinnerModel mdlMEAN = new SpinnerNumberModel(1, // initial value
				0, // min
				1, // max
				1); // step
		jSpinIMEAN = new JSpinner(mdlMEAN);
		SpinnerModel mdlIDUR = new SpinnerNumberModel(6, // initial value
				0, // min
				10000, // max
				1); // step
		jSpinIDUR = new JSpinner(mdlIDUR);
		SpinnerModel mdlIMVX = new SpinnerNumberModel(0, // initial value
				0, // min
				1, // max
				1); // step
		jSpinIMVX = new JSpinner(mdlIMVX);
		SpinnerModel mdlIEAST = new SpinnerNumberModel(0, // initial value
				-1, // min
				1, // max
				1); // step
		jSpinIEAST = new JSpinner(mdlIEAST);
		SpinnerModel mdlPRED = new SpinnerNumberModel(0, // initial value
				0, // min
				10000, // max
				1); // step
		jSpinNPRED = new JSpinner(mdlPRED);
		// Percentage of the original observations kept in each chart. jBtnNext divides it by 100,
		// so 30 passes 0.3 to buildSeries.
		SpinnerModel mdlPercent = new SpinnerNumberModel(30, // initial value
				0, // min
				100, // max
				1); // step
		jSpinObservations = new JSpinner(mdlPercent);
		// Year, periods per year and first period drive updateSelectionLabel. At run time they are
		// also copied into tso through its first-year, first-period and periods-per-year setters.
		SpinnerModel mdlYear = new SpinnerNumberModel(2000, // initial value
				1, // min
				100000, // max
				1); // step
		jSpinYear = new JSpinner(mdlYear);
		// The pattern has no grouping, so a value such as 12345 is shown as 12345 rather than with
		// a thousands separator.
		jSpinYear.setEditor(new JSpinner.NumberEditor(jSpinYear, "##########"));
		SpinnerModel mdlFirstPeriod = new SpinnerNumberModel(1, // initial value
				1, // min
				10000, // max
				1); // step
		jSpinFirstPeriod = new JSpinner(mdlFirstPeriod);
		jSpinFirstPeriod.setEditor(new JSpinner.NumberEditor(jSpinFirstPeriod,
				"##########"));
		SpinnerModel mdlNumPeriods = new SpinnerNumberModel(12, // initial value
				1, // min
				10000, // max
				1); // step
		jSpinNumPeriods = new JSpinner(mdlNumPeriods);
		jSpinNumPeriods.setEditor(new JSpinner.NumberEditor(jSpinNumPeriods,
				"##########"));

		jSpinYear.setToolTipText("Specifies the year the time series starts in");
		jSpinNumPeriods.setToolTipText("Specifies the number of periods per year");
		jSpinFirstPeriod.setToolTipText("Specified which period of the first year is given by the first data row (\"in which period the time series starts\")");
		jSpinObservations.setToolTipText("Specifies how many of the original observations will show up in the graph");

		jSpinYear.setMinimumSize(new Dimension(60, 24));
		jSpinYear.setPreferredSize(new Dimension(60, 24));
		jSpinNumPeriods.setMinimumSize(new Dimension(60, 24));
		jSpinNumPeriods.setPreferredSize(new Dimension(50, 24));
		jSpinFirstPeriod.setMinimumSize(new Dimension(60, 24));
		jSpinFirstPeriod.setPreferredSize(new Dimension(50, 24));
		jSpinINIT.setPreferredSize(new Dimension(31, 24));
		jSpinLAM.setMinimumSize(new Dimension(52, 24));
		jSpinLAM.setPreferredSize(new Dimension(31, 24));
		jSpinIEAST.setMinimumSize(new Dimension(52, 24));
		jSpinIEAST.setPreferredSize(new Dimension(31, 24));
		jSpinIDUR.setMinimumSize(new Dimension(52, 24));
		jSpinIDUR.setPreferredSize(new Dimension(31, 24));
		jSpinINIC.setPreferredSize(new Dimension(31, 24));
		jSpinNPRED.setMinimumSize(new Dimension(52, 24));
		jSpinNPRED.setPreferredSize(new Dimension(31, 24));
		jSpinIMEAN.setMinimumSize(new Dimension(52, 24));
		jSpinINIT.setMinimumSize(new Dimension(52, 24));
		jSpinRSA.setMinimumSize(new Dimension(52, 24));
		jSpinINIC.setMinimumSize(new Dimension(52, 24));
		jSpinIDIF.setMinimumSize(new Dimension(52, 24));
		jSpinINTERP.setMinimumSize(new Dimension(52, 24));
		jSpinIATIP.setMinimumSize(new Dimension(52, 24));
		jSpinAIO.setMinimumSize(new Dimension(52, 24));
		jSpinIMVX.setMinimumSize(new Dimension(52, 24));
		// Moving the pointer over a parameter spinner shows that parameter's hint text in
		// jTxtParamHints through the matching mouseMoved handler.
		jSpinRSA.addMouseMotionListener(new FrmMain_jSpinRSA_mouseMotionAdapter(
				this));
		jSpinINIT
				.addMouseMotionListener(new FrmMain_jSpinINIT_mouseMotionAdapter(
						this));
		jSpinIMEAN
				.addMouseMotionListener(new FrmMain_jSpinIMEAN_mouseMotionAdapter(
						this));
		jSpinLAM.addMouseMotionListener(new FrmMain_jSpinLAM_mouseMotionAdapter(
				this));
		jSpinIEAST
				.addMouseMotionListener(new FrmMain_jSpinIEAST_mouseMotionAdapter(
						this));
		jSpinIDUR.addMouseMotionListener(new FrmMain_jSpinIDUR_mouseMotionAdapter(
				this));
		jSpinINIC.addMouseMotionListener(new FrmMain_jSpinINIC_mouseMotionAdapter(
				this));
		jSpinIDIF.addMouseMotionListener(new FrmMain_jSpinIDIF_mouseMotionAdapter(
				this));
		jSpinINTERP
				.addMouseMotionListener(new FrmMain_jSpinINTERP_mouseMotionAdapter(
						this));
		jSpinIATIP
				.addMouseMotionListener(new FrmMain_jSpinIATIP_mouseMotionAdapter(
						this));
		jSpinAIO.addMouseMotionListener(new FrmMain_jSpinAIO_mouseMotionAdapter(
				this));
		jSpinIMVX.addMouseMotionListener(new FrmMain_jSpinIMVX_mouseMotionAdapter(
				this));
		jSpinNPRED
				.addMouseMotionListener(new FrmMain_jSpinNPRED_mouseMotionAdapter(
						this));
		// Changes to year, periods per year or first period redraw the selection label. The first
		// two handlers also keep the first period at or below the periods per year.
		jSpinFirstPeriod
				.addChangeListener(new FrmMain_jSpinFirstPeriod_changeAdapter(
						this));
		jSpinNumPeriods
				.addChangeListener(new FrmMain_jSpinNumPeriods_changeAdapter(
						this));
		jSpinYear.addChangeListener(new FrmMain_jSpinYear_changeAdapter(this));
		jPnlParamLayout.add(jPnlParamSet, BorderLayout.WEST);
		// Parameter grid with labels in column 0 and spinners in column 1, one row each from 0
		// (RSA) to 12 (NPRED), in the same key order that createParameterString uses.
		jPnlParamSet.add(jLblRSA, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinRSA, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblINIT, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinINIT, new GridBagConstraints(1, 1, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblIMEAN, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinIMEAN, new GridBagConstraints(1, 2, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblLAM, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinLAM, new GridBagConstraints(1, 3, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblIEAST, new GridBagConstraints(0, 4, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinIEAST, new GridBagConstraints(1, 4, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblIDUR, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinIDUR, new GridBagConstraints(1, 5, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblINIC, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinINIC, new GridBagConstraints(1, 6, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblIDIF, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinIDIF, new GridBagConstraints(1, 7, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblINTERP, new GridBagConstraints(0, 8, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinINTERP, new GridBagConstraints(1, 8, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblATIP, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinIATIP, new GridBagConstraints(1, 9, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblAIO, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinAIO, new GridBagConstraints(1, 10, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblIMVX, new GridBagConstraints(0, 11, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinIMVX, new GridBagConstraints(1, 11, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPnlParamSet.add(jLblNPRED, new GridBagConstraints(0, 12, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPnlParamSet.add(jSpinNPRED, new GridBagConstraints(1, 12, 1, 1, 1.0,
				1.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 20, 0));
		jPanel16.add(jLabel19, null);
		jPanel16.add(jSpinObservations, null);
		jPanel16.add(jLabel22, null);
		jPnlParamLayout.add(jPnlParamHints, BorderLayout.CENTER);
		// The card area sits in the centre of jPnlContents with the navigation row below it, and
		// the progress bar runs along the bottom of the window.
		contentPane.add(jPnlContents, BorderLayout.CENTER);
		jPnlContents.add(jPnlButtons, BorderLayout.SOUTH);
		jPnlButtons.add(jPanel10, BorderLayout.CENTER);
		jPanel10.add(jPanel11, BorderLayout.CENTER);
		jPanel11.add(jBtnExit, null);
		jPanel11.add(jLabel18, null);
		jPanel11.add(jBtnPrev, null);
		jPanel11.add(jBtnNext, null);
		jPanel10.add(jPanel13, BorderLayout.NORTH);
		jPnlContents.add(jPnlCards, BorderLayout.CENTER);
		jPnlStepWelcome.add(jPnlWelcome, BorderLayout.CENTER);
		// CardLayout.next and previous move through cards in the order they were added. This order
		// (welcome, data source, series, parameters, results) is what ties currentCard 0 to 4 to
		// the cards, since the card names are never used for navigation.
		jPnlCards.add(jPnlStepWelcome, "jPnlStepWelcome");
		jPnlCards.add(jPnlStepSelectDataSource, "jPnlStepSelectDataSource");
		jPnlStepSelectDataSource.add(jPnlImg2, BorderLayout.WEST);
		jPnlImg2.add(jLblImg2, null);
		jPnlStepSelectDataSource.add(jPnlSelectInput, BorderLayout.CENTER);
		jPnlCards.add(jPnlStepSelectSeries, "jPnlStepSelectSeriesjPnlStepParameters");
		jPnlStepSelectSeries.add(jPnlImg3, BorderLayout.WEST);
		jPnlImg3.add(jLblImg3, null);
		jPnlStepSelectSeries.add(jPnlSelectSeries, BorderLayout.CENTER);
		jPnlCards.add(jPnlStepParameters, "jPnlStepParameters");
		jPnlStepParameters.add(jPnlImg4, BorderLayout.WEST);
		jPnlImg4.add(jLblImg4, null);
		jPnlCards.add(jPnlStepResults, "jPnlStepResults");
		jPnlStepResults.add(jPanel12, BorderLayout.WEST);
		jPanel12.add(jLblImg6, null);
		jPnlStepResults.add(jPnlResults, BorderLayout.CENTER);
		jPnlResults.add(jPnlResultButtons, BorderLayout.SOUTH);
		jPnlResultButtons.add(jBtnSaveChart, null);
		jPnlResultButtons.add(jBtnSaveTable, null);
		jPnlResultButtons.add(jBtnSaveToDB, null);
		jPnlResultButtons.add(jLabel11, null);
		jPnlResultButtons.add(jBtnPrintChart, null);
		jPnlResultButtons.add(jLabel9, null);
		jPnlResultButtons.add(jBtnScroll, null);
		jPnlResults.add(jTPResults, BorderLayout.CENTER);
		contentPane.add(jProgBar, BorderLayout.SOUTH);
		jPnlSelectSeries.add(jScrollPane1, BorderLayout.CENTER);
		jPnlSelectSeries.add(jPanel20, BorderLayout.SOUTH);
		jPanel5.add(jBtnSelectAllSeries, null);
		jPanel5.add(jBtnUnselectAllSeries, null);
		jPanel5.add(jLabel20, null);
		jPanel5.add(jBtnSelectFullInterval, null);
		jPanel5.add(jLabel21, null);
		jPanel5.add(jLblSelection, null);
		jPanel20.add(jPanel21, BorderLayout.SOUTH);
		jPanel21.add(jLblYear, null);
		jPanel21.add(jSpinYear, null);
		jPanel21.add(jLblNumPeriods, null);
		jPanel21.add(jSpinNumPeriods, null);
		jPanel21.add(jLblFirstPeriod, null);
		jPanel21.add(jSpinFirstPeriod, null);
		jPanel20.add(jPanel5, BorderLayout.NORTH);
		jPnlStepWelcome.add(jPnlImg1, BorderLayout.WEST);
		jPnlImg1.add(jLblImg1, null);
		jPnlWelcome.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.SOUTH);
		jPanel2.add(jBtnBrowseTRAMO, new GridBagConstraints(1, 1, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPanel2.add(jTextFieldTRAMO, new GridBagConstraints(0, 1, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 231, 4));
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 10));
		jPanel1.add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(insetsPanel2, BorderLayout.NORTH);
		insetsPanel2.add(jPanel7, BorderLayout.CENTER);
		insetsPanel2.add(jLblFAU, BorderLayout.WEST);
		insetsPanel2.add(insetsPanel3, BorderLayout.EAST);
		insetsPanel3.add(label111, null);
		insetsPanel3.add(label1, null);
		insetsPanel3.add(label2, null);
		insetsPanel3.add(label3, null);
		insetsPanel3.add(label19, null);
		insetsPanel3.add(label18, null);
		insetsPanel3.add(jLblDldGIFT, null);
		insetsPanel3.add(label17, null);
		insetsPanel3.add(label14, null);
		insetsPanel3.add(jLblDldTRAMO, null);
		insetsPanel3.add(label15, null);
		insetsPanel3.add(label110, null);
		insetsPanel3.add(label13, null);
		insetsPanel3.add(label16, null);
		jPanel6.add(jPanel8, BorderLayout.CENTER);
		jPnlWelcome.add(jPanel9, BorderLayout.NORTH);
		jPanel9.add(jLblWelcome, BorderLayout.CENTER);
		jPnlStepParameters.add(jPnlParameters, BorderLayout.CENTER);
		jPnlParameters.add(jPnlParamButtons, BorderLayout.EAST);
		// The tab order fixes indices 0 (file), 1 (ODBC) and 2 (generic database), which jBtnNext
		// and jBtnSaveToDB test. The third tab's String constraint becomes its title.
		jTPInput.add("File", jPnlInputFile);
		jTPInput.add("Database (ODBC)", jPnlInputODBC);
		jPnlInputODBC.add(jPanel3, BorderLayout.NORTH);
		jPanel3.add(jTxtDB, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 0, 0));
		jPanel3.add(jTxtTable, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 0, 0));
		jPanel3.add(jLabel5, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel3.add(jLabel6, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel3.add(jCBExcel, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(3,
						0, 3, 0), 0, 0));
		jPanel3.add(jLabel8, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jTPInput.add(jPnlInputJDBC, "Database (generic)");
		jPnlInputFile.add(jLblInputFile, new GridBagConstraints(0, 0, 3, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 115, 10));
		jPnlInputFile.add(jTextFieldInputFile, new GridBagConstraints(0, 1, 3,
				1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 185, 4));
		jPnlInputFile.add(jBtnBrowseInputFile, new GridBagConstraints(3, 1, 1,
				1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 1), 0, 0));
		jPnlInputFile.add(jLblValueSeparator, new GridBagConstraints(0, 2, 3,
				1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), -4, 10));
		jPnlInputFile.add(jPnlValueSeparator, new GridBagConstraints(1, 3, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		jPnlValueSeparator.add(jRBtnAutomatic, null);
		jPnlValueSeparator.add(jLblAutomatic, null);
		jPnlValueSeparator.add(jRBtnCustom, null);
		jPnlValueSeparator.add(jFormattedTextFieldValueSeparator, null);
		jPnlValueSeparator.add(jRBtnTab, null);
		jPnlValueSeparator.add(jLabel4, null);
		jPnlValueSeparator.add(jRBtnSpace, null);
		jPnlValueSeparator.add(jLabel3, null);
		jPnlValueSeparator.add(jRBtnNewline, null);
		jPnlValueSeparator.add(jLabel2, null);
		jPnlInput.add(jTPInput, BorderLayout.NORTH);

		// The four step images go to cards 0 to 3, and the results card label gets none.
		JLabel imgArray[] = new JLabel[4];
		imgArray[0] = jLblImg1;
		imgArray[1] = jLblImg2;
		imgArray[2] = jLblImg3;
		imgArray[3] = jLblImg4;

		// Loads 1.gif to 4.gif from the class's package for x = 1 to 4. A missing image leaves
		// that label with neither text nor icon.
		for (int x = 1; x <= totalCards - 1; x++) {
			URL imageURL = FrmMain.class.getResource(x + ".gif");
			if (imageURL != null) {
				ImageIcon icon = new ImageIcon(imageURL);
				imgArray[x - 1].setText("");
				imgArray[x - 1].setIcon(icon);
			}
		}

		// FAU logo
		ImageIcon imageIcon = new ImageIcon(this.getClass().getResource(
				"fau.gif"));
		jLblFAU.setIcon(imageIcon);

		// Card 0 is showing, so the bar shows the first step's text.
		updateProgressBarString(currentCard);

		// Fills the widgets from the default files. Each loader first creates its file empty if it
		// is missing, so a first start reads nothing and keeps the built-in values.
		loadParametersFromFile(default_parameter_file);
		loadDBSettingsFromFile(default_db_settings_file);

		// The stored executable path is a single line. Each line read overwrites the field, so
		// with several lines the last one wins, and an empty file leaves the field blank so that
		// step 1 refuses to advance.
		try {
			File f = new File(tramo_path_file);
			f.createNewFile();
			BufferedReader in = new BufferedReader(new FileReader(
					tramo_path_file));
			String line = new String();
			while ((line = in.readLine()) != null) {
				try {
					jTextFieldTRAMO.setText(line);
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this,
							"Malformatted configuration file file.\n("
									+ x.getLocalizedMessage() + ")");
				}
			}
			in.close();
		} catch (IOException x) {
			JOptionPane.showMessageDialog(this,
					"Error reading parameter file.\n(" + x.getLocalizedMessage()
							+ ")");
		}

		// Grouping makes the five buttons mutually exclusive. Automatic was already selected
		// above, so it stays the chosen one.
		buttonGroupValueSeparator.add(jRBtnTab);
		buttonGroupValueSeparator.add(jRBtnSpace);
		buttonGroupValueSeparator.add(jRBtnNewline);
		buttonGroupValueSeparator.add(jRBtnCustom);
		buttonGroupValueSeparator.add(jRBtnAutomatic);

		// Generic database form with five label/field rows, from driver name (row 0) to password
		// (row 4), and the defaults buttons underneath.
		jPnlInputJDBC.add(jPanel4, BorderLayout.NORTH);
		jPanel4.add(jLabel14, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel4.add(jLabel16, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel4.add(jLabel13, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel4.add(jLabel7, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel4.add(jLabel15, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		jPanel4.add(jPwdPassword2, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 0, 0));
		jPanel4.add(jTxtUserName2, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 3, 0));
		jPanel4.add(jTxtTableName2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 2, 0));
		jPanel4.add(jTxtDBURL2, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 2, 0));
		jPanel4.add(jTxtDriverName2, new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 0, 3, 3), 2, 0));
		jPnlInputJDBC.add(jPanel14, BorderLayout.CENTER);
		jPanel14.add(jBtnSaveDefDB, null);
		jPanel14.add(jBtnLoadDefDB, null);
		// The data-source card shows a caption at the top and the three input tabs below it.
		jPnlSelectInput.add(jPanel15, BorderLayout.NORTH);
		jPanel15.add(jLabel17, BorderLayout.CENTER);
		jPnlSelectInput.add(jPnlInput, BorderLayout.CENTER);
	}

	/**
	 * WINDOW_CLOSING is not passed to super, so the frame's own close handling never runs.
	 * tryToCloseApp saves the path and ends the process instead.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			tryToCloseApp();
		} else {
			super.processWindowEvent(e);
		}
	}

	// UTILITY METHODS (NEITHER EVENT NOR INITIALIZING)
	public static String replace(String source, String pattern, String replace) {
		// Replaces every non-overlapping occurrence of pattern, scanning left to right, and
		// pattern must be non-empty. Example: replace("a-b-c", "-", "+") copies "a" and adds "+",
		// continues at 2, copies "b" and adds "+", continues at 4, then appends the tail "c" to
		// give "a+b+c".
		int s = 0;
		int e = 0;
		StringBuffer result = new StringBuffer();
		while ((e = source.indexOf(pattern, s)) >= 0) {
			result.append(source.substring(s, e));
			result.append(replace);
			s = e + pattern.length();
		}
		// Copies the text after the last match, or the whole source when there was no match.
		result.append(source.substring(s));
		return result.toString();
	}

	/**
	 * Hands the URL to the Windows URL handler through rundll32 and blocks the calling thread
	 * until that launcher exits. Any failure, including running on a system without rundll32, only
	 * shows a dialog.
	 */
	public void runBrowser(String url) {

		try {

			// open the URL with the system's default handler
			String command = "rundll32 url.dll,FileProtocolHandler " + url;
			// Every lowercase m in the command becomes %6D. The fixed prefix contains no m, so
			// only the URL changes, for example "/main" becomes "/%6Dain".
			command = replace(command, "m", "%6D");
			Process child = Runtime.getRuntime().exec(command);
			child.waitFor();

		} catch (Exception x) {
			JOptionPane.showMessageDialog(this, "Error running browser. "
					+ x.getLocalizedMessage());
		}
	}

	/**
	 * Follows the structure jBtnNext builds for each result tab: a JPanel whose first child is a
	 * JSplitPane with the ResultsTableScroll at the bottom. Returns null after a dialog when there
	 * is no tab. Changing that tab structure would break the casts here, in getCurrentChart and in
	 * jBtnPrintChart_actionPerformed.
	 */
	public ResultsTable getCurrentResultsTable() {

		if (jTPResults.getSelectedComponent() == null) {
			JOptionPane.showMessageDialog(this,
					"There is no table that could be returned.");
			return null;
		} else if (jTPResults.getSelectedComponent() instanceof JPanel) {
			JPanel curPnl = (JPanel) jTPResults.getSelectedComponent();
			JSplitPane curSplit = (JSplitPane) curPnl.getComponent(0);
			ResultsTableScroll curScroll = (ResultsTableScroll) curSplit
					.getBottomComponent();
			return curScroll.getTable();
		}
		return null;
	}

	/**
	 * Same walk as getCurrentResultsTable, but takes the split pane's top component, which
	 * jBtnNext fills with the ChartPanel.
	 */
	public ChartPanel getCurrentChart() {

		if (jTPResults.getSelectedComponent() == null) {
			JOptionPane.showMessageDialog(this,
					"There is no chart that could be returned.");
			return null;
		} else if (jTPResults.getSelectedComponent() instanceof JPanel) {
			JPanel curPnl = (JPanel) jTPResults.getSelectedComponent();
			JSplitPane curSplit = (JSplitPane) curPnl.getComponent(0);
			return (ChartPanel) curSplit.getTopComponent();
		}
		return null;
	}

	/**
	 * Writes the current executable path, replacing the file, then exits. A write error is shown,
	 * but the process still exits afterwards.
	 */
	public void tryToCloseApp() {

		try {
			// //////////////////////////////
			// write configuration file
			// //////////////////////////////
			BufferedWriter out = new BufferedWriter(new FileWriter(
					tramo_path_file, false));
			out.write(jTextFieldTRAMO.getText());
			out.close();

		} catch (IOException x) {
			JOptionPane.showMessageDialog(this,
					"Error writing configuration file.\n("
							+ x.getLocalizedMessage() + ")");
		}

		// System.exit ends every thread, so the result tabs are discarded without a prompt.
		System.exit(0);
	}

	/**
	 * Maps a card index to its step text. 99 is the value jBtnNext passes while the external runs
	 * are in progress, and any other unlisted index clears the text.
	 */
	public void updateProgressBarString(int currentCard) {

		switch (currentCard) {
		case 0:
			jProgBar.setString("Step 1/5: Select TRAMO location");
			break;
		case 1:
			jProgBar.setString("Step 2/5: Select input data location");
			break;
		case 2:
			jProgBar.setString("Step 3/5: Select time series");
			break;
		case 3:
			jProgBar.setString("Step 4/5: Select TRAMO and display parameters");
			break;
		case 4:
			jProgBar.setString("Step 5/5: View results");
			break;
		case 99:
			jProgBar.setString("Running TRAMO...");
			break;
		default:
			jProgBar.setString("");
			break;
		}
	}

	/**
	 * Finds the selected button by comparing each member's model with the group's selection. If
	 * none matches, the loop leaves b at the last member, which is jRBtnAutomatic given the add
	 * order in jbInit, so the result is "AUTOMATIC". The final " " is reached only when the group
	 * is empty.
	 */
	public String getValueSeparator() {

		JRadioButton b = null;

		for (Enumeration e = buttonGroupValueSeparator.getElements(); e
				.hasMoreElements();) {
			b = (JRadioButton) e.nextElement();
			if (b.getModel() == buttonGroupValueSeparator.getSelection()) {
				break;
			}
		}

		if (b == jRBtnCustom) {
			// Returns whatever the field holds, which may be several characters or the initial
			// single blank.
			return jFormattedTextFieldValueSeparator.getText();
		} else if (b == jRBtnTab) {
			return "\t";
		} else if (b == jRBtnSpace) {
			return " ";
		} else if (b == jRBtnNewline) {
			return "\n";
		} else if (b == jRBtnAutomatic) {
			// This is a marker string rather than a separator character. TimeSeriesObservations
			// receives it in place of a separator.
			return "AUTOMATIC";
		}

		return " ";
	}

	/**
	 * Builds KEY=value pairs in a fixed order, each followed by the delimiter, and ends with a
	 * constant SEATS=0. With the start values and "," it gives
	 * "RSA=1,INIT=0,IMEAN=1,LAM=1,IEAST=0,IDUR=6,INIC=0,IDIF=0,INTERP=2,IATIP=0,AIO=2,IMVX=0,NPRED=0,SEATS=0,"
	 * with a trailing delimiter. Files use "\n" and the run uses ",".
	 */
	public String createParameterString(String delimiter) {

		String s = "RSA=" + jSpinRSA.getValue().toString() + delimiter;
		s += "INIT=" + jSpinINIT.getValue().toString() + delimiter;
		s += "IMEAN=" + jSpinIMEAN.getValue().toString() + delimiter;
		s += "LAM=" + jSpinLAM.getValue().toString() + delimiter;
		s += "IEAST=" + jSpinIEAST.getValue().toString() + delimiter;
		s += "IDUR=" + jSpinIDUR.getValue().toString() + delimiter;
		s += "INIC=" + jSpinINIC.getValue().toString() + delimiter;
		s += "IDIF=" + jSpinIDIF.getValue().toString() + delimiter;
		s += "INTERP=" + jSpinINTERP.getValue().toString() + delimiter;
		s += "IATIP=" + jSpinIATIP.getValue().toString() + delimiter;
		s += "AIO=" + jSpinAIO.getValue().toString() + delimiter;
		s += "IMVX=" + jSpinIMVX.getValue().toString() + delimiter;
		s += "NPRED=" + jSpinNPRED.getValue().toString() + delimiter;

		// Always appended. loadParametersFromFile has no SEATS case, so the line is written to
		// files but skipped on load.
		s += "SEATS=0" + delimiter;

		return s;
	}

	/**
	 * Overwrites the file with one KEY=value line per parameter. An I/O failure is only shown in a
	 * dialog.
	 */
	public void saveParametersToFile(String filename) {

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(filename,
					false));
			out.write(createParameterString("\n"));
			out.close();
		} catch (IOException x) {
			JOptionPane.showMessageDialog(this,
					"Error writing parameter file.\n(" + x.getLocalizedMessage()
							+ ")");
		}
	}

	/**
	 * Creates the file if it is absent, then reads it line by line. Each line is matched by prefix
	 * and the text after its first '=' is parsed as an integer. Unknown lines are skipped. A bad
	 * number, or a value not in a list model, raises a dialog for that line and reading continues.
	 * A later line for the same key overrides an earlier one.
	 */
	public void loadParametersFromFile(String filename) {

		try {
			File f = new File(filename);
			// createNewFile does nothing when the file exists and makes an empty one otherwise, so
			// a missing file is not an error.
			f.createNewFile();
			BufferedReader in = new BufferedReader(new FileReader(filename));
			String line = new String();
			while ((line = in.readLine()) != null) {
				try {
					// Each prefix includes the '=', so INIT= and INTERP=, or IDUR= and IDIF=,
					// never match each other's lines.
					if (line.startsWith("RSA=")) {
						jSpinRSA.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("INIT=")) {
						jSpinINIT.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("IMEAN=")) {
						jSpinIMEAN.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("LAM=")) {
						jSpinLAM.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("IEAST=")) {
						jSpinIEAST.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("IDUR=")) {
						jSpinIDUR.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("INIC=")) {
						jSpinINIC.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("IDIF=")) {
						jSpinIDIF.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("INTERP=")) {
						jSpinINTERP.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("IATIP=")) {
						jSpinIATIP.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("AIO=")) {
						jSpinAIO.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("IMVX=")) {
						jSpinIMVX.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
					if (line.startsWith("NPRED=")) {
						jSpinNPRED.setValue(new Integer(line.substring(line
								.indexOf("=") + 1)));
					}
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this,
							"Malformatted parameter file.\n("
									+ x.getLocalizedMessage() + ")");
				}
			}
			in.close();
		} catch (IOException x) {
			JOptionPane.showMessageDialog(this,
					"Error reading parameter file.\n(" + x.getLocalizedMessage()
							+ ")");
		}
	}

	/**
	 * Writes driver, URL, table and user name as four key=value lines. The password field is not
	 * written.
	 */
	public void saveDBSettingsToFile(String filename) {

		try {
			BufferedWriter out = new BufferedWriter(new FileWriter(filename,
					false));
			// These keys are the prefixes that loadDBSettingsFromFile looks for.
			out.write("DriverName=" + jTxtDriverName2.getText() + "\n");
			out.write("DatabaseURL=" + jTxtDBURL2.getText() + "\n");
			out.write("TableName=" + jTxtTableName2.getText() + "\n");
			out.write("UserName=" + jTxtUserName2.getText() + "\n");
			out.close();
		} catch (IOException x) {
			JOptionPane.showMessageDialog(this,
					"Error writing parameter file.\n(" + x.getLocalizedMessage()
							+ ")");
		}
	}

	/**
	 * Mirror of saveDBSettingsToFile, with the same create-if-missing step. Values are taken whole
	 * after the first '=', so "DatabaseURL=x?a=b" loads as "x?a=b".
	 */
	public void loadDBSettingsFromFile(String filename) {

		try {
			File f = new File(filename);
			f.createNewFile();
			BufferedReader in = new BufferedReader(new FileReader(filename));
			String line = new String();
			while ((line = in.readLine()) != null) {
				try {
					if (line.startsWith("DriverName=")) {
						jTxtDriverName2.setText(line.substring(line
								.indexOf("=") + 1));
					}
					if (line.startsWith("DatabaseURL=")) {
						jTxtDBURL2.setText(line.substring(line.indexOf("=") + 1));
					}
					if (line.startsWith("TableName=")) {
						jTxtTableName2.setText(line.substring(line
								.indexOf("=") + 1));
					}
					if (line.startsWith("UserName=")) {
						jTxtUserName2.setText(line.substring(line.indexOf("=") + 1));
					}
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this,
							"Malformatted settings file.\n("
									+ x.getLocalizedMessage() + ")");
				}
			}
			in.close();
		} catch (IOException x) {
			JOptionPane.showMessageDialog(this,
					"Error reading settings file.\n(" + x.getLocalizedMessage()
							+ ")");
		}
	}

	/**
	 * Adds ".png" when it is missing and refuses to overwrite an existing file. The selected tab's
	 * chart is rendered at width by height pixels into a BufferedImage and written through
	 * ImageIO. Errors are shown in a dialog, not thrown.
	 */
	public void saveChartToFile(String path, int width, int height) {

		if (jTPResults.getSelectedComponent() == null) {
			JOptionPane.showMessageDialog(this,
					"There is no chart that could be saved.");
		} else if (jTPResults.getSelectedComponent() instanceof JPanel) {
			ChartPanel curChtPnl = getCurrentChart();
			// Repeats the caller's extension step, so direct calls such as QuickSave's still
			// produce a .png file.
			if (!path.endsWith(".png")) {
				path += ".png";
			}

			boolean exists = (new File(path)).exists();
			if (exists) {
				JOptionPane.showMessageDialog(this,
						"The chosen file already exists. Please choose a different name.");
			} else {
				// render the chart to an image and write it as PNG
				try {
					File outfile = new File(path);
					JFreeChart curChart = curChtPnl.getChart();
					BufferedImage chartImg = curChart.createBufferedImage(width,
							height);
					ImageIO.write(chartImg, "png", outfile);
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this,
							"Error writing file. ("
									+ x.getLocalizedMessage() + ")");
				}
			}
		}
	}

	/**
	 * Passes "," as the delimiter to the selected tab's ResultsTable.saveToFile. Unlike
	 * saveChartToFile it neither adds an extension nor checks for an existing file, so callers do
	 * both.
	 */
	public void saveTableToFile(String path) {

		if (jTPResults.getSelectedComponent() == null) {
			JOptionPane.showMessageDialog(this,
					"There is no table that could be saved.");
		} else if (jTPResults.getSelectedComponent() instanceof JPanel) {
			try {
				getCurrentResultsTable().saveToFile(path, ",");
			} catch (Exception x) {
				JOptionPane.showMessageDialog(this, x.getLocalizedMessage());
			}
		}
	}

	/**
	 * Turns the table's selected row interval into period/year text. The bounds from getInterval
	 * are made zero-based, shifted by the first period, then split by periods per year.
	 */
	public void updateSelectionLabel() {

		int[] selection = new int[2];
		int curYearStart = 0;
		int curPeriodStart = 0;
		int curYearEnd = 0;
		int curPeriodEnd = 0;
		int periodsPerYear = ((Integer) jSpinNumPeriods.getValue()).intValue();
		int firstPeriod = ((Integer) jSpinFirstPeriod.getValue()).intValue() - 1;
		int beginYear = ((Integer) jSpinYear.getValue()).intValue();
		selection = observationsTable.getInterval();

		selection[0]--;
		selection[1]--;
		// Example with 12 periods per year, first period spinner 3 (firstPeriod 2), first year Y
		// and interval [1, 14], which becomes [0, 13]. The start is (0+2)%12+1 = 3 in year Y, and
		// the end is (13+2)%12+1 = 4 in year Y + 15/12 = Y+1, giving "3/Y to 4/Y+1".
		curPeriodStart = ((selection[0] + firstPeriod) % periodsPerYear) + 1;
		curPeriodEnd = ((selection[1] + firstPeriod) % periodsPerYear) + 1;
		// Integer division gives the whole years elapsed. periodsPerYear is at least 1 under its
		// spinner model, so there is no division by zero.
		curYearStart = beginYear + (selection[0] + firstPeriod)
				/ periodsPerYear;
		curYearEnd = beginYear + (selection[1] + firstPeriod) / periodsPerYear;

		jLblSelection.setText("Selected rows: " + curPeriodStart + "/"
				+ curYearStart + " to " + curPeriodEnd + "/" + curYearEnd);
	}

	// EVENTS
	void jBtnNext_actionPerformed(ActionEvent e) {

		// Checks or carries out the current step and sets advance; the card moves forward and
		// currentCard grows only when advance is true. Step 0 needs a non-empty executable path,
		// step 1 loads data from the chosen tab, step 2 checks the selection, and step 3 runs the
		// executable for each selected column and builds result tabs. On card 4 nothing happens.
		boolean advance = false;

		if (currentCard == 0) {

			// Only emptiness is checked here. The path is first used when the parameter step runs
			// the executable.
			if (jTextFieldTRAMO.getText().length() != 0) {
				advance = true;
			} else {
				JOptionPane.showMessageDialog(
					this,
					"No path to TRAMO specified. Please make sure you specify a valid path.");
			}

		} else if (currentCard == 1) {

			if (jTPInput.getSelectedIndex() == 0) {
				try {
					if ((new File(jTextFieldInputFile.getText())).exists()) {
						// Parses the file with the separator, or the "AUTOMATIC" marker, from
						// getValueSeparator. The table is refilled each time, so going back to
						// this step and forward again reloads the data.
						tso = new TimeSeriesObservations(jTextFieldInputFile.getText(), getValueSeparator());
						observationsTable.setModelDataVector(tso.getTableData(), tso.getTableColumnHeads());
						advance = true;
					} else {
						JOptionPane.showMessageDialog(this, "Input file not found. Please specify valid input file.");
					}
					// The save-to-database button only applies to database sources, so it is
					// hidden for file input, even when the file was not found.
					jBtnSaveToDB.setVisible(false);
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this, "Error reading input file. " + "Please check if input file is a valid data file " + "and value separator is correct." + "\nError message: " + x.getLocalizedMessage());
				}
			} else if (jTPInput.getSelectedIndex() == 1) {
				try {
					// The Excel option changes only the table name passed on; the data source name
					// is used as given.
					String s = jTxtTable.getText();
					// Excel worksheets are addressed as [name$]
					if (jCBExcel.isSelected()) {
						s = "[" + s + "$]";
					}
					// ODBC source through the JDBC-ODBC bridge class, with the data source name
					// appended to "jdbc:odbc:" and an empty user name and password.
					tso = new TimeSeriesObservations("sun.jdbc.odbc.JdbcOdbcDriver",
							"jdbc:odbc:" + jTxtDB.getText(), s, "", "");
					observationsTable.setModelDataVector(tso.getTableData(), tso.getTableColumnHeads());
					advance = true;
					jBtnSaveToDB.setVisible(true);
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this, "Error reading data from Database. " + "Please check if entered connection data is correct." + "\nError message: " + x.getLocalizedMessage());
				}
			} else if (jTPInput.getSelectedIndex() == 2) {
				try {
					// Generic JDBC source: the driver class, URL, table, user name and password
					// come straight from the fields.
					tso = new TimeSeriesObservations(jTxtDriverName2.getText(),
							jTxtDBURL2.getText(), jTxtTableName2.getText(),
							jTxtUserName2.getText(), new String(jPwdPassword2.getPassword()));
					observationsTable.setModelDataVector(tso.getTableData(), tso.getTableColumnHeads());
					advance = true;
					jBtnSaveToDB.setVisible(true);
				} catch (Exception x) {
					JOptionPane.showMessageDialog(this, "Error reading data from Database. " + "Please check if entered connection data is correct." + "\nError message: " + x.getLocalizedMessage());
				}
			}
			// Runs after any of the three branches, even after a failure, so the label matches
			// whatever the table now holds.
			updateSelectionLabel();
		} else if (currentCard == 2) {

			// Copies the table's selection into tso first, because the interval check below reads
			// it from tso.
			tso.updateUserSelection(observationsTable);

			if (!observationsTable.isAnythingSelected()) {
				JOptionPane.showMessageDialog(this, "Please make sure at least one column is selected.");
			} else if (tso.getIntervalLength() < 12) {
				JOptionPane.showMessageDialog(this, "Interval is too small. \nAt least 12 rows must be selected \n(which might still be too few in some cases).");
			} else if (((Integer) jSpinFirstPeriod.getValue()).compareTo((Integer) jSpinNumPeriods.getValue()) > 0) {
				JOptionPane.showMessageDialog(this, "The first data row represents a period that is greater than the number of periods per year.");
			} else {
				advance = true;
			}

		} else if (currentCard == 3) {

			// Shown for the whole loop. The updateProgressBarString call at the end replaces it
			// with the text for whichever card the wizard ends on.
			updateProgressBarString(99);

			// Results of an earlier run are dropped. Tabs built before an error in this run stay
			// in jTPResults.
			jTPResults.removeAll();
			advance = true;
			jProgBar.setMinimum(0);
			// Two ticks per selected column, one after the external run and one after the tab is
			// built. For example, 3 selected columns give a maximum of 6.
			jProgBar.setMaximum(tso.getNumSelected() * 2);
			jProgBar.setValue(0);
			// Parameters and calendar settings are stored in tso before the loop that writes the
			// input files.
			tso.setParameterList(createParameterString(","));
			tso.setFirstYear(((Integer) jSpinYear.getValue()).intValue());
			tso.setFirstPeriod(((Integer) jSpinFirstPeriod.getValue()).intValue());
			tso.setPeriodsPerYear(((Integer) jSpinNumPeriods.getValue()).intValue());

			// Created once per run from the column count and tso's time data. loadForecasts is
			// then called with each selected column's index.
			TimeSeriesForecast tsf = new TimeSeriesForecast(tso.getNumCols(), tso.getTimeDataForTSF());

			// Fixed working directory for every run's input and output files. Each column's run
			// overwrites the previous column's files.
			String path = "C:\\";
			String[] command = null;

			// Columns are visited by index, and only those flagged in getSelection get a run and a
			// tab. Any error stops the loop with advance false, so the wizard stays on this step.
			for (int i = 0; i < tso.getNumCols(); i++) {
				if (tso.getSelection()[i]) {
					// write input file
					try {
						tso.makeTramoInput(i, path + tramo_in_file);
					} catch (TSException x) {
						JOptionPane.showMessageDialog(this, "Error generating TRAMO input file.\n\nError message: " + x.getLocalizedMessage());
						advance = false;
						break;
					}
					// run TRAMO; one argument each, so a path with blanks stays whole
					command = new String[] {jTextFieldTRAMO.getText(), "-i", path
							+ tramo_in_file, "-o", path + File.separator,
							"-OF", tramo_out_file};
					try {
						// TRAMO's console output is discarded, so a full pipe never stops it.
						Process child = new ProcessBuilder(command).redirectErrorStream(true)
								.redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
						// Blocks the event thread until this column's run ends, so its output is
						// complete before it is read below and before the next column's input file
						// is written.
						child.waitFor();
					} catch (Exception x) {
						JOptionPane.showMessageDialog(this, "Error executing TRAMO.\n" + "Please check whether you specified a valid path.\n\nError message: " + x.getLocalizedMessage());
						advance = false;
						break;
					}

					// paintImmediately forces the repaint now, because this loop runs on the event
					// thread and the bar would otherwise not redraw until the loop ends.
					jProgBar.setValue(jProgBar.getValue() + 1);
					contentPane.paintImmediately(contentPane.getBounds());

					// build the result tab
					JPanel pnl = new JPanel(new BorderLayout());
					// JTabbedPane uses the component name as the tab title, so each tab is titled
					// with its column head. The chart title uses the same head, and jBtnSaveToDB
					// reads it from there.
					pnl.setName(tso.getTableColumnHeads()[i]);
					XYSeriesCollection coll = new XYSeriesCollection();
					// call buildSeries on TimeSeriesObservations object
					try {
						// The first series is the original data, trimmed to the percentage set in
						// jSpinObservations.
						coll.addSeries(tso.buildSeries(i, ((Integer) jSpinObservations.getValue()).floatValue() / 100f));
					} catch (Exception ex) {
						JOptionPane.showMessageDialog(this, "Error reading data from data structure.\n" + ex.getLocalizedMessage());
						jProgBar.setValue(0);
						updateProgressBarString(currentCard);
						advance = false;
						break;
					}
					try {
						// Reads this column's forecasts from the output file the run just wrote.
						// The three series below are all built from the same start point, the last
						// displayed observation (startX, startY).
						tsf.loadForecasts(
								i,
								path + File.separator + tramo_out_file
										+ ".out");

						int startX = tso.getNumDisplayed();
						float startY = tso.getLastValue(i);
						coll.addSeries(tsf.buildSeries(i, startX, startY, 'f'));
						coll.addSeries(tsf.buildSeries(i, startX, startY, 'u'));
						coll.addSeries(tsf.buildSeries(i, startX, startY, 'l'));
					} catch (Exception ex) {
						JOptionPane.showMessageDialog(this, "Error reading/handling TRAMO output.\n" + ex.getLocalizedMessage());
						advance = false;
						break;
					}
					// Line chart with legend and tooltips, titled with the column head, with data
					// point numbers on the x axis.
					JFreeChart chart = ChartFactory.createLineXYChart(
							tso.getTableColumnHeads()[i], "Data Point No.",
							"Value", coll, PlotOrientation.VERTICAL, true, true,
							false);
					chart.setAntiAlias(true);

					// The four false flags turn off the panel's properties, save and print menu
					// entries and zooming, and leave tooltips on. Saving and printing go through
					// the buttons below the tabs instead.
					ChartPanel chpnl = new ChartPanel(chart, false, false,
							false, false, true);

					((XYPlot) chart.getPlot()).addDomainMarker(new ValueMarker(tso
							.getNumDisplayed()));

					JSplitPane splitter = new JSplitPane();
					splitter.setOrientation(JSplitPane.VERTICAL_SPLIT);
					splitter.setBorder(null);
					// The chart gets the top 250 pixels and the table fills the rest.
					splitter.setDividerLocation(250);

					ResultsTable tbl = new ResultsTable();
					// The table's model and its cell contents come from tsf for column i, and
					// tso's row data for that column is passed to buildTable.
					tbl.setModelDataVector(tsf.getTableData(i), tsf
							.getTableColumnHeads(i));
					tbl.buildTable(tso.getTableRowData(i), tsf
							.getTableColumnHeads(i), tsf.getTableData(i));

					ResultsTableScroll scroll = new ResultsTableScroll(tbl);

					tbl.scroll(0);

					// This chart on top and table at the bottom are exactly what getCurrentChart
					// and getCurrentResultsTable cast back.
					splitter.add(chpnl, "top");
					splitter.add(scroll, "bottom");

					pnl.add(splitter, BorderLayout.CENTER);

					jTPResults.add(pnl);

					jProgBar.setValue(jProgBar.getValue() + 1);
					contentPane.paintImmediately(contentPane.getBounds());

				}
			}
			// Reset here after both success and failure.
			jProgBar.setValue(0);

			// Removes the input file and the output files the runs leave behind. File.delete
			// returns false rather than throwing for a missing file, so a run that stopped early
			// causes no error here.
			try {
				(new File(path + tramo_in_file)).delete();
				(new File(path + File.separator + tramo_out_file + ".out")).delete();
				(new File(path + File.separator + tramo_out_file + ".cmp")).delete();
				(new File(path + File.separator + "table-t.out")).delete();
				(new File(path + File.separator + "summaryt.txt")).delete();
			} catch (Exception x) {
				JOptionPane.showMessageDialog(this,	"Error removing temporary file for TRAMO.");
			}

		} else {
			advance = false;
		}

		// Cards and currentCard move together. Next is disabled on the last card (index 4), and
		// Previous is enabled on every card after the first.
		if (advance) {
			cardLayout1.next(jPnlCards);
			currentCard++;
			if (currentCard == totalCards - 1) {
				jBtnNext.setEnabled(false);
				jBtnPrev.setEnabled(true);
			} else {
				jBtnNext.setEnabled(true);
				jBtnPrev.setEnabled(true);
			}
		}

		// Called even when advance is false, so the running text is replaced after a failed
		// parameter step.
		updateProgressBarString(currentCard);
	}

	/**
	 * There is no lower-bound check; Previous is disabled on card 0, so currentCard does not drop
	 * below 0. Going back keeps tso and the result tabs.
	 */
	void jBtnPrev_actionPerformed(ActionEvent e) {

		cardLayout1.previous(jPnlCards);
		currentCard--;

		if (currentCard == 0) {
			jBtnNext.setEnabled(true);
			jBtnPrev.setEnabled(false);
		} else {
			jBtnNext.setEnabled(true);
			jBtnPrev.setEnabled(true);
		}

		updateProgressBarString(currentCard);
	}

	/**
	 * Stores the absolute path of the chosen file. Cancelling keeps the old path.
	 */
	void jBtnBrowseTRAMO_actionPerformed(ActionEvent e) {

		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Please find TRAMO.EXE");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("exe");
		filter.setDescription("Executable files");
		chooser.setFileFilter(filter);
		int i = chooser.showOpenDialog(this);
		if (i == JFileChooser.APPROVE_OPTION) {
			jTextFieldTRAMO.setText(chooser.getSelectedFile().getAbsolutePath());
		}

		chooser = null;
		filter = null;
	}

	void jBtnExit_actionPerformed(ActionEvent e) {
		tryToCloseApp();
	}

	/**
	 * Stores the path as getPath returns it. Step 1 checks that the file exists before reading it.
	 */
	void jBtnBrowseInputFile_actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Select input file");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("txt");
		filter.setDescription("Time series files");
		chooser.setFileFilter(filter);
		int i = chooser.showOpenDialog(this);
		if (i == JFileChooser.APPROVE_OPTION) {
			jTextFieldInputFile.setText(chooser.getSelectedFile().getPath());
		}
	}

	/**
	 * Asks for confirmation before overwriting the default parameter file that jbInit and Load
	 * defaults read.
	 */
	void jBtnParamSaveDef_actionPerformed(ActionEvent e) {
		int value = JOptionPane
				.showConfirmDialog(
						this,
						"Are you sure you want to set the current values as defaults?",
						"", JOptionPane.YES_NO_OPTION);
		if (value == JOptionPane.YES_OPTION) {
			saveParametersToFile(default_parameter_file);
		}
	}

	void jBtnParamLoadDef_actionPerformed(ActionEvent e) {
		loadParametersFromFile(default_parameter_file);
	}

	/**
	 * A showDlg result of 1 means a file was chosen. The chosen path gets both ".png" and ".txt",
	 * and if either file exists neither is written; for example, base name "out" needs both
	 * out.png and out.txt to be free.
	 */
	void jBtnQuickSave_actionPerformed(ActionEvent e) {

		DlgSaveImg dlg = new DlgSaveImg(this);
		dlg.setDialogTitle("QuickSave both chart and table");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("txt");
		filter.addExtension("png");
		filter.setDescription("Image and text files");
		dlg.setFileFilter(filter);
		int i = dlg.showDlg();
		if (i == 1) {
			String path = dlg.getSelectedFile().getPath();
			boolean exists = (new File(path + ".png")).exists();
			exists = exists || (new File(path + ".txt")).exists();
			if (exists) {
				JOptionPane.showMessageDialog(this,
					"One of the two files already exists. Please choose a different name.");
			} else {
				saveChartToFile(path + ".png", dlg.getImageWidth(), dlg.getImageHeight());
				saveTableToFile(path + ".txt");
			}
		}
	}

	void jBtnSaveChart_actionPerformed(ActionEvent e) {

		DlgSaveImg dlg = new DlgSaveImg(this);
		dlg.setDialogTitle("Save chart");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("png");
		filter.setDescription("Image files");
		dlg.setFileFilter(filter);
		int i = dlg.showDlg();
		// Existence is checked here and again inside saveChartToFile, which also repeats the
		// extension step.
		if (i == 1) {
			String path = dlg.getSelectedFile().getPath();
			if (!path.endsWith(".png")) {
				path += ".png";
			}

			boolean exists = (new File(path)).exists();
			if (exists) {
				JOptionPane.showMessageDialog(this,
						"The chosen file already exists. Please choose a different name.");
			} else {
				saveChartToFile(path, dlg.getImageWidth(), dlg.getImageHeight());
			}
		}
	}

	void jBtnSelectAllSeries_actionPerformed(ActionEvent e) {
		observationsTable.selectAllColumns();
	}

	void jBtnUnselectAllSeries_actionPerformed(ActionEvent e) {
		observationsTable.deselectAllColumns();
	}

	/**
	 * Selects rows from index 1 to the last row, so row 0 is outside the range.
	 */
	void jBtnSelectFullInterval_actionPerformed(ActionEvent e) {
		observationsTable.setRowSelectionInterval(1, observationsTable.getRowCount() - 1);
	}

	/**
	 * Adds ".txt" when it is missing and refuses an existing file, the two checks that
	 * saveTableToFile leaves to its callers.
	 */
	void jBtnSaveTable_actionPerformed(ActionEvent e) {

		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Save table");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension("txt");
		filter.setDescription("Text files");
		chooser.setFileFilter(filter);
		int i = chooser.showSaveDialog(this);
		if (i == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getPath();
			if (!path.endsWith(".txt")) {
				path += ".txt";
			}
			boolean exists = (new File(path)).exists();
			if (exists) {
				JOptionPane.showMessageDialog(this, "The chosen file already exists. Please choose a different name.");
			} else {
				saveTableToFile(path);
			}
		}
	}

	/**
	 * Uses the same panel and split-pane walk as getCurrentChart, then opens the chart panel's
	 * print dialog.
	 */
	void jBtnPrintChart_actionPerformed(ActionEvent e) {

		if (jTPResults.getSelectedComponent() == null) {
			JOptionPane.showMessageDialog(this, "There is no chart that could be printed.");
		} else if (jTPResults.getSelectedComponent() instanceof JPanel) {
			JPanel curPnl = (JPanel) jTPResults.getSelectedComponent();
			JSplitPane curSplit = (JSplitPane) curPnl.getComponent(0);
			ChartPanel curChtPnl = (ChartPanel) curSplit.getTopComponent();
			curChtPnl.createChartPrintJob();
		}
	}

	void jLblDldGIFT_mouseClicked(MouseEvent e) {
		runBrowser(gift_url);
	}

	void jLblDldTRAMO_mouseClicked(MouseEvent e) {
		runBrowser(tramo_url);
	}

	/**
	 * Adds the parameter extension when it is missing and refuses an existing file before writing.
	 */
	void jBtnSaveParams_actionPerformed(ActionEvent e) {

		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Save parameters");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension(param_file_extension);
		filter.setDescription("Parameter files");
		chooser.setFileFilter(filter);
		int i = chooser.showSaveDialog(jBtnSaveTable);
		if (i == JFileChooser.APPROVE_OPTION) {
			String path = chooser.getSelectedFile().getPath();
			if (!path.endsWith("." + param_file_extension)) {
				path += "." + param_file_extension;
			}

			boolean exists = (new File(path)).exists();
			if (exists) {
				JOptionPane.showMessageDialog(this, "The chosen file already exists. Please choose a different name.");
			} else {
				saveParametersToFile(path);
			}
		}
	}

	void jBtnLoadParams_actionPerformed(ActionEvent e) {

		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle("Load parameters");
		ExampleFileFilter filter = new ExampleFileFilter();
		filter.addExtension(param_file_extension);
		filter.setDescription("Parameter files");
		chooser.setFileFilter(filter);
		int i = chooser.showOpenDialog(this);
		if (i == JFileChooser.APPROVE_OPTION) {
			loadParametersFromFile(chooser.getSelectedFile().getPath());
		}
	}

	void jLblFAU_mouseClicked(MouseEvent e) {
		runBrowser(fau_url);
	}

	void jFormattedTextFieldValueSeparator_focusGained(FocusEvent e) {
		jRBtnCustom.setSelected(true);
	}

	void jBtnScroll_actionPerformed(ActionEvent e) {
		getCurrentResultsTable().scroll(9);
	}

	/**
	 * After confirmation, saves driver, URL, table and user name as defaults; the password is
	 * never written.
	 */
	void jBtnSaveDefDB_actionPerformed(ActionEvent e) {
		int value = JOptionPane.showConfirmDialog(this,
				"Are you sure you want to set the current values as defaults?", "",
				JOptionPane.YES_NO_OPTION);
		if (value == JOptionPane.YES_OPTION) {
			saveDBSettingsToFile(default_db_settings_file);
		}
	}

	void jBtnLoadDefDB_actionPerformed(ActionEvent e) {
		loadDBSettingsFromFile(default_db_settings_file);
	}

	/**
	 * Writes the selected tab's result table to a new table in the database chosen by the current
	 * input tab; with the file tab (index 0) nothing happens. The suggested name is the source
	 * table, the chart title (the column head) and "_results", so "sales" and "north" give
	 * "sales_north_results". Cancelling returns null and nothing is written.
	 */
	void jBtnSaveToDB_actionPerformed(ActionEvent e) {

		String text = null;

		if (jTPInput.getSelectedIndex() == 1) {
			try {
				// The suggestion uses the table field as typed, without the Excel brackets added
				// at load time. Writing uses the same JDBC-ODBC URL as loading.
				text = JOptionPane.showInputDialog(this, "Please specify the new table name", jTxtTable.getText() + "_" + getCurrentChart().getChart().getTitle().getText() + "_results");
				if (text != null) {
					getCurrentResultsTable().saveToDatabase("sun.jdbc.odbc.JdbcOdbcDriver", "jdbc:odbc:" + jTxtDB.getText(), text, "", "");
				}
			} catch (Exception x) {
				JOptionPane.showMessageDialog(this,	"Error writing to database.\nError message: " + x.getLocalizedMessage());
			}
		} else if (jTPInput.getSelectedIndex() == 2) {
			try {
				text = JOptionPane.showInputDialog(this, "Please specify the new table name", jTxtTableName2.getText() + "_" + getCurrentChart().getChart().getTitle().getText() + "_results");
				if (text != null) {
					getCurrentResultsTable().saveToDatabase(jTxtDriverName2.getText(), jTxtDBURL2.getText(), text, jTxtUserName2.getText(), new String(jPwdPassword2.getPassword()));
				}
			} catch (Exception x) {
				JOptionPane.showMessageDialog(this,	"Error writing to database.\nError message: " + x.getLocalizedMessage());
			}
		}
	}

	/**
	 * Each mouseMoved handler replaces the hint text with its own spinner's description. The text
	 * stays until another parameter spinner is hovered.
	 */
	void jSpinRSA_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("RSA - Routine treatment of perhaps a very large number of series");
	}

	void jSpinINIT_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("INIT - Estimation of ARIMA parameters");
	}

	void jSpinIMEAN_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("IMEAN - Mean correction");
	}

	void jSpinLAM_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("LAM - Data transformation mode");
	}

	void jSpinIEAST_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("IEAST - Easter effect");
	}

	void jSpinIDUR_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("IDUR - Easter effect: Duration of period affected by Easter (# of days)");
	}

	void jSpinINIC_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("INIC - Automatic model identification for stationary model");
	}

	void jSpinIDIF_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("IDIF - Automatic model identification for non-stationary model");
	}

	void jSpinINTERP_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("INTERP - Interpolation of missing observations");
	}

	void jSpinIATIP_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("IATIP - Correction for outliers");
	}

	void jSpinAIO_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("AIO - Outliers: Additive outliers, transistory changes, level shifts rahandling");
	}

	void jSpinIMVX_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("IMVX - Outliers: Hannan-Rissanen method, Maximum likelihood estimation");
	}

	void jSpinNPRED_mouseMoved(MouseEvent e) {
		jTxtParamHints.setText("NPRED - # of multistep forecasts to compute");
	}

	void observationsTable_valueChanged(ListSelectionEvent e) {
		updateSelectionLabel();
	}

	/**
	 * Keeps the first period at or below the periods per year by lowering it. The setValue call
	 * fires this handler again with values that already agree, so it stops there. Example: with 4
	 * periods, raising the first period to 6 resets it to 4.
	 */
	void jSpinFirstPeriod_stateChanged(ChangeEvent e) {
		if (((Integer) jSpinFirstPeriod.getValue()).intValue() > ((Integer) jSpinNumPeriods
				.getValue()).intValue()) {
			jSpinFirstPeriod.setValue(jSpinNumPeriods.getValue());
		}
		updateSelectionLabel();
	}

	/**
	 * Same rule from the other side: the periods per year is raised to match the first period.
	 * Lowering periods to 2 while the first period is 5 sets periods back to 5.
	 */
	void jSpinNumPeriods_stateChanged(ChangeEvent e) {
		if (((Integer) jSpinFirstPeriod.getValue()).intValue() > ((Integer) jSpinNumPeriods
				.getValue()).intValue()) {
			jSpinNumPeriods.setValue(jSpinFirstPeriod.getValue());
		}
		updateSelectionLabel();
	}

	/**
	 * The year only shifts the years in the label, so it needs no clamping.
	 */
	void jSpinYear_stateChanged(ChangeEvent e) {
		updateSelectionLabel();
	}

}
