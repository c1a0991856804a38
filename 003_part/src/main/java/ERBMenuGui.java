/*
 * Builds the program's main window and sends its seven buttons to the rest of the model. It shows
 * a bold title over two rows of three buttons, with Exit below them. Four of the buttons show the
 * window that each settings class's getInstance returns. Run Model clears the output and starts
 * two threads kept in Global: the model run and the progress window that watches it. Save
 * Simulation writes the recorded series to a tab-separated text file. Exit ends the JVM. Global
 * holds the shared state (the lock, the series, modelSim and the file counter), and these handlers
 * read and reset it.
 */
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jfree.data.xy.XYSeries;

public class ERBMenuGui extends JFrame {
    /**
     * Holds the single menu window; it is null until the first getInstance call builds it.
     */
    private static ERBMenuGui instance;
    /**
     * Loaded in the constructor before initComponents, because initComponents passes it to
     * setIconImage and would otherwise pass null.
     */
    Image favicon;

    public ERBMenuGui() {
        ClassLoader cl = this.getClass().getClassLoader();
        // The resource path is resolved from the root of the classpath.
        ImageIcon guiIcon = new ImageIcon(cl.getResource("images/favicon.png"));
        favicon = guiIcon.getImage();
        initComponents();
        // By now pack in initComponents has given the window its fixed size.
        Global.centreScreen(this);
        getContentPane().setBackground(Color.WHITE);
    }

    /**
     * Builds the menu on the first call and returns that same window on every later call.
     */
    public static ERBMenuGui getInstance() {
        if (instance == null) {
            instance = new ERBMenuGui();
        }
        return instance;
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();

        // Closing the menu window ends the whole program, just as Exit does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Earth Radiation Budget Model");
        setIconImage(favicon);
        setResizable(false);

        // Style 1 is Font.BOLD and style 0, used for the buttons, is Font.PLAIN.
        jLabel1.setFont(new Font("Arial", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Earth Radiation Budget Model");

        jButton1.setFont(new Font("Arial", 0, 12));
        jButton1.setText("Scenarios");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 0, 12));
        jButton2.setText("Initial Conditions");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12));
        jButton3.setText("Model Parameters");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("Arial", 0, 12));
        jButton4.setText("Run Parameters");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Arial", 0, 12));
        jButton5.setText("Run Model");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setFont(new Font("Arial", 0, 12));
        jButton6.setText("Save Simulation");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton7.setFont(new Font("Arial", 0, 12));
        jButton7.setText("Exit");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally there is a fixed 25 px left margin, then one column that does not resize,
        // because of the false argument. The column holds two sequential rows of three 150 px
        // buttons, Exit aligned to the trailing edge, and the title stretched across the full
        // width. A trailing gap of at least 24 px follows.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(layout.createSequentialGroup()
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton2, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(jButton4, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton5, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton6, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .add(GroupLayout.TRAILING, jButton7, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        // Vertically, from the top: the title 30 px high, a 20 px gap, the first row of 75 px
        // buttons on a shared baseline, a 35 px gap, the second row, a 36 px gap, Exit, and a
        // bottom gap of at least 22 px.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(20, 20, 20)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton2, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton3, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(35, 35, 35)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton4, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton5, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                    .add(jButton6, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE))
                .add(36, 36, 36)
                .add(jButton7, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(22, Short.MAX_VALUE))
        );
        // Sizes the window to the layout's preferred size; setResizable(false) keeps it at that
        // size.
        pack();
    }

    /**
     * Each click shows the window that getInstance returns, so any values typed into it earlier
     * remain there.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        ERBScenarioGui scenGui = ERBScenarioGui.getInstance();
        scenGui.setVisible(true);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        ERBInitCondGui condGui = ERBInitCondGui.getInstance();
        condGui.setVisible(true);
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        ERBParameterGui paramsGui = ERBParameterGui.getInstance();
        paramsGui.setVisible(true);
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        ERBSimulationGui simGui = ERBSimulationGui.getInstance();
        simGui.setVisible(true);
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        // A held lock means a run is still going, so a second run is refused with a message
        // instead of starting another pair of threads.
        if (!Global.getLock()) {
            // The series are cleared before the threads start, so a new run's records start from
            // index 0 and are not appended to the previous run's.
            Global.resetXYSeries(); //resets output
            Global.resetDerivn1();
            // Global.t1 has to be assigned before t2 starts, because the progress window's loop
            // polls Global.t1.isAlive() to know when the run has ended.
            Global.t1 = new Thread(new ERBModelRun()); //runs model
            Global.t2 = new Thread(new ERBProgressGui()); //displays the progress of model
            // Thread priorities are only hints to the scheduler; the model thread gets the most
            // time and the progress poller the least.
            Global.t1.setPriority(Thread.MAX_PRIORITY);
            Global.t2.setPriority(Thread.MIN_PRIORITY);
            Global.t1.start();
            Global.t2.start();
        } else {
            JOptionPane.showMessageDialog(this, "A simulation is already in progress.");
        }
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
        //saving is refused while a simulation runs or before any results exist
        if (Global.getLock() || Global.modelSim.getN(0) == 0.0) {
            JOptionPane.showMessageDialog(this, "There are either currently no model results to save"
                    + " or the model is currently running.");
            return;
        }
        try {
            // The row loop below reads every output series at the indexes 0 to end-1, so each of
            // them must hold at least as many items as seriesTS.
            int end = Global.seriesTS.getItemCount();
            FileDialog fd = new FileDialog(this, "Save Results", FileDialog.SAVE);
            // The suggested name carries the counter; for example, a count of 2 gives
            // ERB_results_2.dat.
            fd.setFile("ERB_results_" + Global.getFileCount() + ".dat"); // filename suggestion
            fd.setLocation(50, 50);
            // A SAVE FileDialog is modal, so this call blocks until the user picks a file or
            // cancels.
            fd.setVisible(true); // Wait for user selection

            String file = fd.getFile();
            // A cancelled dialog leaves the file counter unchanged and shows no message.
            if (file == null) {
                return; // User cancelled
            }
            // Passing false makes FileWriter truncate any existing file. Try-with-resources
            // flushes and closes the writer before the counter is raised and the success message
            // is shown.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(fd.getDirectory() + file, false))) {
                // The file has three header lines starting with %: a title, the column names and
                // the units. Then there is one row per record: the time in ky followed by each
                // series in Global.output order. Every line except the title ends with a tab.
                out.write("% Earth Radiation Budget Model Results");
                out.newLine();
                out.write("% Time\t");
                for (int h = 0; h < Global.output.length; h++) {
                    XYSeries series = Global.output[h];
                    out.write(series.getKey() + "\t");
                }
                out.newLine();
                // The first unit belongs to the time column. The rest follow Global.units order,
                // and that order is what lines them up with the names above.
                String labels = "% ky\t";
                for (int v = 0; v < Global.units.length; v++) {
                    labels += Global.units[v] + "\t";
                }
                out.write(labels);
                out.newLine();
                for (int i = 0; i < end; i++) {
                    // Double.toString always writes a dot as the decimal mark, whatever the
                    // locale; 0.005 is written as 0.005.
                    out.write(Double.toString(Global.seriesTS.getX(i).doubleValue()) + "\t");
                    for (int j = 0; j < Global.output.length; j++) {
                        XYSeries series = Global.output[j];
                        out.write(Double.toString(series.getY(i).doubleValue()) + "\t");
                    }
                    out.newLine();
                }
            }
            // The counter only advances after a completed write, so the next suggested name
            // differs only from a file that was actually saved.
            Global.setFileCount(Global.getFileCount() + 1);
            JOptionPane.showMessageDialog(this, "Save of file " + file + " was successful.");
        } catch (IOException e) {
            System.out.println("I/O Exception: " + e);
            JOptionPane.showMessageDialog(this, "Saving was unsuccessful"
                    + "\nYou may already have the file open."
                    + "\nPlease close and try again.");
        }
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        dispose();
        // Ends the JVM with status 0, which also stops any model or progress thread that is still
        // running.
        System.exit(0);
    }

    // Variables declaration
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JLabel jLabel1;
    // End of variables declaration
}
