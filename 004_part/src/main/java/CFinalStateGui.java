/*
 * A window that lists the model state at the end of the last run, one row per state variable with
 * its name, value and unit. initComponents builds the rows from the NAMES and UNITS tables.
 * setupPage must then be called to fill the value labels from Global.modelSim.n, converting some
 * amounts and turning pairs of C12 and C13 entries into totals and delta values. getInstance
 * returns one shared frame without refreshing it, and the View Graphs button passes control to
 * Global.showGraphs when results exist.
 */
import java.awt.Color;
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

public class CFinalStateGui extends JFrame {

    // the state variables, in the order and units of the initial conditions window
    private static final String[] NAMES = {"Algae", "Surface Phosphate", "Middle Phosphate", "Deep Phosphate",
        "Surface Alkalinity", "Middle Alkalinity", "Deep Alkalinity", "Surface DIC", "Middle DIC", "Deep DIC",
        "Atmospheric pCO2", "\u03b4\u00b9\u00b3C Surface Ocean DIC", "\u03b4\u00b9\u00b3C Middle Ocean DIC",
        "\u03b4\u00b9\u00b3C Deep Ocean DIC", "\u03b4\u00b9\u00b3C Atmospheric CO2", "\u03b4\u00b9\u00b3C Algal Carbon"};
    /**
     * Same length and order as NAMES: row i shows NAMES[i], the value computed at index i in
     * setupPage, and UNITS[i].
     */
    private static final String[] UNITS = {"mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )",
        "mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )", "mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )",
        "mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )", "Eq m\u05bf\u00b3 (\u2248 mEq kg\u05bf\u00b9)",
        "Eq m\u05bf\u00b3 (\u2248 mEq kg\u05bf\u00b9)", "Eq m\u05bf\u00b3 (\u2248 mEq kg\u05bf\u00b9)",
        "mol m\u05bf\u00b3 (\u2248 mmol kg\u05bf\u00b9)", "mol m\u05bf\u00b3 (\u2248 mmol kg\u05bf\u00b9)",
        "mol m\u05bf\u00b3 (\u2248 mmol kg\u05bf\u00b9)", "ppmv", "\u2030 vPDB", "\u2030 vPDB", "\u2030 vPDB",
        "\u2030 vPDB", "\u2030 vPDB"};

    private JButton jButton1;
    private JLabel jLabel8;
    /**
     * The three label arrays get one entry per NAMES row in initComponents; afterwards only the
     * value labels change, in setupPage.
     */
    private JLabel[] nameLabels = new JLabel[NAMES.length];
    private JLabel[] valueLabels = new JLabel[NAMES.length];
    private JLabel[] unitLabels = new JLabel[NAMES.length];
    /**
     * The shared frame. It is never cleared, so after a dispose getInstance returns the same
     * object.
     */
    private static CFinalStateGui instance;

    /**
     * Sets up default frame conditions
     */
    public CFinalStateGui() {
        initComponents();
        getContentPane().setBackground(Color.WHITE);
    }

    /**
     * Returns the shared frame without calling setupPage, so the caller must fill it before
     * showing it.
     */
    public static CFinalStateGui getInstance() {
        if (instance == null) {
            instance = new CFinalStateGui();
        }
        return instance;
    }

    /**
     * Shows the state at the end of the last run, or says that there is none
     */
    public void setupPage() {
        // A zero first entry is taken to mean there is no run to show. The frame is then neither
        // filled nor centred and keeps whatever it showed before.
        if (Global.modelSim.n[0] == 0) {
            JOptionPane.showMessageDialog(this, "There are no model results to show, please run the model first.");
            return;
        }
        double[] n = Global.modelSim.n;
        // Sixteen values, one per row. Entry 0 is scaled by 1E6 and entries 1 to 3 by 1000 (0.002
        // shows as 2.0), and entries 8, 11 and 14 are shown as stored. Each total is the sum of a
        // C12 and C13 pair, and each delta is get_del of that pair, ((c13/c12)/0.0112372 - 1) *
        // 1000, so a pair in the ratio 0.0112372 gives 0. The indices reach 16, so n needs at
        // least 17 entries.
        double[] values = {n[0] * 1E6, n[1] * 1000, n[2] * 1000, n[3] * 1000, n[8], n[11], n[14],
            n[6] + n[7], n[9] + n[10], n[12] + n[13], n[15] + n[16], Modules.get_del(n[6], n[7]),
            Modules.get_del(n[9], n[10]), Modules.get_del(n[12], n[13]), Modules.get_del(n[15], n[16]),
            Modules.get_del(n[4], n[5])};
        // values must have exactly as many entries as valueLabels, which is the length of NAMES,
        // or this loop runs past the labels.
        for (int i = 0; i < values.length; i++) {
            valueLabels[i].setText(Global.roundDouble(values[i], 5) + "");
        }
        // The run time is divided by 1000 for the heading, so 250000 shows as "250.0 ky".
        jLabel8.setText("State variable values at " + Global.modelSim.getRunTime() / 1000.0 + " ky");
        // setupPage does not pack again, so the frame keeps the size set in initComponents, where
        // the value column is fixed at 100 pixels.
        Global.centreScreen(this);
    }

    private void initComponents() {
        jButton1 = new JButton();
        jLabel8 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("C_Model Final State");
        setResizable(false);

        jButton1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton1.setText("View Graphs");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel8.setFont(new Font("Arial", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Three column groups hold the names, values and units. rows stacks the title and then one
        // baseline-aligned row per variable. The loop puts each label into both its column and its
        // row, because GroupLayout needs every component in a horizontal and a vertical group.
        GroupLayout.ParallelGroup names = layout.createParallelGroup(GroupLayout.LEADING);
        GroupLayout.ParallelGroup values = layout.createParallelGroup(GroupLayout.LEADING);
        GroupLayout.ParallelGroup units = layout.createParallelGroup(GroupLayout.LEADING);
        GroupLayout.SequentialGroup rows = layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel8, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18);
        for (int i = 0; i < NAMES.length; i++) {
            nameLabels[i] = new JLabel(NAMES[i]);
            valueLabels[i] = new JLabel();
            unitLabels[i] = new JLabel(UNITS[i]);
            nameLabels[i].setFont(new Font("Arial", 0, 12));
            valueLabels[i].setFont(new Font("Arial", 0, 12));
            unitLabels[i].setFont(new Font("Arial", 0, 12));
            // The name and value columns are fixed at 190 and 100 pixels, while the unit column
            // takes each label's preferred width.
            names.add(nameLabels[i], GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE);
            values.add(valueLabels[i], GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE);
            units.add(unitLabels[i]);
            rows.add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(nameLabels[i], GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .add(valueLabels[i], GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                    .add(unitLabels[i], GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED);
        }
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .add(30, 30, 30)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel8, GroupLayout.PREFERRED_SIZE, 480, GroupLayout.PREFERRED_SIZE)
                                        .add(layout.createSequentialGroup()
                                                .add(names)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(values)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(units)))
                                .addContainerGap(30, Short.MAX_VALUE))
                        .add(layout.createSequentialGroup()
                                .add(190, 190, 190)
                                .add(jButton1, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(rows
                                .add(12, 12, 12)
                                .add(jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(19, Short.MAX_VALUE))
        );
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Graphs are offered only while Global's lock is clear and the same zero test as in
        // setupPage passes; in every other case only a message is shown.
        if ((!Global.getLock()) && (Global.modelSim.n[0] != 0)) {
            Global.showGraphs();
        } else {
            JOptionPane.showMessageDialog(this, "No data to produce graph");
        }

    }//GEN-LAST:event_jButton1ActionPerformed
}
