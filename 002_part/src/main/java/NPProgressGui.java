/*
 * Shows a progress window for the nitrogen-phosphorus simulation and, when run() executes on its
 * own thread, polls Global.modelSim every half second to show percent complete until model time
 * reaches the run time. At that point it shows the graphs and closes itself. All state is shared
 * through Global statics. Cancel stops the run, resets Global's series and closes the window. The
 * button wired to jButton3ActionPerformed stops the run early, shows the graphs and writes
 * Global's series to a tab-separated file the user picks. The constructor only builds the window;
 * it becomes visible when run() starts.
 */
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class NPProgressGui extends JFrame implements Runnable{
	
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	private JLabel jLabel1;
	private JLabel jLabel3;

       
    // Creates the progress window and centres it on the screen
    public NPProgressGui() {
        initComponents();
        Global.centreScreen(this);
    }
                   
    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jButton3 = new JButton();
        
        // With closing disabled, the title-bar close button does nothing, so the buttons and the
        // end of run() are the only ways the window goes away.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("NP Model Simulation Progress");
        setFocusable(false);
        setResizable(false);
        // The style argument 1 is Font.BOLD, and 0 further down is Font.PLAIN. This label starts
        // at "0%" and is rewritten by run().
        jLabel1.setFont(new Font("Arial", 1, 36)); 
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("0%");
        jLabel3.setFont(new Font("Arial", 1, 18)); 
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Nitrogen - Phosphorus Simulation Progress");
        jButton2.setFont(new Font("Arial", 0, 12)); 
        jButton2.setText("Debug");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	jButton2ActionPerformed(evt);
            }
        });
        jButton1.setFont(new Font("Arial", 0, 12)); 
        jButton1.setText("Cancel");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            	jButton1ActionPerformed(evt);
            }
        });
        
		jButton3.setFont(new java.awt.Font("Arial", 0, 12)); 
		jButton3.setText("Debug");
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
            }
        });

        // Horizontally, both labels stretch across the window (jLabel1 at least 386 wide).
        // jButton2 gets a preferred width of 0 and is followed by a fixed 311 gap, with jButton3
        // and jButton1 stacked at 85 wide each. Vertically, the title sits above the 122-high
        // percentage label, with a stretchable gap above the buttons.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)
                .addContainerGap())
            .add(jLabel3, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
                .add(jButton2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .add(311, 311, 311)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jButton3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, jButton1, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(35, 35, 35)
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 14, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(jButton2)
                        .add(33, 33, 33))
                    .add(layout.createSequentialGroup()
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()))
            )
        );
        // and pack the window snugly around the elements
        pack();
    }

    // Stops the run, shows the graphs and saves the results to a file
    private void jButton3ActionPerformed(ActionEvent evt) {
		// Steps run in a fixed order: stop Global.t1 and release the lock, close this window, show
		// graphs, then save. The save dialog therefore appears after the graphs and no longer
		// depends on this frame being visible.
		try {
			Global.t1.stop();
			Global.setLock(false);
			
			dispose(); //close down the progress window
					 //and start the graphs showing
			Global.showGraphs();

			// The item count of seriesF24 sets the number of data rows; every other series is read
			// at the same indices.
			int end = Global.seriesF24.getItemCount(); // a stopped run may not have filled every series
			
			//Save the results:
			//Initiate a FileDialog to extract the file details:
			FileDialog fd = new FileDialog(this, "Save Results", FileDialog.SAVE);
			// Suggests a default name such as "NP_results_3.dat" when Global.getFileCount()
			// returns 3. The user can still change it.
			String filename = ("NP_results_"+(Global.getFileCount())+".dat");
			fd.setFile(filename);
			fd.setLocation(50, 50);
			//Make the Dialog visible = block until closed
			fd.setVisible(true);
			// getFile() returns null when the dialog is dismissed. In that case only Global.t2 is
			// stopped and no message is shown.
			String file = fd.getFile();
			if (file == null) {Global.t2.stop(); return;} //if cancel button was chosen				
			/* If a file has been specified by the user 
			 * then the writing operation can take place: */
			String directory = fd.getDirectory();
			String fullPath = directory + file;
			//add the file name to the end of the string variable

			// Create file 
			try (BufferedWriter out = new BufferedWriter(new FileWriter(fullPath, false))) {
			// The file layout is a title line, a tab-separated header row, a units row in the same
			// column order, then one row per time point.
			out.write("Nitrogen - Phosphorus Model Results");out.newLine();
			//top row
			out.write("Time");out.write("\t");
			out.write("Algae");out.write("\t");
			out.write("N_Fixers");out.write("\t");
			out.write("Surface Phosphate");out.write("\t");
			out.write("Surface Nitrate");out.write("\t");
			out.write("Deep Phosphate");out.write("\t");
			out.write("Deep Nitrate");out.write("\t");
			out.write("P_Uptake");out.write("\t");
			out.write("P_Surf_remin");out.write("\t");
			out.write("P_Deep_remin");out.write("\t");
			out.write("P_Burial");out.write("\t");
			out.write("P_Input");out.write("\t");
			out.write("P_Mixing");out.write("\t");
			out.write("N_Uptake");out.write("\t");
			out.write("N_Fixation");out.write("\t");
			out.write("N_Surf_remin");out.write("\t");
			out.write("N_Deep_remin");out.write("\t");
			out.write("N_Burial");out.write("\t");
			out.write("Denitrification");out.write("\t");
			out.write("N_Input");out.write("\t");
			out.write("N_Mixing");out.write("\t");
			out.write("Surf_N:P");out.write("\t");
			out.write("Deep_N:P");out.write("\t");
			out.write("Total Primary Production");out.write("\t");
			out.write("Export");out.newLine();

			//units row
			out.write("ky");out.write("\t");
			// The escapes give the micro sign and a macron plus superscript three, so the unit
			// reads as per cubic metre.
			out.write("\u00b5mol P .m\u00af\u00b3");out.write("\t");
			out.write("\u00b5mol P .m\u00af\u00b3");out.write("\t");
			out.write("mmol P .m\u00af\u00b3");out.write("\t");
			out.write("mmol P .m\u00af\u00b3");out.write("\t");
			out.write("mmol P .m\u00af\u00b3");out.write("\t");
			out.write("mmol P .m\u00af\u00b3");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("Tmol/y");out.write("\t");
			out.write("mol/mol");out.write("\t");
			out.write("mol/mol");out.write("\t");
			out.write("GtC/y");out.write("\t");
			out.write("GtC/y");out.newLine();
			//data rows
			try {
		        for (int i=0; i<end; i++) {
					// Column one is the x value of seriesA, the time in ky. The remaining columns
					// are y values in header order. For example, seriesF09 lands under P_Input and
					// seriesF00 under Total Primary Production.
					out.write(Double.toString(Global.seriesA.getX(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesA.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesNF.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesSP.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesSN.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesDP.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesDN.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF01.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF02.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF03.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF04.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF09.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF10.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF07.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF15.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF16.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF17.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF18.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF21.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF19.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF20.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF22.getY(i).doubleValue()));out.write("\t");		
					out.write(Double.toString(Global.seriesF23.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF00.getY(i).doubleValue()));out.write("\t");
					out.write(Double.toString(Global.seriesF24.getY(i).doubleValue()));out.newLine();
				}
			} catch (IndexOutOfBoundsException e) {}
			out.close(); 
			}

			if(fd.getFile() != null)
				JOptionPane.showMessageDialog( this, "Save of file '" + fd.getFile() + "' was successful");
			else
				JOptionPane.showMessageDialog( this, "Save Cancelled");
			
		} catch (IOException e) {
			// An I/O failure in the dialog path or while writing is reported on the console and in
			// a dialog. Execution still reaches the Global.t2 stop below.
			System.out.println("I/O Exception: " + e);
			JOptionPane.showMessageDialog( this, "Save was unsuccessful");
		}	
		
    	Global.t2.stop();
    }
                                                        
    /**
     * Cancel discards the run. After stopping Global.t1 and releasing the lock, it clears the XY
     * series and calls Global.resetDerivn1(), so no partial results are left for graphs or saving.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        Global.t1.stop();
        Global.setLock(false);
        Global.resetXYSeries();
        Global.resetDerivn1();
        dispose(); //close down the progress window
        Global.t2.stop();
    }                                       

    private void jButton2ActionPerformed(ActionEvent evt) {
    }                                       
                  
	/**
	 * Meant to be the body of a thread. It blocks in a polling loop, so calling it on the Swing
	 * event thread would freeze the interface until the model finishes.
	 */
	public void run(){
		setVisible(true);
		// The run time is read once. Changes to it during the run do not affect when the loop
		// ends.
		double runTime = Global.modelSim.getRunTime();
		while (Global.modelSim.getTime() < runTime)
		{
			try
		    {
		      // Sleeping half a second between updates keeps polling cheap. An interrupt is
		      // swallowed, so the loop simply checks again rather than ending.
		      Thread.sleep(500);
		    } catch(InterruptedException ex) { }
			// The percentage is truncated, not rounded. For example, time 337.9 of a 1000 run
			// gives (int)(33790/1000) = 33, shown as "33%". The label can never show 100% here,
			// because the loop exits once time reaches runTime.
			jLabel1.setText(Integer.toString((int)((Global.modelSim.getTime()*100)/runTime))+"%");
		}
		// Once the run completes, Cancel and jButton2 are hidden so the finished results cannot be
		// reset from this window. The final label text is then set.
		jButton1.setVisible(false);
		jButton2.setVisible(false);
		jButton1.validate();
		jLabel1.setText("Run Complete");
		// Graphs are shown before the window is disposed. This is the same order the early-stop
		// handler uses.
		Global.showGraphs();
		dispose();
	}
	               
}
