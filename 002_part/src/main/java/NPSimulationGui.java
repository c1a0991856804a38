/*
 * A small window that edits two numbers held by Global.modelGui: the duration of a run and the
 * interval at which results are written. getInstance builds one shared frame on first use and
 * reloads both text fields from Global.modelGui on every call, so the window always opens on the
 * stored values. Apply and Close parses both fields and rejects any value at or below zero. Only
 * when both values pass does it write them back and dispose the frame. Default stores the defaults
 * at once and shows them, and Close drops whatever was typed.
 */
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

//Class GUI for entering the run duration and the record interval
public class NPSimulationGui extends JFrame {

    /**
     * The frame that getInstance hands out. It is never set back to null, so after dispose the
     * same object and its components are shown again on the next call.
     */
    private static NPSimulationGui instance;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JTextField jTextField1;
    private JTextField jTextField2;

    /**
     * Centring runs after initComponents, so the frame already has its packed size when it is
     * centred.
     */
    public NPSimulationGui() {
        initComponents();
        Global.centreScreen(this);
    }

    //Only allow one instance of this class, showing the stored values
    public static NPSimulationGui getInstance() {
        if (instance == null)
            instance = new NPSimulationGui();
        // The fields are reloaded on every call, not only on creation. Values changed since the
        // window was last open then appear, and text that was typed but never applied is replaced.
        instance.getValues();
        return instance;
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        // Dispose rather than exit, so closing this window leaves the rest of the program running
        // and the shared frame reusable.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("NP_Model Simulation Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setResizable(false);

        // Font style 1 is Font.BOLD and 0 is Font.PLAIN: the title and field names are bold, while
        // entries, units and buttons are plain.
        jLabel1.setFont(new Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Set Simulation Parameters");

        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setText("Duration of run");

        jLabel3.setFont(new Font("Arial", 1, 12));
        jLabel3.setText("Frequency of writing results");

        jTextField1.setFont(new Font("Arial", 0, 12));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField2.setFont(new Font("Arial", 0, 12));
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);

        // jLabel4 sits on the duration row and jLabel6 on the record interval row (see the
        // vertical layout). The duration is therefore shown and typed in ky and the interval in y,
        // exactly as Global.modelGui holds them, with no conversion here.
        jLabel4.setFont(new Font("Arial", 0, 12));
        jLabel4.setText("ky");

        jLabel6.setFont(new Font("Arial", 0, 12));
        jLabel6.setText("y");

        jLabel5.setFont(new Font("Arial", 0, 12));
        jLabel5.setText("To reset all parameters to their defaults click here:");

        jButton1.setFont(new Font("Arial", 0, 12));
        jButton1.setText("Default");
        // Each button forwards to its own private handler, and the anonymous listeners hold no
        // state of their own.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Arial", 0, 12));
        jButton2.setText("Close");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12));
        jButton3.setText("Apply and Close");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal layout: a label column, a column of the two fields, a unit column, the title
        // across the full width, and the two button rows pushed to the right edge by a stretchable
        // leading gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(43, 43, 43)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jTextField2)
                    .add(jTextField1, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED, 21, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel4, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE))
                .add(22, 22, 22))
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addContainerGap())
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(73, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(layout.createSequentialGroup()
                        .add(jButton2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3))
                    .add(layout.createSequentialGroup()
                        .add(jLabel5)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical layout: the title, then the duration row and the interval row, each aligned on
        // the text baseline, then a stretchable gap, the Default row and the Apply/Close row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .add(40, 40, 40)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(20, 20, 20)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(jLabel6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED, 40, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(jLabel5))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton3)
                    .add(jButton2))
                .addContainerGap())
        );
        // pack sizes the frame to the layout's preferred sizes, and setResizable(false) keeps that
        // size fixed.
        pack();
    }

    /**
     * The defaults are written to Global.modelGui straight away, before any Apply, so pressing
     * Close afterwards still keeps them. The fields are then reloaded to show the new values.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        Global.modelGui.setTimeDefaults();
        getValues();
    }

    /**
     * Typed values are neither parsed nor stored; the next getInstance call reloads the stored
     * ones.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        try
        {
            // Double.valueOf throws NumberFormatException on text such as "" or "5ky". That lands
            // in the catch below and leaves the typed text in place.
            double runTime = Double.valueOf(jTextField1.getText()).doubleValue();
            double recordInterval = Double.valueOf(jTextField2.getText()).doubleValue();

            // Both values are checked before either is stored, so one bad entry never leaves a
            // half-updated pair. For example, 5 and 0 shows the error and restores both fields
            // from Global.modelGui, dropping the 5.
            if (runTime <= 0 || recordInterval <= 0)
            {
                JOptionPane.showMessageDialog(this, "The duration of the run or the frequency of the results cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                getValues();
            }
            else
            {
                // Reached only when both values are positive, and this is the only path on which
                // Apply closes the frame.
                Global.modelGui.setRunTime(runTime);
                Global.modelGui.setRecordInterval(recordInterval);
                dispose();
            }
        }
        //If input was not numerical inform user and make them try again
        catch (Exception ex)
        {
            // The window stays open with the user's text intact so it can be corrected.
            // ex.toString() adds the exception class and its message to the dialog text.
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Writes the stored values as Double.toString text; a run time of 10, for example, appears as
     * "10.0", which parses back to the same value on Apply.
     */
    private void getValues() {
        jTextField1.setText(Double.toString(Global.modelGui.getRunTime()));
        jTextField2.setText(Double.toString(Global.modelGui.getRecordInterval()));
    }

}
