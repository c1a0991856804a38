/*
 * Shows a two-page window of six time-series charts each, built with JFreeChart from series that
 * the Global class holds, and lets the user save the charts or a screenshot as PNG files.
 * initComponents builds a fixed grid of six image labels, each with a title label above and a Save
 * button below, plus a side column with the page indicator, Back/Next, Screenshot and Save All.
 * setupPage is the single entry for drawing. It clears the six chart fields, rebuilds them through
 * createShowPage1 or createShowPage2 (each calling createCharts), and paints their bitmaps into
 * the labels. The save handlers read those chart fields, so setupPage must have run before any
 * Save button is used. The static page counter is shared by the navigation buttons, the screenshot
 * file name and the page label.
 */
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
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
 * This class provides a frame for displaying time series data plotted as a
 * jfreechart.
 */
public class NPPlot extends JFrame {

  /**
   * Current page number. It is static, so every instance shares it. The Back and Next handlers
   * change it before they call setupPage.
   */
  private static int page = 0;
  /**
   * Total page count. It is read only when the "Page n of m" label is built.
   */
  private static int numPages = 0;

  /**
   * The six charts shown on the current page, in label order: chart in jLabel2, chart1 in jLabel3,
   * chart2 in jLabel4, chart3 in jLabel5, chart4 in jLabel7 and chart5 in jLabel6. They are null
   * until setupPage builds them.
   */
  public JFreeChart chart;
  public JFreeChart chart1;
  public JFreeChart chart2;
  public JFreeChart chart3;
  public JFreeChart chart4;
  public JFreeChart chart5;
  /**
   * Bitmaps rendered from the matching chart fields at 320 by 155 pixels, the same size the layout
   * gives each chart label.
   */
  public BufferedImage image;
  public BufferedImage image1;
  public BufferedImage image2;
  public BufferedImage image3;
  public BufferedImage image4;
  public BufferedImage image5;

  /**
   * The cached single instance that getInstance hands out.
   */
  private static NPPlot instance;
  
  /**
   * Builds and shows the frame without drawing any chart. The title labels keep "Loading, Please
   * Wait" and the image labels stay empty until setupPage is called.
   */
  public NPPlot() {
    initComponents();
    page = 1;
    numPages = 2;
    Global.centreScreen(this);
    setVisible(true);    
  }
  
  /**
   * Creates the frame only on the first call and then returns the same object. Each call resets
   * the shared page counters to 1 of 2 but does not redraw, so callers still need setupPage to
   * show the charts.
   */
  public static NPPlot getInstance(){    
    if (instance == null) instance = new NPPlot();
    page = 1;
    numPages = 2;
    return instance;
  }

	private JButton jButton10;
	private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
	private JPanel jPanel1;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton5;
	private JButton jButton6;
	private JButton jButton7;
	private JButton jButton9;
	private JLabel jLabel9;
	private JButton jButton11;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JButton jButton12;

    /**
     * Creates every component and lays it out with GroupLayout. It must run before setupPage,
     * because the page builders write into these labels and buttons.
     */
    private void initComponents() {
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
		
		// Closing the window disposes this frame only, not the application.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("NP Model Figures");
		setResizable(false);
		// Font style 1 is bold and 0 is plain. Headings use bold, while buttons and chart labels
		// use plain.
		jLabel1.setFont(new java.awt.Font("Arial",1,18));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Nitrogen - Phosphorus Model Graphs");
		jButton7.setFont(new java.awt.Font("Arial",0,12));
		jButton7.setText("Screenshot");
		jButton7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});
		jButton9.setText("Next");
		jButton9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton9ActionPerformed(evt);
			}
		});
		jButton11.setText("Back");
		jButton11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});
		jButton1.setFont(new java.awt.Font("Arial",0,12));
		jButton1.setText("Save");
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jButton2.setFont(new java.awt.Font("Arial",0,12));
		jButton2.setText("Save");
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jButton4.setFont(new java.awt.Font("Arial",0,12));
		jButton4.setText("Save");
		jButton4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});
		jButton5.setFont(new java.awt.Font("Arial",0,12));
		jButton5.setText("Save");
		jButton5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		jButton3.setFont(new java.awt.Font("Arial",0,12));
		jButton3.setText("Save");
		jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jButton6.setFont(new java.awt.Font("Arial",0,12));
		jButton6.setText("Save");
		jButton6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});
		jLabel8.setFont(new java.awt.Font("Arial",1,12));
		jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel8.setText("Loading, Please Wait");
		jLabel2.setFont(new java.awt.Font("Arial",0,12));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		// The six image labels get a raised bevel border and no text. setupPage fills each one
		// with a chart bitmap as its icon.
		jLabel2.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jLabel2.setDoubleBuffered(true);
		jLabel3.setFont(new java.awt.Font("Arial",0,12));
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jLabel3.setDoubleBuffered(true);
		jLabel5.setFont(new java.awt.Font("Arial",0,12));
		jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel5.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jLabel5.setDoubleBuffered(true);
		jLabel4.setFont(new java.awt.Font("Arial",0,12));
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jLabel4.setDoubleBuffered(true);
		jLabel14.setFont(new java.awt.Font("Arial",1,12));
		jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel14.setText("Loading, Please Wait");
		jLabel15.setFont(new java.awt.Font("Arial",1,12));
		jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel15.setText("Loading, Please Wait");
		jLabel17.setFont(new java.awt.Font("Arial",1,12));
		jLabel17.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel17.setText("Loading, Please Wait");
		jLabel6.setFont(new java.awt.Font("Arial",0,12));
		jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel6.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jLabel6.setDoubleBuffered(true);
		jLabel7.setFont(new java.awt.Font("Arial",0,12));
		jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel7.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
		jLabel7.setDoubleBuffered(true);
		jLabel18.setFont(new java.awt.Font("Arial",1,12));
		jLabel18.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel18.setText("Loading, Please Wait");
		jLabel19.setFont(new java.awt.Font("Arial",1,12));
		jLabel19.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel19.setText("Loading, Please Wait");
		// The inner panel lays out three rows of two chart cells. Each cell holds a title label, a
		// 320 pixel wide image label and an 80 pixel Save button, with gaps that can stretch
		// between the two columns.
		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel1Layout.createSequentialGroup()
				.addContainerGap()
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jPanel1Layout.createSequentialGroup()
						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING,false)
							.add(jLabel2, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
							.add(jButton1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
							.add(jLabel8, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE))
						.add(34, 34, 34)
						.add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
							.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
								.add(jLabel14, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
								.add(jLabel3, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE))
							.add(jButton4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jButton5, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED, 514, Short.MAX_VALUE)
						.add(jButton6, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
					.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING,false)
							.add(jLabel17, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
							.add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
								.add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
									.add(GroupLayout.LEADING, jLabel18, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
									.add(jLabel7, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE))
								.add(5, 5, 5)))
						.addPreferredGap(LayoutStyle.RELATED, 29, Short.MAX_VALUE)
						.add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING,false)
							.add(jLabel6, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
							.add(jLabel19, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)))
					.add(jPanel1Layout.createSequentialGroup()
						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
							.add(jLabel4, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
							.add(jButton2, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED, 34, Short.MAX_VALUE)
						.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING,false)
							.add(jLabel5, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
							.add(jLabel15, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
							.add(GroupLayout.TRAILING, jButton3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))))
				.addContainerGap())
		);
		// Rows top to bottom: jLabel8/jLabel14 titles, jLabel2/jLabel3 images at 155 pixels high,
		// jButton1/jButton4, then jLabel15/jLabel17 titles, jLabel5/jLabel4 images,
		// jButton2/jButton3, then jLabel19/jLabel18 titles, jLabel7/jLabel6 images,
		// jButton5/jButton6.
		jPanel1Layout.setVerticalGroup(
			jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanel1Layout.createSequentialGroup()
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel14)
					.add(jLabel8))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
					.add(jLabel2, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
					.add(jLabel3, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
						.add(jButton1)
						.add(jButton4))
					.add(jPanel1Layout.createSequentialGroup()
						.add(37, 37, 37)
						.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
							.add(jLabel15)
							.add(jLabel17))))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jLabel5, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
					.add(jLabel4, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jButton2)
					.add(jButton3))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jLabel19)
					.add(jLabel18))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
					.add(jLabel7, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
					.add(jLabel6, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.RELATED)
				.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
					.add(jButton5)
					.add(jButton6))
				.addContainerGap())
		);
		jButton12.setFont(new java.awt.Font("Arial",0,12));
		jButton12.setText("Save All");
		jButton12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton12ActionPerformed(evt);
			}
		});
		jLabel9.setFont(new java.awt.Font("Arial",1,18));
		jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel9.setText(".");
		// The frame places the heading across the top, the chart panel on the left and a narrow
		// side column on the right. jLabel9 there is 115 pixels wide and sits above Back/Next,
		// Screenshot and Save All.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(jLabel1, GroupLayout.DEFAULT_SIZE, 832, Short.MAX_VALUE)
					.add(layout.createSequentialGroup()
						.add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.UNRELATED)
						.add(layout.createParallelGroup(GroupLayout.LEADING)
							.add(layout.createSequentialGroup()
								.add(jLabel9, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED, 13, Short.MAX_VALUE))
							.add(layout.createParallelGroup(GroupLayout.TRAILING,false)
								.add(GroupLayout.LEADING, jButton12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, jButton7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, layout.createSequentialGroup()
									.add(jButton11)
									.addPreferredGap(LayoutStyle.RELATED)
									.add(jButton9))))))
				.addContainerGap())
		);
		// The side column starts 260 pixels below the heading, so the page label and buttons sit
		// roughly level with the middle row of charts.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(jLabel1, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(layout.createSequentialGroup()
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.add(layout.createSequentialGroup()
						.add(260, 260, 260)
						.add(jLabel9)
						.add(18, 18, 18)
						.add(layout.createParallelGroup(GroupLayout.BASELINE)
							.add(jButton11)
							.add(jButton9))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jButton7)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(jButton12)))
				.addContainerGap())
		);
		// pack sizes the frame to the preferred layout sizes. Because the frame is not resizable,
		// this stays its final size.
		pack();
	}

	
	/**
	 * Saves all six charts of the page now shown, in field order from chart to chart5. Each save
	 * opens its own dialog, and cancelling one skips only that chart.
	 */
	private void jButton12ActionPerformed(ActionEvent evt) {
      if (page == 1) {
        saveChart(chart);
        saveChart(chart1);
        saveChart(chart2);
        saveChart(chart3);
        saveChart(chart4);
        saveChart(chart5);
      } else {
        saveChart(chart);
        saveChart(chart1);
        saveChart(chart2);
        saveChart(chart3);
        saveChart(chart4);
        saveChart(chart5);
      }
	}
	
	/**
	 * Each single Save button exports the chart drawn in the label above it. For example, jButton1
	 * sits under jLabel2, which shows chart.
	 */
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
	 * Back is disabled on page 1, so by button use page only drops from 2 to 1 before the redraw.
	 */
	private void jButton11ActionPerformed(ActionEvent evt) {
      page--;
      setupPage(page);
	}
	
	/**
	 * Next is disabled on page 2, so by button use page only rises from 1 to 2.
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
	 * Any exception from the screen capture, including one thrown by the Robot constructor, is
	 * caught here and reported as a failed save.
	 */
	private void jButton7ActionPerformed(ActionEvent evt) {

  		try {
     		Global.centreScreen(this);
     		saveFrame(this);
 		} catch (Exception ex) {
      		ex.printStackTrace();
      		JOptionPane.showMessageDialog(this,"Save was unsuccessful");
  		}
	} 
	
	/**
	 * Grabs the screen pixels inside the frame's bounds, then asks where to write them as a PNG.
	 * If the frame is covered by another window, the capture holds whatever is on top.
	 */
	public void saveFrame(JFrame frame) throws Exception {
      // The capture is taken before the file dialog opens, so the dialog does not appear in the
      // image.
      BufferedImage image = new Robot().createScreenCapture(frame.getBounds());

		  FileDialog fd = new FileDialog(this, "Save Screenshot", java.awt.FileDialog.SAVE);
		  // The suggested name joins the page and run numbers, for example page 2 and run count 3
		  // give "NP_Screenshot_Page_2Run_3.png".
		  String filename = "NP_Screenshot_Page_" + page + "Run_" + Global.getRunCount() + ".png";
		  fd.setFile(filename);
		  fd.setLocation(50, 50);
		  fd.setVisible(true);
		  // FileDialog returns null when the user cancels, and the method then returns without
		  // writing anything.
		  String file = fd.getFile(); 
		  if (file == null)
			 return;
		  String directory = fd.getDirectory();
		  // getDirectory is expected to end with a separator, so the two strings are joined
		  // directly.
		  String fullPath = directory + file;
		  
		  try {
			  ImageIO.write(image, "png", new File(fullPath));
			  if (fd.getFile() != null) {
				JOptionPane.showMessageDialog(this,"Save of file '" + fd.getFile() + "' was successful");
			  }
			  else {
				JOptionPane.showMessageDialog(this,"Save Cancelled");
			  }
		  }
		  catch (IOException e) {
			System.out.println("I/O Exception: " + e);
			JOptionPane.showMessageDialog(this,"Save was unsuccessful");
		  }
	
	}
	/**
	 * Writes one chart to a PNG at 500 by 300 pixels under a file name the user picks. It reads
	 * the chart's title for both the file name and the new chart, so the chart must have a title
	 * set, as both page builders do.
	 */
	private void saveChart(JFreeChart chart) {
		String title = chart.getTitle().getText();
        // Wraps the same plot in a new chart that has a legend, which the on-screen chart was
        // built without. The saved file therefore shows the legend while the displayed chart stays
        // unchanged. Reassigning the parameter does not touch the field passed in.
        JFreeChart charttemp = new JFreeChart(title, JFreeChart.DEFAULT_TITLE_FONT, chart.getPlot(),true);
        chart = charttemp;
        // The JFreeChart constructor registers the new chart as a change listener on the shared
        // plot. Removing it stops the plot from notifying and holding on to this temporary chart
        // after the save.
        chart.getPlot().removeChangeListener(chart);
        
        FileDialog fd = new FileDialog(this, "Save Plot", java.awt.FileDialog.SAVE);
        // For example, title "Deep Nitrate" with run count 4 suggests "NP_Plot_Deep
        // Nitrate_Run_4.png". Spaces in the title stay in the name.
        String filename = "NP_Plot_" + title + "_Run_" + Global.getRunCount() + ".png";
        fd.setFile(filename);
        fd.setLocation(50, 50);
        fd.setVisible(true);
        String file = fd.getFile(); 
        if (file == null)
           return;
        String directory = fd.getDirectory();
		String fullPath = directory + file;
		try {
			// The chart is rendered afresh at 500 by 300, not copied from the 320 by 155 bitmap
			// shown in the window.
			ChartUtilities.saveChartAsPNG(new File(fullPath),chart,500,300);
			if (fd.getFile() != null) {
				JOptionPane.showMessageDialog(this,"Save of file '" + fd.getFile() + "' was successful");
			}
			else {
				JOptionPane.showMessageDialog(this,"Save Cancelled");
			}
		}
		catch (IOException e) {
			System.out.println("I/O Exception: " + e);
			JOptionPane.showMessageDialog(this,"Save was unsuccessful");
		}
		charttemp = null;
	}

  /**
   * Builds one untitled chart without a legend, holding up to three series on one value axis, each
   * in its own dataset and renderer so each gets its own colour. The page builders pass null for
   * unused series slots and their colours.
   */
  private JFreeChart createCharts(String axis, XYSeries series1, Color series1Color, XYSeries series2, Color series2Color, XYSeries series3, Color series3Color) {

    // Each series goes into its own collection, so every dataset has a single series at index 0.
    // That is the series the paint calls below colour.
    XYDataset data1 = new XYSeriesCollection(series1);
    XYDataset data2 = new XYSeriesCollection(series2);
    XYDataset data3 = new XYSeriesCollection(series3);

    XYItemRenderer renderer1 = new StandardXYItemRenderer();
    XYItemRenderer renderer2 = new StandardXYItemRenderer();
    XYItemRenderer renderer3 = new StandardXYItemRenderer();

    NumberAxis rangeAxis = new NumberAxis(axis);
    // The value axis always includes zero, so a series ranging 14 to 18 is drawn from 0 upward,
    // not zoomed to its range.
    rangeAxis.setAutoRangeIncludesZero(true);
    // No domain axis is given here, because the combined plot below supplies the shared time axis.
    XYPlot subplot = new XYPlot(data1, null, rangeAxis, renderer1);

    // The extra datasets use indices 2 and 3 and index 1 is left empty. The paint lines below look
    // up the same indices, so they must change together.
    subplot.setDataset(2, data2);
    subplot.setDataset(3, data3);
    subplot.setRenderer(2, renderer2);
    subplot.setRenderer(3, renderer3);
    subplot.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);
    // getRendererForDataset finds the renderer at the dataset's index, so series1 is coloured
    // through renderer1, series2 through renderer2 and series3 through renderer3.
    subplot.getRendererForDataset(subplot.getDataset(0)).setSeriesPaint(0, series1Color);
    subplot.getRendererForDataset(subplot.getDataset(2)).setSeriesPaint(0, series2Color);
    subplot.getRendererForDataset(subplot.getDataset(3)).setSeriesPaint(0, series3Color);

    // shared time axis
    CombinedDomainXYPlot plot = new CombinedDomainXYPlot(new NumberAxis("Time [ky]"));
    // Only one subplot is added, with weight 1, so it takes the whole height of the combined plot.
    plot.add(subplot, 1);
    plot.setOrientation(PlotOrientation.VERTICAL);

    // The title is null here, so the bitmaps painted in the window carry no title. The page
    // builders set titles afterwards, and only saveChart's copy shows them.
    return new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
    
  }  

    /**
     * Builds page 1: algae groups, nutrients and the N:P ratio. Each chart is created, rendered to
     * a bitmap and placed as a label icon, and its caption is written to the title label above it.
     */
    private void createShowPage1() {
  
    String umolP = "µmol P .m\u00af\u00b3";
    String mmolP = "mmol P .m\u00af\u00b3";
    String umolN = "µmol N .m\u00af\u00b3";
    String mmolN = "mmol N .m\u00af\u00b3";
    String tmolP = "Tmol P .y\u00af\u00b9";
    String gtcy1 = "Gt C .y\u00af\u00b9";

      // createCharts takes its series from Global at call time, so the page shows whatever data
      // those series hold when it is built.
      chart = createCharts(umolP, Global.seriesA, Color.GREEN, null, null, null, null); 
      // The bitmap is rendered once, so later changes to the series do not show until setupPage
      // runs again.
      image = chart.createBufferedImage(320,155);
      jLabel2.setIcon(new ImageIcon(image));
      jLabel8.setText("Other Algae");
    
      chart1 = createCharts(umolP, Global.seriesNF, Color.BLUE, null, null, null, null); 
      image1 = chart1.createBufferedImage(320,155);
      jLabel3.setIcon(new ImageIcon(image1));
      jLabel14.setText("Nitrogen Fixers");
    
      chart2 = createCharts(mmolP, Global.seriesSP, Color.RED, Global.seriesDP, Color.BLUE, null, null); 
      image2 = chart2.createBufferedImage(320,155);
      jLabel4.setIcon(new ImageIcon(image2));
      jLabel17.setText("Surface Phoshate (red) & Deep Phosphate (blue)");      
    
      chart3 = createCharts(mmolN, Global.seriesSN, Color.RED, null, null, null, null); 
      image3 = chart3.createBufferedImage(320,155);
      jLabel5.setIcon(new ImageIcon(image3));
      jLabel15.setText("Surface Nitrate ");

      // Redfield reference line at N:P = 16 over the whole run
      XYSeries seriesRedfield = new XYSeries("Redfield");
      // The reference line has only two points at N:P = 16. JFreeChart draws the straight segment
      // between them.
      seriesRedfield.add(0.0, 16.0);
      // The end x is the model run time divided by 1000, so a run time of 50000 gives an end point
      // at x = 50 on the shared time axis.
      seriesRedfield.add(Global.modelSim.getRunTime() / 1000.0, 16.0);
             
      chart4 = createCharts("Mol/Mol", Global.seriesF22, Color.RED, Global.seriesF23, Color.BLUE, seriesRedfield, Color.GREEN); 
      image4 = chart4.createBufferedImage(320,155);
      jLabel7.setIcon(new ImageIcon(image4));
      jLabel18.setText("N:P Ratio Surf(Red) & Deep(Blue) & Redfield Ratio(Green)");
    
      chart5 = createCharts(mmolN, Global.seriesDN, Color.BLUE, null, null, null, null); 
      image5 = chart5.createBufferedImage(320,155);
      jLabel6.setIcon(new ImageIcon(image5));
      jLabel19.setText("Deep Nitrate");   
    
    // Titles are set only after rendering, so they never appear in the window. saveChart reads
    // them for file names and for the saved image, and some differ from the on-screen captions,
    // such as "N_P Ratio".
    chart.setTitle("Other Algae");
    chart1.setTitle("Nitrogen Fixers");
    chart2.setTitle("Surface Phoshate & Deep Phosphate");
    chart3.setTitle("Surface Nitrate");
    chart4.setTitle("N_P Ratio");
    chart5.setTitle("Deep Nitrate");

  }

  /**
   * Builds page 2 with production, fixation, denitrification and the input/output flux charts,
   * following the same create, render and caption steps as page 1.
   */
  private void createShowPage2() {

    String umolP = "µmol P .m\u00af\u00b3";
    String mmolP = "mmol P .m\u00af\u00b3";
    String umolSi = "µmol Si .m\u00af\u00b3";
    String tmolN = "Tmol N .y\u00af\u00b9";
    String tmolP = "Tmol P .y\u00af\u00b9";
    String gtcy1 = "Gt C .y\u00af\u00b9";
    
    chart = createCharts(gtcy1, Global.seriesF00, Color.PINK, null, null, null, null);
    // This local variable shadows the image field, so on this page the field keeps the bitmap an
    // earlier page stored, while the label gets the new one.
    BufferedImage image = chart.createBufferedImage(320,155);
    jLabel2.setIcon(new ImageIcon(image));
    jLabel8.setText("Total Primary Production");

    chart1 = createCharts(tmolN, Global.seriesF15, Color.blue, null, null, null, null);
    image1 = chart1.createBufferedImage(320,155);
    jLabel3.setIcon(new ImageIcon(image1));
    jLabel14.setText("Nitrogen Fixation");

    chart2 = createCharts(gtcy1, Global.seriesF24, Color.BLACK, null, null, null, null);
    image2 = chart2.createBufferedImage(320,155);
    jLabel4.setIcon(new ImageIcon(image2));
    jLabel17.setText("Export Production");

    chart3 = createCharts(tmolN, Global.seriesF21, Color.pink, null, null, null, null);
    image3 = chart3.createBufferedImage(320,155);
    jLabel5.setIcon(new ImageIcon(image3));
    jLabel15.setText("Denitrification");

    chart4 = createCharts(tmolP, Global.seriesF09, Color.BLACK, Global.seriesF04, Color.RED, null, null);
    image4 = chart4.createBufferedImage(320,155);
    jLabel7.setIcon(new ImageIcon(image4));
    jLabel18.setText("P Input (Black) vs. P Output (red) Fluxes");
    jButton6.setVisible(true);

    chart5 = createCharts(tmolN, Global.seriesF19, Color.BLACK, Global.seriesF08, Color.RED, null, null);
    image5 = chart5.createBufferedImage(320,155);
    jLabel6.setIcon(new ImageIcon(image5));
    jLabel19.setText("N Input (Black) vs. N Output (red) Fluxes");

    chart.setTitle("Total Primary Production");
    chart1.setTitle("Nitrogen Fixation");
    chart2.setTitle("Export Production");
    chart3.setTitle("Denitrification");
    chart4.setTitle("P Input v P Output");
    chart5.setTitle("N Input v N Output");

  }

  /**
   * Redraws the whole window for the given page. The parameter shadows the static field, and the
   * buttons update that field before calling here.
   */
  public void setupPage(int page) {
    // All six chart fields are cleared first. For a page other than 1 or 2, they stay null and
    // neither builder runs.
    chart = null;
    chart1 = null;
    chart2 = null;
    chart3 = null;
    chart4 = null;
    chart5 = null;
    // On page 1 Back is disabled, and on page 2 Next is disabled. This keeps button navigation
    // within pages 1 and 2.
    if (page == 1) {
      createShowPage1();        
      jButton11.setEnabled(false);  
      jButton9.setEnabled(true);
    }
    if (page == 2) { 
      createShowPage2(); 
      jButton9.setEnabled(false);  
      jButton11.setEnabled(true);
    }
    // The label is written for any value. For example, page 3 would show "Page 3 of 2" above an
    // unchanged set of chart images.
    jLabel9.setText("Page " + page + " of " + numPages);
  }  

}
