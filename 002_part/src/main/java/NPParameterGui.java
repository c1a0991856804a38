/*
 * Shows a fixed-size Swing window for viewing and editing eight nitrogen–phosphorus model
 * parameters, all held by the shared Global.modelGui object. The constructor builds the form,
 * fills every text field from the model's getters through getValues, and then shows the window;
 * getInstance caches that one window. "Apply and Close" parses the fields, checks each range, and
 * writes each valid value back through the model's setters. It then either closes the window or
 * reloads the fields from the model when any check failed. "Default" resets the model and reloads
 * the fields, and two more buttons open the phosphate and nitrate parameter windows.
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
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

//Class GUI for entering Nitrogen - Phosphorus Model Parameters
public class NPParameterGui extends JFrame{
    
    /**
     * Cached window returned by getInstance; it is set on first use and never cleared, so it still
     * points at the frame after dispose.
     */
    private static NPParameterGui instance;
    /**
     * Button roles: jButton1 opens phosphate parameters, jButton5 opens nitrate parameters,
     * jButton4 closes without saving, jButton3 validates, saves and closes, and jButton2 resets to
     * defaults.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    /**
     * Unit label for the ocean area row; initComponents gives it the placeholder "10", and the
     * constructor replaces that with an HTML power-of-ten unit.
     */
    private JLabel jLabel34;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    /**
     * Field-to-parameter mapping used by getValues and the apply handler: 1 is TAREA, 2 is SD, 3
     * is DD, 4 is K, 8 is MU_O, 7 is MU_NF, 10 is M and 9 is RORG. The numbers do not follow the
     * on-screen order.
     */
    private JTextField jTextField1;
    private JTextField jTextField10;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    
    /** Creates new form NPParameterGui */
    public NPParameterGui()
    {
        // Must run first, because every later line in the constructor uses components created
        // here; pack() at its end also fixes the frame size before it is positioned.
        initComponents();
        Global.centreScreen(this);
        // Swing renders label text that starts with <html> as HTML, so the sup tags draw as
        // superscripts instead of literal text.
        jLabel34.setText("<html>X 10<sup>12</sup>m<sup>2</sup></html>");
        // Fills the fields from Global.modelGui, so that object must already exist when this
        // window is first built or this call fails with a NullPointerException.
        getValues();
        // The window shows itself here, so on the first call getInstance returns an already
        // visible frame.
        setVisible(true);
    }
    
    //Only allow one instance of this class
    public static NPParameterGui getInstance()
    {
        // Lazy creation: only the first call runs the constructor. Later calls return the cached
        // frame without rereading the model or calling setVisible again.
        if(instance == null)
            instance = new NPParameterGui();
        return instance;
    }

    
    //This method is called from within the constructor to
    //initialize the form.
    private void initComponents() {
        // Every component is created before any is configured, because the GroupLayout code below
        // refers to all of them at once.
        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jLabel12 = new JLabel();
        jLabel11 = new JLabel();
        jLabel10 = new JLabel();
        jTextField9 = new JTextField();
        jTextField10 = new JTextField();
        jTextField8 = new JTextField();
        jTextField7 = new JTextField();
        jLabel3 = new JLabel();
        jTextField4 = new JTextField();
        jLabel2 = new JLabel();
        jLabel13 = new JLabel();
        jLabel6 = new JLabel();
        jTextField2 = new JTextField();
        jTextField1 = new JTextField();
        jTextField3 = new JTextField();
        jLabel14 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jLabel31 = new JLabel();
        jLabel32 = new JLabel();
        jLabel30 = new JLabel();
        jLabel23 = new JLabel();
        jLabel26 = new JLabel();
        jLabel34 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jButton1 = new JButton();
        jButton5 = new JButton();
        jButton4 = new JButton();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jLabel5 = new JLabel();

        // Closing through the title bar disposes the frame, the same as the Close button. No model
        // values are written.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("NP_Model Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Takes the look-and-feel's desktop background colour as the frame's foreground colour.
        setForeground(UIManager.getDefaults().getColor("Desktop.background"));
        setResizable(false);
        // Font style codes in this method are 0 for plain, 1 for bold and 2 for italic, matching
        // Font.PLAIN, Font.BOLD and Font.ITALIC.
        jLabel1.setFont(new Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Nitrogen - Phosphorus Model Parameters");

        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel12.setFont(new Font("Arial", 1, 12));
        jLabel12.setText("Algal Mortality Rate");

        jLabel11.setFont(new Font("Arial", 1, 12));
        jLabel11.setText("N:P Ratio of Biomass");

        jLabel10.setFont(new Font("Arial", 1, 12));
        jLabel10.setText("Maximum Algal Growth Rate");

        jTextField9.setFont(new Font("Arial", 0, 12));
        jTextField9.setHorizontalAlignment(SwingConstants.CENTER);
        // Every input field gets the same centred plain font and tooltip; only their positions in
        // the layout differ.
        jTextField9.setToolTipText("Please enter your value into the white box here:");

        jTextField10.setFont(new Font("Arial", 0, 12));
        jTextField10.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField10.setToolTipText("Please enter your value into the white box here:");

        jTextField8.setFont(new Font("Arial", 0, 12));
        jTextField8.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField8.setToolTipText("Please enter your value into the white box here:");

        jTextField7.setFont(new Font("Arial", 0, 12));
        jTextField7.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField7.setToolTipText("Please enter your value into the white box here:");

        jLabel3.setFont(new Font("Arial", 1, 12));
        jLabel3.setText("Ocean Mixing Coefficient");

        jTextField4.setFont(new Font("Arial", 0, 12));
        jTextField4.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField4.setToolTipText("Please enter your value into the white box here:");

        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setText("Thickness of Surface Box");

        jLabel13.setFont(new Font("Arial", 1, 12));
        jLabel13.setText("Area of Ocean");

        jLabel6.setFont(new Font("Arial", 1, 12));
        jLabel6.setText("Thickness of Deep Box");

        jTextField2.setFont(new Font("Arial", 0, 12));
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField2.setToolTipText("Please enter your value into the white box here:");

        jTextField1.setFont(new Font("Arial", 0, 12));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setToolTipText("Please enter your value into the white box here:");

        jTextField3.setFont(new Font("Arial", 0, 12));
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField3.setToolTipText("Please enter your value into the white box here:");

        jLabel14.setFont(new Font("Arial", 0, 12));
        jLabel14.setText("Tarea  =");

        jLabel16.setFont(new Font("Arial", 0, 12));
        jLabel16.setText("SD  =");

        jLabel17.setFont(new Font("Arial", 0, 12));
        jLabel17.setText("m");

        jLabel18.setFont(new Font("Arial", 0, 12));
        jLabel18.setText("m d\u05bf\u00b9");

        jLabel19.setFont(new Font("Arial", 0, 12));
        jLabel19.setText("DD  =");

        jLabel20.setFont(new Font("Arial", 0, 12));
        jLabel20.setText("mol N. (mol P)\u05bf\u00b9");

        jLabel21.setFont(new Font("Arial", 0, 12));
        jLabel21.setText("m");

        jLabel22.setFont(new Font("Arial", 0, 12));
        jLabel22.setText("d\u05bf\u00b9");

        jLabel24.setFont(new Font("Arial", 0, 12));
        jLabel24.setText("d\u05bf\u00b9");

        jLabel25.setFont(new Font("Arial", 0, 12));
        jLabel25.setText("K  =");

        jLabel31.setFont(new Font("Arial", 0, 12));
        jLabel31.setText("M  =");

        jLabel32.setFont(new Font("Arial", 2, 11));
        // Hint shown under the area label that matches the exact 3730 check made by the apply
        // handler.
        jLabel32.setText("Average Earth ocean depth is 3730m (SD+DD)");

        jLabel30.setFont(new Font("Arial", 0, 12));
        jLabel30.setText("RORG  =");

        jLabel23.setFont(new Font("Arial", 1, 12));
        jLabel23.setText("Maximum Nitrogen Fixer Growth Rate");

        jLabel26.setFont(new Font("Arial", 0, 12));
        jLabel26.setText("d\u05bf\u00b9");

        jLabel34.setFont(new Font("Arial", 0, 12));
        jLabel34.setText("10");
        jLabel34.setVerticalAlignment(SwingConstants.TOP);

        jLabel27.setFont(new Font("Arial", 0, 12));
        jLabel27.setHorizontalAlignment(SwingConstants.RIGHT);
        // HTML subscripts render the mu symbols for the two growth rates; right alignment keeps
        // them flush against the text field column.
        jLabel27.setText("<html>\u00b5<sub>o</sub> =</html>");

        jLabel28.setFont(new Font("Arial", 0, 12));
        jLabel28.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel28.setText("<html>\u00b5<sub>nf</sub> =</html>");

        // The horizontal layout places four columns in sequence: descriptive labels, symbol labels
        // such as "K  =", text fields, and unit labels. The text field group is created with
        // resizable false, so fields without a fixed size stretch to one common width, about 61
        // pixels.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel13)
                    .add(jLabel32)
                    .add(jLabel11, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .add(jLabel12)
                    .add(jLabel10, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                    .add(jLabel6)
                    .add(jLabel2)
                    .add(jLabel23, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jLabel31)
                    .add(jLabel25)
                    .add(jLabel14)
                    .add(jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                        .add(jPanel1Layout.createSequentialGroup()
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel16))
                        .add(GroupLayout.LEADING, jPanel1Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jPanel1Layout.createSequentialGroup()
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel19))
                            .add(GroupLayout.LEADING, jLabel30)))
                    .add(jLabel27)
                    .add(jLabel28))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(GroupLayout.TRAILING, jTextField8)
                    .add(GroupLayout.TRAILING, jTextField1, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.TRAILING, jTextField2, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, jTextField3, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .add(jTextField4, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .add(jTextField10)
                    .add(jTextField9, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
                    .add(jTextField7))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel21)
                    .add(jLabel26)
                    .add(jLabel24)
                    .add(jLabel22)
                    .add(jLabel20)
                    .add(jLabel17)
                    .add(jLabel18)
                    .add(jLabel34, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(23, Short.MAX_VALUE))
        );
        // The vertical layout stacks eight baseline-aligned rows 20 pixels apart, in the order
        // TAREA, SD, DD, K, MU_O, MU_NF, M, RORG. The "Area of Ocean" label with the depth hint
        // below it, and the area unit label, sit in separate parallel branches from the top. They
        // are therefore placed by gaps, not by the first row's baseline.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel1Layout.createSequentialGroup()
                        .add(15, 15, 15)
                        .add(jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel14))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel16)
                                    .add(jLabel17)
                                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel19)
                                    .add(jLabel21)
                                    .add(jLabel6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel25)
                                    .add(jLabel18)
                                    .add(jLabel3))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jTextField8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel26)
                                    .add(jLabel10, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel27))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jTextField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel24)
                                    .add(jLabel28)
                                    .add(jLabel23, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jLabel31)
                                    .add(jLabel12, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .add(jTextField10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel22))
                                .add(20, 20, 20)
                                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                                    .add(jLabel30)
                                    .add(jTextField9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel11, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabel20)))
                            .add(jPanel1Layout.createSequentialGroup()
                                .add(jLabel13, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jLabel32))))
                    .add(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jLabel34)))
                .addContainerGap())
        );

        // Each button's listener only forwards the event to a private handler method below; the
        // event object itself is never read.
        jButton1.setFont(new Font("Arial", 0, 12));
        jButton1.setText("Phosphate Parameters");
        jButton1.addActionListener(new ActionListener() {
            @Override
	    public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton5.setFont(new Font("Arial", 0, 12));
        jButton5.setText("Nitrate Parameters");
        jButton5.addActionListener(new ActionListener() {
            @Override
	    public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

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

        // The content pane stacks the title, the bordered parameter panel, and a button area. In
        // that area the two sub-window buttons sit on the left, and the reset hint with Default
        // sits above Close and Apply and Close on the right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, 505, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.LEADING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(jButton5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(jButton1, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.RELATED, 23, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createSequentialGroup()
                                .add(jButton4, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jButton3))
                            .add(layout.createSequentialGroup()
                                .add(jLabel5, GroupLayout.PREFERRED_SIZE, 232, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jButton2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)))))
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
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jButton1)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButton5))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jLabel5)
                            .add(jButton2))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jButton3)
                            .add(jButton4))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred layout; with setResizable(false) this stays the final
        // size.
        pack();
    }

    /**
     * Gets the shared nitrate window and makes it visible, even if it was created and hidden
     * earlier. Nothing on this form is saved first.
     */
    private void jButton5ActionPerformed( ActionEvent evt ) {
        NPParameterNGui nParaGui = NPParameterNGui.getInstance();
        nParaGui.setVisible( true );
    }

    /**
     * Same pattern as the nitrate button but for the phosphate window; edits pending here stay in
     * the fields unsaved.
     */
    private void jButton1ActionPerformed( ActionEvent evt ) {
        NPParameterPGui pParaGui = NPParameterPGui.getInstance();
        pParaGui.setVisible( true );
    }

    /**
     * Validates and stores the form. Each parameter is checked on its own and written to
     * Global.modelGui only if it passes, so a partly invalid form still saves its valid values.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {

        try
        {
            // Collects failures instead of returning early, so every check runs and the user sees
            // one message for each bad value.
            boolean invalid = false;
            // Six fields are parsed before any setter runs, so bad text in any of them jumps
            // straight to the catch with nothing stored. SD and DD are parsed later, so TAREA may
            // already be stored when one of those two fails.
            double TAREA=Double.valueOf(jTextField1.getText()).doubleValue();
            double K=Double.valueOf(jTextField4.getText()).doubleValue();
            double MU_O=Double.valueOf(jTextField8.getText()).doubleValue();
            double MU_NF=Double.valueOf(jTextField7.getText()).doubleValue();
            double M=Double.valueOf(jTextField10.getText()).doubleValue();
            double RORG=Double.valueOf(jTextField9.getText()).doubleValue();

            // Example: an area of 0 or -5 shows the error and sets invalid, and TAREA keeps its
            // old model value.
            if(TAREA <= 0)
            {
                JOptionPane.showMessageDialog(this,"The area of the ocean cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setTAREA(Double.valueOf(jTextField1.getText()).doubleValue());}

            double SD=Double.valueOf(jTextField2.getText()).doubleValue();
            double DD=Double.valueOf(jTextField3.getText()).doubleValue();
            // SD and DD have no sign check of their own; only their sum is tested against the
            // fixed depth.
            double DEPTH=SD+DD;

            //Verify that SD and DD add up to the average Earth depth of 3730m
            if(DEPTH != 3730)
            {
                // With null options and type YES_NO_OPTION the dialog shows standard Yes and No
                // buttons. Closing it returns CLOSED_OPTION, which is not YES_OPTION, so it counts
                // as No.
                int answer=JOptionPane.showOptionDialog(this, "SD and DD do not sum to 3730m (Average Earth ocean depth) \nWould you like to continue anyway", "Computer Says NO", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
                if(answer==JOptionPane.YES_OPTION)
                {
                    // On Yes the non-standard depths are stored as entered, DD before SD, and
                    // invalid stays false for this check.
                    Global.modelGui.setDD(DD);
                    Global.modelGui.setSD(SD);
                }
                else{invalid=true;}
            }
            else
            {
                // Stores DD then SD by parsing their fields again; the values equal DD and SD
                // above.
                Global.modelGui.setDD(Double.valueOf(jTextField3.getText()).doubleValue());
                Global.modelGui.setSD(Double.valueOf(jTextField2.getText()).doubleValue());
            }

            // The mixing coefficient must be strictly positive; zero is rejected.
            if(K <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Ocean Mixing Coefficient (K) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setK(K);}

            // Unlike K, M and RORG, a growth rate of exactly 0 is accepted here; only negative
            // values fail.
            if(MU_O < 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Maximum Algal Growth Rate (MU_O) cannot be less than 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setMU_O(MU_O);}

            // Same rule as MU_O: 0 is allowed and negative values are rejected.
            if(MU_NF < 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Maximum Nitrogen Fixer Growth Rate (MU_NF) cannot be less than 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setMU_NF(MU_NF);}

            // The mortality rate must be strictly positive.
            if(M <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for Algal Mortality Rate (M) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setM(M);}

            // The N:P ratio must be strictly positive.
            if(RORG <= 0)
            {
                JOptionPane.showMessageDialog(this,"The value for N:P Ratio of Biomass (RORG) cannot be less than or equal to 0 \nPlease choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                invalid=true;
            }
            else{Global.modelGui.setRORG(RORG);}

            //Can only close the dialog if all inputs are valid
            if(invalid)
            {
                // Reloads every field from the model after a failure. Values that passed show what
                // was stored, and rejected ones revert to their previous model value, so the form
                // matches the model again.
                getValues();
            }
            else{dispose();}
        }

        //If input was not numerical inform user and make them try again
        catch (Exception ex)
        {
            // Catches any exception from parsing or from the setters, for example
            // NumberFormatException for "abc". The fields are not reloaded, so the bad text stays
            // for editing, and values stored before the failure are kept.
            JOptionPane.showMessageDialog(this,ex.toString()+"\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        // Discards unsaved edits; the model keeps whatever values it already had.
        dispose();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // The model restores its own defaults first. getValues then shows them, replacing any
        // unsaved edits, and the window stays open.
        Global.modelGui.setParameterDefaults();
        getValues();
    }

    /**
     * Copies the eight model values into their fields with Double.toString. For example, 50 shows
     * as "50.0" and 3.6e14 as "3.6E14"; Double.valueOf parses both forms back, so a reload
     * followed by an apply stores the same numbers.
     */
    private void getValues()
    {
        jTextField1.setText(Double.toString(Global.modelGui.getTAREA()));
        jTextField2.setText(Double.toString(Global.modelGui.getSD()));
        jTextField3.setText(Double.toString(Global.modelGui.getDD()));
        jTextField4.setText(Double.toString(Global.modelGui.getK()));
        jTextField8.setText(Double.toString(Global.modelGui.getMU_O()));
        jTextField7.setText(Double.toString(Global.modelGui.getMU_NF()));
        jTextField10.setText(Double.toString(Global.modelGui.getM()));
        jTextField9.setText(Double.toString(Global.modelGui.getRORG()));
    }

}
