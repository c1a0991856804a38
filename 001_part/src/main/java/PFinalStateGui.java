/*
 * Shows the three state values at the end of a model run in a small window, scaled for display,
 * with a button that opens graphs. getInstance hands out one shared frame, and initComponents
 * builds, lays out and packs the labels. showValues copies the current Global.modelSim values and
 * run time into those labels. The button handler checks Global's lock and the simulation array
 * before calling Global.showGraphs. The constructor neither shows the frame nor fills in values,
 * so callers must call showValues and make the frame visible themselves.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class PFinalStateGui extends JFrame {

    /**
     * The button opens the graphs; jLabel1, jLabel3, jLabel6 and jLabel8 get their text from
     * showValues, while the other labels keep the captions and units set in initComponents.
     */
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel16;
    private JLabel jLabel18;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel8;
    /**
     * Single shared frame, created on the first getInstance call and kept afterwards; disposing
     * the window on close does not clear it, so a later getInstance returns the same disposed
     * frame, which Swing can display again.
     */
    private static PFinalStateGui instance;

    /**
     * Sets up default frame conditions, and centres the window
     */
    public PFinalStateGui() {
        // initComponents ends with pack(), so the frame already has its size when
        // Global.centreScreen receives it.
        initComponents();
        Global.centreScreen(this);
    }

    /**
     * Puts rounded values from model, into GUI
     */
    public void showValues() {
        double timeky;

        // Dividing the run time by 1000.0 gives the figure shown in ky; the double divisor keeps
        // the fraction, so 2500 becomes 2.5 rather than 2.
        timeky = Global.modelSim.getRunTime() / 1000.0;

        // Each state value is scaled before being passed to Global.roundDouble with 6: the first
        // by one million, the other two by one thousand, the same factors the initial-conditions
        // window uses for Set Last, so a getN0() of 0.0000025 is scaled to about 2.5 before
        // rounding.
        jLabel1.setText(Global.roundDouble((Global.modelSim.getN0()) * (1000000.0), 6) + ""); // surface algae
        jLabel3.setText(Global.roundDouble((Global.modelSim.getN1()) * 1000, 6) + "");  //surface phosphorous
        jLabel6.setText(Global.roundDouble((Global.modelSim.getN2()) * 1000, 6) + "");  //deep phosphorous
        // jLabel8 has no text until this call sets the heading.
        jLabel8.setText("State variable values at " + timeky + " ky");
    }


    /**
     * Creates the frame on the first call only; later calls return it unchanged, without
     * refreshing its values or showing it.
     */
    public static PFinalStateGui getInstance() {
        if (instance == null) {
            instance = new PFinalStateGui();
        }
        return instance;
    }

    private void initComponents() {
        jButton1 = new JButton();
        jLabel8 = new JLabel();
        jLabel4 = new JLabel();
        jLabel1 = new JLabel();
        jLabel14 = new JLabel();
        jLabel10 = new JLabel();
        jLabel3 = new JLabel();
        jLabel16 = new JLabel();
        jLabel13 = new JLabel();
        jLabel6 = new JLabel();
        jLabel18 = new JLabel();

        // Closing only disposes the frame, so the application keeps running and the shared
        // instance survives for reuse.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("P_Model Final State");

        // Font style 0 is plain and 1 is bold; every label uses plain 12-point Arial except the
        // bold 18-point heading in jLabel8.
        jButton1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton1.setText("View Graphs");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Arial", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel4.setText("Algae");

        jLabel1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        // The texts "1", "3" and "5" given to the value labels are placeholders that showValues
        // overwrites.
        jLabel1.setText("1");

        jLabel14.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel14.setText("\u00b5mol P .m\u05bf\u00b3");

        jLabel10.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel10.setText("Surface Phosphate");

        jLabel3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("3");

        jLabel16.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel16.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel16.setText("mmol P .m\u05bf\u00b3");

        jLabel13.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel13.setText("Deep Phosphate");

        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setText("5");

        jLabel18.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel18.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel18.setText("mmol P .m\u05bf\u00b3");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally: a 44-pixel left margin, then the 340-wide heading above three columns of
        // names 140 wide, values 87 wide and units; the button sits on its own row 135 pixels from
        // the left.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .add(44, 44, 44)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel8, GroupLayout.PREFERRED_SIZE, 340, GroupLayout.PREFERRED_SIZE)
                                        .add(layout.createSequentialGroup()
                                                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                                        .add(jLabel13, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                                .add(jLabel10, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)
                                                                .add(jLabel4, GroupLayout.PREFERRED_SIZE, 140, GroupLayout.PREFERRED_SIZE)))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                                                .add(GroupLayout.LEADING, jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .add(GroupLayout.LEADING, jLabel1, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE))
                                                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(jLabel16)
                                                        .add(jLabel18)
                                                        .add(jLabel14, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)))))
                        .add(layout.createSequentialGroup()
                                .add(135, 135, 135)
                                .add(jButton1, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically: the 30-high heading, then three baseline-aligned rows of 29-high labels for
        // algae, surface phosphate and deep phosphate, separated by gaps of 41, 30, 33 and 21
        // pixels before the button.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel8, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .add(41, 41, 41)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel4, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel14, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                                .add(30, 30, 30)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel10, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel3, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel18, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                                .add(33, 33, 33)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel13, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel6, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel16, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                                .add(21, 21, 21)
                                .add(jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(19, Short.MAX_VALUE))
        );
        // pack sizes the frame to the preferred sizes given in the two groups above.
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Graphs open only when Global.getLock() is false and the first element of modelSim.n is
        // non-zero; a zero there is taken to mean no run has produced data, and the user gets a
        // message instead.
        if ((!Global.getLock()) && (Global.modelSim.n[0] != 0)) {
            Global.showGraphs();
        } else {
            JOptionPane.showMessageDialog(this, "No data to produce graph");
        }

    }//GEN-LAST:event_jButton1ActionPerformed
}
