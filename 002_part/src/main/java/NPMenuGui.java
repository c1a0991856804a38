/*
 * Main menu window for the nitrogen–phosphorus model. It is one lazily created frame whose buttons
 * open other singleton windows, start a model run, show the final state, save results as
 * tab-separated text, or quit. Its handlers share state through Global: the lock flag read by
 * getLock, the modelSim object, the XY series that hold results, the thread fields t1 and t2, and
 * a file counter. Running is refused while the lock is set. Showing and saving also need a
 * non-zero modelSim.getN0(), which is treated as the sign that results exist.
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

public class NPMenuGui extends JFrame {
    /**
     * Holds the frame made by the first getInstance call, so later calls reuse it instead of
     * building another window.
     */
    private static NPMenuGui instance = null;
    private JButton jButton10;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;

    /**
     * Builds and lays out every widget before centring, so the frame is positioned at its final
     * packed size.
     */
    public NPMenuGui() {
        this.initComponents();
        Global.centreScreen(this);
    }

    /**
     * Creates the frame on the first call and returns that same object afterwards, keeping one
     * menu per process when callers use this method instead of the public constructor.
     */
    public static NPMenuGui getInstance() {
        if ( NPMenuGui.instance == null )
            NPMenuGui.instance = new NPMenuGui();
        return NPMenuGui.instance;
    }

    /**
     * Creates the label and nine buttons, connects each button to its private handler, then places
     * them in a three-by-three grid under the title using the swing-layout GroupLayout.
     */
    private void initComponents() {
        this.jLabel1 = new JLabel();
        this.jButton2 = new JButton();
        this.jButton3 = new JButton();
        this.jButton4 = new JButton();
        this.jButton5 = new JButton();
        this.jButton6 = new JButton();
        this.jButton7 = new JButton();
        this.jButton8 = new JButton();
        this.jButton9 = new JButton();
        this.jButton10 = new JButton();
        // Closing the menu ends the whole JVM, so every other window and any running model thread
        // stop with it.
        this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        this.setTitle("Nitrogen - Phosphorus Model");
        this.setResizable(false);
        // Style 1 is Font.BOLD and style 0, used for the buttons, is Font.PLAIN.
        this.jLabel1.setFont(new Font("Arial", 1, 24));
        this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel1.setText("Nitrogen - Phosphorus Model");
        this.jButton2.setFont(new Font("Arial", 0, 12));
        this.jButton2.setText("Run Model");
        // Each anonymous listener only forwards the event to a private handler through
        // NPMenuGui.this, keeping the handlers' logic out of the wiring code.
        this.jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton2ActionPerformed(evt);
            }
        });
        this.jButton3.setFont(new Font("Arial", 0, 12));
        this.jButton3.setText("Scenarios");
        this.jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton3ActionPerformed(evt);
            }
        });
        this.jButton4.setFont(new Font("Arial", 0, 12));
        this.jButton4.setText("Initial Conditions");
        this.jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton4ActionPerformed(evt);
            }
        });
        this.jButton5.setFont(new Font("Arial", 0, 12));
        this.jButton5.setText("Model Parameters");
        this.jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton5ActionPerformed(evt);
            }
        });
        this.jButton6.setFont(new Font("Arial", 0, 12));
        this.jButton6.setText("Run Parameters");
        this.jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton6ActionPerformed(evt);
            }
        });
        this.jButton7.setFont(new Font("Arial", 0, 12));
        this.jButton7.setText("Show Final State");
        this.jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton7ActionPerformed(evt);
            }
        });
        this.jButton8.setFont(new Font("Arial", 0, 12));
        this.jButton8.setText("Save Simulation");
        this.jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton8ActionPerformed(evt);
            }
        });
        this.jButton9.setFont(new Font("Arial", 0, 12));
        this.jButton9.setText("Exit Model");
        this.jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton9ActionPerformed(evt);
            }
        });
        this.jButton10.setFont(new Font("Arial", 0, 12));
        this.jButton10.setText("Model Description");
        this.jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) {
                NPMenuGui.this.jButton10ActionPerformed(evt);
            }
        });
        final GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally there is a 25-pixel indent and three rows of three fixed 150-pixel buttons
        // with related gaps between them: 10, 2 and 3 on top, 4, 5 and 6 in the middle, 7, 8 and 9
        // at the bottom. The title label prefers 492 pixels and may grow up to Short.MAX_VALUE.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().add(this.jButton7, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton8, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton9, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup().add(this.jButton4, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton5, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton6, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .add(layout.createSequentialGroup().addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton10, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED)
                .add(this.jButton3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))))
                .add(layout.createSequentialGroup().addContainerGap()
                .add(this.jLabel1, GroupLayout.DEFAULT_SIZE, 492, Short.MAX_VALUE))).addContainerGap()));
        // Vertically the 30-pixel title is followed by a 20-pixel gap, then the three 75-pixel
        // button rows separated by 35 and 36 pixels, then a bottom gap of at least 27 pixels.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup().addContainerGap().add(this.jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.jButton2, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .add(this.jButton3, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .add(this.jButton10, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(35, 35, 35)
                .add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jButton4, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .add(this.jButton5, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).add(this.jButton6, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(36, 36, 36)
                .add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jButton7, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .add(this.jButton8, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE).add(this.jButton9, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(27, Short.MAX_VALUE)));
        // Sizes the frame to the layout's preferred sizes; because the frame is not resizable,
        // this stays its size.
        this.pack();
    }

    /**
     * Reuses the single description window, so repeated clicks show the same frame instead of
     * opening new ones.
     */
    private void jButton10ActionPerformed(final ActionEvent evt) {
        final NPDescriptionGui descGui = NPDescriptionGui.getInstance();
        descGui.setVisible(true);
    }

    private void jButton3ActionPerformed(final ActionEvent evt) {
        final NPScenarioGui scenGui = NPScenarioGui.getInstance();
        scenGui.setVisible(true);
    }

    /**
     * Both checks must pass: no run may hold the lock, and getN0 must be non-zero. Either failure
     * gives the same combined message, since the handler does not tell the two cases apart.
     */
    private void jButton7ActionPerformed(final ActionEvent evt) {
        if (!Global.getLock() && Global.modelSim.getN0() != 0.0) {
            final NPFinalStateGui showStateGui = NPFinalStateGui.getInstance();
            // Loads the values into the window before it is shown, so it never appears with stale
            // or empty fields.
            showStateGui.showValues();
            showStateGui.setVisible(true);
        }
        else {
            JOptionPane.showMessageDialog(this,
                    "There are no model results to save, please run the model first.\nOR \nA simulation is in progress; please wait until the run is complete.");
        }
    }

    private void jButton8ActionPerformed(final ActionEvent evt) {
        // Uses the same guard as Show Final State, so a file is never written while a run holds
        // the lock or before any run has produced a non-zero N0.
        if (!Global.getLock() && Global.modelSim.getN0() != 0.0) {
            try {
                // The row count comes from seriesF24 alone, and the loop below reads index i from
                // every other series, so each of them must hold at least this many items.
                final int end = Global.seriesF24.getItemCount(); // a stopped run may not have filled every series
                final FileDialog fd = new FileDialog(this, "Save Results", FileDialog.SAVE);
                // The suggested name carries the current file counter, for example a count of 3
                // gives NP_results_3.dat; the counter only rises after a save, so cancelling keeps
                // the same suggestion.
                final String filename = "NP_results_" + Global.getFileCount() + ".dat";
                fd.setFile(filename);
                fd.setLocation(50, 50);
                // A FileDialog is modal, so this call blocks until the user picks a file or
                // cancels.
                fd.setVisible(true);
                final String file = fd.getFile();
                // A null file name means the dialog was cancelled; the handler then writes nothing
                // and shows no message.
                if (file != null) {
                    final String directory = fd.getDirectory();
                    final String fullPath = directory + file;
                    // FileWriter with append set to false truncates any existing file and uses the
                    // platform default charset, which decides how the µ and ¯³ unit characters are
                    // encoded. Try-with-resources closes the writer even when a write throws.
                    try (final BufferedWriter out = new BufferedWriter(new FileWriter(fullPath, false))) {
                    // The file holds a title line, a header line of 25 tab-separated column names,
                    // a units line, and then one line per stored time step.
                    out.write("Nitrogen - Phosphorus Model Results");
                    out.newLine();
                    out.write("Time");
                    out.write("\t");
                    out.write("Algae");
                    out.write("\t");
                    out.write("N_Fixers");
                    out.write("\t");
                    out.write("Surface Phosphate");
                    out.write("\t");
                    out.write("Surface Nitrate");
                    out.write("\t");
                    out.write("Deep Phosphate");
                    out.write("\t");
                    out.write("Deep Nitrate");
                    out.write("\t");
                    out.write("P_Uptake");
                    out.write("\t");
                    out.write("P_Surf_remin");
                    out.write("\t");
                    out.write("P_Deep_remin");
                    out.write("\t");
                    out.write("P_Burial");
                    out.write("\t");
                    out.write("P_Input");
                    out.write("\t");
                    out.write("P_Mixing");
                    out.write("\t");
                    out.write("N_Uptake");
                    out.write("\t");
                    out.write("N_Fixation");
                    out.write("\t");
                    out.write("N_Surf_remin");
                    out.write("\t");
                    out.write("N_Deep_remin");
                    out.write("\t");
                    out.write("N_Burial");
                    out.write("\t");
                    out.write("Denitrification");
                    out.write("\t");
                    out.write("N_Input");
                    out.write("\t");
                    out.write("N_Mixing");
                    out.write("\t");
                    out.write("Surf_N:P");
                    out.write("\t");
                    out.write("Deep_N:P");
                    out.write("\t");
                    out.write("Total Primary Production");
                    out.write("\t");
                    out.write("Export");
                    out.newLine();
                    // The units line must keep the same count and order as the header: time in ky,
                    // six concentrations, fourteen fluxes in Tmol/y, two N:P ratios, and two
                    // carbon rates in GtC/y.
                    out.write("ky");
                    out.write("\t");
                    out.write("µmol P .m¯³");
                    out.write("\t");
                    out.write("µmol P .m¯³");
                    out.write("\t");
                    out.write("mmol P .m¯³");
                    out.write("\t");
                    out.write("mmol P .m¯³");
                    out.write("\t");
                    out.write("mmol P .m¯³");
                    out.write("\t");
                    out.write("mmol P .m¯³");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("Tmol/y");
                    out.write("\t");
                    out.write("mol/mol");
                    out.write("\t");
                    out.write("mol/mol");
                    out.write("\t");
                    out.write("GtC/y");
                    out.write("\t");
                    out.write("GtC/y");
                    out.newLine();
                    // Columns are matched to the header by position only. The series are not read
                    // in numeric order (F01, F02, F03, F04, F09, F10, F07, and so on), so any
                    // change to the header must be mirrored here at the same place.
                    for (int i = 0; i < end; ++i) {
                        // The time column uses seriesA's x value at each index, and every other
                        // column uses only y values at that same index. Double.toString switches
                        // to scientific form below 0.001, so 0.0001 is written as 1.0E-4.
                        out.write(Double.toString(Global.seriesA.getX(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesA.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesNF.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesSP.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesSN.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesDP.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesDN.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF01.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF02.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF03.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF04.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF09.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF10.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF07.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF15.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF12.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF13.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF14.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF21.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF19.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF20.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF22.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF23.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF00.getY(i).doubleValue()));
                        out.write("\t");
                        out.write(Double.toString(Global.seriesF24.getY(i).doubleValue()));
                        out.newLine();
                    }
                    // The try-with-resources close that follows has no effect on a writer that is
                    // already closed.
                    out.close();
                    }
                    // Reached only after the file has been closed without an IOException, so the
                    // success message and the counter increment happen only for a complete write.
                    if (fd.getFile() != null) {
                        JOptionPane.showMessageDialog(this,
                                "Save of file '" + fd.getFile() + "' was successful");
                        Global.setFileCount(Global.getFileCount() + 1);
                    }
                    else {
                        JOptionPane.showMessageDialog(this, "Save Cancelled");
                    }
                }
            }
            catch (IOException e) {
                // Any IOException from opening, writing or closing the file is printed to standard
                // output and reported in a dialog; the file counter is left unchanged.
                System.out.println("I/O Exception: " + e);
                JOptionPane.showMessageDialog(this, "Save was unsuccessful");
            }
        }
        else {
            // Shown either when no results exist yet or when a run holds the lock, with the same
            // wording for both cases.
            JOptionPane.showMessageDialog(this,
                    "There are no model results to save, please run the model first. \nOR\nThe model is currently running; please wait until the run is complete.");
        }
    }

    /**
     * System.exit ends the JVM straight away, which also stops a model or progress thread that is
     * still running.
     */
    private void jButton9ActionPerformed(final ActionEvent evt) {
        this.dispose();
        System.exit(0);
    }

    /**
     * Opens the single initial-conditions window, reused across clicks.
     */
    private void jButton4ActionPerformed(final ActionEvent evt) {
        final NPInitCondGui condGui = NPInitCondGui.getInstance();
        condGui.setVisible(true);
    }

    /**
     * Opens the single model-parameter window, reused across clicks.
     */
    private void jButton5ActionPerformed(final ActionEvent evt) {
        final NPParameterGui modelparaGui = NPParameterGui.getInstance();
        modelparaGui.setVisible(true);
    }

    /**
     * Opens the single run-parameter window, reused across clicks.
     */
    private void jButton6ActionPerformed(final ActionEvent evt) {
        final NPSimulationGui simGui = NPSimulationGui.getInstance();
        simGui.setVisible(true);
    }

    /**
     * Starts a run only when the lock is clear. This handler does not set the lock itself, so it
     * relies on getLock reflecting whatever state the run threads set.
     */
    private void jButton2ActionPerformed(final ActionEvent evt) {
        if (!Global.getLock()) {
            // Clears the series and the derivative state before the threads start, so the new
            // run's points are not mixed with the previous run's.
            Global.resetXYSeries();
            Global.resetDerivn1();
            Global.modelSim.setTime(0.0);
            // Multiplies the run time read from the GUI by 1000 before handing it to the
            // simulation; for example, a GUI value of 5 becomes 5000.0.
            Global.modelSim.setRunTime(Global.modelGui.getRunTime() * 1000.0);
            // Stores both threads in Global so other code can reach the running model and progress
            // tasks.
            Global.t1 = new Thread(new NPModelRun());
            Global.t2 = new Thread(new NPProgressGui());
            // Priorities are only scheduler hints: they favour the model thread over the progress
            // display but do not guarantee any ordering between the two.
            Global.t1.setPriority(Thread.MAX_PRIORITY);
            Global.t2.setPriority(Thread.MIN_PRIORITY);
            Global.t1.start();
            Global.t2.start();
        }
        else {
            // Shown when the lock is set, leaving the current run and its series untouched.
            JOptionPane.showMessageDialog(this, "A simulation is already currently in progress");
        }
    }
}
