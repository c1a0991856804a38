import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;

import org.jfree.data.xy.XYSeries;

public class Global {

    //create array of XY datasets
    public static XYSeries seriesTS = new XYSeries("Surface Ocean Temperature");
    public static XYSeries seriesTM = new XYSeries("Middle Ocean Temperature");
    public static XYSeries seriesTD = new XYSeries("Deep Ocean Temperature");
    public static XYSeries seriesTA = new XYSeries("Atm Temperature");
    public static XYSeries seriesTE = new XYSeries("Earth Temperature");
    public static XYSeries seriesRADIN = new XYSeries("Radiation In");
    public static XYSeries seriesRADOUT = new XYSeries("Radiation Out");
    public static XYSeries seriesNETRAD = new XYSeries("Net Radiation");
    public static XYSeries seriesQ = new XYSeries("Q");
    public static XYSeries seriesALBS = new XYSeries("Albedo of Earth Surface");
    public static XYSeries seriesALBA = new XYSeries("Aerosol Albedo");
    public static XYSeries seriesG = new XYSeries("Greenhouse Gas Effect");
    public static XYSeries seriesS = new XYSeries("Solar Constant");
    public static XYSeries seriesSplanet = new XYSeries("Solar Constant (Planet)");
    public static XYSeries seriesTRSunlight = new XYSeries("Total reflected sunlight");
    public static XYSeries seriesBBRadSurface = new XYSeries("Black Body Radiation From Surface");
    public static XYSeries seriesFossil = new XYSeries("");


    //PUT ALL DATASETS INTO AN ARRAY
    public static XYSeries[] output = {seriesTS, seriesTM, seriesTD, seriesTA, seriesTE, seriesRADIN, seriesRADOUT, seriesNETRAD,
            seriesQ, seriesALBS, seriesG, seriesS, seriesALBA, seriesSplanet, seriesTRSunlight, seriesBBRadSurface};

    public static String[] units = {"\u2103", "\u2103", "\u2103", "\u2103", "\u2103", "Watts m\u00AF\u00B2", "Watts m\u00AF\u00B2",
            "Watts m\u00AF\u00B2", "Watts m\u00AF\u00B2", "Watts m\u00AF\u00B2", "\u2103", "Watts m\u00AF\u00B2", "Watts m\u00AF\u00B2",
            "Watts m\u00AF\u00B2", "Watts m\u00AF\u00B2", "Watts m\u00AF\u00B2"};

 //------------------end of datasets-----------------------------------------

    //number of equations
    public static int nequ = 5;

    // model parameters edited by the gui, and the copy used by the simulation
    public static ERBVarsUI modelGui = new ERBVarsUI();
    /**
     * Both instances are built during static initialisation, after nequ is assigned.
     */
    public static ERBVarsUI modelSim = new ERBVarsUI();

    //different threads
    public static Thread t1;
    public static Thread t2;

    public static double theb;

    /**
     * Read and written only through the synchronized accessors below.
     */
    private static boolean lock = false;
    private static int fileCounter = 1; //increments to label files when data is written to them
    private static int runCounter = 0; //tell the simulation how many runs over the parameterised range has been made

    public static Derivn1 dn=new Derivn1();

   //resetting the derivative class in a non-static way
    public static void resetDerivn1(){
        dn=new Derivn1();
    }
    //reset the data series. Since these are static they need to be reset manually inbetween runs
    public static void resetXYSeries() {
        // Clears only the series listed in output; seriesFossil is not in that array.
        for (int i = 0; i < output.length; i++) {
            output[i].clear();
        }
    }

    //displays the graphs created by running the proposed model
    public static void showGraphs() {
        // show graphs
        ERBResultsGui ERBplots = new ERBResultsGui();
        centreScreen(ERBplots);
        ERBplots.setVisible(true);
    }

    //copies the parameters and state variables from the gui instance into the simulation instance
    public static void copy() {

        if (modelSim == null) {
            modelSim = new ERBVarsUI();
        }
        // modelSim becomes a new object, so references to the old one still see the old values.
        modelSim = (ERBVarsUI) modelGui.clone();

        double[] y = modelGui.getArrayY();
        double[] yClone = y.clone();
        modelSim.setArrayY(yClone);

    }

    //rounds a value to the given number of decimal places
    public static final double roundDouble(double d, int places) {
        // Example: roundDouble(3.14159, 2) is 314.159, rounded to 314, giving 3.14. Halves round
        // upwards, so -2.5 becomes -2.
        return Math.round(d * Math.pow(10, places)) / Math.pow(10, places);
    }

    public static synchronized boolean getLock() {
        return lock;
    }

    public static synchronized void setLock(boolean lockIn) {
        lock = lockIn;
    }

    public static int getRunCount() {
        return runCounter;
    }

    public static void setRunCount(int runCounterIn) {
        Global.runCounter = runCounterIn;
    }

    public static int getFileCount() {
        return fileCounter;
    }

    public static void setFileCount(int fileCounterIn) {
        Global.fileCounter = fileCounterIn;
    }

    /**
     * The argument must be a JFrame or the cast throws. It uses the current bounds, so pack first:
     * screen width 1920 and frame width 400 give x = 760.
     */
    public static void centreScreen(Object frameIn) {
        JFrame frame = (JFrame) frameIn;
        Dimension dim = frame.getToolkit().getScreenSize();
        Rectangle abounds = frame.getBounds();
        frame.setLocation((dim.width - abounds.width) / 2, (dim.height - abounds.height) / 2);
        // Centring also shows the frame and asks for focus.
        frame.setVisible(true);
        frame.requestFocus();
    }


}
