/*
 * Lets the user view and edit the model's starting values for algae, phosphate, alkalinity, carbon
 * and carbon isotopes. These values live in Global.modelGui as an indexed Y array plus four stored
 * δ13C values. The constructor builds four tabbed panels of text fields, then getValues copies the
 * stored state into them, summing each two-entry carbon pair into one total. "Apply and Close"
 * parses every field, checks each against its lower bound and writes accepted values back,
 * splitting carbon totals into two entries by the matching δ. "Set Last" copies the end state of
 * Global.modelSim and "Default" calls modelGui's default setters; each then reloads the fields.
 */
import java.awt.Color;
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
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/** This class is used to allow the user to input or change the initial concentrations of carbon, alkalinity, phosphorus and
 *  their isotopes
 */
public class CInitCondGui extends JFrame {

    /**
     * Window shared through getInstance; it stays null until the first call creates it.
     */
    private static CInitCondGui instance = null;
    private JPanel alkPanel;
    private JButton applyCloseWindow;
    private JPanel carbonPanel;
    private JButton closeWindow;
    private JLabel defaultLabel;
    private JTabbedPane initCondPane;
    private JPanel isotopePanel;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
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
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JLabel jLabel62;
    private JLabel jLabel63;
    private JLabel jLabel64;
    private JLabel jLabel7;
    private JLabel jLabel8;
    /**
     * Mapping used by getValues and by apply: oalg is Y0, ps/pm/pd are Y1/Y2/Y3, and
     * alks/alkm/alkd are Y8/Y11/Y14. SDIC/MDIC/DDIC/ATMDIC show the sums Y6+Y7, Y9+Y10, Y12+Y13
     * and Y15+Y16. isos/isom/isod/isoa show the four stored δ13C values, and ODEL13C shows the δ
     * computed from Y4 and Y5.
     */
    private JTextField jTextFieldATMDIC;
    private JTextField jTextFieldDDIC;
    private JTextField jTextFieldMDIC;
    private JTextField jTextFieldODEL13C;
    private JTextField jTextFieldSDIC;
    private JTextField jTextFieldalkd;
    private JTextField jTextFieldalkm;
    private JTextField jTextFieldalks;
    private JTextField jTextFieldisoa;
    private JTextField jTextFieldisod;
    private JTextField jTextFieldisom;
    private JTextField jTextFieldisos;
    private JTextField jTextFieldoalg;
    private JTextField jTextFieldpd;
    private JTextField jTextFieldpm;
    private JTextField jTextFieldps;
    private JPanel phosPanel;
    private JButton setDefaultValues;
    private JLabel setLastLabel;
    private JButton setLastSimulation;
    private JLabel windowTitle;



    /**
     * Builds the window on the first call and returns that same object on each later call, so the
     * fields keep whatever getValues last wrote into them. The constructor is public, so code that
     * uses new instead gets a separate window that this cache does not hold.
     */
    public static CInitCondGui getInstance() {
    if (instance == null){
        instance = new CInitCondGui();
    }
    return instance;
    }

    /** Creates the window and fills in the current initial conditions */
    public CInitCondGui() {
        // initComponents must run first because getValues writes into the text fields it creates,
        // and the pack() at its end gives the frame the size it has when it is passed to
        // Global.centreScreen.
        initComponents();
        Global.centreScreen(this);
        getValues();
        // The content pane is opaque and covers the frame, so the white frame background set in
        // initComponents would not show unless the pane is painted white as well.
        getContentPane().setBackground(Color.white);
    }

    /**
     * Creates every component first, because the layout calls further down refer to all of them.
     * It then gives each one its font and text, hooks the four buttons to the private handlers,
     * and lays out four tabs and the outer window with GroupLayout before pack() sizes the frame.
     */
    private void initComponents() {
        this.windowTitle = new JLabel();
        this.setDefaultValues = new JButton();
        this.closeWindow = new JButton();
        this.applyCloseWindow = new JButton();
        this.defaultLabel = new JLabel();
        this.setLastSimulation = new JButton();
        this.setLastLabel = new JLabel();
        this.initCondPane = new JTabbedPane();
        this.phosPanel = new JPanel();
        this.jLabel5 = new JLabel();
        this.jLabel3 = new JLabel();
        this.jLabel11 = new JLabel();
        this.jLabel2 = new JLabel();
        this.jTextFieldps = new JTextField();
        this.jTextFieldpd = new JTextField();
        this.jTextFieldpm = new JTextField();
        this.jTextFieldoalg = new JTextField();
        this.jLabel6 = new JLabel();
        this.jLabel8 = new JLabel();
        this.jLabel12 = new JLabel();
        this.jLabel7 = new JLabel();
        this.jLabel4 = new JLabel();
        this.alkPanel = new JPanel();
        this.jLabel14 = new JLabel();
        this.jLabel25 = new JLabel();
        this.jLabel26 = new JLabel();
        this.jLabel27 = new JLabel();
        this.jTextFieldalks = new JTextField();
        this.jTextFieldalkd = new JTextField();
        this.jTextFieldalkm = new JTextField();
        this.jLabel30 = new JLabel();
        this.jLabel31 = new JLabel();
        this.jLabel32 = new JLabel();
        this.carbonPanel = new JPanel();
        this.jLabel13 = new JLabel();
        this.jLabel17 = new JLabel();
        this.jLabel18 = new JLabel();
        this.jLabel19 = new JLabel();
        this.jLabel20 = new JLabel();
        this.jTextFieldSDIC = new JTextField();
        this.jTextFieldDDIC = new JTextField();
        this.jTextFieldMDIC = new JTextField();
        this.jTextFieldATMDIC = new JTextField();
        this.jLabel21 = new JLabel();
        this.jLabel22 = new JLabel();
        this.jLabel23 = new JLabel();
        this.jLabel24 = new JLabel();
        this.jLabel28 = new JLabel();
        this.isotopePanel = new JPanel();
        this.jLabel61 = new JLabel();
        this.jLabel62 = new JLabel();
        this.jLabel60 = new JLabel();
        this.jTextFieldisom = new JTextField();
        this.jTextFieldisos = new JTextField();
        this.jTextFieldisod = new JTextField();
        this.jLabel64 = new JLabel();
        this.jTextFieldisoa = new JTextField();
        this.jLabel15 = new JLabel();
        this.jLabel63 = new JLabel();
        this.jTextFieldODEL13C = new JTextField();
        this.jLabel16 = new JLabel();
        this.jLabel29 = new JLabel();
        this.jLabel33 = new JLabel();
        this.jLabel34 = new JLabel();
        this.jLabel35 = new JLabel();

        // DISPOSE_ON_CLOSE releases only this window when the title-bar close is used, leaving the
        // rest of the program running, which is the same effect as the Close button.
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setTitle("C_Model Set Initial Conditions");
        this.setBackground(new Color(255, 255, 255));
        this.setResizable(false);
        // In these Font calls the style argument 1 is Font.BOLD and 0 is Font.PLAIN. Headings are
        // bold 18 or 14 point, and most other text is plain 12 point.
        this.windowTitle.setFont(new Font("Arial", 1, 18));
        this.windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        this.windowTitle.setText("Set Initial Conditions");
        this.setDefaultValues.setFont(new Font("Arial", 0, 12));
        this.setDefaultValues.setText("Default");
        // Each button forwards its event to a private handler below; Swing delivers action events
        // on the event dispatch thread, so the handlers read and write the components directly.
        this.setDefaultValues.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setDefaultValuesActionPerformed(evt);
            }
        });

        this.closeWindow.setFont(new Font("Arial", 0, 12));
        this.closeWindow.setText("Close");
        this.closeWindow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                closeWindowActionPerformed(evt);
            }
        });

        this.applyCloseWindow.setFont(new Font("Arial", 0, 12));
        this.applyCloseWindow.setText("Apply and Close");
        this.applyCloseWindow.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                applyCloseWindowActionPerformed(evt);
            }
        });

        // The two explanatory labels sit beside the Default and Set Last buttons in the bottom
        // rows of the window layout.
        this.defaultLabel.setFont(new Font("Arial", 0, 12));
        this.defaultLabel.setText("To reset all parameters to their defaults click here:");
        this.setLastSimulation.setFont(new Font("Arial", 0, 12));
        this.setLastSimulation.setText("Set Last");
        this.setLastSimulation.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                setLastSimulationActionPerformed(evt);
            }
        });

        this.setLastLabel.setFont(new Font("Arial", 0, 12));
        this.setLastLabel.setText("To set all initial conditions to the end of the last run click here:");
        this.initCondPane.setBackground(new Color(255, 255, 255));
        this.phosPanel.setBackground(new Color(255, 255, 255));
        this.jLabel5.setFont(new Font("Arial", 0, 12));
        this.jLabel5.setText("Deep Phosphate");
        this.jLabel3.setFont(new Font("Arial", 0, 12));
        this.jLabel3.setText("Surface Phosphate");
        this.jLabel11.setFont(new Font("Arial", 0, 12));
        this.jLabel11.setText("Middle Phosphate");
        this.jLabel2.setFont(new Font("Arial", 0, 12));
        this.jLabel2.setText("Algae");
        this.jTextFieldps.setFont(new Font("Arial", 0, 12));
        this.jTextFieldps.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldpd.setFont(new Font("Arial", 0, 12));
        this.jTextFieldpd.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldpm.setFont(new Font("Arial", 0, 12));
        this.jTextFieldpm.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldoalg.setFont(new Font("Arial", 0, 12));
        this.jTextFieldoalg.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel6.setFont(new Font("Arial", 0, 12));
        this.jLabel6.setText("mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )");
        this.jLabel8.setFont(new Font("Arial", 0, 12));
        this.jLabel8.setText("mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )");
        this.jLabel12.setFont(new Font("Arial", 0, 12));
        this.jLabel12.setText("mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )");
        this.jLabel7.setFont(new Font("Arial", 0, 12));
        this.jLabel7.setText("mmol m\u05bf\u00b3   (\u2248 \u03bcmol kg\u05bf\u00b9 )");
        this.jLabel4.setFont(new Font("Arial", 1, 14));
        this.jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel4.setText("Phosphorus Concentrations");
        // Phosphorus tab: the heading spans the top, followed by rows for Algae, Surface, Middle
        // and Deep. Each row has a name label 118 pixels wide (68 for Algae), a centred 73-pixel
        // field and a unit label. The horizontal group builds these three columns with a fixed
        // 52-pixel gap, and the vertical group puts each field and its labels on one baseline.
        GroupLayout phosPanelLayout = new GroupLayout(this.phosPanel);
        this.phosPanel.setLayout(phosPanelLayout);
        phosPanelLayout.setHorizontalGroup(phosPanelLayout.createParallelGroup(GroupLayout.LEADING).add(phosPanelLayout.createSequentialGroup().addContainerGap().add(phosPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel4, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE).add(phosPanelLayout.createParallelGroup(GroupLayout.TRAILING, false).add(GroupLayout.LEADING, phosPanelLayout.createSequentialGroup().add(1, 1, 1).add(this.jLabel5, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)).add(GroupLayout.LEADING, phosPanelLayout.createSequentialGroup().add(phosPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel3, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).add(this.jLabel11, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).add(this.jLabel2, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)).add(52, 52, 52).add(phosPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(this.jTextFieldps, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldpd, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldpm, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldoalg, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(phosPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jLabel8).add(this.jLabel12).add(this.jLabel7))))).addContainerGap()));
        phosPanelLayout.setVerticalGroup(phosPanelLayout.createParallelGroup(GroupLayout.LEADING).add(phosPanelLayout.createSequentialGroup().addContainerGap().add(this.jLabel4, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(phosPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(this.jLabel2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).add(phosPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldoalg, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel6))).addPreferredGap(LayoutStyle.RELATED).add(phosPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldps, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel7).add(this.jLabel3)).addPreferredGap(LayoutStyle.RELATED).add(phosPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldpm, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel12).add(this.jLabel11)).addPreferredGap(LayoutStyle.RELATED).add(phosPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldpd, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel8).add(this.jLabel5)).addContainerGap(73, Short.MAX_VALUE)));
        // Tabs appear in the order they are added here: Phosphorus, Alkalinity, Carbon, Isotopes.
        this.initCondPane.addTab("Phosphorus", this.phosPanel);
        this.alkPanel.setBackground(new Color(255, 255, 255));
        this.jLabel14.setFont(new Font("Arial", 1, 14));
        this.jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel14.setText("Alkalinity Concentrations");
        this.jLabel25.setFont(new Font("Arial", 0, 12));
        this.jLabel25.setText("Deep");
        this.jLabel26.setFont(new Font("Arial", 0, 12));
        this.jLabel26.setText("Surface");
        this.jLabel27.setFont(new Font("Arial", 0, 12));
        this.jLabel27.setText("Middle");
        this.jTextFieldalks.setFont(new Font("Arial", 0, 12));
        this.jTextFieldalks.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldalkd.setFont(new Font("Arial", 0, 12));
        this.jTextFieldalkd.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldalkm.setFont(new Font("Arial", 0, 12));
        this.jTextFieldalkm.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel30.setFont(new Font("Arial", 0, 12));
        this.jLabel30.setText("Eq m\u05bf\u00b3 (\u2248 mEq kg\u05bf\u00b9)");
        this.jLabel31.setFont(new Font("Arial", 0, 12));
        this.jLabel31.setText("Eq m\u05bf\u00b3 (\u2248 mEq kg\u05bf\u00b9)");
        this.jLabel32.setFont(new Font("Arial", 0, 12));
        this.jLabel32.setText("Eq m\u05bf\u00b3 (\u2248 mEq kg\u05bf\u00b9)");
        // Same three-column grid as the phosphorus tab, with Surface, Middle and Deep rows and no
        // algae row. A larger flexible gap at the bottom (100 instead of 73) takes up the space
        // left by the missing row.
        GroupLayout alkPanelLayout = new GroupLayout(this.alkPanel);
        this.alkPanel.setLayout(alkPanelLayout);
        alkPanelLayout.setHorizontalGroup(alkPanelLayout.createParallelGroup(GroupLayout.LEADING).add(alkPanelLayout.createSequentialGroup().addContainerGap().add(alkPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel14, GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE).add(alkPanelLayout.createSequentialGroup().add(alkPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel26, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).add(this.jLabel27, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).add(this.jLabel25, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)).add(52, 52, 52).add(alkPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(this.jTextFieldalkd, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldalkm, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldalks, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(alkPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel30).add(this.jLabel31).add(this.jLabel32)))).addContainerGap()));
        alkPanelLayout.setVerticalGroup(alkPanelLayout.createParallelGroup(GroupLayout.LEADING).add(alkPanelLayout.createSequentialGroup().addContainerGap().add(this.jLabel14, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(alkPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel32).add(this.jLabel26).add(this.jTextFieldalks, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(alkPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldalkm, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel31).add(this.jLabel27)).addPreferredGap(LayoutStyle.RELATED).add(alkPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldalkd, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel30).add(this.jLabel25)).addContainerGap(100, Short.MAX_VALUE)));
        this.initCondPane.addTab("Alkalinity", this.alkPanel);
        this.carbonPanel.setBackground(new Color(255, 255, 255));
        this.jLabel13.setFont(new Font("Arial", 1, 14));
        this.jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel13.setText("Carbon Concentrations");
        this.jLabel17.setFont(new Font("Arial", 0, 12));
        this.jLabel17.setText("Deep DIC");
        this.jLabel18.setFont(new Font("Arial", 0, 12));
        this.jLabel18.setText("Surface DIC");
        this.jLabel19.setFont(new Font("Arial", 0, 12));
        this.jLabel19.setText("Middle DIC");
        this.jLabel20.setFont(new Font("Arial", 0, 12));
        this.jLabel20.setText("Atmospheric pCO2");
        this.jTextFieldSDIC.setFont(new Font("Arial", 0, 12));
        this.jTextFieldSDIC.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldDDIC.setFont(new Font("Arial", 0, 12));
        this.jTextFieldDDIC.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldMDIC.setFont(new Font("Arial", 0, 12));
        this.jTextFieldMDIC.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldATMDIC.setFont(new Font("Arial", 0, 12));
        this.jTextFieldATMDIC.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel21.setFont(new Font("Arial", 0, 12));
        this.jLabel21.setText("ppmv");
        this.jLabel22.setFont(new Font("Arial", 0, 12));
        this.jLabel22.setText("mol m\u05bf\u00b3 (\u2248 mmol kg\u05bf\u00b9)");
        this.jLabel23.setFont(new Font("Arial", 0, 12));
        this.jLabel23.setText("mol m\u05bf\u00b3 (\u2248 mmol kg\u05bf\u00b9)");
        this.jLabel24.setFont(new Font("Arial", 0, 12));
        this.jLabel24.setText("mol m\u05bf\u00b3 (\u2248 mmol kg\u05bf\u00b9)");
        this.jLabel28.setFont(new Font("Times New Roman", 0, 12));
        this.jLabel28.setText("<html>DIC = TCO<sub>2</sub> = Dissolved inorganic carbon</html>");
        // Carbon tab: an HTML note shares the heading's baseline, with a flexible gap of at least
        // 51 pixels between them. The atmospheric pCO2 row is laid out as its own sequential group
        // below the three DIC rows rather than inside their column groups.
        GroupLayout carbonPanelLayout = new GroupLayout(this.carbonPanel);
        this.carbonPanel.setLayout(carbonPanelLayout);
        carbonPanelLayout.setHorizontalGroup(carbonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(carbonPanelLayout.createSequentialGroup().addContainerGap().add(carbonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(carbonPanelLayout.createSequentialGroup().add(this.jLabel13).addPreferredGap(LayoutStyle.RELATED, 51, Short.MAX_VALUE).add(this.jLabel28, GroupLayout.PREFERRED_SIZE, 261, GroupLayout.PREFERRED_SIZE).addContainerGap()).add(carbonPanelLayout.createSequentialGroup().add(carbonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel18, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).add(this.jLabel19, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE).add(this.jLabel17, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)).add(52, 52, 52).add(carbonPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(this.jTextFieldSDIC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldDDIC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldMDIC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(carbonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel22).add(this.jLabel23).add(this.jLabel24)).addContainerGap(164, Short.MAX_VALUE)).add(carbonPanelLayout.createSequentialGroup().add(this.jLabel20, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE).add(51, 51, 51).add(this.jTextFieldATMDIC, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.jLabel21, GroupLayout.DEFAULT_SIZE, 119, Short.MAX_VALUE).add(119, 119, 119)))));
        carbonPanelLayout.setVerticalGroup(carbonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(carbonPanelLayout.createSequentialGroup().addContainerGap().add(carbonPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel13, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).add(this.jLabel28, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(carbonPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldSDIC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel24).add(this.jLabel18)).addPreferredGap(LayoutStyle.RELATED).add(carbonPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldMDIC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel23).add(this.jLabel19)).addPreferredGap(LayoutStyle.RELATED).add(carbonPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldDDIC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel22).add(this.jLabel17)).addPreferredGap(LayoutStyle.RELATED).add(carbonPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldATMDIC, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel21).add(this.jLabel20, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)).addContainerGap(73, Short.MAX_VALUE)));
        this.initCondPane.addTab("Carbon", this.carbonPanel);
        this.isotopePanel.setBackground(new Color(255, 255, 255));
        this.jLabel61.setFont(new Font("Arial", 0, 12));
        this.jLabel61.setText("Middle Ocean DIC");
        this.jLabel62.setFont(new Font("Arial", 0, 12));
        this.jLabel62.setText("Deep Ocean DIC");
        this.jLabel60.setFont(new Font("Arial", 0, 12));
        this.jLabel60.setText("Surface Ocean DIC");
        // The isotope text fields keep the default text field font because no setFont call is made
        // for them.
        this.jTextFieldisom.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldisos.setHorizontalAlignment(SwingConstants.CENTER);
        this.jTextFieldisod.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel64.setFont(new Font("Arial", 0, 12));
        this.jLabel64.setText("<html>Atmospheric CO<sub>2</sub></html>");
        this.jTextFieldisoa.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel15.setFont(new Font("Arial", 1, 14));
        this.jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
        this.jLabel15.setText("\u03B4\u00B9\u00B3C of Seawater / Atmosphere Carbon Stocks");
        this.jLabel63.setFont(new Font("Arial", 0, 12));
        this.jLabel63.setText("Algal Carbon");
        this.jTextFieldODEL13C.setHorizontalAlignment(SwingConstants.CENTER);
        this.jLabel16.setFont(new Font("Arial", 0, 11));
        this.jLabel16.setText("\u2030 vPDB");
        this.jLabel29.setFont(new Font("Arial", 0, 11));
        this.jLabel29.setText("\u2030 vPDB");
        this.jLabel33.setFont(new Font("Arial", 0, 11));
        this.jLabel33.setText("\u2030 vPDB");
        this.jLabel34.setFont(new Font("Arial", 0, 11));
        this.jLabel34.setText("\u2030 vPDB");
        this.jLabel35.setFont(new Font("Arial", 0, 11));
        this.jLabel35.setText("\u2030 vPDB");
        // Isotopes tab: the surface, middle and deep DIC rows and the atmospheric CO2 row sit in
        // one trailing-aligned vertical group. Their unit labels jLabel16, 29, 33 and 34 are
        // stacked as a separate column of 20-pixel labels instead of sharing each row's baseline.
        // The algal carbon row is laid out on its own below them.
        GroupLayout isotopePanelLayout = new GroupLayout(this.isotopePanel);
        this.isotopePanel.setLayout(isotopePanelLayout);
        isotopePanelLayout.setHorizontalGroup(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING).add(isotopePanelLayout.createSequentialGroup().addContainerGap().add(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, isotopePanelLayout.createSequentialGroup().add(isotopePanelLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, this.jLabel15, GroupLayout.DEFAULT_SIZE, 468, Short.MAX_VALUE).add(GroupLayout.LEADING, isotopePanelLayout.createSequentialGroup().add(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel60).add(this.jLabel61).add(this.jLabel62, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE).add(this.jLabel64, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING).add(this.jTextFieldisom, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldisos, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldisod, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).add(this.jTextFieldisoa, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED).add(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING, false).add(this.jLabel34, 0, 0, Short.MAX_VALUE).add(this.jLabel33, 0, 0, Short.MAX_VALUE).add(this.jLabel29, 0, 0, Short.MAX_VALUE).add(this.jLabel16, GroupLayout.PREFERRED_SIZE, 44, Short.MAX_VALUE)))).add(17, 17, 17)).add(isotopePanelLayout.createSequentialGroup().add(this.jLabel63, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.jTextFieldODEL13C, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.jLabel35).addContainerGap(228, Short.MAX_VALUE)))));
        isotopePanelLayout.setVerticalGroup(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING).add(isotopePanelLayout.createSequentialGroup().addContainerGap().add(this.jLabel15, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(isotopePanelLayout.createParallelGroup(GroupLayout.TRAILING).add(isotopePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldisoa, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel64)).add(isotopePanelLayout.createSequentialGroup().add(isotopePanelLayout.createParallelGroup(GroupLayout.LEADING).add(isotopePanelLayout.createSequentialGroup().add(26, 26, 26).add(isotopePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel61).add(this.jTextFieldisom, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))).add(isotopePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel60).add(this.jTextFieldisos, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.RELATED).add(isotopePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel62).add(this.jTextFieldisod, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)).add(26, 26, 26)).add(isotopePanelLayout.createSequentialGroup().add(this.jLabel16, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.jLabel29, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.jLabel33, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.jLabel34, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.RELATED).add(isotopePanelLayout.createParallelGroup(GroupLayout.BASELINE).add(this.jTextFieldODEL13C, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE).add(this.jLabel35, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE).add(this.jLabel63)).add(48, 48, 48)));
        this.initCondPane.addTab("Isotopes", this.isotopePanel);
        // Outer window: title, the 500 by 250 tab pane, the Set Last row, the Default row, then
        // Close and Apply and Close at the bottom right. The flexible gap under the tab pane
        // absorbs any extra height.
        GroupLayout layout = new GroupLayout(this.getContentPane());
        this.getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(this.initCondPane, GroupLayout.PREFERRED_SIZE, 500, GroupLayout.PREFERRED_SIZE).add(this.windowTitle, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(this.closeWindow, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.applyCloseWindow)).add(GroupLayout.TRAILING, layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(61, 61, 61).add(this.defaultLabel)).add(this.setLastLabel)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.TRAILING, false).add(this.setDefaultValues, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE).add(this.setLastSimulation, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(this.windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(this.initCondPane, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.setLastSimulation).add(this.setLastLabel)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.defaultLabel).add(this.setDefaultValues)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.applyCloseWindow).add(this.closeWindow)).addContainerGap()));
        // pack() sizes the frame to the layout's preferred sizes, and setResizable(false) above
        // keeps it at that size.
        this.pack();
    }

    /** Sets the past modeled initial condition equal to the end of the last run.
     */
    private void setLastSimulationActionPerformed(ActionEvent evt) {
        // Copies only when Global.getLock() returns false and the first entry of modelSim.n is not
        // zero; a zero there is met with the "no past simulation data" message in the else branch.
        // Values go straight into modelGui with none of the range checks used by Apply.
        if (!Global.getLock() && Global.modelSim.n[0] != 0) {
            // Entries 0, 4 and 5 are multiplied by 1E6 and entries 1 to 3 by 1000 on the way from
            // modelSim to modelGui, while 6 to 16 are copied unchanged. For example n[1] = 0.002
            // becomes Y1 = 2.0, and n[0] = 0.0000015 becomes Y0 = 1.5.
            Global.modelGui.setY(0,Global.modelSim.getN(0)*1E6);
            Global.modelGui.setY(1,Global.modelSim.getN(1)*1000);
            Global.modelGui.setY(2,Global.modelSim.getN(2)*1000);
            Global.modelGui.setY(3,Global.modelSim.getN(3)*1000);
            Global.modelGui.setY(15,Global.modelSim.getN(15));
            Global.modelGui.setY(16,Global.modelSim.getN(16));
            Global.modelGui.setY(6,Global.modelSim.getN(6));
            Global.modelGui.setY(7,Global.modelSim.getN(7));
            Global.modelGui.setY(9,Global.modelSim.getN(9));
            Global.modelGui.setY(10,Global.modelSim.getN(10));
            Global.modelGui.setY(12,Global.modelSim.getN(12));
            Global.modelGui.setY(13,Global.modelSim.getN(13));
            Global.modelGui.setY(8,Global.modelSim.getN(8));
            Global.modelGui.setY(11,Global.modelSim.getN(11));
            Global.modelGui.setY(14,Global.modelSim.getN(14));
            Global.modelGui.setY(4,Global.modelSim.getN(4)*1E6);
            Global.modelGui.setY(5,Global.modelSim.getN(5)*1E6);
            // The four stored δ13C values are recomputed from modelSim's own carbon pairs (6/7
            // surface, 9/10 middle, 12/13 deep, 15/16 atmosphere) with Modules.get_del. This keeps
            // them consistent with the pairs just copied, since Apply later reads these stored δ
            // values to split totals.
            Global.modelGui.setD13CS(Modules.get_del(Global.modelSim.getN(6),Global.modelSim.getN(7)));
            Global.modelGui.setD13CM(Modules.get_del(Global.modelSim.getN(9),Global.modelSim.getN(10)));
            Global.modelGui.setD13CD(Modules.get_del(Global.modelSim.getN(12),Global.modelSim.getN(13)));
            Global.modelGui.setD13CA(Modules.get_del(Global.modelSim.getN(15),Global.modelSim.getN(16)));
            // Reloads the fields from modelGui so the window shows the copied state at once; the
            // user still has the choice of Close or Apply.
            getValues();
        } else {
            // Nothing in modelGui is changed on this path.
            JOptionPane.showMessageDialog(this, "There are no past simulation data available, you need to run this model first,");
        }
    }

    /** Checks to see valid initial starting conditions are applied and then applies them and closes the window
     */
    private void applyCloseWindowActionPerformed(ActionEvent evt) {
        // All sixteen fields are parsed before any value is written, so a field that is not a
        // number goes to the catch block with modelGui untouched. After parsing, each check is
        // independent: a valid value is written even when another fails, and notdone only records
        // that at least one check failed.
        try {
            boolean notdone = false;
            // Double.valueOf trims surrounding whitespace and accepts forms such as "1e-3"; an
            // empty or non-numeric field throws NumberFormatException.
            double y0 = Double.valueOf(this.jTextFieldoalg.getText()).doubleValue();
            double y1 = Double.valueOf(this.jTextFieldps.getText()).doubleValue();
            double y2 = Double.valueOf(this.jTextFieldpm.getText()).doubleValue();
            double y3 = Double.valueOf(this.jTextFieldpd.getText()).doubleValue();
            double alkalinity_1 = Double.valueOf(this.jTextFieldalks.getText()).doubleValue();
            double alkalinity_2 = Double.valueOf(this.jTextFieldalkm.getText()).doubleValue();
            double alkalinity_3 = Double.valueOf(this.jTextFieldalkd.getText()).doubleValue();
            double y6 = Double.valueOf(this.jTextFieldSDIC.getText()).doubleValue();
            double y9 = Double.valueOf(this.jTextFieldMDIC.getText()).doubleValue();
            double y12 = Double.valueOf(this.jTextFieldDDIC.getText()).doubleValue();
            double y15 = Double.valueOf(this.jTextFieldATMDIC.getText()).doubleValue();
            double isotopes_1 = Double.valueOf(this.jTextFieldisos.getText()).doubleValue();
            double isotopes_2 = Double.valueOf(this.jTextFieldisom.getText()).doubleValue();
            double isotopes_3 = Double.valueOf(this.jTextFieldisod.getText()).doubleValue();
            double isotopes_A = Double.valueOf(this.jTextFieldisoa.getText()).doubleValue();
            double isotopes_algae = Double.valueOf(this.jTextFieldODEL13C.getText()).doubleValue();
            // Algae must be strictly above zero, so 0 is rejected like a negative value. When it
            // is accepted, the old Y4/Y5 pair is rescaled to the new amount: its δ is kept, and
            // the new total (algae times getCP_ORG()) is split into the two entries by del_pr12
            // and del_pr13.
            if (y0 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Algae cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                // Y0 is written before the isotope block near the end, which reads it back through
                // getY(0), so that block uses the new algae value.
                Global.modelGui.setY(0, y0);
                double algalCarbon = y0*Global.modelGui.getCP_ORG();
                // The δ comes from Y4 and Y5 as they were before this click. If the algal δ field
                // passes its check further down, Y4 and Y5 are written again from that field.
                double algalDel = Modules.get_del(Global.modelGui.getY(4), Global.modelGui.getY(5));
                double d12 = Modules.del_pr12(algalDel);
                double d13 = Modules.del_pr13(algalDel);
                Global.modelGui.setY(4, d12*algalCarbon);
                Global.modelGui.setY(5, d13*algalCarbon);
                }
            // Phosphate values for surface, middle and deep go to Y1, Y2 and Y3, the same indices
            // getValues reads them from.
            if (y1 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Surface Phosphate cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(1, y1);
            }
            if (y2 <= 0.0) {

                JOptionPane.showMessageDialog(this, "The value for Middle Phosphate cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(2, y2);
            }
            if (y3 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Deep Phosphate cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(3, y3);
            }
            // Alkalinity values go to Y8, Y11 and Y14. The gaps between these indices hold the
            // carbon pairs, so these indices must not shift.
            if (alkalinity_1 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Surface Alkalinity cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(8, alkalinity_1);
            }
            if (alkalinity_2 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Middle Alkalinity cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(11, alkalinity_2);
            }
            if (alkalinity_3 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Deep Alkalinity cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(14, alkalinity_3);
            }
            // δ13C values have a floor of -100 instead of 0: -100 and anything lower are rejected,
            // while -99.9 and positive values pass. These four setters run before the DIC blocks
            // below, which read the δ back, so the order of the blocks matters.
            if (isotopes_1 <= -100.0) {
                JOptionPane.showMessageDialog(this, "The value for Surface " + "\u03b4\u00b9\u00b3C of seawater DIC" + " cannot be less than or equal to -100 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setD13CS(isotopes_1);
            }
            if (isotopes_2 <= -100.0) {
                JOptionPane.showMessageDialog(this, "The value for Middle " + "\u03b4\u00b9\u00b3C of seawater DIC" + " cannot be less than or equal to -100 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setD13CM(isotopes_2);
            }
            if (isotopes_3 <= -100.0) {
                JOptionPane.showMessageDialog(this, "The value for Deep " + "\u03b4\u00b9\u00b3C of seawater DIC" + " cannot be less than or equal to -100 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setD13CD(isotopes_3);
            }
            if (isotopes_A <= -100.0) {
                JOptionPane.showMessageDialog(this, "The value for " + "\u03b4\u00b9\u00b3C of Atmospheric CO2" + " cannot be less than or equal to -100 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setD13CA(isotopes_A);
            }
            // Surface DIC is stored as two entries: the entered total times del_pr12 and times
            // del_pr13 of the surface δ. The δ is read back from modelGui, so it is the value just
            // applied, or the previously stored one if the surface δ was rejected. getValues shows
            // Y6 + Y7 as the total.
            if (y6 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Surface DIC cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                double dicsd13C0 = Global.modelGui.getD13CS();
                Global.modelGui.setY(6, y6*Modules.del_pr12(dicsd13C0));
                Global.modelGui.setY(7, y6*Modules.del_pr13(dicsd13C0));
            }
            // Middle DIC is split the same way into Y9 and Y10 using the middle δ.
            if (y9 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Middle DIC cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                double dicmd13C0 = Global.modelGui.getD13CM();
                Global.modelGui.setY(9, y9*Modules.del_pr12(dicmd13C0));
                Global.modelGui.setY(10, y9*Modules.del_pr13(dicmd13C0));
            }
            // Deep DIC is split the same way into Y12 and Y13 using the deep δ.
            if (y12 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Deep DIC cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                double dicdd13C0 = Global.modelGui.getD13CD();
                Global.modelGui.setY(12, y12*Modules.del_pr12(dicdd13C0));
                Global.modelGui.setY(13, y12*Modules.del_pr13(dicdd13C0));
                }
            // The atmospheric value is split into Y15 and Y16 by the atmospheric δ; getValues
            // shows their sum to three decimals.
            if (y15 <= 0.0) {
                JOptionPane.showMessageDialog(this, "The value for Atmospheric DIC cannot be less than or equal to 0 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {

                double ad13c0 = Global.modelGui.getD13CA();
                Global.modelGui.setY(15, y15*Modules.del_pr12(ad13c0));
                Global.modelGui.setY(16, y15*Modules.del_pr13(ad13c0));
            }
            // Algal δ values of -100 or lower are rejected. With r =
            // Modules.del2rat(isotopes_algae), the algal carbon Y0·getCP_ORG() is split as 1/(1+r)
            // into Y4 and 1/(1+1/r) = r/(1+r) into Y5, so the two parts sum to the whole. For r =
            // 0.25 and a total of 10, Y4 = 8 and Y5 = 2. Y0 is the new algae value if it passed,
            // otherwise the previous one.
            if (isotopes_algae <= -100.0) {
                JOptionPane.showMessageDialog(this, "The value for Algal Carbon cannot be less than or equal to -100 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                notdone = true;
            } else {
                Global.modelGui.setY(4, Global.modelGui.getY(0)*Global.modelGui.getCP_ORG()*(1.0/(1 + Modules.del2rat(isotopes_algae))));
                Global.modelGui.setY(5, Global.modelGui.getY(0)*Global.modelGui.getCP_ORG()*(1.0/(1 + 1.0/Modules.del2rat(isotopes_algae))));
                }
            // If any check failed, the window stays open and getValues refreshes every field from
            // modelGui. Each rejected field then shows its stored value again, and accepted fields
            // show what was written, rounded. If all checks passed, the window is disposed.
            if (notdone) {
                getValues();
            } else {
                dispose();
            }
        } catch(Exception ex) {
            // Reached by any parse failure, which happens before anything is written. An exception
            // thrown later by a model call would also land here, after some earlier values were
            // already stored. The exception text is included in the message.
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted." + "\n(You may have entered a letter instead of a number)" + "\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Closes without reading the fields, so edits not yet applied are dropped; getInstance still
     * returns this object afterwards.
     */
    private void closeWindowActionPerformed(ActionEvent evt) {
        dispose();
    }

    /** Insert the initial conditions into the text-fields. */
    private void getValues() {
        this.jTextFieldoalg.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(0),5)));
        this.jTextFieldps.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(1),5)));
        this.jTextFieldpm.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(2),5)));
        this.jTextFieldpd.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(3),5)));
        this.jTextFieldalks.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(8),5)));
        this.jTextFieldalkm.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(11),5)));
        this.jTextFieldalkd.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(14),5)));
        // The atmospheric total uses a fixed three-decimal format instead. Locale.ROOT symbols
        // keep '.' as separator whatever the default locale, so Double.valueOf can read it back;
        // for example 280.12345 shows as "280.123" and 280 as "280.000".
        DecimalFormat f = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        this.jTextFieldATMDIC.setText(f.format(Global.modelGui.getY(15) + Global.modelGui.getY(16)));
        this.jTextFieldSDIC.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(6)+Global.modelGui.getY(7),5)));
        this.jTextFieldMDIC.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(9)+Global.modelGui.getY(10),5)));
        this.jTextFieldDDIC.setText(Double.toString(Global.roundDouble(Global.modelGui.getY(12)+Global.modelGui.getY(13),5)));
        this.jTextFieldisos.setText(Double.toString(Global.roundDouble(Global.modelGui.getD13CS(),5)));
        this.jTextFieldisom.setText(Double.toString(Global.roundDouble(Global.modelGui.getD13CM(),5)));
        this.jTextFieldisod.setText(Double.toString(Global.roundDouble(Global.modelGui.getD13CD(),5)));
        this.jTextFieldisoa.setText(Double.toString(Global.roundDouble(Global.modelGui.getD13CA(),5)));
        // This field is not backed by a stored δ: it is computed each time from Y4 and Y5, so it
        // reflects whatever split Apply or Set Last last left there.
        this.jTextFieldODEL13C.setText(Double.toString(Global.roundDouble(Modules.get_del(Global.modelGui.getY(4),Global.modelGui.getY(5)),5)));
    }

    /** Sets the initial conditions to their default values */
    private void setDefaultValuesActionPerformed(ActionEvent evt) {
        // The four default setters run in this order on modelGui, and getValues then shows what
        // modelGui holds afterwards.
        Global.modelGui.setPO4Defaults();
        Global.modelGui.setCO2Defaults();
        Global.modelGui.setALKDefaults();
        Global.modelGui.setISOTOPEDefaults();
        getValues();
    }
}
