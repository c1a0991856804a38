/*
 * Shows a single window where the user picks one of four scenarios for the NP model and writes the
 * choice, with its option values and a run time, into Global.modelGui. getInstance builds the
 * frame once and on each call runs getValues, which selects the stored scenario, calls that
 * radio's handler to show its description and fills both option fields. Each radio handler sets
 * the description and then calls showFields, which enables only the field that scenario uses. The
 * Default button resets the stored scenario and reloads the form, Apply and Close validates,
 * writes and disposes, and Close disposes without writing.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Class providing the scenario gui of the Nitrogen - Phosphorus Model
 */
public class NPScenarioGui extends JFrame {
    /**
     * Kept after dispose, so getInstance reuses the same frame.
     */
    private static NPScenarioGui instance = null;

    private ButtonGroup buttonGroup1;

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JPanel jPanelSelection;
    private JRadioButton jRadioButtonDefault;
    private JRadioButton jRadioButtonComet;
    private JRadioButton jRadioButtonFollmi;
    private JRadioButton jRadioButtonRandom;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
    private JTextField jTextField1;
    private JTextField jTextField2;

    /** Creates new form NPScenarioGui */
    public NPScenarioGui() {
        // The constructor never calls setVisible, so the frame stays hidden until someone shows
        // it, and it loads no values; getInstance does that.
        initComponents();
        Global.centreScreen(this);
    }

    //Only allow one instance of this class, showing the stored scenario
    public static NPScenarioGui getInstance() {
        if (instance == null) {
            instance = new NPScenarioGui();
        }
        // Runs on every call, so the frame reflects what Global.modelGui holds now, even after
        // edits that were closed without applying.
        instance.getValues();
        return instance;
    }

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jPanelSelection = new JPanel();
        jRadioButtonDefault = new JRadioButton();
        jRadioButtonComet = new JRadioButton();
        jRadioButtonFollmi = new JRadioButton();
        jRadioButtonRandom = new JRadioButton();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel2 = new JLabel();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("NP_Model Scenarios");
        setResizable(false);

        // Font style 1 is Font.BOLD; style 0 below is Font.PLAIN.
        jLabel1.setFont(new Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("NP Scenarios Options");

        jPanelSelection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Scenario Selection"));

        // All four radios join one group, so only one can be selected at a time.
        buttonGroup1.add(jRadioButtonDefault);
        jRadioButtonDefault.setFont(new Font("Arial", 0, 12));
        // setSelected fires no action event, so the description area stays empty until getValues
        // calls a handler.
        jRadioButtonDefault.setSelected(true);
        jRadioButtonDefault.setText("Default");
        jRadioButtonDefault.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonDefaultActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButtonComet);
        jRadioButtonComet.setFont(new Font("Arial", 0, 12));
        jRadioButtonComet.setText("Comet");
        jRadioButtonComet.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonComet.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonCometActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButtonFollmi);
        jRadioButtonFollmi.setFont(new Font("Arial", 0, 12));
        jRadioButtonFollmi.setText("F\u00f6llmi river input");
        jRadioButtonFollmi.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonFollmi.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonFollmiActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButtonRandom);
        jRadioButtonRandom.setFont(new Font("Arial", 0, 12));
        jRadioButtonRandom.setText("Random");
        jRadioButtonRandom.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonRandom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonRandomActionPerformed(evt);
            }
        });

        GroupLayout jPanelSelectionLayout = new GroupLayout(jPanelSelection);
        jPanelSelection.setLayout(jPanelSelectionLayout);
        // One row of buttons with fixed 29 and 30 pixel gaps; the trailing gap starts at 30 and
        // grows, so spare width ends up on the right.
        jPanelSelectionLayout.setHorizontalGroup(
            jPanelSelectionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelectionLayout.createSequentialGroup()
                .add(30, 30, 30)
                .add(jRadioButtonDefault)
                .add(29, 29, 29)
                .add(jRadioButtonComet)
                .add(29, 29, 29)
                .add(jRadioButtonFollmi)
                .add(29, 29, 29)
                .add(jRadioButtonRandom)
                .addContainerGap(30, Short.MAX_VALUE))
        );
        jPanelSelectionLayout.setVerticalGroup(
            jPanelSelectionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelectionLayout.createSequentialGroup()
                .add(jPanelSelectionLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jRadioButtonDefault)
                    .add(jRadioButtonComet)
                    .add(jRadioButtonFollmi)
                    .add(jRadioButtonRandom))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Read only and word wrapped; its height on screen is set by the 110 pixel scroll pane,
        // not by the five rows.
        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        jTextArea1.setEditable(false);
        jTextArea1.setFont(new Font("Arial", 0, 12));
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextArea1);

        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setText("Years per F\u00f6llmi data point");

        jTextField1.setFont(new Font("Arial", 0, 12));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel3.setFont(new Font("Arial", 0, 12));
        jLabel3.setText("y");

        jLabel4.setFont(new Font("Arial", 1, 12));
        jLabel4.setText("Student number (0 - 9)");

        jTextField2.setFont(new Font("Arial", 0, 12));
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);

        jButton1.setFont(new Font("Arial", 0, 12));
        jButton1.setText("Default");
        // Default resets the stored scenario at once, without Apply, and reloads the form.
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
        // A single column about 460 pixels wide; the two option rows share a non-resizable group,
        // so both fields get the same width, 73 pixels preferred, and a stretchable gap after
        // Default pushes Close and Apply to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPanelSelection, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel2)
                            .add(jLabel4))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jTextField1, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                            .add(jTextField2))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jLabel3))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButton1, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jButton2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton3)))
                .addContainerGap())
        );
        // Rows from the top: the 30 pixel title, the selection panel, the 110 pixel description,
        // the years row with its unit, the student row, then the three buttons on one baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanelSelection, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(jButton2)
                    .add(jButton3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Fixes the frame to the preferred sizes above; setResizable(false) keeps that size.
        pack();
    }

    private void jRadioButtonDefaultActionPerformed(ActionEvent evt) {
        jTextArea1.setText("No scenario: the model runs with the parameters as they are set.");
        showFields();
    }

    /**
     * A strike at 50 ky plus 100 ky without growth ends at 150 ky, inside the 300 ky run time the
     * apply handler sets.
     */
    private void jRadioButtonCometActionPerformed(ActionEvent evt) {
        jTextArea1.setText("A comet strikes the Earth 50 ky into the run: the dust stops the growth of the algae and "
                + "of the nitrogen fixers for 100 ky. The run lasts 300 ky.");
        showFields();
    }

    private void jRadioButtonFollmiActionPerformed(ActionEvent evt) {
        jTextArea1.setText("The riverine phosphate input follows the record of F\u00f6llmi (1001 values), one value "
                + "per the number of years set below, in place of the value of RP. The run covers the whole record.");
        showFields();
    }

    private void jRadioButtonRandomActionPerformed(ActionEvent evt) {
        jTextArea1.setText("A mystery scenario: four times during the run one of the parameters changes for 200 ky. "
                + "Which ones depends on your student number. Can you find out from the graphs? The run lasts 2000 ky.");
        showFields();
    }

    //Shows the field that belongs to the chosen scenario
    private void showFields() {
        // Disabled fields keep their text, and the apply handler still parses the years field
        // whatever the scenario.
        jTextField1.setEnabled(jRadioButtonFollmi.isSelected());
        jTextField2.setEnabled(jRadioButtonRandom.isSelected());
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Resets the stored values first and then reads them back, so the form shows whatever is
        // left in Global.modelGui.
        Global.modelGui.setScenariosDefaults();
        getValues();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        try
        {
            // Parsed for every scenario, so an empty or non-numeric years field stops Apply with
            // the error dialog even when Comet or Default is chosen.
            double speed = Double.valueOf(jTextField1.getText()).doubleValue();
            // Parsed only for Random; the other scenarios use 0, which passes the range check
            // below.
            int studentNo = jRadioButtonRandom.isSelected() ? Integer.parseInt(jTextField2.getText().trim()) : 0;

            // Zero or less is refused, and the frame stays open.
            if (speed <= 0)
            {
                JOptionPane.showMessageDialog(this, "The number of years per F\u00f6llmi data point cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Accepts 0 to 9 inclusive; a value such as 12 parses but is refused.
            if (studentNo < 0 || studentNo > 9)
            {
                JOptionPane.showMessageDialog(this, "The student number must be one of 0 to 9 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Only the Default choice resets the stored values; for the other three, stored values
            // not set below stay as they were.
            if (jRadioButtonDefault.isSelected())
                Global.modelGui.setScenariosDefaults();
            // Because the radios share one group, one of the three flags ends up true, or none for
            // Default.
            Global.modelGui.setComet(jRadioButtonComet.isSelected());
            Global.modelGui.setFollmi(jRadioButtonFollmi.isSelected());
            Global.modelGui.setRandomScen(jRadioButtonRandom.isSelected());
            // Stored for every scenario, since it has been validated above whatever was chosen.
            Global.modelGui.setSpeedFollmi(speed);

            //a run time that covers the chosen scenario, in ky
            if (jRadioButtonComet.isSelected())
                Global.modelGui.setRunTime(300.0);
            // The run time in ky equals the years per data point: taking the description's 1001
            // values as 1000 intervals, 50 y each spans 50,000 y, which is 50 ky.
            if (jRadioButtonFollmi.isSelected())
                Global.modelGui.setRunTime(speed);
            // The student number is stored only for Random, and the other scenarios leave the
            // stored one unchanged; no run time is set here for Default.
            if (jRadioButtonRandom.isSelected())
            {
                Global.modelGui.setStudentId(studentNo);
                Global.modelGui.setRunTime(2000.0);
            }
            // Reached only after both checks pass and nothing threw.
            dispose();
        }
        //If input was not numerical inform user and make them try again
        catch (Exception ex)
        {
            // Every write to Global.modelGui comes after the parsing, so a parse failure leaves
            // the stored scenario unchanged.
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void getValues() {
        // Comet, then Föllmi, then Random are tested, so if several stored flags are true the
        // first in this order wins; the handlers never read their event, so null is passed to
        // them.
        if (Global.modelGui.getComet()) {
            jRadioButtonComet.setSelected(true);
            jRadioButtonCometActionPerformed(null);
        } else if (Global.modelGui.getFollmi()) {
            jRadioButtonFollmi.setSelected(true);
            jRadioButtonFollmiActionPerformed(null);
        } else if (Global.modelGui.getRandomScen()) {
            jRadioButtonRandom.setSelected(true);
            jRadioButtonRandomActionPerformed(null);
        } else {
            jRadioButtonDefault.setSelected(true);
            jRadioButtonDefaultActionPerformed(null);
        }
        // Both fields are filled whatever the scenario, so switching radios later shows the stored
        // value in the field that becomes enabled.
        jTextField1.setText(Double.toString(Global.modelGui.getSpeedFollmi()));
        int studentNo = Global.modelGui.getStudentId();
        // A stored number outside 0 to 9, such as -1, shows as an empty field, which Apply with
        // Random then rejects as not a number.
        jTextField2.setText(studentNo >= 0 && studentNo <= 9 ? Integer.toString(studentNo) : "");
    }

}
