/*
 * Builds and runs a tabbed Swing window for viewing and editing the numeric settings of a carbon
 * model; every value is read from and written to Global.modelGui through its getters and setters.
 * getValues copies the stored values into the text fields and into the lysocline and saturation
 * radio buttons. The Apply and Close button parses all fields, range-checks each value and passes
 * each accepted value to its setter one at a time. The shared flag records whether any check
 * failed, and that decides whether the window closes or the fields are reloaded from the stored
 * values. Organic carbon and phosphorus fractions are checked as groups of three, and each group's
 * deep-box fraction is derived as one minus the other three and shown read-only. Several radio
 * buttons change stored flags or values as soon as they are clicked, without waiting for Apply.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The frame is normally reached through getInstance. It holds only widgets, the failure flag and
 * its own cached reference. Every parameter value lives in Global.modelGui and is copied in by
 * getValues and out by the setters called from the action handlers.
 */
public class CParameterGui extends JFrame {
    /**
     * This is set true by any failed range check in applyCloseActionPerformed or in the six
     * fraction check methods. applyCloseActionPerformed clears it first and reads it once all
     * checks have run: true reloads the fields and keeps the window open, false disposes the
     * window. A check run by pressing Enter in a fraction field also sets it, but the next Apply
     * clears that value before checking again.
     */
    boolean flag=false;
    /**
     * Holds the frame created by getInstance. Nothing in this class sets it back to null, so the
     * same object is kept after the window has been disposed.
     */
    private static CParameterGui instance;
    
    /**
     * The order of steps matters. initComponents must create every widget before the editable
     * states are changed and before getValues writes into the fields. initComponents ends with
     * pack(), so the frame already has its size when it is handed to Global.centreScreen. The
     * window becomes visible only after the fields hold the stored values, so the user never sees
     * empty boxes.
     */
    public CParameterGui () {
        initComponents();
        // The fixed-depth field starts read-only to match the Variable Lysocline button, which
        // initComponents selects. getValues, called next, makes it editable again when the stored
        // fixed-lysocline flag is true.
        jTextFieldF_LYSO_D.setEditable(false);
        // The neritic burial fraction field starts editable to match the Pelagic + Neritic button,
        // which initComponents selects. The calcification buttons later lock or unlock it.
        jTextFieldSHALL_SC.setEditable(true);
        getContentPane().setBackground(Color.WHITE);
        
        // Runs after pack(), so the frame already has its final size when passed to
        // Global.centreScreen.
        Global.centreScreen(this);
        // This is the first fill of the fields. If it were skipped, the first Apply would try to
        // parse empty text and fail.
        getValues();
        setVisible(true);
    }
    
    /**
     * Creates the frame on the first call only. The constructor both loads the values and shows
     * the window, so later calls just return the cached object and neither refresh its fields nor
     * call setVisible. A frame closed with dispose() is still the one returned.
     */
    public static CParameterGui getInstance() {
        if (instance == null) {
            instance = new CParameterGui();
        }
        return instance;
    }
    
    /**
     * Creates every widget, then configures and lays out one tab at a time: Physical, Rivers,
     * Organic Carbon, Phosphorus, CaCO3, Biological and Isotopes. Each tab is a white panel of
     * titled sub-panels whose GroupLayout rows hold a bold description, a plain symbol label, a
     * 73-pixel text field and a unit label. The content pane stacks the title, the tab pane, and
     * the Default, Close and Apply buttons, and pack() sizes the frame last. The method wires
     * listeners but reads no stored values; getValues does that afterwards.
     */
    private void initComponents() {
        // Each ButtonGroup makes its radio buttons mutually exclusive. IsoPIC and IsoPOC hold the
        // two isotope include/do-not-include pairs, CACO3Lyscl the fixed and variable lysocline
        // buttons, CACO3SatCalc the yes/no saturation choice, and buttonGroup1 the four
        // calcification modes.
        IsoPICButtonGroup = new ButtonGroup();
        CACO3LysclButtonGroup = new ButtonGroup();
        IsoPOCButtonGroup = new ButtonGroup();
        CACO3SatCalcButtonGroup = new ButtonGroup();
        buttonGroup1 = new ButtonGroup();
        windowTitle = new JLabel ();
        parametersPane = new JTabbedPane ();
        physicalPanel = new JPanel ();
        dimensionsContent = new JPanel ();
        jLabel13 = new JLabel ();
        jLabel21 = new JLabel ();
        jLabel35 = new JLabel ();
        jTextFieldAV = new JTextField ();
        jLabel55 = new JLabel ();
        jLabel15 = new JLabel ();
        jTextFieldOA = new JTextField ();
        jLabel14 = new JLabel ();
        jLabel32 = new JLabel ();
        jLabel6 = new JLabel ();
        jLabel41 = new JLabel ();
        jLabel2 = new JLabel ();
        jLabel36 = new JLabel ();
        jLabel16 = new JLabel ();
        jLabel19 = new JLabel ();
        jTextFieldDD = new JTextField ();
        jTextFieldMD = new JTextField ();
        jTextFieldSD = new JTextField ();
        jLabel49 = new JLabel ();
        jLabel58 = new JLabel ();
        jLabel17 = new JLabel ();
        oMixingContent = new JPanel ();
        jLabel23 = new JLabel ();
        jLabel7 = new JLabel ();
        jLabel43 = new JLabel ();
        jLabel26 = new JLabel ();
        jTextFieldKSM = new JTextField ();
        jTextFieldKMD = new JTextField ();
        jLabel42 = new JLabel ();
        jLabel24 = new JLabel ();
        riversPanel = new JPanel ();
        atmDepositionContent = new JPanel ();
        nitrogenLabel = new JLabel ();
        jTextFieldAN = new JTextField ();
        nitrogenKey = new JLabel ();
        riverInputContent = new JPanel ();
        nitrogenRiverLabel = new JLabel ();
        alkLabel = new JLabel ();
        carbonLabel = new JLabel ();
        jTextFieldRN = new JTextField ();
        jTextFieldRA = new JTextField ();
        jTextFieldRC = new JTextField ();
        carbonKey = new JLabel ();
        phosLabel = new JLabel ();
        jTextFieldRP = new JTextField ();
        alkKey = new JLabel ();
        nitrogenRiverKey = new JLabel ();
        phosKey = new JLabel ();
        carbonPanel = new JPanel ();
        carbonContent = new JPanel ();
        drcLabel = new JLabel ();
        mrcLabel = new JLabel ();
        srcLabel = new JLabel ();
        sfcLabel = new JLabel ();
        drcLabel1 = new JLabel ();
        sfcLabel1 = new JLabel ();
        jTextFieldDRC = new JTextField ();
        jTextFieldSFC = new JTextField ();
        jTextFieldMRC = new JTextField ();
        mrcLabel1 = new JLabel ();
        srcLabel1 = new JLabel ();
        jTextFieldSRC = new JTextField ();
        drcLabel2 = new JLabel ();
        phosphorusPanel = new JPanel ();
        phosContent = new JPanel ();
        drpLabel = new JLabel ();
        sfpLabel = new JLabel ();
        mrpLabel = new JLabel ();
        srpLabel = new JLabel ();
        drpLabel1 = new JLabel ();
        sfpLabel1 = new JLabel ();
        jTextFieldDRP = new JTextField ();
        jTextFieldSFP = new JTextField ();
        jTextFieldMRP = new JTextField ();
        mrpLabel1 = new JLabel ();
        srpLabel1 = new JLabel ();
        jTextFieldSRP = new JTextField ();
        drpLabel2 = new JLabel ();
        caco3Panel = new JPanel ();
        lysoContent = new JPanel ();
        jRadioButtonFLYSCO = new JRadioButton ();
        jTextFieldF_LYSO_D = new JTextField ();
        jRadioButtonVLYSCO = new JRadioButton ();
        jLabel57 = new JLabel ();
        jLabel37 = new JLabel ();
        calciumContent = new JPanel ();
        jLabel81 = new JLabel ();
        jTextFieldCALIONCON = new JTextField ();
        jLabel86 = new JLabel ();
        satContent = new JPanel ();
        jRadioButtonSATCALCY = new JRadioButton ();
        jRadioButtonSATCALCN = new JRadioButton ();
        jTextFieldcalcn = new JTextField ();
        jLabel3 = new JLabel ();
        caco3FateContent = new JPanel ();
        jLabel83 = new JLabel ();
        jLabel60 = new JLabel ();
        jTextFieldMDCAL = new JTextField ();
        jTextFieldSDCAL = new JTextField ();
        jLabel61 = new JLabel ();
        jLabel62 = new JLabel ();
        jLabel63 = new JLabel ();
        calcifContent = new JPanel ();
        jRadioButton13 = new JRadioButton ();
        jRadioButton15 = new JRadioButton ();
        jRadioButton16 = new JRadioButton ();
        jRadioButton14 = new JRadioButton ();
        jLabel56 = new JLabel ();
        jTextFieldSHALL_SC = new JTextField ();
        caco3FateLabel = new JLabel ();
        biologicalPanel = new JPanel ();
        phytoContent = new JPanel ();
        algalMortLabel = new JLabel ();
        algalMortLabel1 = new JLabel ();
        jTextFieldM = new JTextField ();
        algalMortKey = new JLabel ();
        algalGrowthLabel = new JLabel ();
        halfSatLabel = new JLabel ();
        halfSatLabel1 = new JLabel ();
        jTextFieldPO4H = new JTextField ();
        halfSatKey = new JLabel ();
        jTextFieldMU = new JTextField ();
        algalGrowthKey = new JLabel ();
        algalGrowthLabel1 = new JLabel ();
        isotopesPanel = new JPanel ();
        vEffectsContent = new JPanel ();
        jPanel9 = new JPanel ();
        jRadioButton3 = new JRadioButton ();
        jRadioButton4 = new JRadioButton ();
        jPanel4 = new JPanel ();
        jRadioButton1 = new JRadioButton ();
        jRadioButton2 = new JRadioButton ();
        jLabel11 = new JLabel ();
        jLabel29 = new JLabel ();
        del13cContent = new JPanel ();
        jLabel67 = new JLabel ();
        jTextFieldDEL13CEMM = new JTextField ();
        jTextFieldDEL13CR = new JTextField ();
        jLabel66 = new JLabel ();
        jLabel78 = new JLabel ();
        jLabel79 = new JLabel ();
        fracEffectsContent = new JPanel ();
        jLabel72 = new JLabel ();
        jLabel69 = new JLabel ();
        jLabel70 = new JLabel ();
        jLabel71 = new JLabel ();
        jTextFieldFRACASG = new JTextField ();
        jTextFieldFRACSAG = new JTextField ();
        jTextFieldPIC = new JTextField ();
        jTextFieldPOC = new JTextField ();
        jLabel59 = new JLabel ();
        jLabel64 = new JLabel ();
        jLabel65 = new JLabel ();
        jLabel68 = new JLabel ();
        defaultLabel = new JLabel ();
        close = new JButton ();
        applyClose = new JButton ();
        defaults = new JButton ();
        
        // Closing from the title bar disposes the window just as the Close button does. Nothing is
        // written back, and the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("C_Model Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Takes the foreground colour from the look-and-feel's Desktop.background default.
        setForeground(UIManager.getDefaults().getColor("Desktop.background"));
        // Every layout below uses fixed pixel sizes, for example 661 wide and 395 high for the tab
        // pane. The frame is therefore kept at the size pack() gives it.
        setResizable(false);
        // Font style 1 is Font.BOLD. Elsewhere in this method, 0 is Font.PLAIN and 2 is
        // Font.ITALIC, so descriptions are bold, symbols and units plain, and hints italic.
        windowTitle.setFont(new Font("Arial", 1, 18 ));
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Carbon Model Parameters");
        parametersPane.setBackground(new Color(255, 255, 255));
        // SCROLL_TAB_LAYOUT keeps all tab titles in one row with scroll arrows instead of wrapping
        // them onto extra rows when they don't fit the 661-pixel width.
        parametersPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        parametersPane.setFont(new Font("Arial", 0, 11 ));
        physicalPanel.setBackground(Color.WHITE);
        physicalPanel.setBackground(new Color(255, 255, 255));
        dimensionsContent.setBackground(Color.WHITE);
        dimensionsContent.setBackground(new Color(255, 255, 255));
        // Every titled sub-panel uses this pattern: a heading in 11-point Tahoma with RGB 0,51,204
        // text, and the value 0 passed as both justification and title position, which selects the
        // defaults for each.
        dimensionsContent.setBorder(BorderFactory.createTitledBorder(null, "Dimensions", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jLabel13.setFont(new Font("Arial", 1, 12 ));
        jLabel13.setText("Area of Ocean");
        jLabel21.setFont(new Font("Arial", 1, 12 ));
        jLabel21.setText("Volume of the Atmosphere");
        jLabel35.setFont(new Font("Arial", 0, 12 ));
        jLabel35.setText("AV  =");
        jTextFieldAV.setFont(new Font("Arial", 0, 12 ));
        jTextFieldAV.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldAV.setToolTipText("Please enter your value into the white box here:");
        jLabel55.setFont(new Font("Arial", 0, 12 ));
        // Text wrapped in html tags lets a JLabel render sup and sub tags, so units with powers of
        // ten and squared metres show as real superscripts.
        jLabel55.setText("<html>X 10<sup>18</sup> mol</html>");
        jLabel15.setFont(new Font("Arial", 0, 12 ));
        jLabel15.setText("<html>X 10<sup>12</sup> m<sup>2</sup></html>");
        jTextFieldOA.setFont(new Font("Arial", 0, 12 ));
        jTextFieldOA.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldOA.setToolTipText("Please enter your value into the white box here:");
        jLabel14.setFont(new Font("Arial", 0, 12 ));
        jLabel14.setText("OA  =");
        jLabel32.setFont(new Font("Arial", 2, 11 ));
        // The total quoted in this hint is the same 3730 that applyCloseActionPerformed compares
        // SD + MD + DD against before asking for confirmation.
        jLabel32.setText("Average Earth ocean depth is 3730m (SD+MD+DD)");
        jLabel6.setFont(new Font("Arial", 1, 12 ));
        jLabel6.setText("Thickness of Deep Box");
        jLabel41.setFont(new Font("Arial", 1, 12 ));
        jLabel41.setText("Thickness of Middle Box");
        jLabel2.setFont(new Font("Arial", 1, 12 ));
        jLabel2.setText("Thickness of Surface Box");
        jLabel36.setFont(new Font("Arial", 0, 12 ));
        jLabel36.setText("MD  =");
        jLabel16.setFont(new Font("Arial", 0, 12 ));
        jLabel16.setText("SD  =");
        jLabel19.setFont(new Font("Arial", 0, 12 ));
        jLabel19.setText("DD  =");
        jTextFieldDD.setFont(new Font("Arial", 0, 12 ));
        jTextFieldDD.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldDD.setToolTipText("Please enter your value into the white box here:");
        jTextFieldMD.setFont(new Font("Arial", 0, 12 ));
        jTextFieldMD.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldMD.setToolTipText("Please enter your value into the white box here:");
        jTextFieldSD.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSD.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSD.setToolTipText("Please enter your value into the white box here:");
        jLabel49.setFont(new Font("Arial", 0, 12 ));
        jLabel49.setText("m");
        jLabel58.setFont(new Font("Arial", 0, 12 ));
        jLabel58.setText("m");
        jLabel17.setFont(new Font("Arial", 0, 12 ));
        jLabel17.setText("m");
        // Horizontally there are two columns. Bold descriptions stack at the left; after a fixed
        // 249-pixel gap come the symbol, the 73-pixel field and the unit for each quantity. SD and
        // MD share one sub-group, while DD, OA and AV share another, so their symbols align
        // separately. The italic depth hint and the atmosphere heading span the left column only.
        GroupLayout dimensionsContentLayout = new GroupLayout(dimensionsContent);
        dimensionsContent.setLayout(dimensionsContentLayout);
        dimensionsContentLayout.setHorizontalGroup(
                dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(jLabel32))
                .add(jLabel21)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel41)
                .add(jLabel2)
                .add(jLabel6)
                .add(jLabel13))
                .add(249, 249, 249)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jLabel16)
                .add(jLabel36))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(jTextFieldMD, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSD, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel49)
                .add(jLabel58)))
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(2, 2, 2)
                .add(jLabel35))
                .add(dimensionsContentLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel14, GroupLayout.DEFAULT_SIZE, 35, Short.MAX_VALUE))
                .add(jLabel19, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(jTextFieldDD, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel17))
                .add(GroupLayout.TRAILING, dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jTextFieldAV, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldOA, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel15, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE)
                .add(jLabel55))))
                .add(12, 12, 12)))))
                .addContainerGap())
        );
        // The SD and MD rows are baseline-aligned with their descriptions. Below them, the left
        // labels and the right fields form two independent stacks: the left stack includes the
        // italic hint, and the right stack puts a fixed 26-pixel gap between the OA and AV fields
        // to stay level with it. Resizing the hint moves the AV description but not the AV field.
        dimensionsContentLayout.setVerticalGroup(
                dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldSD, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel16)
                .add(jLabel2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(jLabel58))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldMD, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel41, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(jLabel36)
                .add(jLabel49))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel6, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(jLabel19))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel13, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(jLabel14))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel32)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel21, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(jLabel35)))
                .add(dimensionsContentLayout.createSequentialGroup()
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel17)
                .add(jTextFieldDD, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel15)
                .add(jTextFieldOA, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .add(26, 26, 26)
                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldAV, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel55))))
                .addContainerGap())
        );
        // The mixing panel holds the surface-to-middle and middle-to-deep coefficients, which
        // Apply accepts when zero or positive.
        oMixingContent.setBackground(Color.WHITE);
        oMixingContent.setBackground(new Color(255, 255, 255));
        oMixingContent.setBorder(BorderFactory.createTitledBorder(null, "Ocean vertical mixing", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jLabel23.setFont(new Font("Arial", 1, 12 ));
        jLabel23.setText("Ocean Mixing Coefficient Surface to Middle");
        jLabel7.setFont(new Font("Arial", 1, 12 ));
        jLabel7.setText("Ocean Mixing Coefficient Middle to Deep");
        jLabel43.setFont(new Font("Arial", 0, 12 ));
        jLabel43.setText("KSM  =");
        jLabel26.setFont(new Font("Arial", 0, 12 ));
        jLabel26.setText("KMD  =");
        jTextFieldKSM.setFont(new Font("Arial", 0, 12 ));
        jTextFieldKSM.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldKSM.setToolTipText("Please enter your value into the white box here:");
        jTextFieldKMD.setFont(new Font("Arial", 0, 12 ));
        jTextFieldKMD.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldKMD.setToolTipText("Please enter your value into the white box here:");
        jLabel42.setFont(new Font("Arial", 0, 12 ));
        jLabel42.setText("m d\u05bf\u00b9");
        jLabel24.setFont(new Font("Arial", 0, 12 ));
        jLabel24.setText("m y\u05bf\u00b9");
        // Descriptions sit at the left, the first one fixed at 279 pixels, followed by a fixed
        // 100-pixel gap and then the symbol, field and unit columns. The field group is not
        // resizable, so both fields stay at 73 pixels. The KSM row is above the KMD row both here
        // and in the vertical group.
        GroupLayout oMixingContentLayout = new GroupLayout(oMixingContent);
        oMixingContent.setLayout(oMixingContentLayout);
        oMixingContentLayout.setHorizontalGroup(
                oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(oMixingContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel23, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                .add(jLabel7))
                .add(100, 100, 100)
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jLabel43)
                .add(jLabel26))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jTextFieldKMD, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldKSM, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jLabel24, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jLabel42, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
                .add(35, 35, 35))
        );
        // The two description lines and the two field rows are separate vertical sequences. The
        // 4-pixel top gap and the UNRELATED gap keep the descriptions roughly level with the KSM
        // and KMD rows.
        oMixingContentLayout.setVerticalGroup(
                oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(oMixingContentLayout.createSequentialGroup()
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(oMixingContentLayout.createSequentialGroup()
                .add(4, 4, 4)
                .add(jLabel23)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel7))
                .add(oMixingContentLayout.createSequentialGroup()
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldKSM, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel43)
                .add(jLabel42))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(oMixingContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldKMD, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel26)
                .add(jLabel24))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Stacks the dimensions panel above the mixing panel. The mixing panel is fixed at 635
        // pixels, and the non-resizable trailing group keeps both panels left-aligned in one
        // column.
        GroupLayout physicalPanelLayout = new GroupLayout(physicalPanel);
        physicalPanel.setLayout(physicalPanelLayout);
        physicalPanelLayout.setHorizontalGroup(
                physicalPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(physicalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(physicalPanelLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, oMixingContent, GroupLayout.PREFERRED_SIZE, 635, GroupLayout.PREFERRED_SIZE)
                .add(GroupLayout.LEADING, dimensionsContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(11, Short.MAX_VALUE))
        );
        // Puts a fixed 71-pixel gap under the mixing panel, so the Physical tab's preferred height
        // is set by its content plus that margin.
        physicalPanelLayout.setVerticalGroup(
                physicalPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(physicalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(dimensionsContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(oMixingContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(71, 71, 71))
        );
        // Physical is the first tab, so it shows when the window opens.
        parametersPane.addTab("Physical", physicalPanel);
        riversPanel.setBackground(new Color(255, 255, 255));
        riversPanel.setFont(new Font("Arial", 0, 11 ));
        atmDepositionContent.setBackground(new Color(255, 255, 255));
        atmDepositionContent.setBorder(BorderFactory.createTitledBorder(null, "Atmospheric Deposition to Surface Layer", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        nitrogenLabel.setFont(new Font("Arial", 1, 12 ));
        nitrogenLabel.setText("Nitrogen");
        jTextFieldAN.setFont(new Font("Arial", 0, 12 ));
        jTextFieldAN.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldAN.setToolTipText("Please enter your value into the white box here:");
        nitrogenKey.setFont(new Font("Arial", 0, 12 ));
        nitrogenKey.setHorizontalAlignment(SwingConstants.LEFT);
        nitrogenKey.setText("mol N m\u05bf\u00b2 y\u05bf\u00b9");
        // A single row: label, 73-pixel field, unit. A trailing fixed gap of 328 pixels pads the
        // row inside the 635-pixel panel.
        GroupLayout atmDepositionContentLayout = new GroupLayout(atmDepositionContent);
        atmDepositionContent.setLayout(atmDepositionContentLayout);
        atmDepositionContentLayout.setHorizontalGroup(
                atmDepositionContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(atmDepositionContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(nitrogenLabel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .add(32, 32, 32)
                .add(jTextFieldAN, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(nitrogenKey, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                .add(328, 328, 328))
        );
        // Only one baseline row; the container gap below it can grow, with a 13-pixel preferred
        // size.
        atmDepositionContentLayout.setVerticalGroup(
                atmDepositionContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(atmDepositionContentLayout.createSequentialGroup()
                .add(atmDepositionContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(nitrogenLabel)
                .add(jTextFieldAN, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(nitrogenKey))
                .addContainerGap(13, Short.MAX_VALUE))
        );
        riverInputContent.setBackground(new Color(255, 255, 255));
        riverInputContent.setBorder(BorderFactory.createTitledBorder(null, "River Input to Surface Layer", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        nitrogenRiverLabel.setFont(new Font("Arial", 1, 12 ));
        nitrogenRiverLabel.setText("Nitrogen");
        alkLabel.setFont(new Font("Arial", 1, 12 ));
        alkLabel.setText("Alkalinity");
        carbonLabel.setFont(new Font("Arial", 1, 12 ));
        carbonLabel.setText("Carbon");
        jTextFieldRN.setFont(new Font("Arial", 0, 12 ));
        jTextFieldRN.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldRN.setToolTipText("Please enter your value into the white box here:");
        jTextFieldRA.setFont(new Font("Arial", 0, 12 ));
        jTextFieldRA.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldRA.setToolTipText("Please enter your value into the white box here:");
        jTextFieldRC.setFont(new Font("Arial", 0, 12 ));
        jTextFieldRC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldRC.setToolTipText("Please enter your value into the white box here:");
        carbonKey.setFont(new Font("Arial", 0, 12 ));
        carbonKey.setHorizontalAlignment(SwingConstants.LEFT);
        carbonKey.setText("mol C m\u05bf\u00b2 y\u05bf\u00b9");
        phosLabel.setFont(new Font("Arial", 1, 12 ));
        phosLabel.setText("Phosphorus ");
        jTextFieldRP.setFont(new Font("Arial", 0, 12 ));
        jTextFieldRP.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldRP.setToolTipText("Please enter your value into the white box here:");
        alkKey.setFont(new Font("Arial", 0, 12 ));
        alkKey.setHorizontalAlignment(SwingConstants.LEFT);
        alkKey.setText("Eq m\u05bf\u00b2 y\u05bf\u00b9");
        nitrogenRiverKey.setFont(new Font("Arial", 0, 12 ));
        nitrogenRiverKey.setHorizontalAlignment(SwingConstants.LEFT);
        nitrogenRiverKey.setText("mol N m\u05bf\u00b2 y\u05bf\u00b9");
        phosKey.setFont(new Font("Arial", 0, 12 ));
        phosKey.setHorizontalAlignment(SwingConstants.LEFT);
        phosKey.setText("mol P m\u05bf\u00b2 y\u05bf\u00b9");
        // The carbon row is built on its own, with a 49-pixel gap before its field. Alkalinity,
        // nitrogen and phosphorus share a label column and a 10-pixel gap. All four unit labels
        // share one non-resizable trailing column, and a fixed 315-pixel gap pads the right side.
        GroupLayout riverInputContentLayout = new GroupLayout(riverInputContent);
        riverInputContent.setLayout(riverInputContentLayout);
        riverInputContentLayout.setHorizontalGroup(
                riverInputContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(riverInputContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(riverInputContentLayout.createSequentialGroup()
                .add(carbonLabel, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .add(49, 49, 49)
                .add(jTextFieldRC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .add(riverInputContentLayout.createSequentialGroup()
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phosLabel, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .add(nitrogenRiverLabel)
                .add(alkLabel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE))
                .add(10, 10, 10)
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jTextFieldRA, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldRN, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldRP, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))))
                .add(10, 10, 10)
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(carbonKey, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
                .add(alkKey, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(nitrogenRiverKey, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(phosKey, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(315, 315, 315))
        );
        // Rows run in the order carbon, alkalinity, nitrogen, phosphorus. Each is
        // baseline-aligned, and the phosphorus label is forced to 15 pixels high.
        riverInputContentLayout.setVerticalGroup(
                riverInputContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(riverInputContentLayout.createSequentialGroup()
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(carbonLabel)
                .add(jTextFieldRC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(carbonKey))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldRA, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(alkLabel)
                .add(alkKey))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldRN, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(nitrogenRiverLabel)
                .add(nitrogenRiverKey))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(riverInputContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldRP, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(phosLabel, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                .add(phosKey))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // River input sits above atmospheric deposition, both fixed at 635 pixels like the
        // Physical tab's mixing panel.
        GroupLayout riversPanelLayout = new GroupLayout(riversPanel);
        riversPanel.setLayout(riversPanelLayout);
        riversPanelLayout.setHorizontalGroup(
                riversPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(riversPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(riversPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(riverInputContent, GroupLayout.PREFERRED_SIZE, 635, GroupLayout.PREFERRED_SIZE)
                .add(atmDepositionContent, GroupLayout.PREFERRED_SIZE, 635, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // A growable gap with a preferred size of 143 pixels fills the rest of the tab below the
        // two panels.
        riversPanelLayout.setVerticalGroup(
                riversPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(riversPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(riverInputContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(atmDepositionContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(143, Short.MAX_VALUE))
        );
        // Rivers becomes the second tab.
        parametersPane.addTab("Rivers", riversPanel);
        carbonPanel.setBackground(new Color(255, 255, 255));
        carbonPanel.setFont(new Font("Arial", 0, 11 ));
        carbonContent.setBackground(new Color(255, 255, 255));
        carbonContent.setBorder(BorderFactory.createTitledBorder(null, "Fate of Organic Carbon", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        drcLabel.setFont(new Font("Arial", 1, 12 ));
        drcLabel.setText("Remainder is remineralised in the deep box, ");
        mrcLabel.setFont(new Font("Arial", 1, 12 ));
        mrcLabel.setText("Fraction remineralised in the middle box");
        srcLabel.setFont(new Font("Arial", 1, 12 ));
        srcLabel.setText("Fraction remineralised in the surface box");
        sfcLabel.setFont(new Font("Arial", 1, 12 ));
        sfcLabel.setText("Fraction of carbon sedimented out");
        drcLabel1.setFont(new Font("Arial", 0, 12 ));
        drcLabel1.setText("DRC  =");
        sfcLabel1.setFont(new Font("Arial", 0, 12 ));
        sfcLabel1.setText("SFC  =");
        // DRC is never typed in. The carbon check methods and getValues write the remainder 1 -
        // SRC - MRC - SFC into it, so it is read-only.
        jTextFieldDRC.setEditable(false);
        jTextFieldDRC.setFont(new Font("Arial", 0, 12 ));
        jTextFieldDRC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldDRC.setToolTipText("Please enter your value into the white box here:");
        jTextFieldSFC.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSFC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSFC.setToolTipText("Please enter your value into the white box here:");
        // Pressing Enter in SFC, MRC or SRC runs the matching check immediately. A passing check
        // refreshes DRC and stores all three carbon fractions before Apply is ever pressed.
        jTextFieldSFC.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldSFCActionPerformed(evt);
            }
        });
        jTextFieldMRC.setFont(new Font("Arial", 0, 12 ));
        jTextFieldMRC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldMRC.setToolTipText("Please enter your value into the white box here:");
        jTextFieldMRC.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldMRCActionPerformed(evt);
            }
        });
        mrcLabel1.setFont(new Font("Arial", 0, 12 ));
        mrcLabel1.setText("MRC =");
        srcLabel1.setFont(new Font("Arial", 0, 12 ));
        srcLabel1.setText("SRC  =");
        jTextFieldSRC.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSRC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSRC.setToolTipText("Please enter your value into the white box here:");
        jTextFieldSRC.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldSRCActionPerformed(evt);
            }
        });
        drcLabel2.setFont(new Font("Arial", 2, 10 ));
        drcLabel2.setText("so DRC is set to (1 - SRC - MRC - SFC)");
        GroupLayout carbonContentLayout = new GroupLayout(carbonContent);
        carbonContent.setLayout(carbonContentLayout);
        // Descriptions form the first column, the italic note and the deep-box description are
        // right-aligned with each other, and a fixed 30-pixel gap follows. Symbols are
        // right-aligned in the next column, and the four fields sit in a non-resizable 73-pixel
        // column.
        carbonContentLayout.setHorizontalGroup(
                carbonContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(carbonContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(carbonContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(mrcLabel)
                .add(srcLabel)
                .add(sfcLabel, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE)
                .add(carbonContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(drcLabel2)
                .add(drcLabel)))
                .add(30, 30, 30)
                .add(carbonContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(sfcLabel1)
                .add(drcLabel1)
                .add(mrcLabel1)
                .add(srcLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(carbonContentLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(jTextFieldDRC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSFC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldMRC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSRC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(208, Short.MAX_VALUE))
        );
        // Rows run SRC, MRC, SFC, then the read-only DRC. A flexible gap pushes the italic formula
        // note to the bottom of the panel.
        carbonContentLayout.setVerticalGroup(
                carbonContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(carbonContentLayout.createSequentialGroup()
                .add(carbonContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(srcLabel)
                .add(jTextFieldSRC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(srcLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(carbonContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(mrcLabel)
                .add(jTextFieldMRC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(mrcLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(carbonContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(sfcLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSFC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(sfcLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(carbonContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(drcLabel)
                .add(jTextFieldDRC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(drcLabel1))
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(drcLabel2)
                .addContainerGap())
        );
        // Wraps the carbon panel at its preferred size. The vertical group adds a growable gap of
        // preferred size 194 beneath it.
        GroupLayout carbonPanelLayout = new GroupLayout(carbonPanel);
        carbonPanel.setLayout(carbonPanelLayout);
        carbonPanelLayout.setHorizontalGroup(
                carbonPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(carbonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(carbonContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        carbonPanelLayout.setVerticalGroup(
                carbonPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(carbonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(carbonContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(194, Short.MAX_VALUE))
        );
        // Organic Carbon becomes the third tab.
        parametersPane.addTab("Organic Carbon", carbonPanel);
        phosphorusPanel.setBackground(new Color(255, 255, 255));
        phosContent.setBackground(new Color(255, 255, 255));
        phosContent.setBorder(BorderFactory.createTitledBorder(null, "Fate of Organic Phosphorus", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        drpLabel.setFont(new Font("Arial", 1, 12 ));
        drpLabel.setText("Remainder is remineralised in the deep box,");
        sfpLabel.setFont(new Font("Arial", 1, 12 ));
        sfpLabel.setText("Fraction of phosphorus sedimented out");
        mrpLabel.setFont(new Font("Arial", 1, 12 ));
        mrpLabel.setText("Fraction remineralised in the middle box");
        srpLabel.setFont(new Font("Arial", 1, 12 ));
        srpLabel.setText("Fraction remineralised in the surface box");
        drpLabel1.setFont(new Font("Arial", 0, 12 ));
        drpLabel1.setText("DRP  =");
        sfpLabel1.setFont(new Font("Arial", 0, 12 ));
        sfpLabel1.setText("SFP  =");
        // DRP is read-only for the same reason as DRC: the phosphorus checks and getValues fill it
        // with 1 - SRP - MRP - SFP.
        jTextFieldDRP.setEditable(false);
        jTextFieldDRP.setFont(new Font("Arial", 0, 12 ));
        jTextFieldDRP.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldDRP.setToolTipText("Please enter your value into the white box here:");
        jTextFieldSFP.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSFP.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSFP.setToolTipText("Please enter your value into the white box here:");
        // Enter in SFP, MRP or SRP runs the matching phosphorus check at once, which refreshes DRP
        // and stores the group when it passes.
        jTextFieldSFP.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldSFPActionPerformed(evt);
            }
        });
        jTextFieldMRP.setFont(new Font("Arial", 0, 12 ));
        jTextFieldMRP.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldMRP.setToolTipText("Please enter your value into the white box here:");
        jTextFieldMRP.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldMRPActionPerformed(evt);
            }
        });
        mrpLabel1.setFont(new Font("Arial", 0, 12 ));
        mrpLabel1.setText("MRP  =");
        srpLabel1.setFont(new Font("Arial", 0, 12 ));
        srpLabel1.setText("SRP  =");
        jTextFieldSRP.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSRP.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSRP.setToolTipText("Please enter your value into the white box here:");
        jTextFieldSRP.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldSRPActionPerformed(evt);
            }
        });
        drpLabel2.setFont(new Font("Arial", 2, 10 ));
        drpLabel2.setText(" so DRP is set to (1 - SRP - MRP - SFP)");
        // The description column is not resizable, and srpLabel, sfpLabel and mrpLabel stretch to
        // its width. Symbols are offset by fixed 46- and 47-pixel gaps so that SRP lines up with
        // the others. The fields stay at 73 pixels, with a growable 198-pixel gap on the right.
        GroupLayout phosContentLayout = new GroupLayout(phosContent);
        phosContent.setLayout(phosContentLayout);
        phosContentLayout.setHorizontalGroup(
                phosContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phosContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(phosContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(GroupLayout.TRAILING, srpLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(phosContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(drpLabel2)
                .add(drpLabel))
                .add(sfpLabel, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
                .add(mrpLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(phosContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phosContentLayout.createSequentialGroup()
                .add(46, 46, 46)
                .add(phosContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(mrpLabel1)
                .add(drpLabel1)
                .add(sfpLabel1)))
                .add(GroupLayout.TRAILING, phosContentLayout.createSequentialGroup()
                .add(47, 47, 47)
                .add(srpLabel1)))
                .add(4, 4, 4)
                .add(phosContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jTextFieldDRP, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSRP, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldMRP, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSFP, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(198, Short.MAX_VALUE))
        );
        // Rows run SRP, MRP, SFP, DRP and then the italic formula note, mirroring the carbon
        // panel's order.
        phosContentLayout.setVerticalGroup(
                phosContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phosContentLayout.createSequentialGroup()
                .add(phosContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldSRP, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(srpLabel1)
                .add(srpLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phosContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(mrpLabel1)
                .add(jTextFieldMRP, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(mrpLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phosContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(sfpLabel1)
                .add(jTextFieldSFP, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(sfpLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phosContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(drpLabel1)
                .add(jTextFieldDRP, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(drpLabel))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(drpLabel2)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Same wrapping as the carbon tab, with a growable gap of preferred size 193 below.
        GroupLayout phosphorusPanelLayout = new GroupLayout(phosphorusPanel);
        phosphorusPanel.setLayout(phosphorusPanelLayout);
        phosphorusPanelLayout.setHorizontalGroup(
                phosphorusPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phosphorusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(phosContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        phosphorusPanelLayout.setVerticalGroup(
                phosphorusPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phosphorusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(phosContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(193, Short.MAX_VALUE))
        );
        // Phosphorus becomes the fourth tab.
        parametersPane.addTab("Phosphorus", phosphorusPanel);
        caco3Panel.setBackground(Color.WHITE);
        caco3Panel.setBackground(new Color(255, 255, 255));
        // The CaCO3 panel is placed in the tab pane before its sub-panels are built. Because the
        // tab shows the panel object itself, the layout set on it later appears in this tab.
        parametersPane.addTab("<html>CaCO<sub>3</sub></html>", caco3Panel);
        lysoContent.setBackground(new Color(255, 255, 255));
        lysoContent.setBorder(BorderFactory.createTitledBorder(null, "Lysocline Settings", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jRadioButtonFLYSCO.setBackground(new Color(255, 255, 255));
        // Joins the lysocline group, so selecting Fixed deselects Variable.
        CACO3LysclButtonGroup.add(jRadioButtonFLYSCO);
        jRadioButtonFLYSCO.setFont(new Font("Arial", 1, 12 ));
        jRadioButtonFLYSCO.setText("Fixed Lyscoline");
        // Clicking Fixed runs jRadioButtonFLYSCOActionPerformed, which fills and unlocks the depth
        // field and sets the stored fixed-lysocline flag immediately.
        jRadioButtonFLYSCO.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButtonFLYSCOActionPerformed(evt);
            }
        });
        // No font is set here, unlike most fields, so the depth field uses the look-and-feel
        // default.
        jTextFieldF_LYSO_D.setHorizontalAlignment(JTextField.CENTER);
        jRadioButtonVLYSCO.setBackground(new Color(255, 255, 255));
        CACO3LysclButtonGroup.add(jRadioButtonVLYSCO);
        jRadioButtonVLYSCO.setFont(new Font("Arial", 1, 12 ));
        // This is only the initial selection; getValues replaces it from the stored
        // fixed-lysocline flag before the window is shown.
        jRadioButtonVLYSCO.setSelected(true);
        jRadioButtonVLYSCO.setText("Variable Lysocline (default)");
        // Clicking Variable runs jRadioButtonVLYSCOActionPerformed, which empties and locks the
        // depth field and clears the stored flag immediately.
        jRadioButtonVLYSCO.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButtonVLYSCOActionPerformed(evt);
            }
        });
        jLabel57.setFont(new Font("Arial", 0, 12 ));
        jLabel57.setText("km");
        jLabel37.setFont(new Font("Arial", 0, 11 ));
        jLabel37.setText("Depth = ");
        // The Fixed button sits on its own row at 233 pixels. Below it, an indented row holds the
        // Depth label, the 73-pixel field and the km unit, sharing a trailing group with the
        // Variable button.
        GroupLayout lysoContentLayout = new GroupLayout(lysoContent);
        lysoContent.setLayout(lysoContentLayout);
        lysoContentLayout.setHorizontalGroup(
                lysoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(lysoContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(lysoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(lysoContentLayout.createSequentialGroup()
                .add(jRadioButtonFLYSCO, GroupLayout.PREFERRED_SIZE, 233, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
                .add(lysoContentLayout.createSequentialGroup()
                .add(lysoContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, lysoContentLayout.createSequentialGroup()
                .add(6, 6, 6)
                .add(jLabel37, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextFieldF_LYSO_D, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel57))
                .add(GroupLayout.LEADING, jRadioButtonVLYSCO, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE))
                .addContainerGap(9, Short.MAX_VALUE))))
        );
        // Variable is placed above Fixed at a fixed height of 13 pixels, then a 7-pixel gap, Fixed
        // at 23 pixels, and the depth row.
        lysoContentLayout.setVerticalGroup(
                lysoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(lysoContentLayout.createSequentialGroup()
                .add(jRadioButtonVLYSCO, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                .add(7, 7, 7)
                .add(jRadioButtonFLYSCO, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(lysoContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel57)
                .add(jTextFieldF_LYSO_D, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel37))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        calciumContent.setBackground(new Color(255, 255, 255));
        calciumContent.setBorder(BorderFactory.createTitledBorder(null, "Calcium", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jLabel81.setFont(new Font("Arial", 1, 12 ));
        jLabel81.setText("Calcium Ion Concentration: ");
        jTextFieldCALIONCON.setFont(new Font("Arial", 0, 12 ));
        jTextFieldCALIONCON.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldCALIONCON.setToolTipText("Please enter your value into the white box here:");
        // Pressing Enter here calls a handler with an empty body; the calcium value is read and
        // range-checked only by Apply and Close.
        jTextFieldCALIONCON.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldCALIONCONActionPerformed(evt);
            }
        });
        jLabel86.setFont(new Font("Arial", 0, 12 ));
        jLabel86.setText("<html>mol m<sup>-3</sup></html>");
        GroupLayout calciumContentLayout = new GroupLayout(calciumContent);
        calciumContent.setLayout(calciumContentLayout);
        calciumContentLayout.setHorizontalGroup(
                calciumContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(calciumContentLayout.createSequentialGroup()
                .add(jLabel81)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextFieldCALIONCON, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel86, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
                .addContainerGap())
        );
        calciumContentLayout.setVerticalGroup(
                calciumContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(calciumContentLayout.createSequentialGroup()
                .add(calciumContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel86)
                .add(jTextFieldCALIONCON, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel81, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(21, Short.MAX_VALUE))
        );
        satContent.setBackground(new Color(255, 255, 255));
        satContent.setBorder(BorderFactory.createTitledBorder(null, "Saturation state-dependant calcification", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jRadioButtonSATCALCY.setBackground(new Color(255, 255, 255));
        // Joins the saturation group, so yes and no exclude each other.
        CACO3SatCalcButtonGroup.add(jRadioButtonSATCALCY);
        jRadioButtonSATCALCY.setFont(new Font("Arial", 1, 12 ));
        jRadioButtonSATCALCY.setText("yes");
        // Clicking yes runs jRadioButtonSATCALCYActionPerformed, which shows the stored reaction
        // order and sets the stored saturation flag without waiting for Apply.
        jRadioButtonSATCALCY.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButtonSATCALCYActionPerformed(evt);
            }
        });
        jRadioButtonSATCALCN.setBackground(new Color(255, 255, 255));
        CACO3SatCalcButtonGroup.add(jRadioButtonSATCALCN);
        jRadioButtonSATCALCN.setFont(new Font("Arial", 1, 12 ));
        // Initial choice only; getValues selects yes or no from the stored saturation flag.
        jRadioButtonSATCALCN.setSelected(true);
        jRadioButtonSATCALCN.setText("no (default)");
        // Clicking no stores an order of 2.0 and clears the stored flag immediately, so Apply then
        // skips the order check.
        jRadioButtonSATCALCN.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButtonSATCALCNActionPerformed(evt);
            }
        });
        // The reaction-order field has no font or editable setting and stays editable whichever
        // button is chosen. Apply always parses it, so non-numeric text aborts Apply even when no
        // is selected.
        jTextFieldcalcn.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldcalcn.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldcalcnActionPerformed(evt);
            }
        });
        jLabel3.setFont(new Font("Arial", 1, 12 ));
        jLabel3.setText("order of reaction (n) =");
        // Puts yes, no and the order row in one left-aligned column. The yes button is fixed at 62
        // pixels and the order label at 118.
        GroupLayout satContentLayout = new GroupLayout(satContent);
        satContent.setLayout(satContentLayout);
        satContentLayout.setHorizontalGroup(
                satContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(satContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(satContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jRadioButtonSATCALCY, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                .add(jRadioButtonSATCALCN)
                .add(satContentLayout.createSequentialGroup()
                .add(jLabel3, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextFieldcalcn, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(34, Short.MAX_VALUE))
        );
        // Vertically the no button comes first, then yes, then the order row, the reverse of the
        // order in which the buttons were added to the group.
        satContentLayout.setVerticalGroup(
                satContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(satContentLayout.createSequentialGroup()
                .add(jRadioButtonSATCALCN)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jRadioButtonSATCALCY, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(satContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel3)
                .add(jTextFieldcalcn, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // This sub-panel has no titled border. caco3FateLabel, placed directly above it in
        // caco3Panel's layout, serves as its heading in the same blue.
        caco3FateContent.setBackground(new Color(255, 255, 255));
        jLabel83.setFont(new Font("Arial", 1, 12 ));
        jLabel83.setText("Fraction dissolved in the surface box");
        jLabel60.setFont(new Font("Arial", 1, 12 ));
        jLabel60.setText("Fraction dissolved in the middle box");
        jTextFieldMDCAL.setFont(new Font("Arial", 0, 12 ));
        jTextFieldMDCAL.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldMDCAL.setToolTipText("Please enter your value into the white box here:");
        jTextFieldSDCAL.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSDCAL.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSDCAL.setToolTipText("Please enter your value into the white box here:");
        jLabel61.setFont(new Font("Arial", 0, 12 ));
        jLabel61.setText("SDCAL =");
        jLabel62.setFont(new Font("Arial", 0, 12 ));
        jLabel62.setText("MDCAL =");
        jLabel63.setFont(new Font("Arial", 0, 12 ));
        jLabel63.setText("<html>DDCAL and CaCO<sub>3</sub>burial are variable and depend upon lysocline depth</html>");
        // Two baseline rows, surface then middle, each pairing a description, symbol and 73-pixel
        // field, with the html note on variable deep dissolution right-aligned beneath them.
        GroupLayout caco3FateContentLayout = new GroupLayout(caco3FateContent);
        caco3FateContent.setLayout(caco3FateContentLayout);
        caco3FateContentLayout.setHorizontalGroup(
                caco3FateContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(caco3FateContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(caco3FateContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jLabel63)
                .add(caco3FateContentLayout.createSequentialGroup()
                .add(caco3FateContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jLabel60)
                .add(jLabel83, GroupLayout.DEFAULT_SIZE, 245, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(caco3FateContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel61)
                .add(jLabel62))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(caco3FateContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(jTextFieldMDCAL, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldSDCAL, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(201, Short.MAX_VALUE))
        );
        caco3FateContentLayout.setVerticalGroup(
                caco3FateContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(caco3FateContentLayout.createSequentialGroup()
                .add(caco3FateContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel61)
                .add(jTextFieldSDCAL, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel83))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(caco3FateContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel62)
                .add(jTextFieldMDCAL, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel60))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel63)
                .addContainerGap())
        );
        calcifContent.setBackground(new Color(255, 255, 255));
        calcifContent.setBorder(BorderFactory.createTitledBorder(null, "Calcification Settings", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jRadioButton13.setBackground(new Color(255, 255, 255));
        // All four calcification buttons join buttonGroup1, so exactly one mode is selected at a
        // time.
        buttonGroup1.add(jRadioButton13);
        jRadioButton13.setFont(new Font("Arial", 1, 12 ));
        jRadioButton13.setText("No Calcification");
        // Each calcification button's handler acts on the stored neritic burial fraction and the
        // lock state of its field as soon as the button is clicked.
        jRadioButton13.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButton13ActionPerformed(evt);
            }
        });
        jRadioButton15.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButton15);
        jRadioButton15.setFont(new Font("Arial", 1, 12 ));
        jRadioButton15.setText("Pelagic Calcification only");
        jRadioButton15.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButton15ActionPerformed(evt);
            }
        });
        jRadioButton16.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButton16);
        jRadioButton16.setFont(new Font("Arial", 1, 12 ));
        jRadioButton16.setText("Neritic Calcification only");
        jRadioButton16.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButton16ActionPerformed(evt);
            }
        });
        jRadioButton14.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButton14);
        jRadioButton14.setFont(new Font("Arial", 1, 12 ));
        // Pelagic + Neritic is the initial mode, which matches the constructor leaving the
        // burial-fraction field editable. getValues does not change which of these four buttons is
        // selected.
        jRadioButton14.setSelected(true);
        jRadioButton14.setText("Pelagic + Neritic Calcification (default)");
        jRadioButton14.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButton14ActionPerformed(evt);
            }
        });
        jLabel56.setFont(new Font("Arial", 1, 12 ));
        jLabel56.setText("<html>Fraction of CaCO<sub>3</sub> Burial in neritic environments :<html>");
        jTextFieldSHALL_SC.setFont(new Font("Arial", 0, 12 ));
        jTextFieldSHALL_SC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSHALL_SC.setToolTipText("Please enter your value into the white box here:");
        GroupLayout calcifContentLayout = new GroupLayout(calcifContent);
        calcifContent.setLayout(calcifContentLayout);
        // All four buttons, the burial description and the field share one left-aligned column.
        // The Pelagic-only and Neritic-only buttons sit in a non-resizable subgroup so they share
        // a width.
        calcifContentLayout.setHorizontalGroup(
                calcifContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(calcifContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(calcifContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jRadioButton13)
                .add(jLabel56, GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
                .add(jRadioButton14, GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
                .add(calcifContentLayout.createParallelGroup(GroupLayout.TRAILING, false)
                .add(GroupLayout.LEADING, jRadioButton15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, jRadioButton16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(jTextFieldSHALL_SC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Buttons run top to bottom as Pelagic + Neritic, Neritic only, Pelagic only, No
        // Calcification, followed by the description and the field, with fixed heights of 17 to 23
        // pixels.
        calcifContentLayout.setVerticalGroup(
                calcifContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(calcifContentLayout.createSequentialGroup()
                .add(jRadioButton14, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jRadioButton16, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jRadioButton15, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jRadioButton13, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel56, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextFieldSHALL_SC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(11, 11, 11))
        );
        // A plain label stands in for a titled border over caco3FateContent, in 10-point Tahoma
        // and a blue close to the other headings.
        caco3FateLabel.setFont(new Font("Tahoma", 0, 10 ));
        caco3FateLabel.setForeground(new Color(0, 51, 255));
        caco3FateLabel.setText("<html>Fate of CaCO<sub>3</sub></html>");
        // The fate panel spans the top. Below it, a left column stacks calcification over calcium,
        // and a right column stacks lysocline (fixed at 255 pixels) over saturation, followed by a
        // fixed 39-pixel margin. The heading label is fixed at 317 pixels with a 9-pixel indent.
        GroupLayout caco3PanelLayout = new GroupLayout(caco3Panel);
        caco3Panel.setLayout(caco3PanelLayout);
        caco3PanelLayout.setHorizontalGroup(
                caco3PanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(caco3PanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(caco3PanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(caco3FateContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(GroupLayout.TRAILING, caco3PanelLayout.createSequentialGroup()
                .add(caco3PanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(calcifContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(calciumContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(caco3PanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(satContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(lysoContent, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE))
                .add(39, 39, 39))
                .add(caco3PanelLayout.createSequentialGroup()
                .add(9, 9, 9)
                .add(caco3FateLabel, GroupLayout.PREFERRED_SIZE, 317, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)))
                .addContainerGap())
        );
        // Heading, a 3-pixel gap and the fate panel come first; the two columns below are
        // top-aligned next to each other, then a fixed 69-pixel bottom margin.
        caco3PanelLayout.setVerticalGroup(
                caco3PanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(caco3PanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(caco3FateLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .add(3, 3, 3)
                .add(caco3FateContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(caco3PanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(caco3PanelLayout.createSequentialGroup()
                .add(calcifContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(calciumContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(caco3PanelLayout.createSequentialGroup()
                .add(lysoContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(satContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .add(69, 69, 69))
        );
        // caco3Panel was already added as a tab. JTabbedPane removes a component's existing tab
        // before inserting it again, so the panel still has a single CaCO3 tab, which stays
        // between Phosphorus and Biological.
        parametersPane.addTab("<html>CaCO<sub>3</sub></html>", caco3Panel);
        biologicalPanel.setBackground(new Color(255, 255, 255));
        phytoContent.setBackground(new Color(255, 255, 255));
        phytoContent.setBorder(BorderFactory.createTitledBorder(null, "Phytoplankton Population Dynamics", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        algalMortLabel.setFont(new Font("Arial", 1, 12 ));
        algalMortLabel.setText("Algal mortality rate");
        algalMortLabel1.setFont(new Font("Arial", 0, 12 ));
        algalMortLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        algalMortLabel1.setText("M  =");
        jTextFieldM.setFont(new Font("Arial", 0, 12 ));
        jTextFieldM.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldM.setToolTipText("Please enter your value into the white box here:");
        algalMortKey.setFont(new Font("Arial", 0, 12 ));
        algalMortKey.setText("d\u05bf\u00b9");
        algalGrowthLabel.setFont(new Font("Arial", 1, 12 ));
        algalGrowthLabel.setText("Algal maximum growth rate");
        halfSatLabel.setFont(new Font("Arial", 1, 12 ));
        halfSatLabel.setText("<html>Michaelis-Menten half-saturation constant for PO<sub>4</sub> limitation </html>");
        halfSatLabel1.setFont(new Font("Arial", 0, 12 ));
        halfSatLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        halfSatLabel1.setText("<html>PO4<sub>H</sub> =</html>");
        jTextFieldPO4H.setFont(new Font("Arial", 0, 12 ));
        jTextFieldPO4H.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldPO4H.setToolTipText("Please enter your value into the white box here:");
        halfSatKey.setFont(new Font("Arial", 0, 12 ));
        halfSatKey.setHorizontalAlignment(SwingConstants.LEFT);
        halfSatKey.setText("<html> mmol m<sup>-3</sup></html>");
        halfSatKey.setDoubleBuffered(true);
        jTextFieldMU.setFont(new Font("Arial", 0, 12 ));
        jTextFieldMU.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldMU.setToolTipText("Please enter your value into the white box here:");
        algalGrowthKey.setFont(new Font("Arial", 0, 12 ));
        algalGrowthKey.setText("d\u05bf\u00b9");
        algalGrowthLabel1.setFont(new Font("Arial", 0, 12 ));
        algalGrowthLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        algalGrowthLabel1.setText("<html>\u03bc<sub>o</sub> =</html>");
        GroupLayout phytoContentLayout = new GroupLayout(phytoContent);
        phytoContent.setLayout(phytoContentLayout);
        // Four columns: descriptions at 355 pixels, symbols, 73-pixel fields right-aligned, and
        // units at 111 pixels. The whole sequence is aligned to the trailing edge of the panel.
        phytoContentLayout.setHorizontalGroup(
                phytoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, phytoContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(phytoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(algalMortLabel, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE)
                .add(halfSatLabel, GroupLayout.PREFERRED_SIZE, 355, GroupLayout.PREFERRED_SIZE)
                .add(algalGrowthLabel, GroupLayout.DEFAULT_SIZE, 355, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phytoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(algalMortLabel1, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                .add(halfSatLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(algalGrowthLabel1))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phytoContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jTextFieldPO4H, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldMU, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldM, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phytoContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(halfSatKey, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                .add(algalGrowthKey, GroupLayout.DEFAULT_SIZE, 111, Short.MAX_VALUE)
                .add(algalMortKey, GroupLayout.PREFERRED_SIZE, 111, GroupLayout.PREFERRED_SIZE)))
        );
        // Rows run maximum growth rate, half-saturation constant, then mortality, each
        // baseline-aligned across all four columns.
        phytoContentLayout.setVerticalGroup(
                phytoContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(phytoContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(phytoContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldMU, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(algalGrowthLabel1)
                .add(algalGrowthLabel)
                .add(algalGrowthKey, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phytoContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldPO4H, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(halfSatLabel1)
                .add(halfSatLabel)
                .add(halfSatKey))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(phytoContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldM, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(algalMortLabel1)
                .add(algalMortLabel, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .add(algalMortKey, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The phytoplankton panel is fixed at 635 pixels, matching the other wide panels, with a
        // growable gap of preferred size 229 below it.
        GroupLayout biologicalPanelLayout = new GroupLayout(biologicalPanel);
        biologicalPanel.setLayout(biologicalPanelLayout);
        biologicalPanelLayout.setHorizontalGroup(
                biologicalPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(biologicalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(phytoContent, GroupLayout.PREFERRED_SIZE, 635, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(11, Short.MAX_VALUE))
        );
        biologicalPanelLayout.setVerticalGroup(
                biologicalPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(biologicalPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(phytoContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(229, Short.MAX_VALUE))
        );
        // Biological becomes the sixth tab, after CaCO3.
        parametersPane.addTab("Biological", biologicalPanel);
        isotopesPanel.setBackground(new Color(255, 255, 255));
        vEffectsContent.setBackground(new Color(255, 255, 255));
        vEffectsContent.setBorder(BorderFactory.createTitledBorder(null, "Vital Effects:", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 0, 204)));
        jPanel9.setBackground(new Color(255, 255, 255));
        jRadioButton3.setBackground(new Color(255, 255, 255));
        // jRadioButton3 and jRadioButton4 form the POC include pair; do not include is selected
        // initially.
        IsoPOCButtonGroup.add(jRadioButton3);
        jRadioButton3.setFont(new Font("Arial", 1, 12 ));
        jRadioButton3.setSelected(true);
        jRadioButton3.setText("do not include");
        jRadioButton4.setBackground(new Color(255, 255, 255));
        IsoPOCButtonGroup.add(jRadioButton4);
        jRadioButton4.setFont(new Font("Arial", 1, 12 ));
        jRadioButton4.setText("include");
        jRadioButton4.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButton4ActionPerformed(evt);
            }
        });
        // Lists the two POC buttons in one left-aligned column. Vertically, include sits above do
        // not include.
        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jRadioButton3)
                .add(jRadioButton4))
                .addContainerGap(21, Short.MAX_VALUE))
        );
        jPanel9Layout.setVerticalGroup(
                jPanel9Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel9Layout.createSequentialGroup()
                .add(jRadioButton4)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jRadioButton3)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4.setBackground(new Color(255, 255, 255));
        jRadioButton1.setBackground(new Color(255, 255, 255));
        // jRadioButton1 and jRadioButton2 form the PIC include pair; include is selected
        // initially, the opposite default to the POC pair.
        IsoPICButtonGroup.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Arial", 1, 12 ));
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("include");
        jRadioButton1.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jRadioButton1ActionPerformed(evt);
            }
        });
        jRadioButton2.setBackground(new Color(255, 255, 255));
        IsoPICButtonGroup.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Arial", 1, 12 ));
        jRadioButton2.setText("do not include");
        // Same column arrangement as the POC pair, with include above do not include.
        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jRadioButton2)
                .add(jRadioButton1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
                .add(jPanel4Layout.createSequentialGroup()
                .add(jRadioButton1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jRadioButton2)
                .addContainerGap(12, Short.MAX_VALUE))
        );
        jLabel11.setFont(new Font("Tahoma", 0, 10 ));
        jLabel11.setForeground(new Color(0, 51, 255));
        jLabel11.setText("<html> [ CO<sub>3</sub><sup>2-</sup> ] effect on PIC fractionation </html>");
        jLabel29.setFont(new Font("Tahoma", 0, 10 ));
        jLabel29.setForeground(new Color(0, 51, 255));
        jLabel29.setText("<html> [CO <sub>2</sub> (aq)] effect on POC Fractionation </html>");
        // The vital-effects panel stacks the PIC heading, the PIC buttons, the POC heading and the
        // POC buttons in one column, with both headings at least 144 pixels wide and 33 high.
        GroupLayout vEffectsContentLayout = new GroupLayout(vEffectsContent);
        vEffectsContent.setLayout(vEffectsContentLayout);
        vEffectsContentLayout.setHorizontalGroup(
                vEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(vEffectsContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(vEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel11, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .add(jLabel29, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)
                .add(jPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        vEffectsContentLayout.setVerticalGroup(
                vEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(vEffectsContentLayout.createSequentialGroup()
                .add(jLabel11, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel29, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel9, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(115, Short.MAX_VALUE))
        );
        del13cContent.setBackground(new Color(255, 255, 255));
        del13cContent.setBorder(BorderFactory.createTitledBorder(null, "\u03b4\u00b9\u00b3C of Different Sources", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jLabel67.setFont(new Font("Arial", 1, 12 ));
        jLabel67.setText("Fossil fuel carbon");
        jTextFieldDEL13CEMM.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldDEL13CEMM.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldDEL13CEMMActionPerformed(evt);
            }
        });
        jTextFieldDEL13CR.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldDEL13CR.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldDEL13CRActionPerformed(evt);
            }
        });
        jLabel66.setFont(new Font("Arial", 1, 12 ));
        jLabel66.setText("River carbon");
        jLabel78.setFont(new Font("Arial", 0, 12 ));
        jLabel78.setText("\u2030 vPDB");
        jLabel79.setFont(new Font("Arial", 0, 12 ));
        jLabel79.setText("\u2030 vPDB");
        // River carbon sits above fossil fuel carbon, each pairing a description, a 73-pixel field
        // and a unit label, with a fixed 34-pixel gap after the descriptions.
        GroupLayout del13cContentLayout = new GroupLayout(del13cContent);
        del13cContent.setLayout(del13cContentLayout);
        del13cContentLayout.setHorizontalGroup(
                del13cContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(del13cContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(del13cContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel67)
                .add(jLabel66))
                .add(34, 34, 34)
                .add(del13cContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(del13cContentLayout.createSequentialGroup()
                .add(jTextFieldDEL13CR, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel78))
                .add(del13cContentLayout.createSequentialGroup()
                .add(jTextFieldDEL13CEMM, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabel79)))
                .addContainerGap(163, Short.MAX_VALUE))
        );
        del13cContentLayout.setVerticalGroup(
                del13cContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(del13cContentLayout.createSequentialGroup()
                .add(del13cContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel66)
                .add(jTextFieldDEL13CR, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel78))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(del13cContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jLabel67)
                .add(jTextFieldDEL13CEMM, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel79))
                .addContainerGap(117, Short.MAX_VALUE))
        );
        fracEffectsContent.setBackground(new Color(255, 255, 255));
        fracEffectsContent.setBorder(BorderFactory.createTitledBorder(null, "Fractionation effects of different processes", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_JUSTIFICATION, new Font("Tahoma", 0, 11 ), new Color(0, 51, 204)));
        jLabel72.setFont(new Font("Arial", 1, 12 ));
        jLabel72.setText("CO2 from air to sea");
        jLabel69.setFont(new Font("Arial", 1, 12 ));
        jLabel69.setText("CO2 from sea to air");
        jLabel70.setFont(new Font("Arial", 1, 12 ));
        jLabel70.setText("Calcification");
        jLabel71.setFont(new Font("Arial", 1, 12 ));
        jLabel71.setText("Photosynthesis");
        jTextFieldFRACASG.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldFRACASG.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldFRACASGActionPerformed(evt);
            }
        });
        jTextFieldFRACSAG.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldFRACSAG.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldFRACSAGActionPerformed(evt);
            }
        });
        jTextFieldPIC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldPIC.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldPICActionPerformed(evt);
            }
        });
        jTextFieldPOC.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldPOC.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                jTextFieldPOCActionPerformed(evt);
            }
        });
        jLabel59.setFont(new Font("Arial", 0, 12 ));
        jLabel59.setText("\u2030 vPDB");
        jLabel64.setFont(new Font("Arial", 0, 12 ));
        jLabel64.setText("\u2030 vPDB");
        jLabel65.setFont(new Font("Arial", 0, 12 ));
        jLabel65.setText("\u2030 vPDB");
        jLabel68.setFont(new Font("Arial", 0, 12 ));
        jLabel68.setText("\u2030 vPDB");
        // Descriptions, then 73-pixel fields right-aligned, then unit labels, with a fixed
        // 170-pixel right margin. Vertically the rows run photosynthesis (POC), calcification
        // (PIC), sea to air, then air to sea.
        GroupLayout fracEffectsContentLayout = new GroupLayout(fracEffectsContent);
        fracEffectsContent.setLayout(fracEffectsContentLayout);
        fracEffectsContentLayout.setHorizontalGroup(
                fracEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(fracEffectsContentLayout.createSequentialGroup()
                .addContainerGap()
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel72)
                .add(jLabel69)
                .add(jLabel70)
                .add(jLabel71))
                .add(28, 28, 28)
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(jTextFieldPOC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldPIC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldFRACSAG, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .add(jTextFieldFRACASG, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(jLabel59)
                .add(jLabel64)
                .add(jLabel65)
                .add(jLabel68))
                .add(170, 170, 170))
        );
        fracEffectsContentLayout.setVerticalGroup(
                fracEffectsContentLayout.createParallelGroup(GroupLayout.LEADING)
                .add(fracEffectsContentLayout.createSequentialGroup()
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldPOC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel71)
                .add(jLabel59))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldPIC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel70)
                .add(jLabel64))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldFRACSAG, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel69)
                .add(jLabel65))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(fracEffectsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jTextFieldFRACASG, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
                .add(jLabel72)
                .add(jLabel68))
                .addContainerGap(12, Short.MAX_VALUE))
        );
        // The fractionation panel (fixed at 450 pixels) and the source panel stack on the left,
        // and the vital-effects panel stands to their right.
        GroupLayout isotopesPanelLayout = new GroupLayout(isotopesPanel);
        isotopesPanel.setLayout(isotopesPanelLayout);
        isotopesPanelLayout.setHorizontalGroup(
                isotopesPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(isotopesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(isotopesPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(fracEffectsContent, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
                .add(del13cContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(vEffectsContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // The vital-effects panel is top-aligned beside the left stack of fractionation above
        // sources.
        isotopesPanelLayout.setVerticalGroup(
                isotopesPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, isotopesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(isotopesPanelLayout.createParallelGroup(GroupLayout.TRAILING)
                .add(GroupLayout.LEADING, vEffectsContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(isotopesPanelLayout.createSequentialGroup()
                .add(fracEffectsContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(del13cContent, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Isotopes is the last tab.
        parametersPane.addTab("Isotopes", isotopesPanel);
        // Only a prompt for the Default button next to it; the reset is done in
        // defaultsActionPerformed.
        defaultLabel.setFont(new Font("Arial", 0, 12 ));
        defaultLabel.setText("To reset all the parameters to their defaults click here:");
        close.setFont(new Font("Arial", 0, 12 ));
        close.setText("Close");
        // Close discards edits still in the fields, see closeActionPerformed.
        close.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                closeActionPerformed(evt);
            }
        });
        applyClose.setFont(new Font("Arial", 0, 12 ));
        applyClose.setText("Apply and Close");
        // Apply and Close runs the full parse-and-check pass in applyCloseActionPerformed.
        applyClose.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                applyCloseActionPerformed(evt);
            }
        });
        defaults.setFont(new Font("Arial", 0, 12 ));
        defaults.setText("Default");
        // Default runs defaultsActionPerformed, which calls setParameterDefaults on
        // Global.modelGui and reloads the fields.
        defaults.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent evt){
                defaultsActionPerformed(evt);
            }
        });
        // The title spans at least 671 pixels. The tab pane is fixed at 661 pixels, and the
        // Default row and the Close and Apply row are right-aligned beneath it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .add(64, 64, 64)
                .add(defaultLabel)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(defaults, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(close, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(applyClose)))
                .addContainerGap())
                .add(GroupLayout.LEADING, windowTitle, GroupLayout.DEFAULT_SIZE, 671, Short.MAX_VALUE)
                .add(GroupLayout.LEADING, layout.createSequentialGroup()
                .add(parametersPane, GroupLayout.PREFERRED_SIZE, 661, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())))
        );
        // A flexible gap between the 395-pixel-high tab pane and the button rows takes any extra
        // height. Default and its prompt are baseline-aligned, with a fixed 6-pixel gap above the
        // Apply and Close row.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(windowTitle)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(parametersPane, GroupLayout.PREFERRED_SIZE, 395, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(defaults)
                .add(defaultLabel))
                .add(6, 6, 6)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(applyClose)
                .add(close))
                .addContainerGap())
        );
        // Sets the tab pane's accessible name to an empty string.
        parametersPane.getAccessibleContext().setAccessibleName("");
        // Computes the frame size from all the preferred sizes above, so it must come after every
        // setLayout and group. The constructor relies on it having run before centring.
        pack();
    }
    
    /**
     * Disposes without reading any field. Values already stored by radio-button clicks or by
     * pressing Enter in a fraction field stay in Global.modelGui; only text typed since then is
     * lost.
     */
    private void closeActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    /**
     * Runs in three stages. First it parses every field except the fixed depth, then it
     * range-checks each value in turn, passing accepted ones to their setters and flagging
     * rejected ones, so valid entries are stored even when others fail. Last, the six fraction
     * checks validate and store the carbon and phosphorus groups. If anything failed, getValues
     * puts the stored values back into the fields and the window stays open; otherwise it is
     * disposed.
     */
    private void applyCloseActionPerformed(ActionEvent evt) {
        try {
            // Cleared at the start so a failure left over from an earlier Enter-key check or an
            // earlier Apply cannot keep the window open.
            flag=false;
            
            //          SET ALL THE VALUES OF THE PARAMETERS
            double OA= Double.valueOf(jTextFieldOA.getText()).doubleValue();
            // All parsing happens here, before any setter. Double.valueOf ignores surrounding
            // spaces but throws NumberFormatException on empty text or text like "abc" or "1,5",
            // which jumps straight to the catch at the end before anything is stored.
            double AV= Double.valueOf(jTextFieldAV.getText()).doubleValue();
            
            double KMD= Double.valueOf(jTextFieldKMD.getText()).doubleValue();
            double KSM= Double.valueOf(jTextFieldKSM.getText()).doubleValue();
            
            double SD= Double.valueOf(jTextFieldSD.getText()).doubleValue();
            double DD= Double.valueOf(jTextFieldDD.getText()).doubleValue();
            double MD= Double.valueOf(jTextFieldMD.getText()).doubleValue();
            
            // The total of the three box thicknesses. For example, SD 100, MD 1000 and DD 2630
            // give exactly 3730 and are stored without asking, while 3729 or 3731 brings up the
            // yes/no dialog.
            double DEPTH=SD+MD+DD;
            
            double M=Double.valueOf(jTextFieldM.getText()).doubleValue();
            double MU = Double.valueOf(jTextFieldMU.getText()).doubleValue();
            double PO4H=Double.valueOf(jTextFieldPO4H.getText()).doubleValue();
            
            double RP=Double.valueOf(jTextFieldRP.getText()).doubleValue();
            double RC=Double.valueOf(jTextFieldRC.getText()).doubleValue();
            double RA=Double.valueOf(jTextFieldRA.getText()).doubleValue();
            double RN=Double.valueOf(jTextFieldRN.getText()).doubleValue();
            double AN=Double.valueOf(jTextFieldAN.getText()).doubleValue();
            
            double SHALL_SC=Double.valueOf(jTextFieldSHALL_SC.getText()).doubleValue();
            
            double MDCAL=Double.valueOf(jTextFieldMDCAL.getText()).doubleValue();
            double SDCAL=Double.valueOf(jTextFieldSDCAL.getText()).doubleValue();
            
            double POC=Double.valueOf(jTextFieldPOC.getText()).doubleValue();
            double PIC=Double.valueOf(jTextFieldPIC.getText()).doubleValue();
            double FRACSAG=Double.valueOf(jTextFieldFRACSAG.getText()).doubleValue();
            double FRACASG=Double.valueOf(jTextFieldFRACASG.getText()).doubleValue();
            double D13CR=Double.valueOf(jTextFieldDEL13CR.getText()).doubleValue();
            double D13CEMM=Double.valueOf(jTextFieldDEL13CEMM.getText()).doubleValue();
            
            double CALC_N=Double.valueOf(jTextFieldcalcn.getText()).doubleValue();
            
            double CALIONCON=Double.valueOf(jTextFieldCALIONCON.getText()).doubleValue();
            
            //ERROR CHECKING and assigning the values
            if (OA<=0){
                JOptionPane.showMessageDialog(this, "The area of the ocean cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setOA(OA);
            
            // This is an exact comparison of doubles, so any total other than 3730.0 goes to the
            // dialog.
            if (DEPTH==3730) {
                // The thicknesses are parsed again from the field text rather than reusing SD, MD
                // and DD. The text hasn't changed since the first parse, so the same numbers are
                // stored.
                Global.modelGui.setDD(Double.valueOf(jTextFieldDD.getText()).doubleValue());
                Global.modelGui.setMD(Double.valueOf(jTextFieldMD.getText()).doubleValue());
                Global.modelGui.setSD(Double.valueOf(jTextFieldSD.getText()).doubleValue());
            }
            else {
                // Because no options are passed, the standard Yes and No buttons appear. Closing
                // the dialog returns CLOSED_OPTION, which is not YES_OPTION and is therefore
                // treated like No.
                int answer =  JOptionPane.showOptionDialog(this,
                        "SD , MD, DD do not add up to 3730m (Average Earth ocean depth) " +
                        "\nWould you like to continue anyway",
                        "Computer Says NO",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        null,
                        null);
                // Yes stores all three thicknesses even when their total is far from 3730; no
                // lower bound on any single thickness is checked. No leaves them unstored and sets
                // flag, so the window stays open with the stored thicknesses reloaded.
                if (answer == JOptionPane.YES_OPTION) {
                    Global.modelGui.setDD(Double.valueOf(jTextFieldDD.getText()).doubleValue());
                    Global.modelGui.setSD(Double.valueOf(jTextFieldSD.getText()).doubleValue());
                    Global.modelGui.setMD(Double.valueOf(jTextFieldMD.getText()).doubleValue());
                }
                else flag=true;
            }
            
            // Zero is accepted for the mixing coefficients, unlike most inputs below, which must
            // be strictly positive.
            if(KMD<0){
                JOptionPane.showMessageDialog(this, "The value for Ocean Mixing Coefficient Middle to Deep (KMD)" +
                        " cannot be less than 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setKMD(KMD);
            
            // Same rule as KMD: negative values are rejected, and 0 is stored.
            if(KSM<0){
                JOptionPane.showMessageDialog(this, "The value for Ocean Mixing Coefficient Middle to Surface (KSM)" +
                        " cannot be less than 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setKSM(KSM);
            
            // Each riverine input must be strictly positive; an entry of 0 shows the error and
            // leaves the previous stored value.
            if(RP<=0){
                JOptionPane.showMessageDialog(this, "The value for Riverine Phosphate Input (RP)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setRP(RP);
            
            if(RC<=0){
                JOptionPane.showMessageDialog(this, "The value for Riverine Carbon Input (RC)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setRC(RC);
            
            if(RA<=0){
                JOptionPane.showMessageDialog(this, "The value for Riverine Alkalinity Input (RA)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setRA(RA);
            
            if(RN<=0){
                JOptionPane.showMessageDialog(this, "The value for Riverine Nitrogen Input (RN)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setRN(RN);
            
            // Atmospheric nitrogen follows the same strictly positive rule as the river inputs.
            if(AN<=0){
                JOptionPane.showMessageDialog(this, "The value for maximum (AN) cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setAN(AN);
            
            // The atmosphere volume must be strictly positive; it is entered in units of 10 to the
            // 18 mol, as the label beside the field shows.
            if(AV<=0){
                JOptionPane.showMessageDialog(this, "The value for Atmosphere Volume (AV)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setAV(AV);
            
            // Mortality, maximum growth and half-saturation must each be strictly positive. The
            // growth rate is stored through setMUMAX.
            if(M<=0){
                JOptionPane.showMessageDialog(this, "The value for Algal Mortality Rate (M)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setM(M);
            
            if(MU<=0){
                JOptionPane.showMessageDialog(this, "The value for Algal Growth Rate (MU)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setMUMAX(MU);
            
            // An entry of 0 is rejected here as well; only positive values reach setPO4H.
            if(PO4H<=0){
                JOptionPane.showMessageDialog(this, "The value for PO4 uptake half - saturation constant (PO4H)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setPO4H(PO4H);
            
            // The neritic burial fraction must be strictly positive. The No Calcification and
            // Pelagic-only buttons write 0.05 into this field, so those modes pass the check.
            if(SHALL_SC<=0){
                JOptionPane.showMessageDialog(this, "The value for Calcium Ion Concentration (SHALLSC)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setSHALL_SC(SHALL_SC);
            
            // Zero is accepted for the surface dissolution fraction, but the middle fraction
            // checked next must be strictly positive.
            if(SDCAL<0){
                JOptionPane.showMessageDialog(this, "The value for Fraction of Carbon Remineralised in the Surface (SDCAL)" +
                        " cannot be less than 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setSD_CAL(SDCAL);
            
            if(MDCAL<=0){
                JOptionPane.showMessageDialog(this, "The value for Fraction of Carbon Remineralised in the Middle (MDCAL)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setMD_CAL(MDCAL);
            
            // The calcium ion concentration must be strictly positive.
            if(CALIONCON<=0){
                JOptionPane.showMessageDialog(this, "The value for Calcium Ion Concentration (CALIONCON)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setCALIONCON(CALIONCON);
            
            // POC, FRACSAG, FRACASG, D13CR and D13CEMM are rejected only at or below -100, so
            // negative entries such as -25 are stored. PIC alone must be strictly positive.
            if(POC<=-100){
                JOptionPane.showMessageDialog(this, "The value for Fractionation effects of Photosynthesis (POC)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setFRACPOC(POC);
            
            // PIC uses the strictly positive rule, unlike the other isotope values around it.
            if(PIC<=0){
                JOptionPane.showMessageDialog(this, "The value for Fractionation effects of Calcification (PIC)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setFRACPIC(PIC);
            
            if(FRACSAG<=-100){
                JOptionPane.showMessageDialog(this, "The value for Fractionation effects of CO2 from sea to air (SAG)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setFRACSAG(FRACSAG);
            
            if(FRACASG<=-100){
                JOptionPane.showMessageDialog(this, "The value for Fractionation effects of CO2 from air to sea (ASG)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setFRACASG(FRACASG);
            
            if(D13CR<=-100){
                JOptionPane.showMessageDialog(this, "The value for River water carbon (DEL13CR)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setD13CR(D13CR);
            
            if(D13CEMM<=-100){
                JOptionPane.showMessageDialog(this, "The value for Fossil fuel carbon (DEL13CEMM)" +
                        " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                flag = true;
            }
            else Global.modelGui.setD13CEMM(D13CEMM);
            // The depth is read only when the Fixed button is selected. This parse comes after the
            // setters above have run, so a non-numeric depth reaches the catch with those earlier
            // values already stored.
            if (jRadioButtonFLYSCO.isSelected()) {
                double F_LYSO_D= Double.valueOf(jTextFieldF_LYSO_D.getText()).doubleValue();
                // The depth is also required to have the stored fixed-lysocline flag set. The
                // Fixed button's handler sets that flag, and getValues selects the button from it,
                // so the two normally agree.
                if(Global.modelGui.getF_LYSO_DFLAG()==true){
                    // The boundary is inclusive on the accepted side: 0.1 is stored, while 0.05
                    // shows the error and sets flag.
                    if(F_LYSO_D<.1){
                        JOptionPane.showMessageDialog(this, "The value for fixed lysocline cannot be less than 0.1 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                        flag = true;
                    }
                    else Global.modelGui.setF_LYSO_D(F_LYSO_D);
                }
            }
            // The order was parsed above regardless, but it is range-checked and stored only while
            // the saturation flag is set. With no selected, its handler has already stored 2.0.
            if(Global.modelGui.getSATCALCNFLAG()==true){
                if(CALC_N<=0){
                    JOptionPane.showMessageDialog(this, "The value for Satuation state-dependant calcification" +
                            " cannot be less than or equal to 0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                    flag = true;
                }
                else Global.modelGui.setCALC_N(CALC_N);
            }
            // The six fraction checks run in this order, and each re-reads the fields. When one
            // finds a non-positive remainder, it resets all three entered fields of its group from
            // Global.modelGui, so the later checks of that group see the restored values instead
            // of the rejected ones. Each passing check stores all three fractions of its group.
            checkSRP();
            checkSFP();
            checkMRP();
            checkSRC();
            checkSFC();
            checkMRC();
            //if all ok then exit parameters window, else reset the fields to the current model values
            if (flag) getValues();
            else dispose();
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            // Reached from any parse failure. Neither flag nor getValues is touched here, so the
            // window stays open with the user's text, including the bad entry. Anything stored
            // before the failing parse, such as values from the earlier setters when the fixed
            // depth is bad, stays stored.
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Calls setParameterDefaults on Global.modelGui, then reloads every field and the lysocline
     * and saturation buttons from its getters. The window stays open so the reset values can be
     * reviewed.
     */
    private void defaultsActionPerformed(ActionEvent evt) {
        Global.modelGui.setParameterDefaults();
        getValues();
    }
    
    /**
     * Choosing no stores an order of 2.0 and clears the stored flag at once, before Apply. The
     * field shows "2.0" so that Apply's unconditional parse of it succeeds.
     */
    private void jRadioButtonSATCALCNActionPerformed(ActionEvent evt) {
        jTextFieldcalcn.setText("2.0");
        Global.modelGui.setCALC_N(2.0);
        Global.modelGui.setSATCALCNFLAG(false);}
    
    /**
     * Choosing yes only shows the stored order and sets the flag. A new order typed in the field
     * is range-checked and stored later, by Apply.
     */
    private void jRadioButtonSATCALCYActionPerformed(ActionEvent evt) {
        jTextFieldcalcn.setText(Double.toString(Global.modelGui.getCALC_N()));
        Global.modelGui.setSATCALCNFLAG(true);}
    
    /**
     * Neritic only shows the stored burial fraction and unlocks its field. Unlike the other three
     * calcification buttons, it leaves the stored value as it is.
     */
    private void jRadioButton16ActionPerformed(ActionEvent evt) {
        jTextFieldSHALL_SC.setText(Double.toString(Global.modelGui.getSHALL_SC()));
        jTextFieldSHALL_SC.setEditable(true);}
    
    /**
     * Pelagic only stores a burial fraction of 0.05, shows it, and locks the field so Apply
     * re-stores that same value.
     */
    private void jRadioButton15ActionPerformed(ActionEvent evt) {
        Global.modelGui.setSHALL_SC(0.05);
        jTextFieldSHALL_SC.setText(Double.toString(Global.modelGui.getSHALL_SC()));
        jTextFieldSHALL_SC.setEditable(false);}
    
    /**
     * Pelagic + Neritic stores 0.05 and shows it, but leaves the field editable, so the user can
     * enter another positive value before Apply.
     */
    private void jRadioButton14ActionPerformed(ActionEvent evt) {
        Global.modelGui.setSHALL_SC(0.05);
        jTextFieldSHALL_SC.setText(Double.toString(Global.modelGui.getSHALL_SC()));
        jTextFieldSHALL_SC.setEditable(true);
    }
    
    /**
     * No Calcification stores 0.05 and locks the field, the same effect on the stored value as
     * Pelagic only.
     */
    private void jRadioButton13ActionPerformed(ActionEvent evt) {
        Global.modelGui.setSHALL_SC(0.05);
        jTextFieldSHALL_SC.setText(Double.toString(Global.modelGui.getSHALL_SC()));
        jTextFieldSHALL_SC.setEditable(false);
    }
    
    /**
     * Switching to the variable lysocline empties and locks the depth field. Apply reads the depth
     * only when Fixed is selected, so the empty text is never parsed.
     */
    private void jRadioButtonVLYSCOActionPerformed(ActionEvent evt) {
        jTextFieldF_LYSO_D.setText("");
        jTextFieldF_LYSO_D.setEditable(false);
        Global.modelGui.setF_LYSO_DFLAG(false);
    }
    
    /**
     * Switching to the fixed lysocline fills the field with Double.toString of the stored depth.
     * For example, 3.5 appears as "3.5", whereas getValues would show "3.50".
     */
    private void jRadioButtonFLYSCOActionPerformed(ActionEvent evt) {
        jTextFieldF_LYSO_D.setText(Double.toString(Global.modelGui.getF_LYSO_D()));
        jTextFieldF_LYSO_D.setEditable(true);
        Global.modelGui.setF_LYSO_DFLAG(true);
    }
    
    /**
     * Enter in SRP, MRP or SFP runs the matching check immediately, so a valid group is stored and
     * DRP refreshed before Apply.
     */
    private void jTextFieldSRPActionPerformed(ActionEvent evt) {checkSRP();}
    private void jTextFieldMRPActionPerformed(ActionEvent evt) {checkMRP();}
    private void jTextFieldSFPActionPerformed(ActionEvent evt) {checkSFP();}
    private void jRadioButton4ActionPerformed(ActionEvent evt) {}
    
    private void jRadioButton1ActionPerformed(ActionEvent evt) {}
    
    private void jTextFieldFRACASGActionPerformed(ActionEvent evt) {}
    private void jTextFieldPOCActionPerformed(ActionEvent evt) {}
    private void jTextFieldPICActionPerformed(ActionEvent evt) {}
    
    private void jTextFieldFRACSAGActionPerformed(ActionEvent evt) {}
    private void jTextFieldDEL13CEMMActionPerformed(ActionEvent evt) {}
    private void jTextFieldDEL13CRActionPerformed(ActionEvent evt) {
        parametersPane.getSelectedIndex();
    }
    
    /**
     * The carbon fields behave like the phosphorus ones: Enter runs the matching check, which
     * stores the group and refreshes DRC when it passes.
     */
    private void jTextFieldSRCActionPerformed(ActionEvent evt) {checkSRC();}
    private void jTextFieldMRCActionPerformed(ActionEvent evt) {checkMRC();}
    private void jTextFieldSFCActionPerformed(ActionEvent evt) {checkSFC();}
    private void jTextFieldcalcnActionPerformed(ActionEvent evt) {}
    private void jTextFieldCALIONCONActionPerformed(ActionEvent evt) {}
    
    /**
     * Tests the surface phosphorus fraction, then the whole group through DR = 1 - MRP - SFP -
     * SRP, which must stay above zero. For example, MRP 0.25, SFP 0.125 and SRP 0.5 give DR 0.125,
     * which is shown in DRP while all three are stored. MRP 0.25, SFP 0.25 and SRP 0.5 give DR 0
     * and are rejected. Any parse error in the three fields lands in the catch and sets flag.
     */
    private void checkSRP()
    {
        try{
            // Only SRP is tested for positivity here; SFP and MRP get the same test in their own
            // check methods.
            if(Double.valueOf(jTextFieldSRP.getText()).doubleValue()<=0.0) {
                JOptionPane.showMessageDialog(this, "The value for Fraction of TPP Regenerated in the Surface (SRP)" +
                        " cannot be less than or equal to 0.0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                // Restores only SRP from the stored value; MRP and SFP keep whatever was typed.
                jTextFieldSRP.setText(Double.toString(Global.modelGui.getSRP()));
                flag=true;
                return;}
            // Built from the current text of all three fields, so a non-numeric MRP or SFP also
            // ends in the catch, even when SRP itself is fine.
            double DR = 1.0 - Double.valueOf(jTextFieldMRP.getText()).doubleValue() - Double.valueOf(jTextFieldSFP.getText()).doubleValue() - Double.valueOf(jTextFieldSRP.getText()).doubleValue();
            // A total of 1 or more fails. Any total below 1 passes, with the rest going to DRP.
            if(DR<=0.0) {
                JOptionPane.showMessageDialog(this, "The sum of values MRP DRP SRP SFP must be equal to 1 \nPlease choose other values which add up to 1", "Input error" , JOptionPane.ERROR_MESSAGE);
                // On failure all three entered fields go back to the stored values, which keeps
                // the group consistent for the checks that run after this one.
                jTextFieldSFP.setText(Double.toString(Global.modelGui.getSFP()));
                jTextFieldSRP.setText(Double.toString(Global.modelGui.getSRP()));
                jTextFieldMRP.setText(Double.toString(Global.modelGui.getMRP()));
                // DRP is refilled from the stored getDRP value rather than recomputed from the
                // restored fractions, passed through Global.roundDouble with 4.
                jTextFieldDRP.setText(Double.toString(Global.roundDouble(Global.modelGui.getDRP(),4)));
                flag=true;
                return;
            }
            else {
                // Only the displayed DRP goes through Global.roundDouble. The three stored
                // fractions are the raw parsed values, and DRP itself is not passed to any setter
                // here.
                jTextFieldDRP.setText(Double.toString(Global.roundDouble(DR,4)));
                Global.modelGui.setSFP(Double.valueOf(jTextFieldSFP.getText()).doubleValue());
                Global.modelGui.setSRP(Double.valueOf(jTextFieldSRP.getText()).doubleValue());
                Global.modelGui.setMRP(Double.valueOf(jTextFieldMRP.getText()).doubleValue());
            }
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            // The dialog shows the exception text first, followed by a generic hint, and then flag
            // is set. Unlike the range failures, no field is restored here.
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
            flag = true;
        }
    }
    /**
     * Same group computation as checkSRP. The first test is on SFP instead, and only SFP is
     * restored when it is zero or negative. Example: SFP -0.1 is rejected before the sum is
     * formed, even if the total would be below 1.
     */
    private void checkSFP()
    {
        try{
            if(Double.valueOf(jTextFieldSFP.getText()).doubleValue()<=0.0) {
                JOptionPane.showMessageDialog(this, "The value for Fraction of TPP Sediment out (SFP)" +
                        " cannot be less than or equal to 0.0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                // Restores only SFP from the stored value and returns, so the group sum is not
                // computed for this entry.
                jTextFieldSFP.setText(Double.toString(Global.modelGui.getSFP()));
                flag=true;
                return;}
            else {
                // Identical remainder to checkSRP and checkMRP, so a passing group gives the same
                // DRP whichever of the three checks runs.
                double DR = 1.0 - Double.valueOf(jTextFieldMRP.getText()).doubleValue() - Double.valueOf(jTextFieldSFP.getText()).doubleValue() - Double.valueOf(jTextFieldSRP.getText()).doubleValue();
                if(DR<=0.0) {
                    JOptionPane.showMessageDialog(this, "The sum of values MRP DRP SRP SFP must be equal to 1 \nPlease choose other values which add up to 1", "Input error" , JOptionPane.ERROR_MESSAGE);
                    jTextFieldSFP.setText(Double.toString(Global.modelGui.getSFP()));
                    jTextFieldSRP.setText(Double.toString(Global.modelGui.getSRP()));
                    jTextFieldMRP.setText(Double.toString(Global.modelGui.getMRP()));
                    jTextFieldDRP.setText(Double.toString(Global.roundDouble(Global.modelGui.getDRP(),4)));
                    flag=true;
                    return;
                }
                else {
                    jTextFieldDRP.setText(Double.toString(Global.roundDouble(DR,4)));
                    Global.modelGui.setSFP(Double.valueOf(jTextFieldSFP.getText()).doubleValue());
                    Global.modelGui.setSRP(Double.valueOf(jTextFieldSRP.getText()).doubleValue());
                    Global.modelGui.setMRP(Double.valueOf(jTextFieldMRP.getText()).doubleValue());
                }
            }
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
            flag = true;
        }
    }
    /**
     * Same group computation as checkSRP, with the first test on MRP. Example: MRP 0 is rejected
     * even though SRP 0.5 and SFP 0.125 would leave a positive remainder.
     */
    private void checkMRP()
    {
        try{
            if(Double.valueOf(jTextFieldMRP.getText()).doubleValue()<=0.0) {
                JOptionPane.showMessageDialog(this, "The value for Fraction of TPP Sediment out  (Middle)(MRP)" +
                        " cannot be less than or equal to 0.0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                // Restores only MRP; the other two fields are left as typed.
                jTextFieldMRP.setText(Double.toString(Global.modelGui.getMRP()));
                flag=true;
                return;}
            double DR = 1.0 - Double.valueOf(jTextFieldMRP.getText()).doubleValue() - Double.valueOf(jTextFieldSFP.getText()).doubleValue() - Double.valueOf(jTextFieldSRP.getText()).doubleValue();
            if(DR<=0.0) {
                JOptionPane.showMessageDialog(this, "The sum of values DRP SRP SFP MRP must be equal to 1 \nPlease choose other values which add up to 1", "Input error" , JOptionPane.ERROR_MESSAGE);
                jTextFieldSFP.setText(Double.toString(Global.modelGui.getSFP()));
                jTextFieldSRP.setText(Double.toString(Global.modelGui.getSRP()));
                jTextFieldMRP.setText(Double.toString(Global.modelGui.getMRP()));
                jTextFieldDRP.setText(Double.toString(Global.roundDouble(Global.modelGui.getDRP(),4)));
                flag=true;
                return;
            }
            else {
                jTextFieldDRP.setText(Double.toString(Global.roundDouble(DR,4)));
                Global.modelGui.setSFP(Double.valueOf(jTextFieldSFP.getText()).doubleValue());
                Global.modelGui.setSRP(Double.valueOf(jTextFieldSRP.getText()).doubleValue());
                Global.modelGui.setMRP(Double.valueOf(jTextFieldMRP.getText()).doubleValue());
            }
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
            flag = true;
        }
    }
    
    /**
     * Carbon counterpart of checkSRP. It tests SRC first, then DRC = 1 - MRC - SFC - SRC, which
     * must be above zero. For example, SRC 0.5, MRC 0.25 and SFC 0.0625 give DRC 0.1875, which is
     * displayed while all three are stored. SRC 0.5, MRC 0.5 and SFC 0.0625 give a negative
     * remainder, and all three fields are reset from the stored values.
     */
    private void checkSRC()
    {try{
            if(Double.valueOf(jTextFieldSRC.getText()).doubleValue()<=0.0) {
                JOptionPane.showMessageDialog(this, "The value for Fraction of TPP Regenerated in the Surface (SRC)" +
                        " cannot be less than or equal to 0.0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                // Only SRC is put back; MRC and SFC stay as entered.
                jTextFieldSRC.setText(Double.toString(Global.modelGui.getSRC()));
                flag = true;
                return;
            }
            // Read from the live text of all three carbon fields, so any non-numeric entry among
            // them is reported through the catch below.
            double DRC = 1.0 - Double.valueOf(jTextFieldMRC.getText()).doubleValue() - Double.valueOf(jTextFieldSFC.getText()).doubleValue() - Double.valueOf(jTextFieldSRC.getText()).doubleValue();
            if(DRC<=0.0) {
                JOptionPane.showMessageDialog(this, "The sum of values MRC DRC SRC SFC must be equal to 1 \nPlease choose other values which add up to 1", "Input error" , JOptionPane.ERROR_MESSAGE);
                jTextFieldSFC.setText(Double.toString(Global.modelGui.getSFC()));
                jTextFieldSRC.setText(Double.toString(Global.modelGui.getSRC()));
                jTextFieldMRC.setText(Double.toString(Global.modelGui.getMRC()));
                // DRC is refilled from the stored getDRC value, not recomputed from the restored
                // fractions.
                jTextFieldDRC.setText(Double.toString(Global.roundDouble(Global.modelGui.getDRC(),4)));
                flag = true;
                return;
            }
            else {
                // The three stored carbon fractions are the raw parsed values; only the displayed
                // DRC goes through Global.roundDouble.
                jTextFieldDRC.setText(Double.toString(Global.roundDouble(DRC,4)));
                Global.modelGui.setSFC(Double.valueOf(jTextFieldSFC.getText()).doubleValue());
                Global.modelGui.setSRC(Double.valueOf(jTextFieldSRC.getText()).doubleValue());
                Global.modelGui.setMRC(Double.valueOf(jTextFieldMRC.getText()).doubleValue());
            }
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
            flag = true;
        }
    }
    /**
     * Same as checkSRC, with the first test on SFC. Only SFC is restored when it is zero or
     * negative.
     */
    private void checkSFC()
    {try{
            if(Double.valueOf(jTextFieldSFC.getText()).doubleValue()<=0.0) {
                JOptionPane.showMessageDialog(this, "The value for Fraction of TPP Sediment out (SFC)" +
                        " cannot be less than or equal to 0.0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                jTextFieldSFC.setText(Double.toString(Global.modelGui.getSFC()));
                flag = true;
                return;
            }
            double DRC = 1.0 - Double.valueOf(jTextFieldMRC.getText()).doubleValue() - Double.valueOf(jTextFieldSFC.getText()).doubleValue() - Double.valueOf(jTextFieldSRC.getText()).doubleValue();
            if(DRC<=0.0) {
                JOptionPane.showMessageDialog(this, "The sum of values MRC DRC SRC SFC must be equal to 1 \nPlease choose other values which add up to 1", "Input error" , JOptionPane.ERROR_MESSAGE);
                jTextFieldSFC.setText(Double.toString(Global.modelGui.getSFC()));
                jTextFieldSRC.setText(Double.toString(Global.modelGui.getSRC()));
                jTextFieldMRC.setText(Double.toString(Global.modelGui.getMRC()));
                jTextFieldDRC.setText(Double.toString(Global.roundDouble(Global.modelGui.getDRC(),4)));
                flag=true;
                return;
            }
            else {
                jTextFieldDRC.setText(Double.toString(Global.roundDouble(DRC,4)));
                Global.modelGui.setSFC(Double.valueOf(jTextFieldSFC.getText()).doubleValue());
                Global.modelGui.setSRC(Double.valueOf(jTextFieldSRC.getText()).doubleValue());
                Global.modelGui.setMRC(Double.valueOf(jTextFieldMRC.getText()).doubleValue());
            }
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
            flag = true;
        }
    }
    /**
     * Same as checkSRC, with the first test on MRC. Only MRC is restored when it is zero or
     * negative.
     */
    private void checkMRC()
    {try{
            if(Double.valueOf(jTextFieldMRC.getText()).doubleValue()<=0.0) {
                JOptionPane.showMessageDialog(this, "The value for Fraction of TPP Sediment out  (Middle)(MRC)" +
                        " cannot be less than or equal to 0.0 \nPlease choose another value", "Input error" , JOptionPane.ERROR_MESSAGE);
                jTextFieldMRC.setText(Double.toString(Global.modelGui.getMRC()));
                flag=true;
                return;}
            double DRC = 1.0 - Double.valueOf(jTextFieldMRC.getText()).doubleValue() - Double.valueOf(jTextFieldSFC.getText()).doubleValue() - Double.valueOf(jTextFieldSRC.getText()).doubleValue();
            if(DRC<=0.0) {
                JOptionPane.showMessageDialog(this, "The sum of values DRC SRC SFC MRC must be equal to 1 \nPlease choose other values which add up to 1", "Input error" , JOptionPane.ERROR_MESSAGE);
                jTextFieldSFC.setText(Double.toString(Global.modelGui.getSFC()));
                jTextFieldSRC.setText(Double.toString(Global.modelGui.getSRC()));
                jTextFieldMRC.setText(Double.toString(Global.modelGui.getMRC()));
                jTextFieldDRC.setText(Double.toString(Global.roundDouble(Global.modelGui.getDRC(),4)));
                flag=true;
                return;
            }
            else {
                jTextFieldDRC.setText(Double.toString(Global.roundDouble(DRC,4)));
                Global.modelGui.setSFC(Double.valueOf(jTextFieldSFC.getText()).doubleValue());
                Global.modelGui.setSRC(Double.valueOf(jTextFieldSRC.getText()).doubleValue());
                Global.modelGui.setMRC(Double.valueOf(jTextFieldMRC.getText()).doubleValue());
            }
        }
        //catches all other input errors that might be trapped in above
        catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.toString()+"\nA valid number was not inserted.\n" +
                    "(You may have entered a letter instead of a number)\nPlease try again.", "Input error" , JOptionPane.ERROR_MESSAGE);
            flag = true;
        }
    }
    
    /**
     * Copies every stored value from Global.modelGui into the fields with Double.toString, which
     * always writes a dot as the decimal point, so Apply can parse the text back. For example,
     * 0.05 becomes "0.05" and 1e-7 becomes "1.0E-7". It also sets the lysocline and saturation
     * buttons from their stored flags and derives the two read-only deep fractions. It is called
     * by the constructor, by Default, and by Apply after a failed check.
     */
    private void getValues()
    {jTextFieldOA.setText(Double.toString(Global.modelGui.getOA()));
    jTextFieldSD.setText(Double.toString(Global.modelGui.getSD()));
    jTextFieldMD.setText(Double.toString(Global.modelGui.getMD()));
    jTextFieldDD.setText(Double.toString(Global.modelGui.getDD()));
    jTextFieldKMD.setText(Double.toString(Global.modelGui.getKMD()));
    jTextFieldKSM.setText(Double.toString(Global.modelGui.getKSM()));
    jTextFieldPO4H.setText(Double.toString(Global.modelGui.getPO4H()));
    jTextFieldM.setText(Double.toString(Global.modelGui.getM()));
    jTextFieldM.setText(Double.toString(Global.modelGui.getM()));
    jTextFieldMU.setText(Double.toString(Global.modelGui.getMUMAX()));
    jTextFieldAV.setText(Double.toString(Global.modelGui.getAV()));
    jTextFieldPIC.setText(Double.toString(Global.modelGui.getFRACPIC()));
    jTextFieldPOC.setText(Double.toString(Global.modelGui.getFRACPOC()));
    jTextFieldFRACSAG.setText(Double.toString(Global.modelGui.getFRACSAG()));
    jTextFieldFRACASG.setText(Double.toString(Global.modelGui.getFRACASG()));
    jTextFieldDEL13CR.setText(Double.toString(Global.modelGui.getD13CR()));
    jTextFieldDEL13CEMM.setText(Double.toString(Global.modelGui.getD13CEMM()));
    jTextFieldSRC.setText(Double.toString(Global.modelGui.getSRC()));
    jTextFieldSFC.setText(Double.toString(Global.modelGui.getSFC()));
    jTextFieldMRC.setText(Double.toString(Global.modelGui.getMRC()));
    jTextFieldSRP.setText(Double.toString(Global.modelGui.getSRP()));
    jTextFieldSFP.setText(Double.toString(Global.modelGui.getSFP()));
    jTextFieldMRP.setText(Double.toString(Global.modelGui.getMRP()));
    jTextFieldSDCAL.setText(Double.toString(Global.modelGui.getSD_CAL()));
    jTextFieldMDCAL.setText(Double.toString(Global.modelGui.getMD_CAL()));
    jTextFieldSHALL_SC.setText(Double.toString(Global.modelGui.getSHALL_SC()));
    jTextFieldCALIONCON.setText(Double.toString(Global.modelGui.getCALIONCON()));
    jTextFieldRP.setText(Double.toString(Global.modelGui.getRP()));
    jTextFieldRC.setText(Double.toString(Global.modelGui.getRC()));
    jTextFieldRA.setText(Double.toString(Global.modelGui.getRA()));
    jTextFieldRN.setText(Double.toString(Global.modelGui.getRN()));
    jTextFieldAN.setText(Double.toString(Global.modelGui.getAN()));
    // In fixed mode, the Fixed button is selected and the depth field is unlocked and filled;
    // otherwise the field is emptied.
    if (Global.modelGui.getF_LYSO_DFLAG()){
        jRadioButtonFLYSCO.setSelected(true);
        jRadioButtonVLYSCO.setSelected(false);
        jTextFieldF_LYSO_D.setEditable(true);
        // The "0.00" pattern always gives two decimals, so 3.5 is shown as "3.50". Locale.ROOT
        // forces a dot as the decimal separator; a system locale using a comma would otherwise
        // give "3,50", which Double.valueOf rejects on Apply.
        DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String depth = formatter.format(Global.modelGui.getF_LYSO_D());
        jTextFieldF_LYSO_D.setText(depth);
    }
    else{
        // In variable mode the field is emptied but its editable state is not changed here; it
        // stays as the constructor or the last button click left it.
        jRadioButtonVLYSCO.setSelected(true);
        jRadioButtonFLYSCO.setSelected(false);
        jTextFieldF_LYSO_D.setText("");
    }
    
    // Both branches fill the order field with the stored order, so Apply's unconditional parse of
    // it succeeds in either mode.
    if(Global.modelGui.getSATCALCNFLAG()) {
        jRadioButtonSATCALCY.setSelected(true);
        jRadioButtonSATCALCN.setSelected(false);
        jTextFieldcalcn.setText(Double.toString(Global.modelGui.getCALC_N()));
    }
    else {
        jRadioButtonSATCALCN.setSelected(true);
        jRadioButtonSATCALCY.setSelected(false);
        jTextFieldcalcn.setText(Double.toString(Global.modelGui.getCALC_N()));
    }
    
    // deep-box fractions are whatever the other three fractions leave over
    jTextFieldDRC.setText(Double.toString(Global.roundDouble(1.0 - Global.modelGui.getMRC() - Global.modelGui.getSRC() - Global.modelGui.getSFC(),5)));
    // Both derived fractions here pass 5 to Global.roundDouble, while the check methods pass 4.
    // They are computed from the stored fractions, not read from getDRC or getDRP. For example,
    // stored MRP 0.25, SRP 0.5 and SFP 0.125 show DRP 0.125.
    jTextFieldDRP.setText(Double.toString(Global.roundDouble(1.0 - Global.modelGui.getMRP() - Global.modelGui.getSRP() - Global.modelGui.getSFP(),5)));
    }
    
    // Variables declaration - do not modify
    private ButtonGroup IsoPICButtonGroup;
    /**
     * Holds the Fixed and Variable lysocline buttons; getValues selects one of them from the
     * stored fixed-lysocline flag.
     */
    private ButtonGroup CACO3LysclButtonGroup;
    /**
     * Pairs jRadioButton3 and jRadioButton4, the POC include choice on the Isotopes tab.
     */
    private ButtonGroup IsoPOCButtonGroup;
    /**
     * Holds the yes and no saturation buttons, which set the stored saturation flag when clicked.
     */
    private ButtonGroup CACO3SatCalcButtonGroup;
    /**
     * Triggers the full parse-and-check pass; the window closes only if no check set flag.
     */
    private JButton applyClose;
    /**
     * Disposes the window without reading the fields.
     */
    private JButton close;
    /**
     * Holds the four calcification-mode buttons, whose clicks write the neritic burial fraction
     * and lock or unlock its field.
     */
    private ButtonGroup buttonGroup1;
    /**
     * Resets through setParameterDefaults and reloads the fields, leaving the window open.
     */
    private JButton defaults;
    private JLabel defaultLabel;
    private JLabel drcLabel;
    private JLabel drcLabel1;
    private JLabel drcLabel2;
    private JLabel drpLabel;
    private JLabel drpLabel1;
    private JLabel drpLabel2;
    private JLabel caco3FateLabel;
    private JPanel atmDepositionContent;
    private JPanel caco3Panel;
    private JPanel caco3FateContent;
    private JPanel calcifContent;
    private JPanel calciumContent;
    private JPanel isotopesPanel;
    private JPanel carbonContent;
    private JPanel carbonPanel;
    private JPanel del13cContent;
    private JPanel dimensionsContent;
    private JPanel fracEffectsContent;
    private JPanel biologicalPanel;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel26;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel32;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel49;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JLabel jLabel59;
    private JLabel jLabel6;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JLabel jLabel62;
    private JLabel jLabel63;
    private JLabel jLabel64;
    private JLabel jLabel65;
    private JLabel jLabel66;
    private JLabel jLabel67;
    private JLabel jLabel68;
    private JLabel jLabel69;
    private JLabel jLabel7;
    private JLabel jLabel70;
    private JLabel jLabel71;
    private JLabel jLabel72;
    private JLabel jLabel78;
    private JLabel jLabel79;
    private JLabel jLabel81;
    private JLabel jLabel83;
    private JLabel jLabel86;
    private JPanel jPanel4;
    private JPanel jPanel9;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton13;
    private JRadioButton jRadioButton14;
    private JRadioButton jRadioButton15;
    private JRadioButton jRadioButton16;
    private JRadioButton jRadioButton2;
    private JRadioButton jRadioButton3;
    private JRadioButton jRadioButton4;
    /**
     * Its selection, together with the stored flag, decides whether Apply reads and checks the
     * fixed depth.
     */
    private JRadioButton jRadioButtonFLYSCO;
    private JRadioButton jRadioButtonSATCALCN;
    private JRadioButton jRadioButtonSATCALCY;
    /**
     * Selected in variable mode, when the depth field is empty and locked.
     */
    private JRadioButton jRadioButtonVLYSCO;
    private JTextField jTextFieldAN;
    private JTextField jTextFieldAV;
    private JTextField jTextFieldCALIONCON;
    /**
     * Together with SD and MD, this is summed and compared with 3730 on Apply.
     */
    private JTextField jTextFieldDD;
    private JTextField jTextFieldDEL13CEMM;
    private JTextField jTextFieldDEL13CR;
    /**
     * Read-only. It is written only by the carbon checks and by getValues, as the remainder after
     * SRC, MRC and SFC.
     */
    private JTextField jTextFieldDRC;
    /**
     * Read-only. It is written only by the phosphorus checks and by getValues, as the remainder
     * after SRP, MRP and SFP.
     */
    private JTextField jTextFieldDRP;
    private JTextField jTextFieldFRACASG;
    private JTextField jTextFieldFRACSAG;
    /**
     * Editable only in fixed-lysocline mode; Apply reads it only when the Fixed button is
     * selected, and the value must be at least 0.1.
     */
    private JTextField jTextFieldF_LYSO_D;
    private JTextField jTextFieldKMD;
    private JTextField jTextFieldKSM;
    private JTextField jTextFieldM;
    private JTextField jTextFieldMD;
    private JTextField jTextFieldMDCAL;
    private JTextField jTextFieldMRC;
    private JTextField jTextFieldMRP;
    private JTextField jTextFieldMU;
    /**
     * Must be strictly positive on Apply, or setOA is skipped and flag is set.
     */
    private JTextField jTextFieldOA;
    private JTextField jTextFieldPIC;
    private JTextField jTextFieldPO4H;
    private JTextField jTextFieldPOC;
    private JTextField jTextFieldRA;
    private JTextField jTextFieldRC;
    private JTextField jTextFieldRN;
    private JTextField jTextFieldRP;
    private JTextField jTextFieldSD;
    private JTextField jTextFieldSDCAL;
    private JTextField jTextFieldSFC;
    private JTextField jTextFieldSFP;
    /**
     * Locked by the No Calcification and Pelagic-only buttons, both of which write 0.05 into it;
     * it is unlocked by the other two modes.
     */
    private JTextField jTextFieldSHALL_SC;
    private JTextField jTextFieldSRC;
    private JTextField jTextFieldSRP;
    /**
     * Parsed on every Apply, but range-checked and stored only while the saturation flag is set.
     */
    private JTextField jTextFieldcalcn;
    private JPanel lysoContent;
    private JLabel mrcLabel;
    private JLabel mrcLabel1;
    private JLabel mrpLabel;
    private JLabel mrpLabel1;
    private JLabel nitrogenKey;
    private JLabel nitrogenLabel;
    private JLabel nitrogenRiverKey;
    private JLabel nitrogenRiverLabel;
    private JPanel oMixingContent;
    /**
     * The tab pane that each parameter panel is added to, in the order Physical, Rivers, Organic
     * Carbon, Phosphorus, CaCO3, Biological, Isotopes.
     */
    private JTabbedPane parametersPane;
    private JPanel phosContent;
    private JLabel phosKey;
    private JLabel phosLabel;
    private JPanel phosphorusPanel;
    private JPanel physicalPanel;
    private JPanel phytoContent;
    private JPanel riverInputContent;
    private JPanel riversPanel;
    private JPanel satContent;
    private JLabel sfcLabel;
    private JLabel sfcLabel1;
    private JLabel sfpLabel;
    private JLabel sfpLabel1;
    private JLabel srcLabel;
    private JLabel srcLabel1;
    private JLabel srpLabel;
    private JLabel srpLabel1;
    private JPanel vEffectsContent;
    private JLabel windowTitle;
    private JLabel algalMortLabel;
    private JLabel algalMortLabel1;
    private JLabel algalGrowthLabel;
    private JLabel algalGrowthLabel1;
    private JLabel halfSatLabel;
    private JLabel halfSatLabel1;
    private JLabel algalMortKey;
    private JLabel algalGrowthKey;
    private JLabel halfSatKey;
    private JLabel carbonKey;
    private JLabel carbonLabel;
    private JLabel alkKey;
    private JLabel alkLabel;
    
}
