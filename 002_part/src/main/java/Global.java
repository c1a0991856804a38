/*
 * Holds the model's shared state as static fields: the XYSeries that Derivn1.derivn fills with the
 * six concentrations and the derived fluxes at each record time, the UI and simulation parameter
 * objects it reads, and one shared Derivn1 instance. Run counters and a lock flag sit behind
 * accessors. resetXYSeries empties every series, and resetDerivn1 swaps in a fresh Derivn1. The
 * other helpers show the plot window, round numbers and centre frames.
 */
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;

import org.jfree.data.xy.XYSeries;

/**
 * Global defines the global variables used throughout the model
 *
 **/
public class Global
{

	// Series of the data for the graphs
	public static XYSeries seriesA=new XYSeries("Algae");
	public static XYSeries seriesNF=new XYSeries("Nitrogen Fixers");

	public static XYSeries seriesSP=new XYSeries("Surface Phosphate");
	public static XYSeries seriesSN=new XYSeries("Surface Nitrate");

	public static XYSeries seriesDP=new XYSeries("Deep Phosphate");
	public static XYSeries seriesDN=new XYSeries("Deep Nitrate");

	public static XYSeries seriesF00=new XYSeries("Primary Production");
	public static XYSeries seriesF01=new XYSeries("P Uptake");
	public static XYSeries seriesF02=new XYSeries("Algal P surface remin");
	public static XYSeries seriesF03=new XYSeries("Algal P deep reminl");
	public static XYSeries seriesF04=new XYSeries("P Output");

	public static XYSeries seriesF05=new XYSeries("Nitrogen fixer Growth");
	public static XYSeries seriesF06=new XYSeries("Nitrogen fixer P surface remin");

	/**
	 * derivn adds the algal N uptake (algal growth times rorg) here, the same value it adds to
	 * seriesF11.
	 */
	public static XYSeries seriesF07=new XYSeries("N Uptake"); //alg growth N uptake

	/**
	 * Receives the sum of algal and nitrogen-fixer N sedimentation plus denitrification, not a
	 * single flux.
	 */
	public static XYSeries seriesF08=new XYSeries("N Output");

	public static XYSeries seriesF09=new XYSeries("P Input");
	public static XYSeries seriesF10=new XYSeries("P Mixing");
	public static XYSeries seriesF11=new XYSeries("N Uptake");

	public static XYSeries seriesF12=new XYSeries("Algal N surface remin");
	public static XYSeries seriesF13=new XYSeries("Algal N deep remin");
	public static XYSeries seriesF14=new XYSeries("Algal N sedimentation");
	public static XYSeries seriesF15=new XYSeries("Nitrogen Fixation");
	public static XYSeries seriesF16=new XYSeries("Nitrogen fixer N surface remin");
	public static XYSeries seriesF17=new XYSeries("Nitrogen fixer N deep remin");
	public static XYSeries seriesF18=new XYSeries("Nitrogen fixer N sedimentation");

	/**
	 * derivn adds riverine plus atmospheric N together with nitrogen fixation, so this series is
	 * the total new N input.
	 */
	public static XYSeries seriesF19=new XYSeries("N Input");
	public static XYSeries seriesF20=new XYSeries("N Mixing");
	public static XYSeries seriesF21=new XYSeries("Denitrification");

	/**
	 * Filled with surface nitrate divided by surface phosphate; a zero phosphate gives an infinite
	 * or NaN point.
	 */
	public static XYSeries seriesF22=new XYSeries("N:P ratio (dissolved) in surface");
	public static XYSeries seriesF23=new XYSeries("N:P ratio (dissolved) in deep");

	public static XYSeries seriesF24=new XYSeries("Export Production");

	/**
	 * Matches the six state variables y[0] to y[5] that derivn reads and differentiates.
	 */
	public static int   nequ = 6;      	//number of equations

	public static NPVarsUI modelGui = new NPVarsUI();
	public static NPVarsSim modelSim = new NPVarsSim();

	public static Thread t1, t2;
	/**
	 * Read and written only through the synchronized accessors below, so a value set on one thread
	 * is seen by another.
	 */
	private static boolean lock = false;
	private static int fileCounter=1;//this counter is used to number the data files
	private static int runCounter=0;//this counter holds the number of repeats
	public static Derivn1 dn = new Derivn1();

	public static void resetDerivn1()
	{
		dn = new Derivn1();
	}

	public static void resetXYSeries()
	{
	 	seriesA.clear(); seriesNF.clear();
		seriesSP.clear(); seriesSN.clear();
		seriesDP.clear(); seriesDN.clear();

		seriesF00.clear();seriesF01.clear();seriesF02.clear();seriesF03.clear();seriesF04.clear();seriesF05.clear();
		seriesF06.clear();seriesF07.clear();seriesF08.clear();seriesF09.clear();seriesF10.clear();seriesF11.clear();
		seriesF12.clear();seriesF13.clear();seriesF14.clear();seriesF15.clear();seriesF16.clear();seriesF17.clear();
		seriesF18.clear();seriesF19.clear();seriesF20.clear();seriesF21.clear();seriesF22.clear(); seriesF23.clear();

		seriesF24.clear();

	}

	public static void showGraphs()
	{
		NPPlot outputGui = NPPlot.getInstance();
		outputGui.setupPage(1);
		outputGui.setVisible(true);
	}
	
	/**
	 * Scales, rounds to the nearest whole number, then scales back, e.g. 3.14159 with 2 places
	 * gives 314.159, then 314, then 3.14; Math.round sends halves upward, so -2.5 rounds to -2.
	 */
	public static final double roundDouble(double d, int places){
  		return Math.round(d * Math.pow( 10, places ))/Math.pow( 10, places ) ;  
	}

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
	
	public static void setRunCount(int runCounterIn)
	{
  		runCounter=runCounterIn;
	}
	
	public static int getFileCount()
	{
	   return fileCounter;
	}
	
	public static void setFileCount(int fileCounterIn)
	{
  		fileCounter=fileCounterIn;
	}

	public static void centreScreen( Object frameIn )
	{
		// The argument must be a JFrame, or the cast throws ClassCastException.
		JFrame frame = (JFrame) frameIn;
		Dimension dim = frame.getToolkit().getScreenSize();
       		Rectangle abounds = frame.getBounds();
       		// Offsets by half the spare space on each axis, e.g. a 1920-wide screen and an
       		// 800-wide frame give x = 560.
       		frame.setLocation(( dim.width - abounds.width) / 2,
	       	( dim.height - abounds.height) /2);
		frame.setVisible(true);
		frame.requestFocus();
	}
}
