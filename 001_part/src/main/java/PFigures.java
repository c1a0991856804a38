/*
 * Shows phosphorus-model time series as six line charts in one window, and lets the user save any
 * one chart, all six charts, or a screenshot of the window as PNG files. setupPage(1) builds the
 * charts through createCharts from series held in Global. It renders each chart at 320 by 155
 * pixels into an image label and keeps the chart objects in chart to chart5 for the save handlers.
 * saveChart wraps a displayed chart's plot in a new chart with a title and legend, and writes it
 * at 500 by 300 after a file dialog. The chart fields stay null until setupPage(1) has run, so it
 * must be called before any Save button is used.
 */
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.SoftBevelBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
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
 * Frame normally reached through getInstance, though its public constructor also builds and shows
 * a frame on each call.
 */
public class PFigures extends javax.swing.JFrame {
    /**
     * Filled by createShowPage1 in tile order: chart is Algae, chart1 Total Primary Production,
     * chart2 the surface phosphate chart, chart3 Export Production, chart4 Deep Phosphate and
     * chart5 P Input v Output.
     */
    public JFreeChart chart, chart1, chart2, chart3, chart4, chart5;
    /**
     * Save buttons map to charts as jButton1 to chart, jButton4 to chart1, jButton2 to chart2,
     * jButton3 to chart3, jButton5 to chart4 and jButton6 to chart5. jButton7 takes the
     * screenshot, jButton12 saves all six, and jButton11 and jButton9 step back and forward.
     */
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton9;
    /**
     * jLabel2, 3, 4, 5, 7 and 6 hold the images of chart to chart5 in that order, under the
     * headings jLabel8, 14, 17, 15, 18 and 19. jLabel1 is the window heading and jLabel9 the page
     * counter.
     */
    private JLabel jLabel1;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    
    /**
     * Static, so shared by every PFigures object. page also goes into screenshot file names, and
     * setupPage reads numPages for the counter text.
     */
    private static int page = 0;
    private static int numPages = 0;
    
    /**
     * Set on the first getInstance call and not cleared anywhere in this class, so later calls
     * return the same frame even after it has been closed and disposed.
     */
    private static PFigures instance;  
    
    /** Creates new form PFigures */
    public PFigures() {
        // initComponents ends with pack, which gives the frame its size before it is centred and
        // shown.
        initComponents();
        page = 1;
        numPages = 1;
        Global.centreScreen(this);
        // The frame appears with empty image tiles and placeholder headings; the charts appear
        // only once setupPage(1) is called.
        setVisible(true);
    }
    
    //SINGLETON INSTANCE DEFINITION
    public static PFigures getInstance()	
    {	if (instance == null)
        instance = new PFigures();
    // Paging is reset on every call, including when an existing frame is returned, so the counter
    // starts again at page 1 of 1. Charts are not rebuilt here.
    page = 1;
    numPages = 1;
    return instance;
    }
    //END SINGLETON
    
    private void initComponents() {
        // Every widget is created before any is configured, because the GroupLayout calls below
        // refer to all of them.
        jButton10 = new JButton();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jButton9 = new JButton();
        jButton11 = new JButton();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton3 = new JButton();
        jButton6 = new JButton();
        jLabel8 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        jLabel4 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel17 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jButton12 = new JButton();
        jLabel9 = new JLabel();
        
        jButton10.setText("Next");
        
        // Closing disposes only this frame, leaving the rest of the program running.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("P Model Figures");
        setResizable(false);
        // A font style argument of 1 is Font.BOLD and 0 is Font.PLAIN, here and in the fonts
        // below.
        jLabel1.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Phosphorus Model Results");
        jLabel1.setVerticalAlignment(SwingConstants.TOP);
        jButton7.setFont(new java.awt.Font("Arial", 0, 12));
        jButton7.setText("Screenshot");
        // Each listener forwards to a named handler method further down.
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        
        // Next and Back move the static page counter. setupPage disables both once page 1 is
        // built.
        jButton9.setText("Next");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        
        jButton11.setText("Back");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        
        jButton1.setFont(new java.awt.Font("Arial", 0, 12));
        jButton1.setText("Save");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        
        jButton2.setFont(new java.awt.Font("Arial", 0, 12));
        jButton2.setText("Save");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        
        jButton4.setFont(new java.awt.Font("Arial", 0, 12));
        jButton4.setText("Save");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        
        jButton5.setFont(new java.awt.Font("Arial", 0, 12));
        jButton5.setText("Save");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        
        jButton3.setFont(new java.awt.Font("Arial", 0, 12));
        jButton3.setText("Save");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        
        jButton6.setFont(new java.awt.Font("Arial", 0, 12));
        jButton6.setText("Save");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        
        jLabel8.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        // createShowPage1 replaces this placeholder with the chart's name.
        jLabel8.setText("Loading, Please Wait");
        
        // Image tiles carry no text, only a raised bevel border and later an ImageIcon of 320 by
        // 155, the same size the layout gives them.
        jLabel2.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jLabel2.setDoubleBuffered(true);
        
        jLabel3.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jLabel3.setDoubleBuffered(true);
        
        jLabel5.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jLabel5.setDoubleBuffered(true);
        
        jLabel4.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jLabel4.setDoubleBuffered(true);
        
        jLabel14.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel14.setText("Loading, Please Wait");
        
        jLabel15.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel15.setText("Loading, Please Wait");
        
        jLabel17.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel17.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel17.setText("Loading, Please Wait");
        
        jLabel6.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jLabel6.setDoubleBuffered(true);
        
        jLabel7.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
        jLabel7.setDoubleBuffered(true);
        
        jLabel18.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel18.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel18.setText("Loading, Please Wait");
        
        jLabel19.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel19.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel19.setText("Loading, Please Wait");
        
        // Lays out six tiles in three rows of two. Each tile is a bold heading, a 320 by 155 image
        // label and an 80-pixel Save button aligned to the image's right edge, with 27 pixels
        // between the columns.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The left column holds jLabel8/jLabel2/jButton1, jLabel17/jLabel4/jButton2 and
        // jLabel18/jLabel7/jButton5. The right column holds jLabel14/jLabel3/jButton4,
        // jLabel15/jLabel5/jButton3 and jLabel19/jLabel6/jButton6.
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jButton5, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).add(jLabel7, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)).add(27, 27, 27).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel6, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE).add(jButton6, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jButton1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false).add(jLabel8, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE).add(jLabel2, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE))).add(27, 27, 27).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel14, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE).add(jButton4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).add(jLabel3, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE))).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jButton2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).add(jLabel4, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)).add(jLabel17, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE).add(jLabel18, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)).add(27, 27, 27).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jPanel1Layout.createSequentialGroup().addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jLabel15, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jButton3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).add(jLabel5, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)))).add(GroupLayout.LEADING, jLabel19, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)).add(85, 85, 85))).addContainerGap()));
        // Each row stacks heading, image and button, with the two headings of a row sharing a
        // baseline. The second-row headings start 37 pixels below the top of the first-row
        // buttons.
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel8).add(jLabel14)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel2, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE).add(jLabel3, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jButton1).add(jButton4)).add(jPanel1Layout.createSequentialGroup().add(37, 37, 37).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel17).add(jLabel15, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)))).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jLabel4, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE).add(jLabel5, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jButton2).add(jButton3)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel18).add(jLabel19)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel7, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE).add(jLabel6, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE).add(jButton5).add(jButton6)).addContainerGap()));
        jButton12.setFont(new java.awt.Font("Arial", 0, 12));
        jButton12.setText("Save All");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        
        jLabel9.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        
        // The title spans the top. Below it, the chart panel at a fixed width of 686 sits beside a
        // column of 124 holding the page counter, Back and Next side by side, Screenshot and Save
        // All, which starts 262 pixels below the title.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(jLabel1, GroupLayout.DEFAULT_SIZE, 816, Short.MAX_VALUE).add(layout.createSequentialGroup().add(jPanel1, GroupLayout.PREFERRED_SIZE, 686, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(jButton7, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE).add(jButton12, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE).add(layout.createSequentialGroup().add(jButton11, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jButton9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(GroupLayout.TRAILING, jLabel9, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(jLabel1, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(262, 262, 262).add(jLabel9, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jButton11).add(jButton9)).addPreferredGap(LayoutStyle.RELATED).add(jButton7).addPreferredGap(LayoutStyle.RELATED).add(jButton12)).add(layout.createSequentialGroup().addPreferredGap(LayoutStyle.RELATED).add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // pack sizes the frame to these preferred sizes, and setResizable(false) above keeps that
        // size.
        pack();
    }
    
    /**
     * Opens one save dialog per chart in turn, six in all. Cancelling one skips only that chart,
     * since saveChart returns early on cancel.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
        saveChart(chart);
        saveChart(chart1);	
        saveChart(chart2);	
        saveChart(chart3);	
        saveChart(chart4);	
        saveChart(chart5);
        
    }
    
    private void jButton1ActionPerformed(ActionEvent evt) {
        saveChart(chart);
    }
    
    private void jButton4ActionPerformed(ActionEvent evt) {
        saveChart(chart1);
    }
    
    private void jButton3ActionPerformed(ActionEvent evt) {
        saveChart(chart3);
    }
    
    private void jButton2ActionPerformed(ActionEvent evt) {
        saveChart(chart2);
    }
    
    /**
     * Lowers the shared page counter by one and rebuilds. Page 1 is the only page with content, so
     * for any other number setupPage changes only the counter text.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
        page--;
        setupPage(page);
    }
    
    /**
     * Works like Back in the other direction. Both buttons are disabled once page 1 is set up,
     * because numPages is 1.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        page++;
        setupPage(page);
    }
    
    private void jButton6ActionPerformed(ActionEvent evt) {
        saveChart(chart5);
    }
    
    private void jButton5ActionPerformed(ActionEvent evt) {
        saveChart(chart4);
    }
    
    /**
     * Recentres the frame first, so the capture uses the rectangle the frame now occupies. Any
     * exception thrown out of saveFrame, such as a failure to create the Robot, is printed and
     * reported in a dialog.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
        try {
            Global.centreScreen(this);
            saveFrame(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "Save was unsuccessful");
        }
    }
    
    public void saveFrame(JFrame frame) throws Exception
    {
        // Captures the screen pixels inside the frame's bounds before the save dialog opens, so
        // the dialog is not in the image. Any window lying over the frame at this moment is
        // captured too.
        BufferedImage image = new Robot().createScreenCapture(frame.getBounds());
        FileDialog fd = new java.awt.FileDialog(this, "Save Screenshot", FileDialog.SAVE);
        // Suggested name built from the page and Global.getRunCount(). For example, page 1 with
        // run count 3 gives "P_Screenshot_Page_1Run_3.png"; the user may change it.
        String filename = "P_Screenshot_Page_"+page+"Run_"+Global.getRunCount()+".png";
        fd.setFile(filename);
        fd.setLocation(50,50);
        // AWT's FileDialog is modal, so this call blocks until the user picks a file or cancels.
        fd.setVisible(true);
        
        // canceled
        String file = fd.getFile();
        // getFile returns null when the dialog is cancelled, so nothing is written.
        if (file==null) return;
        
        // OK selected
        String directory = fd.getDirectory();
        // Directory and file name are joined directly to form the output path.
        String fullPath=directory+file;
        
        try{
            // IOExceptions from writing are handled here with a message, so the caller's catch
            // only sees exceptions raised outside this block.
            ImageIO.write(image, "png", new File(fullPath));
            if (fd.getFile() != null)
                JOptionPane.showMessageDialog(this, "Save of file '"+fd.getFile()+"' was successful");
            else
                JOptionPane.showMessageDialog(this, "Save Cancelled");
        }catch ( IOException e ){System.out.println("I/O Exception: "+ e );
        JOptionPane.showMessageDialog(this, "Save was unsuccessful");
        }
    }
    
    /**
     * Writes one chart as a 500 by 300 PNG through a save dialog. It renders a new chart built
     * around the displayed chart's plot, so the file gets a title and legend that the on-screen
     * thumbnail lacks.
     */
    private void saveChart(JFreeChart chart) {
        // Copy chart 
        String title = chart.getTitle().getText();
        // Passes the displayed chart's plot object into a new chart with the legend turned on. The
        // chart passed in keeps its own title and legend settings.
        JFreeChart charttemp = new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, chart.getPlot(), true);
        // Only the local parameter is reassigned; the field the caller passed is left as it was.
        chart = charttemp;
        // Detaches the temporary chart from the plot's change events, so the plot stops notifying
        // it once the save is over.
        chart.getPlot().removeChangeListener(chart);
        
        // Choose a file to save to
        FileDialog fd = new java.awt.FileDialog(this, "Save Plot", FileDialog.SAVE);
        // For example, title "Algae" with run count 3 suggests "P_Plot_Algae_Run_3.png"; chart5's
        // title "P Input v Output" puts spaces into the name.
        String filename = "P_Plot_"+title+"_Run_"+Global.getRunCount()+".png";
        
        // Specify a name to the file
        fd.setFile(filename);
        fd.setLocation(50,50);
        fd.setVisible(true);
        
        // If canceled had been pressed
        String file = fd.getFile();
        if (file==null) return;
        
        // If OK to save, build the full path
        String directory = fd.getDirectory();
        String fullPath=directory+file;
        
        // Save the file and determine if it was successful
        try{
            // The 500 by 300 size is independent of the 320 by 155 thumbnail, so the file is drawn
            // afresh rather than copied from the label's image.
            ChartUtilities.saveChartAsPNG(new File(fullPath), chart, 500, 300);
            if (fd.getFile() != null)
                JOptionPane.showMessageDialog(this, "Save of file '"+fd.getFile()+"' was successful");
            else
                JOptionPane.showMessageDialog(this, "Save Cancelled");
        }catch ( IOException e ){System.out.println("I/O Exception: "+ e );
        JOptionPane.showMessageDialog(this, "Save was unsuccessful");
        }
        charttemp = null;
    }
    
    /**
     * Builds an untitled chart without a legend. It has one line subplot showing series1 in
     * series1Color, overlaid by series1plus in series1Colorplus, under a "Time [ky]" axis. axis is
     * the range-axis label. Five of the six calls pass null for the overlay and its colour; only
     * chart5 passes both.
     */
    private JFreeChart createCharts(String axis, XYSeries series1, Color series1Color, XYSeries series1plus, Color series1Colorplus) {
        // Create the data for chart
        
        XYDataset data = new XYSeriesCollection(series1);
        // The second collection is built whether or not an overlay series was given, and goes into
        // dataset slot 2 below.
        XYDataset data2 = new XYSeriesCollection(series1plus);
        
        //Renderer for a lineplot
        XYItemRenderer renderer1 = new StandardXYItemRenderer();
        XYItemRenderer renderer2 = new StandardXYItemRenderer();
        //Axis
        NumberAxis rangeAxis1 = new NumberAxis(axis);
        // The range always includes zero, so small changes are not stretched to fill the tile.
        rangeAxis1.setAutoRangeIncludesZero(true);
        
        // The domain axis is null here because the combined plot below supplies the shared time
        // axis.
        XYPlot subplot1 = new XYPlot(data, null, rangeAxis1, renderer1);
        // The overlay takes dataset slot 2 with its own renderer, so each dataset can be given a
        // separate colour; slot 1 stays empty.
        subplot1.setDataset(2, data2);
        subplot1.setRenderer(2, renderer2);
        subplot1.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);
        // Series 0 of each renderer gets the caller's colour. The renderers are looked up through
        // their datasets, which relies on slots 0 and 2 having the renderers set above.
        subplot1.getRendererForDataset(subplot1.getDataset(0)).setSeriesPaint(0, series1Color);
        subplot1.getRendererForDataset(subplot1.getDataset(2)).setSeriesPaint(0, series1Colorplus);
        
        //Create time series chart
        NumberAxis domainAxis = new NumberAxis("Time [ky]");
        // Wrapping the single subplot in a CombinedDomainXYPlot gives it the time axis; weight 1
        // gives it the full height, as it is the only subplot.
        CombinedDomainXYPlot plot = new CombinedDomainXYPlot(domainAxis);
        
        // add the subplots...
        plot.add(subplot1, 1);
        plot.setOrientation(PlotOrientation.VERTICAL);
        // The title is null and the legend is off: callers set the title after rendering the
        // on-screen image, and saveChart adds the legend when writing a file.
        JFreeChart jFreeChart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT,
        plot, false);
        return jFreeChart;
    }
    
    /**
     * Builds the six charts, renders each to a 320 by 155 image matching its tile, sets the image
     * on its label and names the tile. Each chart's title is set only after its image is made, so
     * the thumbnail shows no title; the title names the saved file instead.
     */
    private void createShowPage1() {
        // Create panel 1
        String umolP = "\u00b5mol P .m\u00af\u00b3";
        String mmolP = "mmol P .m\u00af\u00b3";
        String umolSi = "\u00b5mol Si .m\u00af\u00b3";
        String mmolSi = "mmol Si .m\u00af\u00b3";
        String tmolSi = "Tmol Si .y.\u00af\u00b9";
        String tmolP = "Tmol P .y.\u00af\u00b9";
        String gtcy1 = "Gt C .y.\u00af\u00b9";
        String molSi = "mol Si .(mol P).\u00af\u00b9";
        
        // Series are read from Global at this moment. The icon is a fixed image that does not
        // follow later changes to a series; refreshing it needs another setupPage(1).
        chart = createCharts(umolP, Global.seriesA, Color.GREEN, null, null);
        BufferedImage image = chart.createBufferedImage(320, 155);
        jLabel2.setIcon(new ImageIcon(image));
        jLabel8.setText("Algae");
        chart.setTitle("Algae");
        
        chart1 = createCharts(gtcy1, Global.seriesFD07, Color.PINK, null, null);
        BufferedImage image1 = chart1.createBufferedImage(320, 155);
        jLabel3.setIcon(new ImageIcon(image1));
        jLabel14.setText("Total Primary Production");
        chart1.setTitle("Total Primary Production");
        
        chart2 = createCharts(mmolP,Global.seriesSP, Color.RED, null,null);
        BufferedImage image2 = chart2.createBufferedImage(320, 155);
        jLabel4.setIcon(new ImageIcon(image2));
        jLabel17.setText("Surface Phoshate");
        chart2.setTitle("Surface Phoshate");
        
        chart3 = createCharts(gtcy1, Global.seriesFD08, Color.BLACK, null, null);
        BufferedImage image3 = chart3.createBufferedImage(320, 155);
        jLabel5.setIcon(new ImageIcon(image3));
        jLabel15.setText("Export Production");
        chart3.setTitle("Export Production");
        
        chart4 = createCharts(mmolP,Global.seriesDP, Color.BLUE, null, null);
        BufferedImage image4 = chart4.createBufferedImage(320, 155);
        jLabel7.setIcon(new ImageIcon(image4));
        jLabel18.setText("Deep Phosphate");
        chart4.setTitle("Deep Phosphate");
        
        // The only chart that overlays two series: Global.seriesFD05 in black and
        // Global.seriesFD09 in red, matching the colours named in its heading.
        chart5 = createCharts(tmolP,Global.seriesFD05, Color.BLACK, Global.seriesFD09, Color.RED);
        BufferedImage image5 = chart5.createBufferedImage(320, 155);
        jLabel6.setIcon(new ImageIcon(image5));
        jLabel19.setText("P Input (Black) vs. Output (red) Fluxes");
        chart5.setTitle("P Input v Output");
    }
    
    /**
     * The page parameter shadows the static field. Only page 1 builds content, and after building
     * it both Back and Next are disabled because there is one page.
     */
    public void setupPage(int page) {
        switch (page) {
            case 1:createShowPage1();
            jButton11.setEnabled(false);
            jButton9.setEnabled(false);
            break;
        }
        // For example, setupPage(1) with numPages 1 shows "Page 1 of 1"; any other page number
        // only changes this text.
        jLabel9.setText("Page "+page+" "+"of"+" "+numPages);
    }
}
