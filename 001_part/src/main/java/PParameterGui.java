/*
 * Shows an editing window for the eleven phosphorus-model parameters and copies each value in
 * from, and back out to, the shared Global.modelGui holder. getValues fills the text fields from
 * the holder. It runs at construction, on every getInstance call, after Default resets the holder,
 * and after a rejected Apply, so the form always falls back to what is stored. Apply parses ten
 * fields and checks each one. It stores the values that pass and closes the window only when none
 * failed. DR is display-only and is read from the holder. One frame is kept in a static field and
 * handed out again on later calls.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

//Class GUI for entering Phosphorus Model Parameters
public class PParameterGui extends JFrame {

    /**
     * Created on the first getInstance call and never set back to null in this class, so even a
     * disposed frame is returned again later.
     */
    private static PParameterGui instance;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel5;
    private JLabel jLabel32;
    /**
     * The four row arrays are indexed by ROWS row. Their length of 11 must stay equal to
     * ROWS.length, or the build loop in initComponents throws ArrayIndexOutOfBoundsException.
     */
    private JLabel[] jLabelNames = new JLabel[11];
    private JLabel[] jLabelSymbols = new JLabel[11];
    private JLabel[] jLabelUnits = new JLabel[11];
    private JPanel jPanel1;
    private JTextField[] jTextFields = new JTextField[11];

    // name, symbol and unit of each row: TAREA, SD, DD, K, MU_O, M, KP, RP, SR, SF, DR
    private static final String[][] ROWS = {
        {"Area of Ocean", "Tarea  =", "<html>X 10<sup>12</sup>m<sup>2</sup></html>"},
        {"Thickness of Surface Box", "SD  =", "m"},
        {"Thickness of Deep Box", "DD  =", "m"},
        {"Ocean Mixing Coefficient", "K  =", "m d\u05bf\u00b9"},
        {"Maximum Algal Growth Rate", "<html>\u00b5<sub>o</sub> =</html>", "d\u05bf\u00b9"},
        {"Algal Mortality Rate", "M  =", "d\u05bf\u00b9"},
        {"Phosphate Half Saturation", "KP  =", "mmol P .m\u05bf\u00b3"},
        {"River Input of Phosphate", "RP  =", "mmol P .m\u05bf\u00b2 y\u05bf\u00b9"},
        {"Surface Recycling Fraction", "SR  =", ""},
        {"Sediment Burial Fraction", "SF  =", ""},
        {"Deep Recycling Fraction (1 - SR - SF)", "DR  =", ""}};

    /** Creates new form PParameterGui */
    public PParameterGui()
    {
        // initComponents must run first because getValues writes into the text fields it creates.
        initComponents();
        Global.centreScreen(this);
        getValues();
        // Only the constructor makes the frame visible. Later getInstance calls refresh the fields
        // but do not call setVisible themselves.
        setVisible(true);
    }

    //Only allow one instance of this class
    public static PParameterGui getInstance()
    {
        // The first call builds and shows the frame. Any later call reuses it, including one that
        // was disposed, and refreshes its fields, so edits that were never applied are replaced by
        // the stored values.
        if(instance == null)
            instance = new PParameterGui();
        instance.getValues();
        return instance;
    }


    //This method is called from within the constructor to
    //initialize the form.
    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel32 = new JLabel();
        jButton4 = new JButton();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jLabel5 = new JLabel();

        // Closing from the title bar only disposes the frame, so nothing typed is stored and the
        // static instance stays for reuse.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("P_Model Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setResizable(false);
        // Font style 1 is Font.BOLD. In the rest of this class 0 is Font.PLAIN and 2 is
        // Font.ITALIC.
        jLabel1.setFont(new Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Phosphorus Model Parameters");

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // Builds one row per ROWS entry. Column 0 becomes the bold name label, column 1 the
        // right-aligned symbol and column 2 the unit label, with an empty text field between
        // symbol and unit. Field index i therefore matches ROWS row i, which is the order
        // getValues and the Apply handler rely on.
        for (int i = 0; i < ROWS.length; i++) {
            jLabelNames[i] = new JLabel();
            jLabelNames[i].setFont(new Font("Arial", 1, 12));
            jLabelNames[i].setText(ROWS[i][0]);

            jLabelSymbols[i] = new JLabel();
            jLabelSymbols[i].setFont(new Font("Arial", 0, 12));
            jLabelSymbols[i].setHorizontalAlignment(SwingConstants.RIGHT);
            jLabelSymbols[i].setText(ROWS[i][1]);

            jTextFields[i] = new JTextField();
            jTextFields[i].setFont(new Font("Arial", 0, 12));
            jTextFields[i].setHorizontalAlignment(SwingConstants.CENTER);
            jTextFields[i].setToolTipText("Please enter your value into the white box here:");

            jLabelUnits[i] = new JLabel();
            jLabelUnits[i].setFont(new Font("Arial", 0, 12));
            jLabelUnits[i].setText(ROWS[i][2]);
        }
        // DR follows from SR and SF
        jTextFields[10].setEditable(false);
        // Index 10 is the last ROWS row, DR. Apply never reads this field, so it only shows the
        // value the holder reports.
        jTextFields[10].setToolTipText("DR = 1 - SR - SF");

        jLabel32.setFont(new Font("Arial", 2, 11));
        jLabel32.setText("Average Earth ocean depth is 3730m (SD+DD)");

        // Lays the panel out as four columns horizontally (names, symbols, fields, units), while
        // vertically each row is a baseline-aligned group. Every component joins one column group
        // and one row group, because GroupLayout needs each component placed on both axes.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        GroupLayout.ParallelGroup names = jPanel1Layout.createParallelGroup(GroupLayout.LEADING);
        GroupLayout.ParallelGroup symbols = jPanel1Layout.createParallelGroup(GroupLayout.TRAILING);
        // The field column is a non-resizable group. Each field prefers 61 px of width and may
        // grow up to Short.MAX_VALUE.
        GroupLayout.ParallelGroup fields = jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false);
        GroupLayout.ParallelGroup units = jPanel1Layout.createParallelGroup(GroupLayout.LEADING);
        // The vertical sequence starts with a fixed 15 px gap above the first row.
        GroupLayout.SequentialGroup rows = jPanel1Layout.createSequentialGroup().add(15, 15, 15);
        for (int i = 0; i < ROWS.length; i++) {
            names.add(jLabelNames[i]);
            symbols.add(jLabelSymbols[i]);
            fields.add(jTextFields[i], GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE);
            units.add(jLabelUnits[i]);
            rows.add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextFields[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabelNames[i], GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .add(jLabelSymbols[i])
                    .add(jLabelUnits[i]));
            // The gap after each row is 14 px, except after row 2 (DD), where it is 4 px so the
            // depth note sits close under the thickness rows. For example, rows 0 and 1 are each
            // followed by 14 px; row 2 is followed by 4 px, then the note, then 14 px.
            rows.add(i == 2 ? 4 : 14, i == 2 ? 4 : 14, i == 2 ? 4 : 14);
            if (i == 2) {
                rows.add(jLabel32).add(14, 14, 14);
            }
        }
        // The depth note also joins the names column so it has a horizontal position. Its width
        // can widen that column.
        names.add(jLabel32);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(names)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(symbols)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(fields)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(units)
                .addContainerGap(23, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(rows)
        );

        jButton4.setFont(new Font("Arial", 0, 12));
        jButton4.setText("Close");
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12));
        jButton3.setText("Apply and Close");
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 0, 12));
        jButton2.setText("Default");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel5.setFont(new Font("Arial", 0, 12));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("To reset parameters to default click here:");

        // The outer layout stacks the title, the bordered parameter panel, the Default row and the
        // Close / Apply row. The title's preferred width of 505 px feeds into the packed width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jButton4, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3))
                    .add(layout.createSequentialGroup()
                        .add(jLabel5)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(jButton2))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton3)
                    .add(jButton4))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the frame from the layouts' preferred sizes, and setResizable(false) above
        // keeps that size.
        pack();
    }

    /**
     * Handles Apply and Close. Every field is parsed before any check, so one unparsable entry
     * jumps to the catch with nothing stored. After that each check runs on its own: a passing
     * value is stored at once even if another fails, and each failure shows its own dialog, so two
     * bad entries give two dialogs in row order.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {

        try
        {
            // Set by any failed check or by a No answer. It decides below whether the frame closes
            // or is refilled.
            boolean invalid = false;
            // Double.valueOf throws NumberFormatException for empty or non-numeric text, which
            // lands in the catch block.
            double TAREA=Double.valueOf(jTextFields[0].getText()).doubleValue();
            double SD=Double.valueOf(jTextFields[1].getText()).doubleValue();
            double DD=Double.valueOf(jTextFields[2].getText()).doubleValue();
            double K=Double.valueOf(jTextFields[3].getText()).doubleValue();
            double MU_O=Double.valueOf(jTextFields[4].getText()).doubleValue();
            double M=Double.valueOf(jTextFields[5].getText()).doubleValue();
            double KP=Double.valueOf(jTextFields[6].getText()).doubleValue();
            double RP=Double.valueOf(jTextFields[7].getText()).doubleValue();
            double SR=Double.valueOf(jTextFields[8].getText()).doubleValue();
            double SF=Double.valueOf(jTextFields[9].getText()).doubleValue();

            // Zero and negative areas are both rejected.
            if(TAREA <= 0)
            {
                JOptionPane.showMessageDialog(this,"The area of the ocean cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setTAREA(TAREA);}

            //The boxes must have a thickness, and should add up to the average Earth depth of 3730m
            if(SD <= 0 || DD <= 0)
            {
                JOptionPane.showMessageDialog(this,"The thickness of the surface box (SD) or deep box (DD) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else if(SD + DD != 3730)
            {
                // Reached only when both thicknesses are positive but their sum is not 3730. For
                // example, SD 100 and DD 3000 give 3100. Yes stores both; No marks the input
                // invalid and stores neither.
                int answer=JOptionPane.showOptionDialog(this, "SD and DD do not sum to 3730m (Average Earth ocean depth) \nWould you like to continue anyway", "Computer Says NO", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
                if(answer==JOptionPane.YES_OPTION)
                {
                    Global.modelGui.setDD(DD);
                    Global.modelGui.setSD(SD);
                }
                else{invalid=true;}
            }
            else
            {
                // The sum is exactly 3730, for example SD 100 and DD 3630, so both are stored
                // without asking.
                Global.modelGui.setDD(DD);
                Global.modelGui.setSD(SD);
            }

            if(K <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Ocean Mixing Coefficient (K) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setK(K);}

            // Unlike K, M and KP, a growth rate of exactly 0 is accepted; only negative values
            // fail.
            if(MU_O < 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Maximum Algal Growth Rate (MU_O) cannot be less than 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setMU_O(MU_O);}

            if(M <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Algal Mortality Rate (M) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setM(M);}

            if(KP <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Phosphate Half Saturation (KP) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setKP(KP);}

            // A river input of 0 is allowed; only negative values fail.
            if(RP < 0)
            {
                JOptionPane.showMessageDialog(this,"The value for River Input of Phosphate (RP) cannot be less than 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setRP(RP);}

            //SR and SF are fractions of the dead algae; what is left (DR) is recycled in the deep box
            if(SR < 0 || SF < 0 || SR + SF > 1)
            {
                // SR and SF are stored together or not at all. For example, SR 0.95 with SF 0.1
                // sums to 1.05 and rejects both, while SR 0.5 with SF 0.5 sums to exactly 1 and
                // passes.
                JOptionPane.showMessageDialog(this,"The fractions SR and SF cannot be less than 0, and SR + SF cannot be more than 1 \nPlease choose other values", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else
            {
                Global.modelGui.setSR(SR);
                Global.modelGui.setSF(SF);
            }

            //Can only close the dialog if all inputs are valid
            if(invalid)
            {
                // Refilling from the holder discards every typed value. Rejected fields show their
                // old stored value again, and accepted ones show what was just stored.
                getValues();
            }
            else{dispose();}
        }

        //If input was not numerical inform user and make them try again
        catch (Exception ex)
        {
            // The caught exception's text is shown before the advice. The fields keep what was
            // typed and the frame stays open.
            JOptionPane.showMessageDialog(this,ex.toString()+"\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        // Closes without storing anything. The next getInstance call refills the fields, so
        // unapplied edits are lost.
        dispose();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Resets the holder's parameters at once, before any Apply, so getValues then shows the
        // defaults. Close afterwards does not undo the reset.
        Global.modelGui.setParameterDefaults();
        getValues();
    }

    private void getValues()
    {
        // Field indices follow ROWS order. The other ten values are shown at full Double.toString
        // precision, while DR at index 10 is passed through Global.roundDouble with 6.
        jTextFields[0].setText(Double.toString(Global.modelGui.getTAREA()));
        jTextFields[1].setText(Double.toString(Global.modelGui.getSD()));
        jTextFields[2].setText(Double.toString(Global.modelGui.getDD()));
        jTextFields[3].setText(Double.toString(Global.modelGui.getK()));
        jTextFields[4].setText(Double.toString(Global.modelGui.getMU_O()));
        jTextFields[5].setText(Double.toString(Global.modelGui.getM()));
        jTextFields[6].setText(Double.toString(Global.modelGui.getKP()));
        jTextFields[7].setText(Double.toString(Global.modelGui.getRP()));
        jTextFields[8].setText(Double.toString(Global.modelGui.getSR()));
        jTextFields[9].setText(Double.toString(Global.modelGui.getSF()));
        jTextFields[10].setText(Double.toString(Global.roundDouble(Global.modelGui.getDR(), 6)));
    }

}
