/*
 * Shows a single window where the user picks one of four scenarios for the P model, reads the
 * option that scenario needs and writes the choice into the shared Global.modelGui object.
 * getInstance creates the frame once and reloads it from Global.modelGui on every call through
 * getValues, which selects the stored scenario and fills both option fields. Every radio button
 * and getValues end in showScenario, which rewrites the heading and description and enables only
 * the field the selected scenario reads. Apply and Close validates that field, writes the defaults
 * and then the chosen settings, and disposes the frame; Close disposes without writing anything.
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
import javax.swing.border.LineBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Class providing scenario gui
 */
public class PScenarioGui extends JFrame {
    /**
     * Holds the one frame that getInstance hands out; the reference survives dispose, so later
     * calls reuse the same frame with refreshed values.
     */
    private static PScenarioGui instance = null;

    /**
     * Puts the four scenario radio buttons in one group, so selecting one clears the others.
     */
    private ButtonGroup buttonGroup1;

    private JButton jButton4;
    private JButton jButtonApplyClose;
    private JLabel jLabelScenTitle;
    private JLabel jLabelSpeed;
    private JLabel jLabelSpeedUnit;
    private JLabel jLabelStudent;
    private JPanel jPanelOptions;
    private JPanel jPanelSelection;

    private JRadioButton jRadioButtonComet;
    private JRadioButton jRadioButtonDefault;
    private JRadioButton jRadioButtonFollmi;
    private JRadioButton jRadioButtonRandom;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea2;
    private JTextField jTextFieldSpeed;
    private JTextField jTextFieldStudent;

    private JLabel windowTitle;

    /** Creates new form PScenarioGui */
    public PScenarioGui() {
        // Builds every component first, since getValues below writes into the buttons and fields
        // created here.
        initComponents();

        //Centre the window.
        Global.centreScreen(this);

        this.setVisible(true);
        // White so the content pane matches the white panels and radio buttons set in
        // initComponents.
        getContentPane().setBackground(Color.WHITE);
        // Loads the stored scenario so the frame opens on it rather than on the Default selection
        // made in initComponents.
        getValues();
    }

    public static PScenarioGui getInstance() {
        // Created lazily on the first request; later calls only refresh the values.
        if (instance == null) {
            instance = new PScenarioGui();
        }
        // Runs on every call, including the first, so the form shows what Global.modelGui holds
        // now; on the first call this repeats the load the constructor already did.
        instance.getValues();
        return instance;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */

    private void initComponents() {
        buttonGroup1 = new ButtonGroup();
        windowTitle = new JLabel();
        jLabelScenTitle = new JLabel();
        jPanelSelection = new JPanel();
        jRadioButtonDefault = new JRadioButton();
        jRadioButtonComet = new JRadioButton();
        jRadioButtonFollmi = new JRadioButton();
        jRadioButtonRandom = new JRadioButton();
        jPanelOptions = new JPanel();
        jLabelSpeed = new JLabel();
        jTextFieldSpeed = new JTextField();
        jLabelSpeedUnit = new JLabel();
        jLabelStudent = new JLabel();
        jTextFieldStudent = new JTextField();
        jScrollPane1 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jButtonApplyClose = new JButton();
        jButton4 = new JButton();

        // Closing disposes the frame, but the static instance still refers to it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("P_Model Scenarios");
        setResizable(false);

        // Font style 1 is Font.BOLD, and style 0, used for the plain text below, is Font.PLAIN.
        windowTitle.setFont(new Font("Arial", 1, 18));
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("P Model Scenarios Options");

        jLabelScenTitle.setFont(new Font("Arial", 1, 14));
        jLabelScenTitle.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelScenTitle.setText("Nothing Selected");

        jPanelSelection.setBackground(new Color(255, 255, 255));
        jPanelSelection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Scenario Selection"));

        // radios and names are parallel arrays: entry i of names becomes the label of radio i, so
        // both must keep the same order and length.
        JRadioButton[] radios = {jRadioButtonDefault, jRadioButtonComet, jRadioButtonFollmi, jRadioButtonRandom};
        String[] names = {"Default", "Comet", "F\u00f6llmi river input", "Random"};
        for (int i = 0; i < radios.length; i++) {
            radios[i].setBackground(new Color(255, 255, 255));
            buttonGroup1.add(radios[i]);
            radios[i].setFont(new Font("Arial", 0, 12));
            radios[i].setText(names[i]);
            // An empty border and zero margin leave the fixed gaps of the selection layout as the
            // only spacing between the buttons.
            radios[i].setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            radios[i].setMargin(new Insets(0, 0, 0, 0));
            // All radios share one handler, so choosing any of them just refreshes the heading,
            // the description and which field is enabled.
            radios[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jRadioButtonActionPerformed(evt);
                }
            });
        }
        // setSelected fires no action event, so the description stays empty until getValues calls
        // showScenario.
        jRadioButtonDefault.setSelected(true);

        GroupLayout jPanelSelectionLayout = new GroupLayout(jPanelSelection);
        jPanelSelection.setLayout(jPanelSelectionLayout);
        // Lays the buttons in one row with fixed gaps of 28 to 30 pixels; the trailing container
        // gap starts at 30 and may grow up to Short.MAX_VALUE, so extra width collects on the
        // right.
        jPanelSelectionLayout.setHorizontalGroup(
            jPanelSelectionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelectionLayout.createSequentialGroup()
                .add(30, 30, 30)
                .add(jRadioButtonDefault)
                .add(29, 29, 29)
                .add(jRadioButtonComet)
                .add(28, 28, 28)
                .add(jRadioButtonFollmi)
                .add(29, 29, 29)
                .add(jRadioButtonRandom)
                .addContainerGap(30, Short.MAX_VALUE))
            );
        // BASELINE lines up the text baselines of the four buttons in a single row.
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

        jPanelOptions.setBackground(new Color(255, 255, 255));
        jPanelOptions.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Scenario Options"));

        jLabelSpeed.setFont(new Font("Arial", 1, 12));
        jLabelSpeed.setText("F\u00f6llmi record speed");
        jTextFieldSpeed.setFont(new Font("Arial", 0, 12));
        jTextFieldSpeed.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelSpeedUnit.setFont(new Font("Arial", 0, 12));
        jLabelSpeedUnit.setText("y per data point");

        jLabelStudent.setFont(new Font("Arial", 1, 12));
        jLabelStudent.setText("Student number (0 - 9)");
        jTextFieldStudent.setFont(new Font("Arial", 0, 12));
        jTextFieldStudent.setHorizontalAlignment(SwingConstants.CENTER);

        GroupLayout jPanelOptionsLayout = new GroupLayout(jPanelOptions);
        jPanelOptions.setLayout(jPanelOptionsLayout);
        // The inner group built with resizable false gives both text fields the same width, their
        // default size at least and 70 pixels preferred; the unit label sits to their right.
        jPanelOptionsLayout.setHorizontalGroup(
            jPanelOptionsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelOptionsLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelOptionsLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabelSpeed)
                    .add(jLabelStudent))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanelOptionsLayout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jTextFieldSpeed, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                    .add(jTextFieldStudent, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabelSpeedUnit)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );
        // Two baseline rows, the speed label, field and unit first, then the student label and
        // field; both fields keep their preferred height.
        jPanelOptionsLayout.setVerticalGroup(
            jPanelOptionsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelOptionsLayout.createSequentialGroup()
                .add(jPanelOptionsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabelSpeed)
                    .add(jTextFieldSpeed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabelSpeedUnit))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanelOptionsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabelStudent)
                    .add(jTextFieldStudent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // Columns and rows only set the preferred size; the height on screen is fixed by the 110
        // pixel scroll pane below, and word wrap keeps long descriptions within the width.
        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setFont(new Font("Arial", 0, 12));
        // Read only, because only showScenario writes the description.
        jTextArea2.setEditable(false);
        jTextArea2.setLineWrap(true);
        jTextArea2.setWrapStyleWord(true);
        jTextArea2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jScrollPane1.setViewportView(jTextArea2);

        jButtonApplyClose.setFont(new Font("Arial", 0, 12));
        jButtonApplyClose.setText("Apply and Close");
        jButtonApplyClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonApplyCloseActionPerformed(evt);
            }
            });

        jButton4.setFont(new Font("Arial", 0, 12));
        jButton4.setText("Close");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
            });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // All rows share one column about 519 pixels wide by default; the button row has no
        // alignment of its own, so it takes the group's TRAILING alignment and sits at the right
        // edge, with Close fixed at 80 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, windowTitle, GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jPanelSelection, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jLabelScenTitle, GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jPanelOptions, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(jButton4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButtonApplyClose)))
                .addContainerGap())
            );
        // Stacks the rows top to bottom with fixed heights of 30 for the title, 17 for the
        // scenario heading, 110 for the description and 23 for the buttons, while both panels keep
        // their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanelSelection, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabelScenTitle, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanelOptions, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButtonApplyClose, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .add(jButton4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        // Sizes the frame to the preferred sizes above; with setResizable(false) that size is
        // kept.
        pack();
    }

    /**
     * Sets the chosen scenario and a run time that covers it, then closes.
     */
    private void jButtonApplyCloseActionPerformed(ActionEvent evt) {
        // Double.valueOf and Integer.parseInt throw NumberFormatException on text that is not a
        // number, an empty field included, and the catch below reports it while the frame stays
        // open.
        try {
            // Only the field of the selected scenario is read, so text left in the other, disabled
            // field is ignored.
            if (jRadioButtonFollmi.isSelected()) {
                double speed = Double.valueOf(jTextFieldSpeed.getText());
                // Zero and negative speeds are refused here, and the frame stays open for another
                // try.
                if (speed <= 0) {
                    JOptionPane.showMessageDialog(this, "The speed of the F\u00f6llmi record cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // 1000 intervals of the record, speed years each, in ky
                Global.modelGui.setScenariosDefaults();
                // The defaults are written first and the Föllmi settings after them, so the values
                // chosen here are the last ones written.
                Global.modelGui.setFollmi(true);
                Global.modelGui.setSpeedFollmi(speed);
                // The run time in ky equals the speed: for example 50 y per data point over 1000
                // intervals is 50,000 y, which is 50 ky.
                Global.modelGui.setRunTime(speed);
            } else if (jRadioButtonRandom.isSelected()) {
                // trim drops the spaces around the number; text such as 3.5, or an empty field,
                // throws and lands in the catch.
                int student = Integer.parseInt(jTextFieldStudent.getText().trim());
                // Accepts 0 to 9 inclusive; values such as 10 or -1 parse but are refused here.
                if (student < 0 || student > 9) {
                    JOptionPane.showMessageDialog(this, "The student number must be a whole number from 0 to 9 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                // the perturbations come between 200 and 1600 ky
                Global.modelGui.setScenariosDefaults();
                Global.modelGui.setRandomScen(true);
                Global.modelGui.setStudentId(student);
                // 2000 ky runs 400 ky past the latest perturbation at 1600 ky.
                Global.modelGui.setRunTime(2000.0);
            } else {
                // the comet stops algal growth from 50 to 100 ky, within the default 200 ky run
                Global.modelGui.setScenariosDefaults();
                // This branch serves both Default and Comet: after the defaults are written, the
                // flag is true for Comet and false for Default.
                Global.modelGui.setComet(jRadioButtonComet.isSelected());
            }

            // Reached only when no check returned early and nothing threw.
            dispose();
        } catch (Exception ex) {
            // Every setter call comes after the parse, so a parse failure leaves Global.modelGui
            // as it was.
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Discards any edits; nothing is written to Global.modelGui.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jRadioButtonActionPerformed(ActionEvent evt) {
        showScenario();
    }

    /**
     * Selects the stored scenario and shows its options
     */
    private void getValues() {
        // Comet is tested first, then Föllmi, then Random, so if several stored flags are true the
        // first in this order is shown; with none true, Default is selected.
        if (Global.modelGui.getComet()) {
            jRadioButtonComet.setSelected(true);
        } else if (Global.modelGui.getFollmi()) {
            jRadioButtonFollmi.setSelected(true);
        } else if (Global.modelGui.getRandomScen()) {
            jRadioButtonRandom.setSelected(true);
        } else {
            jRadioButtonDefault.setSelected(true);
        }
        // Both fields are filled whatever the scenario, so switching radios later shows the stored
        // value in the field that becomes enabled.
        jTextFieldSpeed.setText(Double.toString(Global.modelGui.getSpeedFollmi()));
        jTextFieldStudent.setText(Integer.toString(Global.modelGui.getStudentId()));
        // Needed because setSelected above fires no action event.
        showScenario();
    }

    private void showScenario() {
        // Works from the current selection rather than from an event, so it serves both the radio
        // handler and getValues.
        if (jRadioButtonComet.isSelected()) {
            jLabelScenTitle.setText("Comet Selected");
            jTextArea2.setText("A comet strikes the Earth and its dust darkens the sky: algae cannot grow from 50 ky to 100 ky. "
                + "The run lasts 200 ky.");
        } else if (jRadioButtonFollmi.isSelected()) {
            jLabelScenTitle.setText("F\u00f6llmi River Input Selected");
            jTextArea2.setText("The river input of phosphate follows the F\u00f6llmi record (1001 data points) instead of the fixed RP. "
                + "Set how many years each data point lasts; the run covers the whole record.");
        } else if (jRadioButtonRandom.isSelected()) {
            jLabelScenTitle.setText("Random Scenario Selected");
            jTextArea2.setText("A mystery scenario: the model is changed at times between 200 ky and 1600 ky. "
                + "Enter your student number (0 - 9) and work out what happened. The run lasts 2000 ky.");
        } else {
            jLabelScenTitle.setText("Nothing Selected");
            jTextArea2.setText("No scenario: the model runs with its parameters unchanged.");
        }
        // Enables the speed field only for Föllmi and the student field only for Random, which
        // matches the one field the apply handler reads.
        jTextFieldSpeed.setEnabled(jRadioButtonFollmi.isSelected());
        jTextFieldStudent.setEnabled(jRadioButtonRandom.isSelected());
    }

}
