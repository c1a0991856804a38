/*
 * A single Swing window edits the phosphate parameters RP, KP, SR and SF stored in
 * Global.modelGui, and shows the derived DR in a read-only field. getInstance builds the frame
 * once and reloads every field from Global.modelGui on each call. Apply and Close parses the four
 * editable fields, checks them in three groups and stores each passing group straight away. It
 * closes only when all three checks pass, otherwise refreshing the fields from what is stored.
 * Default writes the NPVarsUI defaults for the four parameters and refreshes the fields; Close
 * disposes without storing.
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

//Class GUI for entering the phosphate parameters of the Nitrogen - Phosphorus Model
public class NPParameterPGui extends JFrame{

    /**
     * The one frame handed out by getInstance; it is kept after dispose and reused by later calls.
     */
    private static NPParameterPGui instance;
    /**
     * jButton2 is Default, jButton3 is Apply and Close and jButton4 is Close, as initComponents
     * labels and wires them.
     */
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    /**
     * jLabel1 is the title, jLabel2 to jLabel6 name the parameters, jLabel7 to jLabel11 show their
     * symbols, jLabel12 and jLabel13 give units, and jLabel14 is the hint beside Default.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JPanel jPanel1;
    /**
     * jTextField1 to jTextField4 hold RP, KP, SR and SF in that order, and jTextField5 only
     * displays DR.
     */
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;

    /** Creates new form NPParameterPGui */
    public NPParameterPGui()
    {
        // pack() at the end of initComponents gives the frame its size before Global.centreScreen
        // is called.
        initComponents();
        Global.centreScreen(this);
    }

    //Only allow one instance of this class, showing the stored values
    public static NPParameterPGui getInstance()
    {
        // The frame is built on the first call only.
        if(instance == null)
            instance = new NPParameterPGui();
        // Reloading on every call drops unapplied text from the previous visit and brings the DR
        // display up to date with the stored SR and SF.
        instance.getValues();
        return instance;
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        jTextField5 = new JTextField();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();

        // Closing from the title bar disposes the frame like Close, storing nothing.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NP_Model Phosphate Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setResizable(false);
        // Font style 1 is Font.BOLD and 0 is Font.PLAIN.
        jLabel1.setFont(new Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Phosphate Parameters");

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setText("Riverine Phosphate Input");
        jLabel3.setFont(new Font("Arial", 1, 12));
        jLabel3.setText("Half Saturation Constant for Phosphate");
        jLabel4.setFont(new Font("Arial", 1, 12));
        jLabel4.setText("Fraction Remineralised in Surface Box");
        jLabel5.setFont(new Font("Arial", 1, 12));
        jLabel5.setText("Fraction Buried in Sediment");
        jLabel6.setFont(new Font("Arial", 1, 12));
        jLabel6.setText("Fraction Remineralised in Deep Box");

        jLabel7.setFont(new Font("Arial", 0, 12));
        jLabel7.setText("RP  =");
        jLabel8.setFont(new Font("Arial", 0, 12));
        jLabel8.setText("KP  =");
        jLabel9.setFont(new Font("Arial", 0, 12));
        jLabel9.setText("SR  =");
        jLabel10.setFont(new Font("Arial", 0, 12));
        jLabel10.setText("SF  =");
        jLabel11.setFont(new Font("Arial", 0, 12));
        jLabel11.setText("DR  =");

        // Only the RP and KP rows carry units; SR, SF and DR are fractions, so their rows end at
        // the text field.
        jLabel12.setFont(new Font("Arial", 0, 12));
        jLabel12.setText("mmol P .m\u00af\u00b2 .y\u00af\u00b9");
        jLabel13.setFont(new Font("Arial", 0, 12));
        jLabel13.setText("mmol P .m\u00af\u00b3");

        // The fields start empty here; getValues fills them when getInstance hands out the window.
        jTextField1.setFont(new Font("Arial", 0, 12));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setToolTipText("Please enter your value into the white box here:");
        jTextField2.setFont(new Font("Arial", 0, 12));
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField2.setToolTipText("Please enter your value into the white box here:");
        jTextField3.setFont(new Font("Arial", 0, 12));
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField3.setToolTipText("Please enter your value into the white box here:");
        jTextField4.setFont(new Font("Arial", 0, 12));
        jTextField4.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField4.setToolTipText("Please enter your value into the white box here:");
        jTextField5.setFont(new Font("Arial", 0, 12));
        jTextField5.setHorizontalAlignment(SwingConstants.CENTER);
        // DR cannot be typed. The Apply handler never reads jTextField5, and only getValues writes
        // to it.
        jTextField5.setEditable(false);
        jTextField5.setToolTipText("1 - SR - SF");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The field column is a non-resizable group in which jTextField1 asks for a preferred
        // width of 61, so all five fields line up at that width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel2)
                    .add(jLabel3)
                    .add(jLabel4)
                    .add(jLabel5)
                    .add(jLabel6))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jLabel7)
                    .add(jLabel8)
                    .add(jLabel9)
                    .add(jLabel10)
                    .add(jLabel11))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jTextField1, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .add(jTextField2)
                    .add(jTextField3)
                    .add(jTextField4)
                    .add(jTextField5))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel12)
                    .add(jLabel13))
                .addContainerGap(23, Short.MAX_VALUE))
        );
        // Each row is aligned on its text baseline, with 20 pixels between rows and 15 above the
        // first.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(15, 15, 15)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jLabel7)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel12))
                .add(20, 20, 20)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(jLabel8)
                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel13))
                .add(20, 20, 20)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(jLabel9)
                    .add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(20, 20, 20)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(jLabel10)
                    .add(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(20, 20, 20)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6)
                    .add(jLabel11)
                    .add(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Close drops whatever was typed; the next getInstance reloads the fields.
        jButton4.setFont(new Font("Arial", 0, 12));
        jButton4.setText("Close");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Apply and Close is the only button that stores typed values.
        jButton3.setFont(new Font("Arial", 0, 12));
        jButton3.setText("Apply and Close");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Default stores the defaults immediately and keeps the window open.
        jButton2.setFont(new Font("Arial", 0, 12));
        jButton2.setText("Default");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel14.setFont(new Font("Arial", 0, 12));
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("To reset parameters to default click here:");

        // The content pane stacks the title, the bordered panel, the Default row and the Close /
        // Apply row. The title label's preferred width of 505 sets the width of the window.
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
                        .add(jLabel14)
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
                    .add(jLabel14)
                    .add(jButton2))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton3)
                    .add(jButton4))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() sizes the frame to these preferred sizes, and setResizable(false) keeps that
        // size.
        pack();
    }

    /**
     * RP, KP, SR and SF are all parsed before any check runs, so non-numeric text stores nothing;
     * DR is never parsed. Three checks then run in turn, each with its own modal dialog. A check
     * that passes stores its values even when another check fails.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {

        try
        {
            boolean invalid = false;
            // Double.valueOf trims surrounding whitespace and accepts forms such as 2e-4; anything
            // else throws NumberFormatException, which the catch handles.
            double RP=Double.valueOf(jTextField1.getText()).doubleValue();
            double KP=Double.valueOf(jTextField2.getText()).doubleValue();
            double SR=Double.valueOf(jTextField3.getText()).doubleValue();
            double SF=Double.valueOf(jTextField4.getText()).doubleValue();

            // RP = 0 is accepted; only negative values are refused.
            if(RP < 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Riverine Phosphate Input (RP) cannot be less than 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setRP(RP);}

            // KP refuses zero as well as negatives.
            if(KP <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Half Saturation Constant (KP) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setKP(KP);}

            //The fractions remineralised in the surface box and buried must leave DR = 1 - SR - SF between 0 and 1
            if(SR < 0 || SF < 0 || SR + SF > 1)
            {
                // SR and SF are stored only as a pair. SR = 0.9 with SF = 0.2 sums to 1.1 and
                // leaves both unchanged, while SR = 0.9 with SF = 0.1 sums to 1.0 and is accepted.
                JOptionPane.showMessageDialog(this,"The fractions SR and SF cannot be less than 0, and SR + SF cannot be more than 1 \nPlease choose other values", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else
            {
                // Storing SR and SF changes the DR that getValues reads back; a refused pair
                // leaves DR as it was.
                Global.modelGui.setSR(SR);
                Global.modelGui.setSF(SF);
            }

            //Can only close the dialog if all inputs are valid
            if(invalid)
            {
                // The refresh reverts refused fields to their stored values and redraws DR from
                // the pair now stored.
                getValues();
            }
            else{dispose();}
        }

        //If input was not numerical inform user and make them try again
        catch (Exception ex)
        {
            // A parse failure lands here before any setter has run, so the user's text stays in
            // the fields and nothing changes in Global.modelGui.
            JOptionPane.showMessageDialog(this,ex.toString()+"\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        // Nothing typed is stored.
        dispose();
    }

    //Restores the phosphate parameters only, from the defaults NPVarsUI holds
    private void jButton2ActionPerformed(ActionEvent evt) {
        // A fresh NPVarsUI is built only to read its defaults. DR is not set directly, because it
        // follows from SR and SF.
        NPVarsUI defaults = new NPVarsUI();
        Global.modelGui.setRP(defaults.getRP());
        Global.modelGui.setKP(defaults.getKP());
        Global.modelGui.setSR(defaults.getSR());
        Global.modelGui.setSF(defaults.getSF());
        // The refresh also updates the DR field from the defaults just stored.
        getValues();
    }

    /**
     * Fills the four editable fields with Double.toString of the stored values, so the text parses
     * back to the same doubles.
     */
    private void getValues()
    {
        jTextField1.setText(Double.toString(Global.modelGui.getRP()));
        jTextField2.setText(Double.toString(Global.modelGui.getKP()));
        jTextField3.setText(Double.toString(Global.modelGui.getSR()));
        jTextField4.setText(Double.toString(Global.modelGui.getSF()));
        // DR is read from Global.modelGui, not computed from the text fields, so unapplied edits
        // to SR or SF do not change it. It passes through Global.roundDouble with 6 before it is
        // formatted.
        jTextField5.setText(Double.toString(Global.roundDouble(Global.modelGui.getDR(),6)));
    }

}
