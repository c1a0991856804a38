/*
 * Provides a window for editing the two timing settings held in Global.modelGui: run duration and
 * how often results are written. getInstance keeps one lazily created frame, and construction lays
 * out the controls and copies the current values into the text fields. Apply parses and checks
 * both fields and writes them back only if both pass, Default asks modelGui for its defaults and
 * reloads the fields, and Close or the title-bar close leaves modelGui as it was.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class CSimulationGui extends JFrame
{
    
    
    private JButton applyClose;
    private JButton close;

    private JButton defaults;

    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JTextField jTextFieldRecordInterval;
    private JTextField jTextFieldRunTime;
    private JLabel recordIntervalLabel;
    private JLabel runDurationLabel;
    
    private JLabel windowTitle;

    /**
     * Kept after dispose, so getInstance hands back the same frame; its fields are refilled only
     * by the constructor, a rejected Apply or Default, so a reopened frame shows whatever was last
     * loaded or typed.
     */
    private static  CSimulationGui instance;
    
    /**
     * Creates a new form for the Simulation Parameter inputs
     */
    public CSimulationGui()
    {
        initComponents();
        Global.centreScreen(this);
        getValues();
        getContentPane().setBackground(Color.WHITE);
        
    }
    public static  CSimulationGui getInstance()
    {
        // The frame is built on the first call only; later calls return it even when it has been
        // disposed, and a disposed JFrame can be made visible again.
        if (instance==null) instance=new CSimulationGui();
        
        return  instance;
        
    }
    
    
    private void initComponents()
    {
        
        jTextFieldRunTime = new JTextField();
        runDurationLabel = new JLabel();
        recordIntervalLabel = new JLabel();
        jTextFieldRecordInterval = new JTextField();
        windowTitle = new JLabel();
        applyClose = new JButton();
        close = new JButton();
       
        jLabel5 = new JLabel();
       
        defaults = new JButton();
       
        jLabel6 = new JLabel();
        jLabel4 = new JLabel();
        
        // Closing from the title bar disposes the frame just like the Close button, leaving
        // modelGui untouched.
        setDefaultCloseOperation( JFrame.DISPOSE_ON_CLOSE);
        setTitle("C_Model Simulation Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setResizable(false);
        
        // Font style 0 is plain and style 1 bold.
        jTextFieldRunTime.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldRunTime.setHorizontalAlignment(SwingConstants.CENTER);
        
        runDurationLabel.setFont(new Font("Arial", 1, 12)); // NOI18N
        runDurationLabel.setText("Duration of run");
        
        recordIntervalLabel.setFont(new Font("Arial", 1, 12)); // NOI18N
        recordIntervalLabel.setText("Frequency of writing results");
        
        jTextFieldRecordInterval.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldRecordInterval.setHorizontalAlignment(SwingConstants.CENTER);
        
        windowTitle.setFont(new Font("Arial", 1, 18)); // NOI18N
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Set Simulation Parameters");
        
        applyClose.setFont(new Font("Arial", 0, 12)); // NOI18N
        applyClose.setText("Apply and Close");
        applyClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                applyCloseActionPerformed(evt);
            }
        });
        
        close.setFont(new Font("Arial", 0, 12)); // NOI18N
        close.setText("Close");
        close.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                closeActionPerformed(evt);
            }
        });
        
        jLabel5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel5.setText("To reset all parameters to their defaults click here:");
        
        defaults.setFont(new Font("Arial", 0, 12)); // NOI18N
        defaults.setText("Default");
        defaults.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                defaultsActionPerformed(evt);
            }
        });
        
        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        // jLabel6 and jLabel4 put the text y after the record-interval and run-time fields,
        // sharing each field's baseline in the vertical layout.
        jLabel6.setText("y");
        
        jLabel4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel4.setText("y");
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the labels, fields and y labels form three columns under the title, with
        // the Default row and the Close and Apply row held to the trailing edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(43, 43, 43).add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addPreferredGap(LayoutStyle.RELATED).add(runDurationLabel, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)).add(recordIntervalLabel, GroupLayout.DEFAULT_SIZE, 243, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING, false).add(jTextFieldRecordInterval).add(jTextFieldRunTime, GroupLayout.DEFAULT_SIZE, 89, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED, 21, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.LEADING, false).add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jLabel4, GroupLayout.DEFAULT_SIZE, 18, Short.MAX_VALUE)).add(22, 22, 22)).add(layout.createSequentialGroup().addContainerGap().add(windowTitle, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE).addContainerGap()).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap(73, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(70, 70, 70).add(close, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(applyClose)).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(jLabel5).addPreferredGap(LayoutStyle.RELATED).add(defaults, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).add(63, 63, 63).add(layout.createParallelGroup(GroupLayout.BASELINE).add(runDurationLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).add(jLabel4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).add(jTextFieldRunTime, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(20, 20, 20).add(layout.createParallelGroup(GroupLayout.BASELINE).add(recordIntervalLabel).add(jLabel6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).add(jTextFieldRecordInterval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, 52, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.BASELINE).add(defaults).add(jLabel5)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(applyClose).add(close)).addContainerGap()));
        
        pack();
    }
    
    private void closeActionPerformed(ActionEvent evt)
    {
        // The fields are not read, so typed values are discarded.
        dispose();
    }

    /**
     * gets the values for the simulation time and intervals from the screen when the button is clicked
     * and closes the window.
     * 
     * @param evt The event that caused the method to run
     */
     private void applyCloseActionPerformed(ActionEvent evt)
    {       
        try 
        {
            // Both fields are parsed before anything is written, so a bad entry in either leaves
            // modelGui unchanged; text that is not a number, an empty field included, makes
            // Double.valueOf throw and lands in the catch below.
            double recordInterval=Double.valueOf(jTextFieldRecordInterval.getText());
            double runTime=Double.valueOf(jTextFieldRunTime.getText());

            // Values under 0.0001 are rejected, e.g. 0.00005, and zero and negatives fail the same
            // test; getValues then overwrites both fields with the stored values, dropping what
            // was typed.
            if( recordInterval <0.0001 || runTime<0.0001 )
            {
                JOptionPane.showMessageDialog(this,"The duration of the run or the frequency of the results cannot be less than 0.001.","Input error",JOptionPane.ERROR_MESSAGE);
                getValues();
            }
            else
            {
                // Values reach modelGui only after both have passed, and the frame closes once
                // they are stored.
                Global.modelGui.setRecordInterval(recordInterval);
                Global.modelGui.setRunTime(runTime);
                dispose();
            }

            
        }
        catch (Exception ex)
        {
            // The exception text is shown with the message and the fields keep the typed text, so
            // it can be corrected in place.
            JOptionPane.showMessageDialog(this,ex.toString()+"\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.","Input error",JOptionPane.ERROR_MESSAGE);
        }
        
    }
    
    /** Gets the parameter values for the simulation times and sets them in the form
     *
     */
    private void getValues()
    {
        // Locale.ROOT fixes the decimal separator to a dot, which Double.valueOf in the Apply
        // handler expects, and the pattern drops trailing zeros and keeps at most ten decimals:
        // 2.0 shows as 2 and 0.123456789012 as 0.123456789.
        DecimalFormat formatter = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String runTime = formatter.format(Global.modelGui.getRunTime());
        String recordInterval=formatter.format(Global.modelGui.getRecordInterval());
        jTextFieldRunTime.setText(runTime);
        jTextFieldRecordInterval.setText(recordInterval);
    }

    private void defaultsActionPerformed(ActionEvent evt)
    {
        // setTimeDefaults changes modelGui at once, before Apply is pressed, and getValues then
        // shows the new values.
        Global.modelGui.setTimeDefaults();
        getValues();
    }
    
}
