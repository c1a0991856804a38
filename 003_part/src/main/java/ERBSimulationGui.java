/*
 * Shows a fixed-size window where the user edits two timing settings of the simulation, the run
 * duration and the results interval, which are held in the shared Global.modelGui object. On
 * construction the fields are filled from modelGui through getValues. "Apply and Close" parses
 * both fields, checks them against a lower bound and writes them back to modelGui before disposing
 * the window. "Default" resets the time settings in modelGui at once and refreshes the fields,
 * while "Close" leaves modelGui unchanged. getInstance hands out one cached frame, so every caller
 * sees the same field contents.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ERBSimulationGui extends javax.swing.JFrame {

    /**
     * Created lazily by getInstance and kept after dispose, so a later getInstance returns the
     * same frame with the text its fields last held, rather than a freshly loaded one.
     */
    private static ERBSimulationGui instance;
    /**
     * Must be loaded before initComponents, which passes it to setIconImage; it is looked up as
     * images/favicon.png on the class path through this class's loader.
     */
    Image favicon;
    private javax.swing.JButton applyClose;
    private javax.swing.JButton close;
    private javax.swing.JButton defaults;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField jTextFieldRecordInterval;
    private javax.swing.JTextField jTextFieldRunTime;
    private javax.swing.JLabel recordIntervalLabel;
    private javax.swing.JLabel runDurationLabel;
    private javax.swing.JLabel windowTitle;

    public ERBSimulationGui() {
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon guiIcon = new ImageIcon(cl.getResource("images/favicon.png"));
        this.favicon = guiIcon.getImage();
        initComponents();
        // centreScreen reads the frame bounds, so it must follow initComponents, whose pack sets
        // the size; it also makes the frame visible and requests focus, so constructing the window
        // shows it.
        Global.centreScreen(this);

        // Runs after initComponents because it writes into the text fields that method creates;
        // called earlier, those fields would still be null.
        getValues();

        this.getContentPane().setBackground(Color.WHITE);
    }

    /**
     * Builds the frame on the first call and returns the cached one afterwards; because the
     * constructor centres and shows the frame, the first call also puts it on screen.
     */
    public static ERBSimulationGui getInstance() {
        if (instance == null) {
            instance = new ERBSimulationGui();
        }
        return instance;
    }

    private void initComponents() {

        jTextFieldRunTime = new javax.swing.JTextField();
        runDurationLabel = new javax.swing.JLabel();
        recordIntervalLabel = new javax.swing.JLabel();
        jTextFieldRecordInterval = new javax.swing.JTextField();
        windowTitle = new javax.swing.JLabel();
        applyClose = new javax.swing.JButton();
        close = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        defaults = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();

        // Closing from the title bar disposes only this frame, the same as the Close button, and
        // leaves the rest of the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("C_Model Simulation Parameters");
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        setIconImage(favicon);
        // With resizing off, the frame keeps the size pack gives it from the layout below.
        setResizable(false);

        jTextFieldRunTime.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jTextFieldRunTime.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        runDurationLabel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        runDurationLabel.setText("Duration of run");

        recordIntervalLabel.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        recordIntervalLabel.setText("Frequency of writing results");

        jTextFieldRecordInterval.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jTextFieldRecordInterval.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        windowTitle.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        windowTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        windowTitle.setText("Set Simulation Parameters");

        applyClose.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        applyClose.setText("Apply and Close");
        applyClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyCloseActionPerformed(evt);
            }
        });

        close.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        close.setText("Close");
        close.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeActionPerformed(evt);
            }
        });

        jLabel5.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel5.setText("To reset all parameters to their defaults click here:");

        defaults.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        defaults.setText("Default");
        defaults.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                defaultsActionPerformed(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        // jLabel6 sits after the results-interval field and jLabel4 after the run-duration field,
        // as short suffix text in the same rows (see the vertical group).
        jLabel6.setText("y");

        jLabel4.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        jLabel4.setText("ky");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout: a 43-pixel left margin, then a column of labels, then a column
        // holding both text fields at one shared width (a non-resizable parallel group), then a
        // column with the two suffix labels, and a 22-pixel right margin. The button rows are
        // right-aligned under the labels and fields, and the title row spans the full width
        // between container gaps.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .add(43, 43, 43)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createSequentialGroup()
                                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(layout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(runDurationLabel, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                                                        .add(recordIntervalLabel, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                                        .add(jTextFieldRecordInterval)
                                                        .add(jTextFieldRunTime, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.RELATED, 18, Short.MAX_VALUE))
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(70, 70, 70)
                                                .add(close)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(applyClose))
                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                .add(jLabel5)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(defaults)))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                        .add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(jLabel4, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE))
                                .add(22, 22, 22))
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(windowTitle, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
                                .addContainerGap())
        );
        // Vertical layout: the title, a 63-pixel gap, then the two field rows aligned on their
        // text baselines so that label, field and suffix line up. Below them come a gap that can
        // grow from 72 pixels, the Default row, and the Close/Apply row above a 21-pixel bottom
        // margin.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .add(63, 63, 63)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(runDurationLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jTextFieldRunTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(20, 20, 20)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(recordIntervalLabel)
                                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jTextFieldRecordInterval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED, 72, Short.MAX_VALUE)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(defaults)
                                        .add(jLabel5))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(applyClose)
                                        .add(close))
                                .add(21, 21, 21))
        );
        // Sizes the frame to the layout's preferred sizes; centreScreen in the constructor
        // positions the window using this size.
        pack();
    }

    private void closeActionPerformed(ActionEvent evt) {
        // Any typed text is discarded and nothing is written to modelGui.
        dispose();
    }

    private void applyCloseActionPerformed(ActionEvent evt) {

        try {
            // Double.valueOf throws NumberFormatException on text such as "abc" or an empty field;
            // the catch below then shows the message and leaves the window open with the text as
            // typed.
            double recordInterval = Double.valueOf(jTextFieldRecordInterval.getText());
            double runTime = Double.valueOf(jTextFieldRunTime.getText());
            // Rejects zero, negatives and anything under 0.0001 in either field; for example a run
            // of 5 with an interval of 0.00005 fails, while 5 and 0.5 pass.
            if (recordInterval < 0.0001 || runTime < 0.0001) {
                JOptionPane.showMessageDialog(this, "The duration of the run or the frequency of the results cannot be less than 0.001.", "Input error", JOptionPane.ERROR_MESSAGE);
                // Refills both fields from modelGui, so the rejected entries are replaced by the
                // last stored values and neither setting changes.
                getValues();
            } else {
                // Both values are stored only after both have parsed and passed the check; the
                // simulation sees them once Global.copy clones modelGui into modelSim.
                Global.modelGui.setRecordInterval(recordInterval);
                Global.modelGui.setRunTime(runTime);

                // The window closes only on this successful path; both error paths keep it open.
                dispose();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void getValues() {
        // The pattern gives at least two integer digits and up to ten fraction digits, dropping
        // the point when there is no fraction: 10.0 becomes "10", 5.0 becomes "05" and 0.5 becomes
        // "00.5". Digits past the tenth decimal are rounded away. Locale.ROOT fixes the decimal
        // separator as '.', so the text parses back with Double.valueOf in
        // applyCloseActionPerformed whatever the default locale.
        DecimalFormat formatter = new DecimalFormat("00.##########", new DecimalFormatSymbols(Locale.ROOT));
        String runTime = formatter.format(Global.modelGui.getRunTime());
        String recordInterval = formatter.format(Global.modelGui.getRecordInterval());
        jTextFieldRunTime.setText(runTime);
        jTextFieldRecordInterval.setText(recordInterval);
    }

    private void defaultsActionPerformed(ActionEvent evt) {
        // Changes modelGui immediately (run time 10, record interval 10, model time 0) rather than
        // waiting for Apply, so pressing Close afterwards keeps these defaults; the other model
        // parameters are left as they were.
        Global.modelGui.setTimeDefaults();
        // Refreshes the fields so they show the values just reset.
        getValues();
    }
}
