/*
 * Lets the user view and change the model's three initial values, for algae, surface phosphate and
 * deep phosphate, which are held by Global.modelGui. getValues copies those values into the text
 * fields. The Rand, Set Last and Default buttons write new values straight into Global.modelGui
 * and then call getValues. Apply and Close parses, checks and stores the typed text. Close
 * disposes without storing typed edits, but changes already made by the other three buttons stay
 * in the model.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class PInitCondGui extends JFrame {

    /**
     * Sets up default frame conditions, and centres the window
     */
    public PInitCondGui() {
        // getValues must run after initComponents, which creates the text fields it writes to.
        initComponents();
        Global.centreScreen(this);

        getValues();
        // Only the constructor shows the window, so getInstance makes it visible on the first call
        // alone.
        setVisible(true);
    }


    /**
     * jTextField1 to jTextField3 hold algae, surface phosphate and deep phosphate; jButton1 is
     * Default, jButton2 Set Last, jButton3 Apply and Close, jButton4 Close and jButton5 Rand.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    /**
     * Shared frame; disposing on close does not clear it, so later getInstance calls return the
     * same disposed frame, neither shown again nor refreshed.
     */
    private static PInitCondGui instance;


    public static PInitCondGui getInstance() {
        if (instance == null) {
            instance = new PInitCondGui();

        }
        return instance;
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jButton3 = new JButton();
        jLabel9 = new JLabel();
        jButton2 = new JButton();
        jLabel10 = new JLabel();
        jButton5 = new JButton();
        jLabel16 = new JLabel();

        // Closing disposes only this window and drops any text not yet applied.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("P_Model Initial Conditions");
        setResizable(false);

        // Font style 1 is bold and 0 is plain; the names and heading are bold, fields, units and
        // help texts plain.
        jLabel1.setFont(new Font("Arial", 1, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Set Initial Conditions");

        jTextField1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel2.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel2.setText("Algae");

        jLabel3.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel3.setText("Surface Phosphate");

        jLabel5.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel5.setText("Deep Phosphate");

        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel6.setText("\u00b5mol P .m\u05bf\u00b3");

        jLabel7.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel7.setText("mmol P .m\u05bf\u00b3");

        jLabel8.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel8.setText("mmol P .m\u05bf\u00b3");

        jButton1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton1.setText("Default");
        jButton1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton4.setText("Close");
        jButton4.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton3.setText("Apply and Close");
        jButton3.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel9.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel9.setText("Reset initial conditions to default values");

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setText("Set Last");
        jButton2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel10.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel10.setText("Set initial conditions to values at the end of  last simulation");

        jButton5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton5.setText("Rand");
        jButton5.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jLabel16.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel16.setText("Set initial conditions to random values");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally: the name labels start 65 pixels in, then a 52-pixel gap leads to the
        // 73-wide text fields and their unit labels; below them the help texts are right-aligned
        // against a column of 85-wide buttons, with Close and Apply and Close at the bottom right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                        .add(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                                .add(65, 65, 65)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(jLabel2, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel5, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel3, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                                                .add(52, 52, 52)
                                                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                                        .add(jTextField2, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                                        .add(jTextField3, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                                        .add(jTextField1, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                                        .add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .add(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .add(jLabel8))))
                                .addContainerGap())
                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(28, Short.MAX_VALUE)
                                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(layout.createSequentialGroup()
                                                .add(jButton4, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jButton3))
                                        .add(layout.createSequentialGroup()
                                                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                                        .add(jLabel16)
                                                        .add(jLabel10)
                                                        .add(jLabel9))
                                                .add(10, 10, 10)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                                        .add(jButton5, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                                        .add(GroupLayout.TRAILING, jButton1, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                                        .add(GroupLayout.TRAILING, jButton2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                                                .add(2, 2, 2)))
                                .addContainerGap())
        );
        // Vertically: the heading, then three baseline-aligned rows of name, field and unit after
        // gaps of 14, 31 and 34 pixels, a stretchable gap of at least 30, the Rand, Set Last and
        // Default rows, and finally the Close pair.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .add(14, 14, 14)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel6)
                                        .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                                .add(31, 31, 31)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel7)
                                        .add(jLabel3))
                                .add(34, 34, 34)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel8)
                                        .add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel5))
                                .addPreferredGap(LayoutStyle.RELATED, 30, Short.MAX_VALUE)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jButton5)
                                        .add(jLabel16))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jButton2)
                                        .add(jLabel10))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jButton1)
                                        .add(jLabel9))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jButton4)
                                        .add(jButton3))
                                .addContainerGap())
        );
        pack();
    }

    /**
     * Randomises each initial value around its default with its own pair of draws: rand1 picks the
     * direction and rand2 the size. Going down, a value v becomes v*(1-0.5*rand2), in (0.5v, v];
     * going up, it becomes v*(1+2*rand2), in [v, 3v). With a default of 2.0, rand1 0.3 and rand2
     * 0.4 give 1.6, while rand1 0.7 and rand2 0.25 give 3.0; a positive default stays positive.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        //Random
        if (Global.getLock()) {
            // Leaves the values untouched while locked, with no message to the user.
            return;
        }
        // Resetting first makes each draw relative to the default rather than to the current
        // value, so repeated clicks never compound.
        Global.modelGui.setInitialDefaults();

        Random generator = new Random();
        double low = 0.5;
        double high = 2.0;
        double rand1 = generator.nextDouble();
        double rand2 = generator.nextDouble();

        // The two tests are complementary, so exactly one of them changes the value.
        if (rand1 < 0.5) {
            Global.modelGui.setY0(Global.modelGui.getY0() - rand2 * low * Global.modelGui.getY0());
        }
        if (rand1 >= 0.5) {
            Global.modelGui.setY0(Global.modelGui.getY0() + rand2 * high * Global.modelGui.getY0());
        }

        // Fresh draws for surface phosphate, and again for deep phosphate below, so the three
        // values move independently.
        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();

        if (rand1 < 0.5) {
            Global.modelGui.setY1(Global.modelGui.getY1() - rand2 * low * Global.modelGui.getY1());
        }
        if (rand1 >= 0.5) {
            Global.modelGui.setY1(Global.modelGui.getY1() + rand2 * high * Global.modelGui.getY1());
        }

        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();

        if (rand1 < 0.5) {
            Global.modelGui.setY2(Global.modelGui.getY2() - rand2 * low * Global.modelGui.getY2());
        }
        if (rand1 >= 0.5) {
            Global.modelGui.setY2(Global.modelGui.getY2() + rand2 * high * Global.modelGui.getY2());
        }

        // Only refreshes the fields; the model already holds the new values, so pressing Close
        // afterwards keeps them.
        getValues();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Copies the final state of the last run into the initial values, scaled by the same factors
     * the final-state window displays with (one million for algae, one thousand for both
     * phosphates), so a final getN1() of 0.002 becomes about 2.0. Nothing happens, and no message
     * appears, while locked or when the first element of modelSim.n is zero, the same no-data test
     * the graphs button uses.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
// quick set
        if (!Global.getLock()) {
            if (Global.modelSim.n[0] != 0) {

                Global.modelGui.setY0((Global.modelSim.getN0()) * 1000000);
                Global.modelGui.setY1((Global.modelSim.getN1()) * 1000);
                Global.modelGui.setY2((Global.modelSim.getN2()) * 1000);

                getValues();
            }
        }
    }

    /**
     * Parses all three fields before storing any, so an empty or non-numeric field throws from
     * Double.valueOf and leaves the model unchanged, and the catch shows one error dialog. Each
     * parsed value is then checked on its own, and a positive one is stored even if another is
     * rejected. For inputs 1, -2 and 3, algae and deep phosphate are stored and one dialog names
     * surface phosphate. getValues then reloads the fields, so the rejected one shows the stored
     * value again.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        //save values
        try {
            boolean invalid = false;
            double y0 = Double.valueOf(jTextField1.getText());
            double y1 = Double.valueOf(jTextField2.getText());
            double y2 = Double.valueOf(jTextField3.getText());

            if (y0 <= 0) {
                JOptionPane.showMessageDialog(this, "The value for Algae cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid = true;
            } else {

                Global.modelGui.setY0(y0);
            }

            if (y1 <= 0) {
                JOptionPane.showMessageDialog(this, "The value for Surface Phosphate cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid = true;
            } else {
                Global.modelGui.setY1(y1);
            }

            if (y2 <= 0) {
                JOptionPane.showMessageDialog(this, "The value for Deep Phosphate cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid = true;
            } else {

                Global.modelGui.setY2(y2);
            }
            // The window stays open after any rejection so the user can correct it, and closes
            // only when all three values were positive.
            if (invalid) {
                getValues();
            } else {
                this.dispose();
            }
        } catch (Exception ex) {
            // Logs to standard output as well as telling the user; the fields keep the typed text,
            // since getValues is not called here.
            System.out.println("An invalid double was inserted (possibly a character)");
            JOptionPane.showMessageDialog(this, "An invalid number was inserted", "Input error", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Discards only typed edits; values set by Rand, Set Last or Default are already in
     * Global.modelGui.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        this.dispose();

    }

    /**
     * Fills the fields from Global.modelGui, passing each value through Global.roundDouble with 5
     * and then Double.toString, so Apply later parses this displayed form rather than the
     * full-precision value.
     */
    private void getValues() {
        jTextField1.setText(Double.toString(Global.roundDouble(Global.modelGui.getY0(), 5)));
        jTextField2.setText(Double.toString(Global.roundDouble(Global.modelGui.getY1(), 5)));
        jTextField3.setText(Double.toString(Global.roundDouble(Global.modelGui.getY2(), 5)));
    }

    /**
     * Restores the model's default initial values and shows them; like Rand and Set Last it
     * changes the model at once, but unlike them it does not check Global.getLock().
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        Global.modelGui.setInitialDefaults();
        getValues();
    }
}
