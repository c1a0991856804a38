/*
 * Builds the main menu window of the phosphorus-only model and sends each of its nine buttons to a
 * handler. Six handlers fetch a singleton window through its getInstance method and show it. The
 * other three start a run, write the recorded results to a file, or end the program. State is
 * shared through Global: the run lock, the simulation object modelSim, the recorded XY series, the
 * file counter and the two worker threads. Showing or saving results is refused while the lock is
 * held or before a run has produced results.
 */
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Main menu frame; every action it offers goes through Global or another window's getInstance, so
 * the frame itself keeps no model data.
 */
public class PMenuGui extends JFrame
{
    private JButton jButton10;
    /**
     * Caches the frame made by getInstance; the constructor stays public, so frames built with new
     * are not stored here.
     */
    private static PMenuGui instance;
    private JButton jButton7;
    private JButton jButton6;
    private JButton jButton5;
    private JButton jButton4;
    private JButton jButton3;
    private JButton jButton2;

    private JButton jButton8;

    private JLabel jLabel1;
    private JButton jButton9;


    public PMenuGui()
    {
        // Centring comes after initComponents because pack() at its end gives the frame the size
        // that Global.centreScreen is handed.
        initComponents();
        Global.centreScreen(this);
    }

    /**
     * Is the main constructor for this class. Exists only if it is called the
     * first time. Otherwise the already created instance of this class
     * is returned (for Singleton design pattern).
     * @return the instance for this class to be used.
     */
    public static PMenuGui getInstance()
    {
        // Check if there is not yet an instance
        if ( instance == null )
        {
            // Create an instance of this class
            instance = new PMenuGui();
        } 

        // Return the already created instance
        return instance;
    }

    /**
     * Creates the title label and nine buttons, wires each button to its handler, then lays them
     * out as a three-by-three grid under the title.
     */
    private void initComponents()
    {
        jLabel1 = new JLabel();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();

        // Closing the window ends the whole program, matching the Exit Model button.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Phosphorus-only Model");
        setResizable(false);
        // Style 1 is Font.BOLD for the title; the buttons below use style 0, Font.PLAIN.
        jLabel1.setFont(new Font("Arial", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Phosphorus - Only Model");
        jButton2.setFont(new Font("Arial", 0, 12)); 
        jButton2.setText("Run Model");
        // Each anonymous listener only forwards the event to the matching jButtonNActionPerformed
        // method, so the behaviour lives in those methods.
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12)); 
        jButton3.setText("Scenarios");
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("Arial", 0, 12)); 
        jButton4.setText("Initial Conditions");
        jButton4.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Arial", 0, 12)); 
        jButton5.setText("Model Parameters");
        jButton5.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("Arial", 0, 12)); 
        jButton6.setText("Run Parameters");
        jButton6.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Arial", 0, 12)); 
        jButton7.setText("Show Final State");
        jButton7.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton7ActionPerformed(evt);
            }
        });

        jButton8.setFont(new Font("Arial", 0, 12)); 
        jButton8.setText("Save Simulation");
        jButton8.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setFont(new Font("Arial", 0, 12)); 
        jButton9.setText("Exit Model");
        jButton9.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setFont(new Font("Arial", 0, 12)); 
        jButton10.setText("Model Description");
        jButton10.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        });

        // Horizontally there is a fixed 25-pixel left margin, then three rows of 150-pixel
        // buttons; the title label stretches up to Short.MAX_VALUE so it spans the rows' full
        // width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(layout.createSequentialGroup()
                        .add(jButton7, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton8, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton9, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(jButton4, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton5, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton6, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton10, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        // Vertically the title is 30 pixels tall, followed by a 20-pixel gap and three rows of
        // 75-pixel buttons separated by 35 and 36 pixels. The top row holds Model Description, Run
        // Model and Scenarios.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton2, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton3, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton10, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(35, 35, 35)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton4, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton5, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton6, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(36, 36, 36)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton7, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton8, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton9, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        // Sizes the frame from the layout's preferred sizes; because the frame is not resizable,
        // this size is final.
        pack();
    }//GEN-END:initComponents

    private void jButton10ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton10ActionPerformed
    {//GEN-HEADEREND:event_jButton10ActionPerformed
        // Shows the shared description window; clicking again re-shows the same instance instead
        // of opening a second one.
        PDescriptionGui descGui = PDescriptionGui.getInstance();
        descGui.setVisible( true );

    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton3ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton3ActionPerformed
    {//GEN-HEADEREND:event_jButton3ActionPerformed
        // Opens the single shared scenario window, so any settings made in it are kept between
        // openings.
        PScenarioGui scenGui = PScenarioGui.getInstance();
        scenGui.setVisible( true );

    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton7ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton7ActionPerformed
    {//GEN-HEADEREND:event_jButton7ActionPerformed
        // Two conditions must hold: no run holds the lock, and modelSim.getN0() is nonzero, which
        // is treated as no results yet, matching the message below. One dialog covers both
        // failures.
        if ( !Global.getLock() && (Global.modelSim.getN0() != 0) )
        {
            PFinalStateGui showStateGui = PFinalStateGui.getInstance();
            // Values are loaded before the window is made visible, so it shows the latest finished
            // run and not the state from an earlier opening.
            showStateGui.showValues();
            showStateGui.setVisible( true );

        }
        else
        {
            JOptionPane.showMessageDialog( this,
                    "There are no model results to save, please run the model first. \n" +
                    "OR\n" +
                    "A simulation is in progess; please wait until the run is complete." );

        }

    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton8ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton8ActionPerformed
    {//GEN-HEADEREND:event_jButton8ActionPerformed
        // Same guard as Show Final State: saving is refused while the model thread holds the lock
        // or before any results exist.
        if ( !Global.getLock() && (Global.modelSim.getN0() != 0) )
        {
            try
            {
                // This single count sets the number of rows for every column; the series are read
                // by index only, so they are expected to share their recording steps.
                int end = Global.seriesFD08.getItemCount(); // a stopped run may not have filled every series


                FileDialog fd = new FileDialog( this, "Save Results", FileDialog.SAVE );
                //show default name
                String filename = "P_results_" + Global.getFileCount() + ".dat";
                fd.setFile( filename );
                fd.setLocation( 50, 50 );

                // The save dialog is modal, so getFile is read only after the user has chosen a
                // name or cancelled.
                fd.setVisible( true );
                String file = fd.getFile();
                // getFile returns null on cancel; nothing is then written and no dialog is shown.
                if ( file != null )
                {
                    String directory = fd.getDirectory();
                    String fullPath = directory + file;

                    // Opening with append false truncates any existing file of that name. The
                    // try-with-resources closes the writer even when a write throws, and that
                    // IOException then reaches the catch below.
                    try ( BufferedWriter out = new BufferedWriter( new FileWriter( fullPath, false ) ) )
                    {

                    // Three header lines come first: a title, then twelve tab-separated column
                    // names, then their twelve units in the same order. Any column added to the
                    // data rows needs a matching name and unit here.
                    out.write("Phosphate Model Results");
                    out.newLine();
                    out.write( "Time" );
                    out.write( "\t" );
                    out.write( "Algae" );
                    out.write( "\t" );
                    out.write( "Surface Phosphate" );
                    out.write( "\t" );
                    out.write( "Deep Phosphate" );
                    out.write( "\t" );
                    out.write( "P_Uptake" );
                    out.write( "\t" );
                    out.write( "P_Surf_remin" );
                    out.write( "\t" );
                    out.write( "P_Deep_remin" );
                    out.write( "\t" );
                    out.write( "P_Burial" );
                    out.write( "\t" );
                    out.write( "P_Input" );
                    out.write( "\t" );
                    out.write( "P_Mixing" );
                    out.write( "\t" );
                    out.write( "Total Primary Production" );
                    out.write( "\t" );
                    out.write( "Export" );
                    out.newLine();
                    out.write( "ky" );
                    out.write( "\t" );
                    out.write( "µmol P .m¯³" );
                    out.write( "\t" );
                    out.write( "mmol P .m¯³" );
                    out.write( "\t" );
                    out.write( "mmol P .m¯³" );
                    out.write( "\t" );
                    out.write( "Tmol/y" );
                    out.write( "\t" );
                    out.write( "Tmol/y" );
                    out.write( "\t" );
                    out.write( "Tmol/y" );
                    out.write( "\t" );
                    out.write( "Tmol/y" );
                    out.write( "\t" );
                    out.write( "Tmol/y" );
                    out.write( "\t" );
                    out.write( "Tmol/y" );
                    out.write( "\t" );
                    out.write( "GtC/y" );
                    out.write( "\t" );
                    out.write( "GtC/y" );
                    out.newLine();


                    // Each row has twelve tab-separated values: the time, then the Y values of
                    // seriesA, seriesSP, seriesDP and seriesFD01 through seriesFD08, in header
                    // order.
                    for ( int i = 0; i < end; i++ )      //save X, then Y seperated by a tab
                    {
                        // Only seriesA supplies the time column; the other series contribute their
                        // Y values at the same index i.
                        out.write( Double.toString( Global.seriesA.getX( i ).doubleValue() ) );
                        out.write( "\t" );

                        // Save series values
                        out.write( Double.toString( Global.seriesA.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesSP.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesDP.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD01.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD02.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD03.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD04.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD05.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD06.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD07.getY( i ).doubleValue() ) );
                        out.write( "\t" );
                        out.write( Double.toString( Global.seriesFD08.getY( i ).doubleValue() ) );
                        out.newLine();
                    }

                    // Close the output stream
                    out.close();
                    }

                    // Alert user if the file has been saved or not
                    if ( fd.getFile() != null )
                    {
                        // Reached only after the writer closed without an exception, so the
                        // counter advances only on a completed save.
                        JOptionPane.showMessageDialog( this, "Save of file '" + fd.getFile() + "' was successful" );
                        Global.setFileCount( Global.getFileCount() + 1 );
                    }
                    else
                    {
                        JOptionPane.showMessageDialog( this, "Save Cancelled" );
                    }

                }

            }
            catch ( IOException e )
            {
                // Any failure to open or write the file lands here. The message points to the file
                // being open elsewhere, since opening a locked file for writing can throw.
                System.out.println( "I/O Exception: " + e );
                JOptionPane.showMessageDialog( this, "Saving was unsuccessful" + "\n" + "You may already have the file open." + "\n" + "Please close and try again" );
            }

        }
        else
        {
            // Covers both a run in progress and no results yet; nothing is written.
            JOptionPane.showMessageDialog( this,
                    "There are no model results to save, please run the model first. \n" +
                    "OR\n" +
                    "The model is currently running; please wait until the run is complete." );

        }

    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton9ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton9ActionPerformed
    {//GEN-HEADEREND:event_jButton9ActionPerformed
        // System.exit ends the JVM, including any model or progress thread still running, so a run
        // in progress is abandoned without finishing.
        dispose();
        System.exit( 0 );

    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        // Opens the shared initial-conditions window; values set there are read from
        // Global.modelGui when the next run starts.
        PInitCondGui condGUI = PInitCondGui.getInstance();
        condGUI.setVisible( true );

}//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton5ActionPerformed
    {//GEN-HEADEREND:event_jButton5ActionPerformed

        // Opens the shared model-parameter window; its values feed the next run's setup.
        PParameterGui modelpara = PParameterGui.getInstance();
        modelpara.setVisible( true );

    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton6ActionPerformed
    {//GEN-HEADEREND:event_jButton6ActionPerformed
        // Opens the shared run-settings window, where the run time and record interval are set.
        PSimulationGui simGui = PSimulationGui.getInstance();
        simGui.setVisible( true );

    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        // The lock is set to true by PModelRun.run itself once its thread begins, and cleared when
        // the solver returns.
        if ( !Global.getLock() )
        {
            // Clears the previous run's recorded series and derivatives, so plots and saved files
            // hold only the new run's points.
            Global.resetXYSeries();
            Global.resetDerivn1();

            // The progress window reads this run's run time and time counter, not the last run's
            Global.modelSim.setTimecounter( 0.0 );
            // The GUI run time is in ky and the model counts in years, so for example 10 ky
            // becomes 10000.0. It is set here, before the threads start, so the progress window
            // never reads a stale value.
            Global.modelSim.setRunTime( Global.modelGui.getRunTime() * 1.0E3 );

            // Create threads to be used
            Global.t1 = new Thread( new PModelRun() );
            Global.t2 = new Thread( new PProgressGui() );
            //Set starting priorities
            Global.t1.setPriority( Thread.MAX_PRIORITY );
            // Priorities are only hints to the scheduler; the model thread is favoured over the
            // progress display.
            Global.t2.setPriority( Thread.MIN_PRIORITY );

            // Start both threads
            Global.t1.start();
            // Both threads read and write Global, and the progress thread may start before the
            // model has set the lock.
            Global.t2.start();

        }
        else
        {
            // A second run is refused while the lock is held, so the series being filled are not
            // reset in the middle of a run.
            JOptionPane.showMessageDialog( this, "A simulation is already currently in progress" );
        }
}//GEN-LAST:event_jButton2ActionPerformed

}
