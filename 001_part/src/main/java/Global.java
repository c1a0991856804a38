import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;

import org.jfree.data.xy.XYSeries;

/**
 * Global object that contains shared GUI objects and methods plus the instance
 * of the Model object
 */
public class Global {

    /**
     * Output flux time series
     */
    public static XYSeries seriesA = new XYSeries("Algae");
    public static XYSeries seriesSP = new XYSeries("Surface Phosphate");
    public static XYSeries seriesDP = new XYSeries("Deep Phosphate");
    public static XYSeries seriesFD01 = new XYSeries("P_Uptake");
    public static XYSeries seriesFD02 = new XYSeries("P_Surf_remin");
    public static XYSeries seriesFD03 = new XYSeries("P_Deep_remin");
    public static XYSeries seriesFD04 = new XYSeries("P_Burial");
    public static XYSeries seriesFD05 = new XYSeries("P_Input");
    public static XYSeries seriesFD06 = new XYSeries("P_Mixing");
    public static XYSeries seriesFD07 = new XYSeries("Total Primary Production");
    public static XYSeries seriesFD08 = new XYSeries("Export Production");
    public static XYSeries seriesFD09 = new XYSeries("Phosphate Output");

    public static int nequ = 3;//this should change to match number of equations used in the model
    public static PVarsUI modelGui = new PVarsUI();
    public static PVarsSim modelSim = new PVarsSim();
    /**
     * Store the thread that processes the run loop
     */
    public static Thread t1;
    public static Thread t2;
    /**
     * storage and accumulation of the results
     */
    private static boolean lock = false;
    private static int fileCounter = 1;
    private static int runCounter = 0;
    public static Derivn1 dn = new Derivn1();

    /**
     * Reset the accumulated details
     */
    public static void resetDerivn1() {
        // Replaces the instance, so code still holding the old reference keeps its old accumulated
        // values.
        dn = new Derivn1();
    }

    /**
     * Clear the contents of the XYSeries, but not the instance
     */
    public static void resetXYSeries() {
        // The series objects are cleared rather than replaced, so charts already built on them
        // stay attached and redraw from the new data.
        seriesA.clear();
        seriesSP.clear();
        seriesDP.clear();
        seriesFD01.clear();
        seriesFD02.clear();
        seriesFD03.clear();
        seriesFD04.clear();
        seriesFD05.clear();
        seriesFD06.clear();
        seriesFD07.clear();
        seriesFD08.clear();
        seriesFD09.clear();
    }

    /**
     * Display the output figures window.
     */
    public static void showGraphs() {
        PFigures outputGui = PFigures.getInstance();
        outputGui.setupPage(1);
        outputGui.setVisible(true);
    }

    /**
     * Round a double value to a number of digits
     *
     * @param d the double value to round
     * @param places the number of digits after the decimal point to return
     * @return the rounded value as a double
     */
    public static final double roundDouble(double d, int places) {

        // Scales, rounds to the nearest whole number, then scales back, so 3.14159 with 2 places
        // gives 314.159, then 314, then 3.14. Halves round upward, so -2.5 with 0 places gives
        // -2.0.
        return Math.round(d * Math.pow(10, places)) / Math.pow(10, places);
    }

    /**
     * Return the lock status
     *
     * @return the current state of the lock (true or false)
     */
    public static synchronized boolean getLock() {
        // Synchronized on the class so a lock change made by one thread is seen by the others.
        return lock;
    }

    /**
     * Set the lock status
     *
     * @param lockin new state of locking (true or false)
     */
    public static synchronized void setLock(boolean lockin) {
        lock = lockin;
    }

    /**
     * Standard utility screen centring routine; also shows and focuses the frame.
     * @param inframe the frame to centre, must be a JFrame
     */
    public static void centreScreen(Object inframe) {

        // Anything other than a JFrame fails here with a ClassCastException.
        JFrame frame = (JFrame) inframe;
        Dimension dscreen = frame.getToolkit().getScreenSize();
        Rectangle abounds = frame.getBounds();
        // The frame's current bounds are used, so its size must be set before this call. Integer
        // division centres to the nearest pixel. A frame larger than the screen gets a negative
        // offset.
        frame.setLocation((dscreen.width - abounds.width) / 2,
                (dscreen.height - abounds.height) / 2);
        frame.setVisible(true);
        frame.requestFocus();

    }

    /**
     * @return the runCounter The number of runs since the last reset
     */
    public static int getRunCount() {
        return runCounter;
    }

    /**
     * @param runCounter Set the number of times the model has run
     */
    public static void setRunCount(int runCounter) {
        Global.runCounter = runCounter;
    }

    /**
     * @return the fileCounter
     */
    public static int getFileCount() {
        return fileCounter;
    }

    /**
     * @param fileCounter the fileCounter to set
     */
    public static void setFileCount(int fileCounter) {
        Global.fileCounter = fileCounter;
    }
}
