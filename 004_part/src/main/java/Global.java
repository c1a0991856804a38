/*
 * Holds the state that the rest of the carbon model shares through static members: one XYSeries
 * per recorded output, the emission tables, the two CVarsUI parameter sets, the run threads, a
 * lock and two counters. The windows edit modelGui; copy() then makes modelSim from it, and the
 * run works on modelSim and the Derivn1 instance dn. resetDerivn1 sets the time on whatever
 * modelSim is at that moment, so a later copy() replaces that object. Each recorded series is
 * appended to during a run, listed in output, and cleared in place by resetXYSeries.
 */
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;

import org.jfree.data.xy.XYSeries;

/**
 * Global defines the global variables used throughout the carbon model
 *
 **/
public class Global
{

	//number of equations; declared first, it sizes the state arrays of the CVarsUI objects below
	public static int nequ = 30;

	// Series of the data for the graphs
	public static XYSeries seriesA = new XYSeries("Algae");
	/**
	 * The three phosphate series and the algae series are the first four entries of output, so
	 * units[0] to units[3] belong to them.
	 */
	public static XYSeries seriesSP = new XYSeries("Surface Phosphate");
	public static XYSeries seriesMP = new XYSeries("Middle Phosphate");
	public static XYSeries seriesDP = new XYSeries("Deep Phosphate");
	public static XYSeries seriesOC12 = new XYSeries("Algal C12");
	public static XYSeries seriesOC13 = new XYSeries("Algal C13");
	public static XYSeries seriesSC12 = new XYSeries("Surface DIC-12");
	public static XYSeries seriesSC13 = new XYSeries("Surface DIC-13");
	public static XYSeries seriesSALK = new XYSeries("Surface Alkalinity");
	public static XYSeries seriesMC12 = new XYSeries("Middle DIC-12");
	public static XYSeries seriesMC13 = new XYSeries("Middle DIC-13");
	public static XYSeries seriesMALK = new XYSeries("Middle Alkalinity");
	public static XYSeries seriesDC12 = new XYSeries("Deep DIC-12");
	public static XYSeries seriesDC13 = new XYSeries("Deep DIC-13");
	public static XYSeries seriesDALK = new XYSeries("Deep Alkalinity");
	public static XYSeries seriesPCO2 = new XYSeries("Atmospheric pCO2-12");
	public static XYSeries seriesPCO2_13 = new XYSeries("Atmospheric pCO2-13");
	public static XYSeries seriesTDICS = new XYSeries("Surface DIC");
	public static XYSeries seriesTDICM = new XYSeries("Middle DIC");
	public static XYSeries seriesTDICD = new XYSeries("Deep DIC");
	public static XYSeries seriesATM = new XYSeries("Atmospheric pCO2");
	public static XYSeries seriesPhSurface = new XYSeries("Surface pH");
	public static XYSeries seriesPhDeep = new XYSeries("Deep pH");
	public static XYSeries seriesCCO3s = new XYSeries("Surface Carbonate Ion");
	public static XYSeries seriesCCO3D = new XYSeries("Deep Carbonate Ion");
	public static XYSeries seriesCPO2S = new XYSeries("Surface CO2(aq)");
	public static XYSeries seriesCPCO2D = new XYSeries("Deep CO2(aq)");
	public static XYSeries seriesOCALS = new XYSeries("Surface Calcite Saturation");
	public static XYSeries seriesOCALD = new XYSeries("Deep Calcite Saturation");
	public static XYSeries seriesOARAGS = new XYSeries("Surface Aragonite Saturation");
	public static XYSeries seriesOARAGD = new XYSeries("Deep Aragonite Saturation");
	public static XYSeries seriesLYSCL = new XYSeries("Lysocline Depth");
	public static XYSeries seriesSUMIN = new XYSeries("Carbon Input");
	public static XYSeries seriesSUMOUT = new XYSeries("Carbon Output");
	public static XYSeries seriesPOCBURIAL = new XYSeries("POC Burial");
	public static XYSeries seriesPICBURIAL = new XYSeries("PIC Burial");
	public static XYSeries seriesTPP = new XYSeries("Total Primary Production");
	public static XYSeries seriesTCP = new XYSeries("Total Calcite Production");
	/**
	 * Emissions as recorded during a run, unlike the input seriesFossil below; the fossil fuel
	 * tests sum and read this series.
	 */
	public static XYSeries seriesFossilOut = new XYSeries("Fossil Fuel Emissions");
	public static XYSeries seriesDELS = new XYSeries("Surface DIC d13C");
	public static XYSeries seriesDELM = new XYSeries("Middle DIC d13C");
	public static XYSeries seriesDELD = new XYSeries("Deep DIC d13C");
	public static XYSeries seriesDELA = new XYSeries("Atmosphere d13C");
	public static XYSeries seriesDELPHYTO = new XYSeries("Phytoplankton d13C");
	public static XYSeries seriesDELPF = new XYSeries("Planktonic Forams d13C");
	public static XYSeries seriesDELBF = new XYSeries("Benthic Forams d13C");
	public static XYSeries seriesDELBC = new XYSeries("Buried PIC d13C");
	public static XYSeries seriesDELR = new XYSeries("River d13C");

	// the emissions that Derivn1 adds in the data mode, set by CFossilFuelGui
	public static XYSeries seriesFossil = new XYSeries("");

	// the recorded series that Save Simulation writes, and their units (those of the plots' axes)
	public static XYSeries[] output = {seriesA, seriesSP, seriesMP, seriesDP, seriesOC12, seriesOC13,
		seriesSC12, seriesSC13, seriesSALK, seriesMC12, seriesMC13, seriesMALK, seriesDC12, seriesDC13, seriesDALK,
		seriesPCO2, seriesPCO2_13, seriesTDICS, seriesTDICM, seriesTDICD, seriesATM, seriesPhSurface, seriesPhDeep,
		seriesCCO3s, seriesCCO3D, seriesCPO2S, seriesCPCO2D, seriesOCALS, seriesOCALD, seriesOARAGS, seriesOARAGD,
		seriesLYSCL, seriesSUMIN, seriesSUMOUT, seriesPOCBURIAL, seriesPICBURIAL, seriesTPP, seriesTCP, seriesFossilOut,
		seriesDELS, seriesDELM, seriesDELD, seriesDELA, seriesDELPHYTO, seriesDELPF, seriesDELBF, seriesDELBC, seriesDELR};

	/**
	 * units[i] is the unit of output[i]: both arrays have 48 entries in the same order, so adding,
	 * removing or moving a series in one needs the same change in the other, or the saved units
	 * shift.
	 */
	public static String[] units = {"\u00b5mol P kg\u207b\u00b9", "\u00b5mol kg\u207b\u00b9", "\u00b5mol kg\u207b\u00b9",
		"\u00b5mol kg\u207b\u00b9", "\u00b5mol C m\u207b\u00b3", "\u00b5mol C m\u207b\u00b3",
		"mol C m\u207b\u00b3", "mol C m\u207b\u00b3", "eq m\u207b\u00b3", "mol C m\u207b\u00b3", "mol C m\u207b\u00b3", "eq m\u207b\u00b3",
		"mol C m\u207b\u00b3", "mol C m\u207b\u00b3", "eq m\u207b\u00b3",
		"ppmv", "ppmv", "mol C m\u207b\u00b3", "mol C m\u207b\u00b3", "mol C m\u207b\u00b3", "ppmv", "Total scale", "Total scale",
		"mol m\u207b\u00b3", "mol m\u207b\u00b3", "mol m\u207b\u00b3", "mol m\u207b\u00b3", "\u03a9", "\u03a9", "\u03a9", "\u03a9",
		"km", "Gt C y\u207b\u00b9", "Gt C y\u207b\u00b9", "Gt C y\u207b\u00b9", "Gt C y\u207b\u00b9", "Gt C y\u207b\u00b9", "Gt C y\u207b\u00b9", "Gt C y\u207b\u00b9",
		"\u2030", "\u2030", "\u2030", "\u2030", "\u2030", "\u2030", "\u2030", "\u2030", "\u2030"};

	// Fossil fuel emissions in Gt C per year.
	// historicemmissions, 1751-2000: global CO2 emissions from fossil fuels and cement, the Total of
	// Boden, Marland and Andres, CDIAC (co2-fossil-global), in Mt C per year divided by 1000.
	// a1b, a1fi, b1, 2000-2099: IPCC SRES (2000) fossil CO2 emissions of the A1B (AIM marker),
	// A1FI (MiniCAM illustrative) and B1 (IMAGE marker) scenarios; decadal values, linearly interpolated.
	public static double[] historicemmissions = {
	    0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003,
	    0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.003, 0.004,
	    0.004, 0.004, 0.004, 0.004, 0.004, 0.004, 0.004, 0.004, 0.004, 0.004,
	    0.004, 0.005, 0.005, 0.005, 0.005, 0.005, 0.005, 0.005, 0.005, 0.006,
	    0.006, 0.006, 0.006, 0.006, 0.006, 0.006, 0.006, 0.006, 0.007, 0.009,
	    0.009, 0.011, 0.008, 0.009, 0.009, 0.009, 0.01, 0.01, 0.01, 0.011,
	    0.011, 0.011, 0.011, 0.012, 0.012, 0.012, 0.013, 0.014, 0.014, 0.014,
	    0.014, 0.015, 0.015, 0.016, 0.017, 0.017, 0.018, 0.018, 0.018, 0.024,
	    0.023, 0.022, 0.023, 0.024, 0.027, 0.029, 0.029, 0.029, 0.03, 0.032,
	    0.033, 0.035, 0.036, 0.039, 0.042, 0.043, 0.047, 0.047, 0.05, 0.054,
	    0.054, 0.057, 0.059, 0.07, 0.071, 0.076, 0.077, 0.078, 0.083, 0.091,
	    0.095, 0.097, 0.104, 0.112, 0.119, 0.122, 0.131, 0.135, 0.143, 0.146,
	    0.155, 0.172, 0.183, 0.171, 0.186, 0.188, 0.192, 0.194, 0.207, 0.234,
	    0.242, 0.256, 0.272, 0.275, 0.277, 0.282, 0.296, 0.328, 0.328, 0.357,
	    0.374, 0.377, 0.372, 0.385, 0.408, 0.421, 0.441, 0.466, 0.508, 0.535,
	    0.552, 0.566, 0.618, 0.625, 0.666, 0.695, 0.792, 0.761, 0.793, 0.832,
	    0.845, 0.887, 0.961, 0.872, 0.859, 0.927, 0.97, 0.956, 0.829, 0.967,
	    0.85, 0.89, 1.01, 1.013, 1.02, 1.003, 1.094, 1.09, 1.17, 1.079,
	    0.965, 0.871, 0.917, 0.997, 1.046, 1.148, 1.226, 1.154, 1.219, 1.332,
	    1.363, 1.359, 1.384, 1.408, 1.17, 1.257, 1.409, 1.486, 1.419, 1.617,
	    1.74, 1.764, 1.814, 1.852, 2.03, 2.162, 2.233, 2.296, 2.415, 2.56,
	    2.568, 2.658, 2.8, 2.952, 3.085, 3.235, 3.337, 3.52, 3.753, 4.063,
	    4.228, 4.425, 4.657, 4.636, 4.633, 4.872, 5.007, 5.189, 5.321, 5.294,
	    5.149, 5.108, 5.155, 5.307, 5.494, 5.574, 5.756, 5.978, 6.055, 6.2,
	    6.329, 6.142, 6.205, 6.266, 6.414, 6.609, 6.649, 6.626, 6.774, 6.958
	};
	/**
	 * 100 yearly values, with index i for the year 2000 + i, so a1b[0] is 2000 and a1b[99] is
	 * 2099; the historic array uses index i for the year 1751 + i in the same way.
	 */
	public static double[] a1b = {
	    6.9, 7.178, 7.456, 7.734, 8.012, 8.29, 8.568, 8.846, 9.124, 9.402,
	    9.68, 9.924, 10.168, 10.412, 10.656, 10.9, 11.144, 11.388, 11.632, 11.876,
	    12.12, 12.309, 12.498, 12.687, 12.876, 13.065, 13.254, 13.443, 13.632, 13.821,
	    14.01, 14.104, 14.198, 14.292, 14.386, 14.48, 14.574, 14.668, 14.762, 14.856,
	    14.95, 15.056, 15.162, 15.268, 15.374, 15.48, 15.586, 15.692, 15.798, 15.904,
	    16.01, 15.979, 15.948, 15.917, 15.886, 15.855, 15.824, 15.793, 15.762, 15.731,
	    15.7, 15.673, 15.646, 15.619, 15.592, 15.565, 15.538, 15.511, 15.484, 15.457,
	    15.43, 15.37, 15.31, 15.25, 15.19, 15.13, 15.07, 15.01, 14.95, 14.89,
	    14.83, 14.741, 14.652, 14.563, 14.474, 14.385, 14.296, 14.207, 14.118, 14.029,
	    13.94, 13.856, 13.772, 13.688, 13.604, 13.52, 13.436, 13.352, 13.268, 13.184
	};
	/**
	 * Same layout as a1b: 100 values, index i for the year 2000 + i.
	 */
	public static double[] a1fi = {
	    6.9, 7.075, 7.25, 7.425, 7.6, 7.775, 7.95, 8.125, 8.3, 8.475,
	    8.65, 8.904, 9.158, 9.412, 9.666, 9.92, 10.174, 10.428, 10.682, 10.936,
	    11.19, 11.532, 11.874, 12.216, 12.558, 12.9, 13.242, 13.584, 13.926, 14.268,
	    14.61, 15.015, 15.42, 15.825, 16.23, 16.635, 17.04, 17.445, 17.85, 18.255,
	    18.66, 19.104, 19.548, 19.992, 20.436, 20.88, 21.324, 21.768, 22.212, 22.656,
	    23.1, 23.304, 23.508, 23.712, 23.916, 24.12, 24.324, 24.528, 24.732, 24.936,
	    25.14, 25.338, 25.536, 25.734, 25.932, 26.13, 26.328, 26.526, 26.724, 26.922,
	    27.12, 27.312, 27.504, 27.696, 27.888, 28.08, 28.272, 28.464, 28.656, 28.848,
	    29.04, 29.1, 29.16, 29.22, 29.28, 29.34, 29.4, 29.46, 29.52, 29.58,
	    29.64, 29.708, 29.776, 29.844, 29.912, 29.98, 30.048, 30.116, 30.184, 30.252
	};
	/**
	 * Same layout as a1b; b1[99] (5.29) is the last tabulated rate, which the fossil fuel tests
	 * use to check how long emissions run on after 2099.
	 */
	public static double[] b1 = {
	    6.9, 7.06, 7.22, 7.38, 7.54, 7.7, 7.86, 8.02, 8.18, 8.34,
	    8.5, 8.65, 8.8, 8.95, 9.1, 9.25, 9.4, 9.55, 9.7, 9.85,
	    10, 10.12, 10.24, 10.36, 10.48, 10.6, 10.72, 10.84, 10.96, 11.08,
	    11.2, 11.3, 11.4, 11.5, 11.6, 11.7, 11.8, 11.9, 12, 12.1,
	    12.2, 12.15, 12.1, 12.05, 12, 11.95, 11.9, 11.85, 11.8, 11.75,
	    11.7, 11.55, 11.4, 11.25, 11.1, 10.95, 10.8, 10.65, 10.5, 10.35,
	    10.2, 10.04, 9.88, 9.72, 9.56, 9.4, 9.24, 9.08, 8.92, 8.76,
	    8.6, 8.47, 8.34, 8.21, 8.08, 7.95, 7.82, 7.69, 7.56, 7.43,
	    7.3, 7.18, 7.06, 6.94, 6.82, 6.7, 6.58, 6.46, 6.34, 6.22,
	    6.1, 6.01, 5.92, 5.83, 5.74, 5.65, 5.56, 5.47, 5.38, 5.29
	};

	/**
	 * Parameter set that the input windows edit; it is changed only through the windows, not by a
	 * run.
	 */
	public static CVarsUI modelGui = new CVarsUI();
	/**
	 * Parameter set and state that a run works on, replaced by copy() before a run so that edits
	 * made during the run stay in modelGui.
	 */
	public static CVarsUI modelSim = new CVarsUI();

	/**
	 * Threads of a run; the GUI tests treat a run as finished once t1 is a new thread and neither
	 * t1 nor t2 is alive.
	 */
	public static Thread t1, t2;
	/**
	 * Read and written only through the synchronized getLock and setLock, so a value set on one
	 * thread is seen by the others.
	 */
	private static boolean lock = false;
	private static int fileCounter=1;//this counter is used to number the data files
	private static int runCounter=0;//this counter holds the number of runs
	/**
	 * Replaced rather than reset by resetDerivn1, so anything still holding the old instance keeps
	 * its old state.
	 */
	public static Derivn1 dn = new Derivn1();

	public static void resetDerivn1()
	{
		// A new instance, so nothing computed by the earlier one carries into the next run.
		dn = new Derivn1();
		modelSim.setModelTime(0); // the time that Derivn1 has reached, which the progress window follows
	}

	//clears the recorded series, keeping the same objects; seriesFossil is an input and stays
	public static void resetXYSeries()
	{
		// Clearing each series in place keeps output, and anything else holding these series
		// objects, pointed at the same objects that the next run fills.
		for (int i = 0; i < output.length; i++)
		{
			output[i].clear();
		}
	}

	public static void showGraphs()
	{
		// centreScreen also makes the plot window visible and gives it focus, so this is all it
		// takes to show it.
		CPlot outputGui = CPlot.getInstance();
		centreScreen(outputGui);
	}

	//copies the parameters and state variables from the gui instance into the simulation instance
	public static void copy()
	{
		// modelSim becomes a new object each time; a reference to the old modelSim taken before
		// this call keeps pointing at the old values.
		modelSim = (CVarsUI) modelGui.clone();

		// The state array is cloned and set on modelSim explicitly, so modelSim gets its own copy
		// of y and a run does not write into the array that the windows read.
		double[] y = modelGui.getArrayY();
		double[] yClone = y.clone();
		modelSim.setArrayY(yClone);
	}

	/**
	 * Rounds half up at the given number of decimal places: roundDouble(3.14159, 2) gives
	 * Math.round(314.159) = 314, then 314 / 100 = 3.14; with -0.125 it gives Math.round(-12.5) =
	 * -12, so -0.12.
	 */
	public static final double roundDouble(double d, int places){
		return Math.round(d * Math.pow( 10, places ))/Math.pow( 10, places ) ;
	}

	/**
	 * Synchronized on the Global class, as setLock is, so a thread reading the lock sees the last
	 * value that another thread set.
	 */
	public static synchronized boolean getLock()
	{
		return lock;
	}

	public static synchronized void setLock(boolean lockIn)
	{
		lock=lockIn;
	}

	public static int getRunCount()
	{
		return runCounter;
	}

	/**
	 * Not synchronized, unlike the lock; callers on different threads are not guaranteed to see
	 * each other's counts.
	 */
	public static void setRunCount(int runCounterIn)
	{
		runCounter=runCounterIn;
	}

	public static int getFileCount()
	{
		return fileCounter;
	}

	/**
	 * Starts at 1 while the run count starts at 0, so the first file number is 1 before any run
	 * has counted.
	 */
	public static void setFileCount(int fileCounterIn)
	{
		fileCounter=fileCounterIn;
	}

	/**
	 * Takes an Object but casts it to JFrame, so anything else throws ClassCastException.
	 */
	public static void centreScreen( Object frameIn )
	{
		JFrame frame = (JFrame) frameIn;
		Dimension dim = frame.getToolkit().getScreenSize();
		Rectangle abounds = frame.getBounds();
		// Example: a 1920x1080 screen and an 800x600 frame give (560, 240); a frame larger than
		// the screen gets a negative position and starts off the screen edge.
		frame.setLocation(( dim.width - abounds.width) / 2,
			( dim.height - abounds.height) /2);
		// The location is set before the frame is shown, so it first appears centred; requestFocus
		// comes after showing it.
		frame.setVisible(true);
		frame.requestFocus();
	}
}
