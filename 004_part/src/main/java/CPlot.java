/*
 * Shows simulation results as three pages of six line charts in a fixed-size window, and lets the
 * user save one chart, all six charts or a screenshot of the window. Each page method asks
 * createCharts to build six JFreeChart objects from series held in Global. plottoScreen then
 * renders them into 320 by 155 bitmaps that become label icons, and afterwards the page method
 * fills in the Swing title labels, the chart titles and the HTML colour keys. A static page
 * counter is shared by getInstance, the Back and Next buttons and the mouse wheel, and setupPage
 * turns that counter into the charts shown and the button states. Saving wraps the plot of an
 * on-screen chart in a new titled chart and writes it as a PNG file.
 */
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Creates the plots generated after the run
 *
 */
public class CPlot extends javax.swing.JFrame {
    
    /**
     * Shared frame handed out by getInstance. It is created on the first request and reused on
     * every later one.
     */
    private static CPlot  instance; 
    /**
     * The six charts of the current page, all replaced each time a page is built. chart fills the
     * top-left panel, chart1 the top-right, chart2 and chart3 the middle row, and chart4 and
     * chart5 the bottom row. The Save buttons and the Save Plots menu read these fields, so they
     * save whatever page is currently on screen.
     */
    private JFreeChart    chart;
    private JFreeChart    chart1;
    private JFreeChart    chart2;
    private JFreeChart    chart3;
    private JFreeChart    chart4;
    private JFreeChart    chart5;
    /**
     * Bitmaps last rendered from the six charts by plottoScreen. Each one is wrapped in an
     * ImageIcon on its plot label, so the picture on screen stays the same when a chart is changed
     * later, for example when its title is set.
     */
    private BufferedImage image;
    private BufferedImage image1;
    private BufferedImage image2;
    private BufferedImage image3;
    private BufferedImage image4;
    private BufferedImage image5;
    /**
     * Current page, normally 1 to 3. It is static so that getInstance, both navigation buttons and
     * the mouse wheel move the same counter, and saveFrame also writes it into the default
     * screenshot file name.
     */
    private static int    page    = 0;
    /**
     * Number of pages, used in the page label and as its upper bound. The constructor sets it to
     * 3, and it stays 0 until an instance exists.
     */
    private static int    numPages= 0;
    /**
     * Colour for middle-layer and some single-line series. Its components 221, 5 and 255 are hex
     * DD, 05 and FF, which is why the HTML keys write the same lines as #DD05FF; the two must be
     * changed together.
     */
    Color                 darkerpink     = new Color(221,5,255);
    
    /**
     * Used to create an instance of this class
     * @return A single instance of this class.  
     */
    public static CPlot getInstance() {
        // Lazy creation: the first call builds the frame and all of its components, and later
        // calls reuse that frame.
        if (instance == null) {
            instance = new CPlot();
        }
        // Every call resets to page 1 and rebuilds that page from the current Global series, not
        // only the first call. A window reopened after a new run therefore shows fresh data and
        // starts again at the first page.
        page = 1;
        instance.setupPage(page);
        return instance;
    }
    
    /** 
     * Creates new form 
     */
    public CPlot() {
        // The components must exist before anything touches the labels or buttons. numPages is
        // assigned afterwards and is only read once setupPage runs.
        initComponents();
        numPages = 3;
        // White content pane, so the gaps between the white chart panels blend into the
        // background.
        getContentPane().setBackground(Color.WHITE);
    }
    
    
    /**
     * Save a screen snapshot of a frame
     * @param frame the JFrame to be captured
     * @throws java.lang.Exception 
     */
    public void saveFrame(JFrame frame) throws Exception {
        
        //Hide the menu-bar during the capture
        this.jMenuBar5.setVisible(false) ;
        
        //Prompt the user that he/she can proceed with the screen capture
        JOptionPane.showMessageDialog (this, "Press the OK button when ready to take the screenshot") ;
        
        //Create a screen capture
        BufferedImage imageCapture = new Robot().createScreenCapture(frame.getBounds());
            
        //Prompt user to save data to file
        FileDialog fd = new FileDialog(frame, "Save Screenshot", FileDialog.SAVE) ;
        
        //Set default save location for the screenshot
        fd.setLocationRelativeTo( null );
        // The capture is already taken at this point, after the user dismissed the prompt and with
        // the menu bar hidden. The dialog placement and the menu bar restore that follow can
        // therefore not appear in the image.
        fd.setLocation( 200, 200 );
        
        //Reset menu-bar
        this.jMenuBar5.setVisible(true) ;
        
        //Set default file name
        String name = "C_Model_Plots_Screenshot_Page_" + page ;
        // The default name includes the page number, so page 2 offers
        // C_Model_Plots_Screenshot_Page_2.png. Screenshots of the three pages then do not
        // overwrite each other unless the user picks the same name.
        String filename = name + ".png";
        // Only a suggestion: the user can change both the name and the folder in the dialog.
        fd.setFile( filename );
            
        //Set default save location for the screenshot
        fd.setLocation( 50,50 );
            
        //Display file dialog and get file reference entered by user
        fd.setVisible(true);
            
        //Get the file
        String file = fd.getFile();
        
        //No File specified
        if(file == null)
            return;
            
        //Get reference to path
        String directory = fd.getDirectory();

        //Get full path
        String fullPath = directory + file;
            
        //Reset menu-bar
        this.jMenuBar5.setVisible(true) ;
            
        //Save screen snapshot
        try {
            
            // Writes the captured pixels as PNG to the folder and name chosen in the dialog. An
            // IOException from the write is reported here, while earlier failures, such as being
            // unable to create the Robot, propagate to the caller, which shows its own failure
            // message.
            ImageIO.write( imageCapture, "png", new File(fullPath) );
               
            if(fd.getFile()!=null )
                JOptionPane.showMessageDialog(this, "Save of file '" + fd.getFile() + "' was successful");
             else
                JOptionPane.showMessageDialog(this,"Save Cancelled");
        }
        catch( IOException e ) {
            // The failure goes to standard output for diagnosis and is also shown in a dialog, so
            // the window stays usable after a failed write.
            System.out.println( "I/O Exception: " + e );
               JOptionPane.showMessageDialog(this,"Save was unsuccessful");
        }
    }
    /**
     * Saves the plot as a PNG image
     * Creating filename from the title of the graph
     * @param chart 
     */
    private void saveChart(JFreeChart chart)    {
        // Will hold a second chart built around the same plot object as the given chart. The file
        // then gets a title and a legend that the untitled, legend-free on-screen bitmap lacks,
        // and the displayed chart and its bitmap are left unchanged.
        JFreeChart charttemp;
        // Retrieve the chart title
        String title = chart.getTitle().getText();
        // The plot is taken as it is, so both charts share its datasets, axes and colours. The
        // title text comes from the original chart, which must already have a title; the page
        // methods set it right after rendering, so this must not be called on a chart before its
        // page method has finished.
        charttemp = new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, chart.getPlot(), true);
        chart.getPlot().removeChangeListener(charttemp); // only drawn once, to the file
        // Rebinding the parameter only changes which chart is written below. The caller's field
        // still refers to the on-screen chart.
        chart=charttemp;
        FileDialog fd= new FileDialog( this, "Save Plot", FileDialog.SAVE );
        // The default name comes from the chart title, not from the label text, so a title of
        // Phosphate gives C_Model_Plot_Phosphate.png. Chart3 on page 1 is therefore offered as
        // C_Model_Plot_Atmosphere cCO2.png even though its label reads differently.
        String filename = "C_Model_Plot_" + title + ".png";
        fd.setFile( filename );
        // Set default location of the dialog
        fd.setLocation( 50, 50 );  
        // Displays file dialog and gets file reference entered by user
        fd.setVisible(true);
        // A null name means the dialog was cancelled, and the method returns without writing. When
        // called from Save Plots, the next chart's dialog then opens.
        String file=fd.getFile();    
            // No File specified    
            if(file == null)
                return;
            String directory=fd.getDirectory();
            // The full path is the dialog's folder string followed directly by the chosen file
            // name.
            String fullPath= directory+file;
            try   {
                // The file is rendered at 500 by 300 pixels, larger than the 320 by 155 on-screen
                // bitmap, so the saved plot has a different layout, and it also carries the title
                // and legend.
                ChartUtilities.saveChartAsPNG(new File(fullPath), chart, 500, 300);
                if(fd.getFile()!=null )
                    JOptionPane.showMessageDialog(this, "Save of file '" + fd.getFile() + "' was successful");
                else
                    JOptionPane.showMessageDialog(this,"Save Cancelled");
             } catch(IOException e) {
                // As in saveFrame, the error is printed and also reported in a dialog; the chart
                // fields are not affected.
                System.out.println( "I/O Exception: " + e );
                JOptionPane.showMessageDialog(this,"Save was unsuccessful");
            }   
        charttemp=null;
    }
    
    /**
     * Creates a plot with max 4 series  
     * @param autoaxis whether the auto range of the axis includes zero
     * @param axis the range axis label
     * @param series1 first xydataset
     * @param series1Color the color of the plot
     * @param series2 second xydataset
     * @param series2Color the color of the plot
     * @param series3 third xydataset
     * @param series3Color the color of the plot
     * @param series4 fourth xydataset
     * @param series4Color the color of the plot
     * @return Returns a single chart
     */
    private JFreeChart createCharts (boolean autoaxis, String axis,
                                     XYSeries series1, Color series1Color,
                                     XYSeries series2, Color series2Color,
                                     XYSeries series3, Color series3Color, 
                                     XYSeries series4, Color series4Color)  {
        //The data
        XYDataset d1= new XYSeriesCollection(series1);
        // Each series gets its own collection so it can sit at its own dataset index with its own
        // renderer and colour. A null series gives an empty collection, which is how charts with
        // fewer than four lines are built from the same four-slot signature.
        XYDataset d2= new XYSeriesCollection(series2);
        XYDataset d3= new XYSeriesCollection(series3);
        XYDataset d4= new XYSeriesCollection(series4);
        
        //initialise the renderers
        XYItemRenderer r1  = new StandardXYItemRenderer();
        // One renderer per dataset index, because each renderer is coloured through its series 0,
        // and every dataset here holds exactly one series at series index 0.
        XYItemRenderer r2  = new StandardXYItemRenderer();
        XYItemRenderer r3  = new StandardXYItemRenderer();
        XYItemRenderer r4  = new StandardXYItemRenderer();
                
        //Initialise the axis
        NumberAxis rangeAxis = new NumberAxis(axis);
        // With autoaxis false, the automatic range fits the data and is not stretched to zero,
        // which keeps narrow-banded values such as pH readable. With true, the axis always reaches
        // zero.
        rangeAxis.setAutoRangeIncludesZero(autoaxis);
        
        //The subplots
        XYPlot subplot   = new XYPlot(d1, null, rangeAxis, r1);
        // Extra datasets go to indices 2, 3 and 4, while the first stays at index 0 from the
        // constructor, and index 1 is left empty. The subplot gets no domain axis of its own,
        // because the combined plot below supplies the shared time axis.
        subplot.setDataset(2, d2);
        subplot.setDataset(3, d3);
        subplot.setDataset(4, d4);
        // Renderers are attached at the same indices as their datasets, so dataset 2 is drawn by
        // r2, dataset 3 by r3 and dataset 4 by r4.
        subplot.setRenderer(2,r2);
        subplot.setRenderer(3,r3);
        subplot.setRenderer(4,r4);
        // Places the value axis on the left of the vertically oriented plot.
        subplot.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);
        // Each line's colour is set through the renderer the plot holds for its dataset. These
        // colours must match the font colours in the HTML keys set by the page methods: for
        // example Color.RED is written #FF0000 and Color.BLUE #0000FF.
        subplot.getRendererForDataset(subplot.getDataset(0)).setSeriesPaint(0, series1Color);
        subplot.getRendererForDataset(subplot.getDataset(2)).setSeriesPaint(0, series2Color);
        subplot.getRendererForDataset(subplot.getDataset(3)).setSeriesPaint(0, series3Color);
        subplot.getRendererForDataset(subplot.getDataset(4)).setSeriesPaint(0, series4Color);
        
        // lysocline plot
        if (series1==Global.seriesLYSCL)    {
            // The lysocline chart is recognised by reference identity with the Global series, not
            // by its label or data. Inverting the axis draws larger values lower, so depth in km
            // increases downward on the chart.
            rangeAxis.setInverted(true);
            // Copies the y values and sorts them only to take the smallest and the largest. The
            // series must hold at least one point for the indexing below.
            int eoa     = series1.getItemCount();
            double [] series = new double [eoa];
            for (int i=0;i<eoa;i++)  series[i]=series1.getY(i).doubleValue();
            Arrays.sort(series);
            double pos1     = series[0];
            double pos2     = series[series.length-1];
            // Fixed range padded by 10 percent at each end: y values from 3.0 to 4.5 give a range
            // of 2.7 to 4.95. Setting a range turns off the automatic range, so the autoaxis flag
            // has no effect on this chart.
            rangeAxis.setRange(pos1*0.9,pos2*1.1);
        }
    
        // The combined plot owns the Time [ky] domain axis shared by its subplots. Here it wraps a
        // single subplot with weight 1.
        CombinedDomainXYPlot cplot = new CombinedDomainXYPlot(new NumberAxis("Time [ky]"));
        cplot.add(subplot, 1);
        // Vertical orientation keeps time on the horizontal axis and values on the vertical axis.
        cplot.setOrientation(PlotOrientation.VERTICAL);  
        // The chart has no title and no legend, because the window shows both in Swing labels.
        // saveChart adds a title and a legend back when it writes a file.
        return new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, cplot, false);
    }
    
    /**
     * Makes the charts for this page. 
     */
    private void createShowPage1()  {
        // Each call builds a chart from the live Global series, passing null series and null
        // colours for unused slots. The first argument decides whether the y axis reaches zero:
        // true for the abundance, nutrient, production and pCO2 charts on this page, and false for
        // dissolved carbon and alkalinity.
        this.chart  = createCharts( true, "[ \u00b5mol P kg\u05bf\u00b9 ]",
                                    Global.seriesA, Color.GREEN, null, null,
                                    null, null, null, null);
        // Three lines coloured red, darkerpink and blue, matching the Surface, Middle and Deep
        // order of the key set for this chart below.
        this.chart1 = createCharts( true, "[ \u00b5mol kg\u05bf\u00b9 ]",
                                    Global.seriesSP,Color.RED,Global.seriesMP,darkerpink,
                                    Global.seriesDP,Color.BLUE, null, null);
        // Single-line production chart, drawn in darkerpink.
        this.chart2 = createCharts( true, "[ Gt C y\u05bf\u00b9 ]",
                                    Global.seriesTPP, darkerpink, null, null,
                                    null, null, null, null);
        this.chart3 = createCharts( true, "[ ppmv ]", Global.seriesATM,
                                    Color.BLACK, null, null, null, null,
                                    null, null);
        // Like chart1 this uses the surface, middle and deep colour order, but the axis fits the
        // data instead of reaching zero.
        this.chart4 = createCharts( false, "[ mol C m\u207b\u00b3 ]", Global.seriesTDICS, Color.RED,
                                    Global.seriesTDICM, darkerpink, Global.seriesTDICD, Color.BLUE, null, null);
        // Alkalinity uses the same three-layer colours and the same data-fitted axis as the
        // dissolved carbon chart.
        this.chart5 = createCharts( false, "[ eq m\u207b\u00b3 ]",
                                    Global.seriesSALK, Color.RED, Global.seriesMALK,
                                    darkerpink, Global.seriesDALK, Color.BLUE, null, null);
        //send the plots to the screen
        plottoScreen();
        
        //Change the title labels on the screen
        this.jLabelChart0Title.setText("Phytoplankton");
        // Chart titles are set after plottoScreen, so the on-screen bitmaps stay untitled.
        // saveChart later reads these titles for the file heading and the default file name.
        chart.setTitle("Phytoplankton");
        // Key text is HTML so that each series name can appear in its line colour. #00FF00 is
        // Color.GREEN, the colour given to seriesA above.
        this.jLabelChart0Key.setText("<html><b>Key: </b><i><font color=#00FF00>Phytoplankton Abundance</font></i></html>");
        this.jLabelChart1Title.setText("Phosphate");
        chart1.setTitle("Phosphate");
        this.jLabelChart1Key.setText("<html><b>Key: </b><i><font color=#FF0000>Surface</font> <font color=#DD05FF>Middle</font> <font color=#0000FF>Deep</font></i></html>");
        this.jLabelChart2Title.setText("Total Primary Production");
        chart2.setTitle("Total Primary Production");
        // An empty key leaves this single-line chart with no key text on screen.
        this.jLabelChart2Key.setText("");
        this.jLabelChart3Title.setText("<html>Atmospheric pCO<sub>2</sub></html>");
        // The chart title differs from the label above it, and only the chart title reaches saved
        // files.
        chart3.setTitle("Atmosphere cCO2");
        this.jLabelChart3Key.setText("<html><b>Key: </b><i><font color=black>pCO<sub>2</sub></font></i></html>");
        this.jLabelChart4Title.setText("Total Dissolved Inorganic Carbon ");
        chart4.setTitle("Total Dissolved Inorganic Carbon");
        this.jLabelChart4Key.setText ("<html><b>Key: </b><i><font color=#FF0000>Surface</font> <font color=#DD05FF>Middle</font> <font color=#0000FF>Deep</font></i></html>");
        this.jLabelChart5Title.setText("Alkalinity");
        chart5.setTitle("Surface, Middle and Deep Alkalinity");
        this.jLabelChart5Key.setText ("<html><b>Key: </b><i><font color=#FF0000>Surface</font> <font color=#DD05FF>Middle</font> <font color=#0000FF>Deep</font></i></html>");      
    }
   
    /**
     * Makes the charts for this page. 
     */
    private void createShowPage2()  {
        // Page 2 starts with surface and deep pH in red and blue, with an axis fitted to the data
        // rather than stretched to zero.
        this.chart  = createCharts( false, "[ Total scale ]",
                                    Global.seriesPhSurface, Color.RED, Global.seriesPhDeep, Color.BLUE,
                                    null, null, null, null);
        // Surface and deep carbonate ion, red and blue like the pH chart, on an axis that reaches
        // zero.
        this.chart1 = createCharts( true, "[ \u00b5mol kg\u05bf\u00b9 ]",
                                    Global.seriesCCO3s, Color.RED, Global.seriesCCO3D, Color.BLUE,
                                    null, null, null, null);
        // Passing Global.seriesLYSCL as the first series triggers the inverted, padded axis in
        // createCharts, which overrides the true passed here.
        this.chart2 = createCharts(true, "[ km ]",
                                   Global.seriesLYSCL, Color.BLUE, null, null, null, null, null, null);
        // The only chart in this file that fills all four slots. Color.ORANGE is RGB 255, 200, 0,
        // written #FFC800 in its key, and Color.GREEN is #00FF00.
        this.chart3 = createCharts( true, "[ \u03a9 ]", Global.seriesOCALS,
                                    Color.RED, Global.seriesOCALD, Color.BLUE, Global.seriesOARAGS,
                                    Color.ORANGE, Global.seriesOARAGD, Color.GREEN);
        // Input and output fluxes share one axis, so their magnitudes can be compared directly,
        // with the axis fitted to the data.
        this.chart4 = createCharts(false, "[ Gt C y\u05bf\u00b9 ]", Global.seriesSUMIN,Color.BLACK,
                                   Global.seriesSUMOUT, Color.RED, null, null, null, null);
        // Organic and inorganic burial drawn in green and orange, matching #00FF00 and #FFC800 in
        // the key below.
        this.chart5 = createCharts(false, "[ Gt C y\u05bf\u00b9 ]", Global.seriesPOCBURIAL,Color.GREEN,
                                   Global.seriesPICBURIAL,Color.ORANGE, null,null, null, null); 
        
        //send the plots to the screen
        plottoScreen();
        
        //Change the title labels on the screen
        this.jLabelChart0Title.setText("Surface, Deep pH");
        // Titles are set after plottoScreen, as on page 1, so saved files carry them while the
        // on-screen bitmaps do not.
        this.chart.setTitle("Surface, Deep pH");
        this.jLabelChart0Key.setText("<html><b>Key: </b><i><font color=#FF0000>Surface</font> <font color=#0000FF>Deep</font></i></html>");
        this.jLabelChart1Title.setText("Surface, Deep Carbonate Ion");
        this.chart1.setTitle("Surface, Deep Carbonate Ion");
        this.jLabelChart1Key.setText("<html><b>Key: </b><i><font color=#FF0000>Surface</font> <font color=#0000FF>Deep</font></i></html>");
        this.jLabelChart2Title.setText("Effective Lysocline Depth");
        this.chart2.setTitle("Effective Lysocline Depth");
        // The single-line key here names the depth series in blue, the colour passed for it above.
        this.jLabelChart2Key.setText("<html><b>Key: </b><i><font color=#0000FF>Lysocline Depth</font></i></html>");
        this.jLabelChart3Title.setText("Saturation State");
        this.chart3.setTitle("Saturation State");
        // The key groups the two saturation measures, each with a surface and a deep colour, in
        // the order the series were passed: red, blue, orange and green.
        this.jLabelChart3Key.setText("<html><b>Key: </b>\u03a9<sub>cal</sub><i> ( <font color=#FF0000>Surface</font> <font color=#0000FF>Deep</font> )</i> \u03a9<sub>arag</sub><i> ( <font color=#FFC800>Surface</font> <font color=#00FF00>Deep</font></i> )</html>");
        this.jLabelChart4Title.setText("Carbon Input & Output Fluxes");
        this.chart4.setTitle("Carbon Input & Output Fluxes");
        // Sum symbols mark the input and output totals, in black and red like the two lines.
        this.jLabelChart4Key.setText("<html><b>Key: </b><i><font color=black>\u03a3Input</font> <font color=#FF0000>\u03a3Output</font>");
        this.jLabelChart5Title.setText("Carbon Burial Fluxes");
        this.chart5.setTitle("Carbon Burial Fluxes");
        this.jLabelChart5Key.setText("<html><b>Key: </b><i><font color=#00FF00>POC</font> <font color=#FFC800>PIC</font></i></html>");               
    }

    /**
     * Makes the charts for this page. 
     */
    private void createShowPage3()  {
        // Four lines, including the atmosphere in black, on an axis fitted to the data. All six
        // charts on this page share the same per-mil unit label except the two flux charts.
        this.chart  = createCharts(false, "[ \u2030 ]", Global.seriesDELS, Color.RED,
                                   Global.seriesDELM, darkerpink, Global.seriesDELD, Color.BLUE,Global.seriesDELA,Color.BLACK);
        // Single-line charts from here on, each passing null for the three unused slots.
        this.chart1 = createCharts( true, "[ \u2030 ]", Global.seriesDELPHYTO, Color.GREEN,
                                    null, null, null, null, null, null);
        this.chart2 = createCharts( true, "[ \u2030 ]", Global.seriesDELBC,Color.ORANGE,
                                    null, null, null, null, null, null);
        this.chart3 = createCharts( true, "[ \u2030 ]", Global.seriesDELBF, Color.BLACK,
                                    null, null, null, null, null, null);
        // The only page 3 chart with a data-fitted axis besides the first.
        this.chart4 = createCharts(false, "[ Gt C y\u05bf\u00b9 ]", Global.seriesFossilOut, Color.BLACK,
                                   null, null, null, null, null, null);  
        this.chart5 = createCharts( true, "[ Gt C y\u05bf\u00b9 ]", Global.seriesTCP, Color.BLACK,
                                    null, null, null, null, null, null );
        
        //send the plots to the screen
        plottoScreen();
        
        //Change the title labels on the screen
        this.jLabelChart0Title.setText("\u03b4\u00b9\u00b3C of Ocean and Atmosphere.");
        // The chart title repeats the label text exactly, so the saved file name includes the
        // trailing full stop.
        this.chart.setTitle("\u03b4\u00b9\u00b3C of Ocean and Atmosphere.");
        this.jLabelChart0Key.setText("<html><b>Key: </b><i><font color=#FF0000>Surface</font> <font color=#DD05FF>Middle</font> <font color=#0000FF>Deep</font> " +
                                     "<font color=black>Atmosphere</font></i></html>");
        this.jLabelChart1Title.setText("\u03b4\u00b9\u00b3C of Phytoplankton");
        this.chart1.setTitle("\u03b4\u00b9\u00b3C of Phytoplankton");
        this.jLabelChart1Key.setText("<html><b>Key: </b><i><font color=#00FF00>Phytoplankton / Buried POC</font></i></html>");
        this.jLabelChart2Title.setText("\u03b4\u00b9\u00b3C of Buried PIC");
        this.chart2.setTitle("\u03b4\u00b9\u00b3C of Buried PIC");
        this.jLabelChart2Key.setText("<html><b>Key: </b><i><font color=#FFC800>PIC</font></i></html>");
        this.jLabelChart3Title.setText("\u03b4\u00b9\u00b3C of Benthic Forams");
        this.chart3.setTitle("\u03b4\u00b9\u00b3C of Benthic Forams");
        // An empty key leaves this single-line chart without key text.
        this.jLabelChart3Key.setText("");
        this.jLabelChart4Title.setText("Fossil Fuels");
        this.chart4.setTitle("Fossil Fuels");
        // Unlike the other keys this one is plain text, with no colour markup.
        this.jLabelChart4Key.setText ("Fossil Fuels");
        this.jLabelChart5Title.setText("Total Calcite Production");
        this.chart5.setTitle("Total Calcite Production");
        this.jLabelChart5Key.setText("");
    }
    
    /**
     * Sends the plot to the screen  
     */
    public void plottoScreen()  {
        // Create images and set to screen    
            this.chart.setBackgroundPaint(Color.white);
            // Each chart gets a white background and is drawn once into a 320 by 155 bitmap,
            // matching the 155-pixel plot-label height set in initComponents. All six chart fields
            // must be set beforehand, and later chart changes reach the screen only when this runs
            // again.
            image=chart. createBufferedImage(320, 155);
            this.jLabelChart0Plot.setIcon(new javax.swing.ImageIcon(image));
                        
            this.chart1.setBackgroundPaint(Color.white);
            // Same steps for chart1 into its own label; every panel gets an image of identical
            // size.
            image1=chart1. createBufferedImage(320, 155);
            this.jLabelChart1Plot.setIcon(new javax.swing.ImageIcon(image1));

            this.chart2.setBackgroundPaint(Color.white);
            image2=chart2. createBufferedImage(320, 155);
            this.jLabelChart2Plot.setIcon(new javax.swing.ImageIcon(image2));
            
            this.chart3.setBackgroundPaint(Color.white);
            image3=chart3. createBufferedImage(320, 155);
            this.jLabelChart3Plot.setIcon(new javax.swing.ImageIcon(image3));
            
            this.chart4.setBackgroundPaint(Color.white);
            image4=chart4. createBufferedImage(320, 155);
            this.jLabelChart4Plot.setIcon(new javax.swing.ImageIcon(image4));        

            this.chart5.setBackgroundPaint(Color.white);
            image5=chart5. createBufferedImage(320, 155);
            // The last label is filled here, so after this call the whole grid shows the current
            // page.
            this.jLabelChart5Plot.setIcon(new javax.swing.ImageIcon(image5));
            
    }
    
    /**
     * Decides what visuals goes on each page
     * @param Page the window contents presented in separated pages 
     */
    public void setupPage (int Page) {
        // The three checks are not exclusive: page 2 matches the first and second, and page 3 the
        // first and third. Each match rebuilds all charts and button states, and the last match
        // decides what stays on screen.
        if(Page >= 1) {
            // validate lays out the frame's components again before the page's icons and labels
            // are replaced.
            this.validate();
            //display page 1
            createShowPage1();
            this.jButtonNext.setEnabled(true);
            // With Back disabled on the first page, the Back handler can decrement page without a
            // lower bound check.
            this.jButtonBack.setEnabled(false);
        }
        if(Page == 2) {
            this.validate();
            createShowPage2();
            this.jButtonNext.setEnabled(true);
            // On the middle page both directions stay open.
            this.jButtonBack.setEnabled(true);
        }
        if(Page >= 3)   {
            this.validate();
            createShowPage3();
            this.jButtonNext.setEnabled(false);
            // With Next disabled on the last page, the Next handler cannot move past page 3.
            this.jButtonBack.setEnabled(true);
        }
        
        // The label is only updated for pages from 1 to numPages; for example page 2 shows Page 2
        // of  3. A page outside that range leaves the previous text.
        if(Page >= 1 && Page <= numPages)
            this.jLabelPageNumber.setText("Page " + Page + " of  " + numPages);
    }
    
    /** 
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Builds six identical chart panels, each with a bold title label, a plot label for the
        // chart bitmap, an HTML key label and a Save button. It also builds a header row with
        // Back, the page number and Next, and two menu bars holding the same File items.
        jPanel1 = new javax.swing.JPanel();
        jLabelChart0Plot = new javax.swing.JLabel();
        jLabelChart0Title = new javax.swing.JLabel();
        jLabelChart0Key = new javax.swing.JLabel();
        jButtonChart0Save = new javax.swing.JButton();
        jSeparator2 = new javax.swing.JSeparator();
        jPanel2 = new javax.swing.JPanel();
        jLabelChart1Plot = new javax.swing.JLabel();
        jLabelChart1Title = new javax.swing.JLabel();
        jLabelChart1Key = new javax.swing.JLabel();
        jButtonChart1Save = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jLabelChart2Plot = new javax.swing.JLabel();
        jLabelChart2Title = new javax.swing.JLabel();
        jLabelChart2Key = new javax.swing.JLabel();
        jButtonChart2Save = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jLabelChart3Plot = new javax.swing.JLabel();
        jLabelChart3Title = new javax.swing.JLabel();
        jLabelChart3Key = new javax.swing.JLabel();
        jButtonChart3Save = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jLabelChart4Plot = new javax.swing.JLabel();
        jLabelChart4Title = new javax.swing.JLabel();
        jLabelChart4Key = new javax.swing.JLabel();
        jButtonChart4Save = new javax.swing.JButton();
        jPanel6 = new javax.swing.JPanel();
        jLabelChart5Plot = new javax.swing.JLabel();
        jLabelChart5Title = new javax.swing.JLabel();
        jLabelChart5Key = new javax.swing.JLabel();
        jButtonChart5Save = new javax.swing.JButton();
        jLabelHeader = new javax.swing.JLabel();
        jButtonBack = new javax.swing.JButton();
        jButtonNext = new javax.swing.JButton();
        jLabelPageNumber = new javax.swing.JLabel();
        jMenuBar4 = new javax.swing.JMenuBar();
        plotsMenu = new javax.swing.JMenu();
        takeScreenshot = new javax.swing.JMenuItem();
        savePlots = new javax.swing.JMenuItem();
        showFinalState = new javax.swing.JMenuItem();
        saveSimulationData = new javax.swing.JMenuItem();
        closeWindow = new javax.swing.JMenuItem();
        jMenuBar5 = new javax.swing.JMenuBar();
        plotsMenu1 = new javax.swing.JMenu();
        takeScreenshot1 = new javax.swing.JMenuItem();
        savePlots1 = new javax.swing.JMenuItem();
        showFinalState1 = new javax.swing.JMenuItem();
        saveSimulationData1 = new javax.swing.JMenuItem();
        closeWindow1 = new javax.swing.JMenuItem();

        // The frame cannot be resized, since the charts are fixed-size bitmaps and the layout is
        // built around them.
        setTitle("Carbon Model Plots");
        setResizable(false);
        // Wheel events anywhere over the frame page through the plots via wheelMoved.
        addMouseWheelListener(new java.awt.event.MouseWheelListener() {
            public void mouseWheelMoved(java.awt.event.MouseWheelEvent evt) {
                wheelMoved(evt);
            }
        });

        // Panel borders are one-pixel lines with rounded corners. In the fonts below, style 0 is
        // plain and style 1 is bold.
        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 51, 153), 1, true));
        jLabelChart0Plot.setFont(new java.awt.Font("Arial", 0, 12));
        jLabelChart0Plot.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Double buffering on the label that repaints with each new chart bitmap.
        jLabelChart0Plot.setDoubleBuffered(true);

        jLabelChart0Title.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelChart0Title.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // Placeholder text shown until setupPage puts in the real title.
        jLabelChart0Title.setText("Loading, Please Wait");

        jLabelChart0Key.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabelChart0Key.setText("Key:");

        jButtonChart0Save.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonChart0Save.setText("Save");
        // Each panel's Save button saves the chart field with the same index, here chart for the
        // top-left panel.
        jButtonChart0Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChart0SaveActionPerformed(evt);
            }
        });

        // Horizontal layout: the 328-pixel plot label holds the 320-pixel bitmap, and the title
        // and the key-plus-button row share the width below it.
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabelChart0Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabelChart0Title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 320, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                            .add(jLabelChart0Key, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(0, 0, 0)
                            .add(jButtonChart0Save)
                            .add(0, 0, 0))))
                .addContainerGap())
        );
        // Vertical order is title, plot label fixed at 155 pixels to match the bitmap height, then
        // the key beside the Save button on one baseline.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jLabelChart0Title)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabelChart0Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 155, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonChart0Save)
                    .add(jLabelChart0Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(14, 14, 14))
        );

        // Same structure as the first panel, for chart1. Here the key label has a fixed width of
        // 253 pixels instead of stretching.
        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 51, 153), 1, true));
        jLabelChart1Plot.setFont(new java.awt.Font("Arial", 0, 12));
        jLabelChart1Plot.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart1Plot.setDoubleBuffered(true);

        jLabelChart1Title.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelChart1Title.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart1Title.setText("Loading, Please Wait");

        jLabelChart1Key.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabelChart1Key.setText("Key:");

        jButtonChart1Save.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonChart1Save.setText("Save");
        jButtonChart1Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChart1SaveActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabelChart1Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                            .add(jLabelChart1Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 253, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(jButtonChart1Save)
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
                        .add(jLabelChart1Title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 312, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jLabelChart1Title)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabelChart1Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 155, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonChart1Save)
                    .add(jLabelChart1Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Third panel, for chart2, laid out like the first.
        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 51, 153), 1, true));
        jLabelChart2Plot.setFont(new java.awt.Font("Arial", 0, 12));
        jLabelChart2Plot.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart2Plot.setDoubleBuffered(true);

        jLabelChart2Title.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelChart2Title.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart2Title.setText("Loading, Please Wait");

        jLabelChart2Key.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabelChart2Key.setText("Key:");

        jButtonChart2Save.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonChart2Save.setText("Save");
        jButtonChart2Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChart2SaveActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabelChart2Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabelChart2Title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 320, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3Layout.createSequentialGroup()
                            .add(jLabelChart2Key, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(jButtonChart2Save)
                            .add(0, 0, 0))))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jLabelChart2Title)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabelChart2Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 155, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonChart2Save)
                    .add(jLabelChart2Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(14, 14, 14))
        );

        // Fourth panel, for chart3. Its key is fixed at 255 pixels wide, and its title can stretch
        // from 320 pixels.
        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 51, 153), 1, true));
        jLabelChart3Plot.setFont(new java.awt.Font("Arial", 0, 12));
        jLabelChart3Plot.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart3Plot.setDoubleBuffered(true);

        jLabelChart3Title.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelChart3Title.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart3Title.setText("Loading, Please Wait");

        jLabelChart3Key.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabelChart3Key.setText("Key:");

        jButtonChart3Save.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonChart3Save.setText("Save");
        jButtonChart3Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChart3SaveActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel4Layout = new org.jdesktop.layout.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabelChart3Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, jLabelChart3Title, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                        .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel4Layout.createSequentialGroup()
                            .add(jLabelChart3Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 255, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(jButtonChart3Save))))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .add(jLabelChart3Title)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabelChart3Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 155, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel4Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonChart3Save)
                    .add(jLabelChart3Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(14, 14, 14))
        );

        // Fifth panel, for chart4, laid out like the first.
        jPanel5.setBackground(new java.awt.Color(255, 255, 255));
        jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 51, 153), 1, true));
        jLabelChart4Plot.setFont(new java.awt.Font("Arial", 0, 12));
        jLabelChart4Plot.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart4Plot.setDoubleBuffered(true);

        jLabelChart4Title.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelChart4Title.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart4Title.setText("Loading, Please Wait");

        jLabelChart4Key.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabelChart4Key.setText("Key:");

        jButtonChart4Save.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonChart4Save.setText("Save");
        jButtonChart4Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChart4SaveActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel5Layout = new org.jdesktop.layout.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabelChart4Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabelChart4Title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 320, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel5Layout.createSequentialGroup()
                            .add(jLabelChart4Key, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(jButtonChart4Save)
                            .add(0, 0, 0))))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel5Layout.createSequentialGroup()
                .add(jLabelChart4Title)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabelChart4Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 155, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel5Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonChart4Save)
                    .add(jLabelChart4Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(14, 14, 14))
        );

        // Sixth panel, for chart5. Its title label is held to 15 pixels high.
        jPanel6.setBackground(new java.awt.Color(255, 255, 255));
        jPanel6.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 51, 153), 1, true));
        jLabelChart5Plot.setFont(new java.awt.Font("Arial", 0, 12));
        jLabelChart5Plot.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart5Plot.setDoubleBuffered(true);

        jLabelChart5Title.setFont(new java.awt.Font("Arial", 1, 12));
        jLabelChart5Title.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelChart5Title.setText("Loading, Please Wait");

        jLabelChart5Key.setFont(new java.awt.Font("Tahoma", 0, 10));
        jLabelChart5Key.setText("Key:");

        jButtonChart5Save.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonChart5Save.setText("Save");
        jButtonChart5Save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonChart5SaveActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel6Layout = new org.jdesktop.layout.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLabelChart5Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 328, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(org.jdesktop.layout.GroupLayout.TRAILING, jLabelChart5Title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 320, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(jPanel6Layout.createSequentialGroup()
                            .add(jLabelChart5Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 257, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                            .add(jButtonChart5Save))))
                    .addContainerGap())
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel6Layout.createSequentialGroup()
                .add(jLabelChart5Title, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 15, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jLabelChart5Plot, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 155, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel6Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jButtonChart5Save)
                    .add(jLabelChart5Key, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 22, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(14, 14, 14))
        );

        // Large bold header at the top left of the window.
        jLabelHeader.setFont(new java.awt.Font("Arial", 1, 18));
        jLabelHeader.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabelHeader.setText("Carbon Model Plots");

        // Back and Next only change the static page and call setupPage, which also manages their
        // enabled state.
        jButtonBack.setText("Back");
        jButtonBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBackActionPerformed(evt);
            }
        });

        jButtonNext.setText("Next");
        jButtonNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonNextActionPerformed(evt);
            }
        });

        // The page label is bold blue and centred in its 133-pixel slot between the two buttons.
        jLabelPageNumber.setFont(new java.awt.Font("Arial", 1, 16));
        jLabelPageNumber.setForeground(new java.awt.Color(0, 51, 204));
        jLabelPageNumber.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelPageNumber.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        jMenuBar4.setDoubleBuffered(true);

        // The items in both menu bars call the same handlers, so either bar behaves the same way.
        plotsMenu.setText("File");
        takeScreenshot.setText("Take Window Screenshot");
        takeScreenshot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                takeScreenshotjMenuItem1ActionPerformed(evt);
            }
        });

        plotsMenu.add(takeScreenshot);

        savePlots.setText("Save Plots");
        savePlots.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savePlotsjMenuItem2ActionPerformed(evt);
            }
        });

        plotsMenu.add(savePlots);

        showFinalState.setText("Show Final States");
        showFinalState.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showFinalStatejMenuItem4ActionPerformed(evt);
            }
        });

        plotsMenu.add(showFinalState);

        saveSimulationData.setText("Save Simulation Dataset");
        saveSimulationData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSimulationDatajMenuItem5ActionPerformed(evt);
            }
        });

        plotsMenu.add(saveSimulationData);

        closeWindow.setText("Close Window");
        closeWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeWindowjMenuItem3ActionPerformed(evt);
            }
        });

        plotsMenu.add(closeWindow);

        jMenuBar4.add(plotsMenu);

        jMenuBar5.setDoubleBuffered(true);
        // jMenuBar5 is the bar installed on the frame below and the one saveFrame hides during a
        // capture.
        plotsMenu1.setText("File");
        takeScreenshot1.setText("Take Window Screenshot");
        takeScreenshot1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                takeScreenshotjMenuItem1ActionPerformed(evt);
            }
        });

        plotsMenu1.add(takeScreenshot1);

        savePlots1.setText("Save Plots");
        savePlots1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savePlotsjMenuItem2ActionPerformed(evt);
            }
        });

        plotsMenu1.add(savePlots1);

        showFinalState1.setText("Show Final States");
        showFinalState1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                showFinalStatejMenuItem4ActionPerformed(evt);
            }
        });

        plotsMenu1.add(showFinalState1);

        saveSimulationData1.setText("Save Simulation Dataset");
        saveSimulationData1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSimulationDatajMenuItem5ActionPerformed(evt);
            }
        });

        plotsMenu1.add(saveSimulationData1);

        closeWindow1.setText("Close Window");
        closeWindow1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeWindowjMenuItem3ActionPerformed(evt);
            }
        });

        plotsMenu1.add(closeWindow1);

        jMenuBar5.add(plotsMenu1);

        // Installs jMenuBar5 as the frame's menu bar.
        setJMenuBar(jMenuBar5);

        // Content layout: a header row, a separator across the full width, then three rows of
        // panels in two columns. The left column holds jPanel1, jPanel3 and jPanel5 and the right
        // column jPanel2, jPanel4 and jPanel6, so charts run in index order from chart at top left
        // to chart5 at bottom right.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(10, 10, 10)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabelHeader, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonBack)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jLabelPageNumber, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 133, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jButtonNext)
                        .add(59, 59, 59))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jPanel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(10, 10, 10)
                        .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(jPanel6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jPanel2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
                            .add(jPanel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(55, 55, 55)))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(jSeparator2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
        );
        // Each panel row is fixed at 221 pixels, with 10-pixel gaps between rows.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jLabelHeader, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                    .add(jButtonBack, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabelPageNumber, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 23, Short.MAX_VALUE)
                    .add(jButtonNext, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jSeparator2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 221, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 221, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 221, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 221, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jPanel6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 221, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPanel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 221, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(11, 11, 11))
        );
        // pack sizes the frame to the layout's preferred sizes, which together with
        // setResizable(false) fixes the window size.
        pack();
    }

    /**
     * Saves the top-left chart of whichever page is on screen.
     */
    private void jButtonChart0SaveActionPerformed(java.awt.event.ActionEvent evt) {
        saveChart(chart);
    }                                               

    private void jButtonChart1SaveActionPerformed(java.awt.event.ActionEvent evt) {
        // Saves the top-right chart; the remaining handlers follow the same index pairing.
        saveChart(chart1);
    }                                               

    private void jButtonChart2SaveActionPerformed(java.awt.event.ActionEvent evt) {
        saveChart(chart2);
    }                                               

    private void jButtonChart3SaveActionPerformed(java.awt.event.ActionEvent evt) {
        saveChart(chart3);
    }                                               

    private void jButtonChart4SaveActionPerformed(java.awt.event.ActionEvent evt) {
        saveChart(chart4);
    }                                               

    private void jButtonChart5SaveActionPerformed(java.awt.event.ActionEvent evt) {
        saveChart(chart5);
    }                                               

    private void jButtonBackActionPerformed(java.awt.event.ActionEvent evt) {
        // No lower bound is needed here, because setupPage disables Back on page 1.
        page--;
        setupPage(page);
    }                                           

    private void jButtonNextActionPerformed(java.awt.event.ActionEvent evt) {
        // No upper bound is needed here, because setupPage disables Next on page 3.
        page++;
        setupPage(page);
    }

    private void takeScreenshotjMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
            try {
                // Centres the screen
                Global.centreScreen(this);
                // Any exception is printed and reported in a dialog instead of reaching the event
                // thread, including a failure to create the Robot.
                saveFrame(this);
            } catch (Exception ex) {
                ex.printStackTrace();        
                JOptionPane.showMessageDialog(this, "Save was unsuccessful");
            }       
    }

    private void savePlotsjMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens one save dialog per chart, from chart to chart5 in order. Cancelling a dialog
        // skips only that chart.
        this   . saveChart(chart);
        this   . saveChart(chart1);
        this   . saveChart(chart2);
        this   . saveChart(chart3);
        this   . saveChart(chart4);
        this   . saveChart(chart5);
    }

    private void showFinalStatejMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Hands over to the final state window's shared instance and has it build its page.
        CFinalStateGui showme = CFinalStateGui.getInstance();
        showme    .setupPage();    
    }

    private void saveSimulationDatajMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {
        CMenuGui cmenu = CMenuGui.getInstance();
        // Saves through the menu window's shared instance with the flag set to true, then shows
        // this frame again.
        cmenu    .  savedata(true);
        this   . setVisible(true);
    }

    private void closeWindowjMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
        // dispose releases the frame, but the static instance still refers to it, so a later
        // getInstance returns this frame and rebuilds page 1.
        this.dispose();
    }

    private void wheelMoved(java.awt.event.MouseWheelEvent evt) {
        // getWheelRotation is negative when the wheel turns away from the user and positive when
        // it turns toward them. Only exactly -1 or 1 changes the page, so an event reporting 2 or
        // more notches does nothing.
        int notches = evt.getWheelRotation();
        // If user rotates up
        if  (notches==-1)   {
            // A turn away moves to the next page, clamped at 3: on page 3 it stays on 3 and
            // nothing is rebuilt. The bound is the literal 3, not numPages.
            if (page>=3)    {
                page=3;
                return;
            }
            page++;
            // For example page 1 becomes 2, and setupPage rebuilds the charts and updates the
            // buttons and label.
            setupPage(page);
        }
        // if user rotates down
        if  (notches==1)   {
            // A turn toward the user moves back, clamped at page 1: page 2 becomes 1 and is
            // rebuilt, while on page 1 nothing happens.
            if (page<=1)    {
                page=1;
                return;
            }
            page--;
            setupPage(page);
        }
    }
    
    // Variables declaration - do not modify                     
    private javax.swing.JButton jButtonBack;
    /**
     * Panel components are indexed 0 to 5 and pair with chart to chart5, so jButtonChart3Save
     * saves chart3.
     */
    private javax.swing.JButton jButtonChart0Save;
    private javax.swing.JButton jButtonChart1Save;
    private javax.swing.JButton jButtonChart2Save;
    private javax.swing.JButton jButtonChart3Save;
    private javax.swing.JButton jButtonChart4Save;
    private javax.swing.JButton jButtonChart5Save;
    private javax.swing.JButton jButtonNext;
    private javax.swing.JLabel jLabelChart0Key;
    private javax.swing.JLabel jLabelChart0Plot;
    private javax.swing.JLabel jLabelChart0Title;
    private javax.swing.JLabel jLabelChart1Key;
    private javax.swing.JLabel jLabelChart1Plot;
    private javax.swing.JLabel jLabelChart1Title;
    private javax.swing.JLabel jLabelChart2Key;
    private javax.swing.JLabel jLabelChart2Plot;
    private javax.swing.JLabel jLabelChart2Title;
    private javax.swing.JLabel jLabelChart3Key;
    private javax.swing.JLabel jLabelChart3Plot;
    private javax.swing.JLabel jLabelChart3Title;
    private javax.swing.JLabel jLabelChart4Key;
    private javax.swing.JLabel jLabelChart4Plot;
    private javax.swing.JLabel jLabelChart4Title;
    private javax.swing.JLabel jLabelChart5Key;
    private javax.swing.JLabel jLabelChart5Plot;
    private javax.swing.JLabel jLabelChart5Title;
    private javax.swing.JLabel jLabelHeader;
    /**
     * Page label text is written only by setupPage.
     */
    private javax.swing.JLabel jLabelPageNumber;
    private javax.swing.JMenuBar jMenuBar4;
    /**
     * The installed bar that saveFrame hides and shows again.
     */
    private javax.swing.JMenuBar jMenuBar5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JMenu plotsMenu;
    private javax.swing.JMenu plotsMenu1;
    private javax.swing.JMenuItem savePlots;
    private javax.swing.JMenuItem savePlots1;
    private javax.swing.JMenuItem saveSimulationData;
    private javax.swing.JMenuItem saveSimulationData1;
    private javax.swing.JMenuItem showFinalState;
    private javax.swing.JMenuItem showFinalState1;
    private javax.swing.JMenuItem takeScreenshot;
    private javax.swing.JMenuItem takeScreenshot1;
    private javax.swing.JMenuItem closeWindow;
    private javax.swing.JMenuItem closeWindow1;
    // End of variables declaration                   
    
}
