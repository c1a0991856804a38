/*
 * Shows a fixed-size Swing window with four tabs of text fields for the Earth radiation balance
 * model's parameters, and reads and writes them through the object held in Global.modelGui. The
 * constructor builds the components, centres the frame, fills every field from the model's getters
 * and shows it, while getInstance keeps one shared frame. Apply and Close first parses all
 * seventeen fields, then checks each value in turn; a value that passes is stored and a value that
 * fails gets an error dialog. Any failure leaves the window open and refills the fields from the
 * model. Default asks the model to reset and refills the fields, and Close disposes the frame
 * without storing anything.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * A JFrame subclass that is both the window and the controller for the parameter form. Apart from
 * its Swing components, its only state is the validation flag, the shared instance and the icon
 * image.
 */
public class ERBParameterGui extends JFrame {

    /**
     * Set to true by the apply handler whenever a value is rejected or the depth prompt is
     * declined. It decides whether that click closes the frame or refills the fields. It is
     * cleared at the start of each apply, so it only reflects the latest click.
     */
    boolean flag = false;
    /**
     * Holds the frame built by getInstance. Frames created by calling the public constructor
     * directly are not stored here, so only getInstance gives the shared window.
     */
    private static ERBParameterGui instance = null;
    /**
     * Icon image loaded from the classpath in the constructor. It has to be assigned before
     * initComponents runs, because initComponents passes it to setIconImage.
     */
    Image favicon;

    /**
     * Create new form parameter Gui
     */
    public ERBParameterGui() {
        // The resource is looked up through this class's loader, so images/favicon.png is resolved
        // against the classpath root rather than the working directory.
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon guiIcon = new ImageIcon(cl.getResource("images/favicon.png"));
        favicon = guiIcon.getImage();
        // Components must exist before the next steps, because the background colour, the centring
        // and getValues all work on components created in this call.
        initComponents();
        // The content pane is painted white so the area around the tabbed pane matches the white
        // tab panels.
        getContentPane().setBackground(Color.white);
        // Called after initComponents has packed the frame, so the frame already has its final
        // size when it is passed in.
        Global.centreScreen(this); // Centre screen
        // The fields are filled before setVisible, so the window never appears with empty text
        // boxes.
        getValues(); // get values
        // The frame is shown inside the constructor, so any new instance is on screen as soon as
        // construction returns.
        setVisible(true); // make visible
    }

    /**
     * Return a single instance of the parameter window (otherwise create it)
     * @return the instance of this class
     */
    public static ERBParameterGui getInstance() {
        // Lazy creation means only the first call builds the frame. The constructor has already
        // filled the fields and shown the frame. The following getValues call fills the fields
        // again from the same model.
        if (instance == null) {
            instance = new ERBParameterGui();
            instance.getValues();
        }
        // Later calls return the stored frame as it is. They neither reload the fields nor make
        // the frame visible again. The reference is also kept after Close or Apply and Close has
        // disposed the frame.
        return instance;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Every component is created before any property or layout is set. The GroupLayout code
        // below adds components by reference, so each one must already exist when its group is
        // built.
        windowTitle = new JLabel();
        defaultLabel = new JLabel();
        jButtonClose = new JButton();
        jButtonApplyClose = new JButton();
        jButtonDefault = new JButton();
        jTabbedPane1 = new JTabbedPane();
        dimensionsContent = new JPanel();
        jLabel18 = new JLabel();
        jLabel22 = new JLabel();
        jLabel37 = new JLabel();
        jTextFieldAV = new JTextField();
        jLabel56 = new JLabel();
        jLabel20 = new JLabel();
        jTextFieldOA = new JTextField();
        jLabel25 = new JLabel();
        jLabel33 = new JLabel();
        jLabel8 = new JLabel();
        jLabel44 = new JLabel();
        jLabel3 = new JLabel();
        jLabel38 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jTextFieldDD = new JTextField();
        jTextFieldMD = new JTextField();
        jTextFieldSD = new JTextField();
        jLabel50 = new JLabel();
        jLabel59 = new JLabel();
        jLabel29 = new JLabel();
        jLabel19 = new JLabel();
        jLabel26 = new JLabel();
        jTextFieldLA = new JTextField();
        jLabel21 = new JLabel();
        oMixingContent = new JPanel();
        jLabel30 = new JLabel();
        jLabel9 = new JLabel();
        jLabel45 = new JLabel();
        jLabel31 = new JLabel();
        jTextFieldKSM = new JTextField();
        jTextFieldKMD = new JTextField();
        jLabel46 = new JLabel();
        jLabel34 = new JLabel();
        energyContent = new JPanel();
        jLabel55 = new JLabel();
        jTextFieldCW = new JTextField();
        jLabel57 = new JLabel();
        jLabel58 = new JLabel();
        jTextFieldCA = new JTextField();
        jLabel60 = new JLabel();
        jLabel61 = new JLabel();
        jTextFieldS = new JTextField();
        jLabel62 = new JLabel();
        jLabel63 = new JLabel();
        jTextFieldLAMBDA = new JTextField();
        jLabel64 = new JLabel();
        jLabel65 = new JLabel();
        jLabel66 = new JLabel();
        jLabel67 = new JLabel();
        jLabel68 = new JLabel();
        albedos = new JPanel();
        jLabel32 = new JLabel();
        jLabel10 = new JLabel();
        jLabel47 = new JLabel();
        jLabel35 = new JLabel();
        jTextFieldALBA = new JTextField();
        jTextFieldALBC = new JTextField();
        jLabel48 = new JLabel();
        jLabel36 = new JLabel();
        jLabel11 = new JLabel();
        jLabel39 = new JLabel();
        jTextFieldALBL = new JTextField();
        jLabel40 = new JLabel();
        jLabel12 = new JLabel();
        jLabel41 = new JLabel();
        jTextFieldALBO = new JTextField();
        jLabel42 = new JLabel();
        jLabel43 = new JLabel();
        jTextFieldG = new JTextField();
        jLabel49 = new JLabel();
        jLabel52 = new JLabel();


        // DISPOSE_ON_CLOSE means the title-bar close button releases only this frame, just as the
        // Close button does, and the rest of the application keeps running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("C_Model Parameters");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // The foreground colour comes from the look-and-feel's Desktop.background entry in the
        // UIManager defaults.
        setForeground(UIManager.getDefaults().getColor("Desktop.background"));
        setIconImage(favicon);
        // The frame cannot be resized, so the layouts below work with fixed pixel sizes, such as
        // 632 for the tab pane and 66 for each text field.
        setResizable(false);

        // In these Font constructors the middle argument is the style: 0 is plain, 1 is bold and 2
        // is italic. The title is therefore 18 point bold Arial.
        windowTitle.setFont(new Font("Arial", 1, 18)); // NOI18N
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Earth Radiation Balance Model Parameters");

        defaultLabel.setFont(new Font("Arial", 0, 12)); // NOI18N
        defaultLabel.setText("To reset all the parameters to their defaults click here:");

        jButtonClose.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButtonClose.setText("Close");
        // Each button forwards to a private handler method, so the behaviour of the three buttons
        // lives in those handlers and not in these anonymous listeners.
        jButtonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCloseActionPerformed(evt);
            }
        });

        jButtonApplyClose.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButtonApplyClose.setText("Apply and Close");
        // Apply and Close is the only path that copies field contents into the model. Its handler
        // may keep the window open when validation fails.
        jButtonApplyClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonApplyCloseActionPerformed(evt);
            }
        });

        jButtonDefault.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButtonDefault.setText("Default");
        // Default resets through the model and then refills the fields, so it overwrites any
        // unapplied edits on every tab, not only the visible one.
        jButtonDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDefaultActionPerformed(evt);
            }
        });

        // Panel backgrounds are set to white (255, 255, 255) to match the content pane painted in
        // the constructor.
        dimensionsContent.setBackground(java.awt.Color.white);
        dimensionsContent.setBackground(new java.awt.Color(255, 255, 255));
        // The titled border uses 11 point plain Tahoma with a blue title colour (0, 51, 204). The
        // same border style is repeated for all four tab panels.
        dimensionsContent.setBorder(BorderFactory.createTitledBorder(null, "Dimensions", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 51, 204))); // NOI18N

        jLabel18.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel18.setText("Area of Ocean");

        jLabel22.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel22.setText("Volume of the Atmosphere");

        jLabel37.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel37.setText("AV  =");

        // All text fields are centred and share one tooltip. getValues writes their text, and the
        // apply handler reads it back, so it must parse as a double.
        jTextFieldAV.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldAV.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldAV.setToolTipText("Please enter your value into the white box here:");

        jLabel56.setFont(new Font("Arial", 0, 12)); // NOI18N
        // Swing renders label text that begins with <html> as HTML, so the sup tags show the
        // powers of ten as superscripts in the unit beside the field.
        jLabel56.setText("<html>X 10<sup>18</sup> Mol</html>");

        jLabel20.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel20.setText("<html>X 10<sup>12</sup> m<sup>2</sup></html>");

        jTextFieldOA.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldOA.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldOA.setToolTipText("Please enter your value into the white box here:");

        jLabel25.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel25.setText("OA  =");

        // This italic hint states the total depth that the apply handler checks SD + MD + DD
        // against. The text and the 3730 constant in the handler are separate and must be changed
        // together to keep them in agreement.
        jLabel33.setFont(new Font("Arial", 2, 11));
        jLabel33.setText("Average Earth ocean depth is 3730m (SD+MD+DD)");

        jLabel8.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel8.setText("Thickness of Deep Box");

        jLabel44.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel44.setText("Thickness of Middle Box");

        jLabel3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel3.setText("Thickness of Surface Box");

        jLabel38.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel38.setText("MD  =");

        jLabel27.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel27.setText("SD  =");

        jLabel28.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel28.setText("DD  =");

        jTextFieldDD.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldDD.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldDD.setToolTipText("Please enter your value into the white box here:");

        jTextFieldMD.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldMD.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldMD.setToolTipText("Please enter your value into the white box here:");

        jTextFieldSD.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldSD.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldSD.setToolTipText("Please enter your value into the white box here:");

        jLabel50.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel50.setText("m");

        jLabel59.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel59.setText("m");

        jLabel29.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel29.setText("m");

        jLabel19.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel19.setText("Area of Land");

        jLabel26.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel26.setText("LA  =");

        jTextFieldLA.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldLA.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldLA.setToolTipText("Please enter your value into the white box here:");

        jLabel21.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel21.setText("<html>X 10<sup>12</sup> m<sup>2</sup></html>");

        // GroupLayout from the swing-layout library needs every component placed in both a
        // horizontal and a vertical group. A component missing from either group makes the panel's
        // layout fail.
        GroupLayout dimensionsContentLayout = new GroupLayout(dimensionsContent);
        dimensionsContent.setLayout(dimensionsContentLayout);
        // Horizontally there is a column of description labels, then a fixed 39-pixel gap, then
        // rows of symbol label, 66-pixel text field and unit label. add(39, 39, 39) sets the
        // minimum, preferred and maximum gap all to 39, so the gap never stretches. The Area of
        // Ocean row also holds the italic depth hint at a fixed width of 261.
        dimensionsContentLayout.setHorizontalGroup(
                dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(dimensionsContentLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel44)
                                        .add(jLabel3)
                                        .add(jLabel8)
                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                .add(jLabel18)
                                                .addPreferredGap(LayoutStyle.UNRELATED)
                                                .add(jLabel33, GroupLayout.PREFERRED_SIZE, 261, GroupLayout.PREFERRED_SIZE))
                                        .add(jLabel19)
                                        .add(jLabel22))
                                .add(39, 39, 39)
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                .add(jLabel28, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jTextFieldDD, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jLabel29))
                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.TRAILING)
                                                        .add(jLabel27)
                                                        .add(jLabel38))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.TRAILING, false)
                                                        .add(jTextFieldMD, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                        .add(jTextFieldSD, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(jLabel50)
                                                        .add(jLabel59)))
                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                                                                        .add(jLabel26, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                                                .add(4, 4, 4)
                                                                                .add(jLabel37)))
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                                                                        .add(jTextFieldAV)
                                                                        .add(jTextFieldLA, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                                                                        .add(GroupLayout.TRAILING, jLabel56, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                                                                        .add(jLabel21, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)))
                                                        .add(dimensionsContentLayout.createSequentialGroup()
                                                                .add(jLabel25, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                                                .add(6, 6, 6)
                                                                .add(jTextFieldOA, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(jLabel20, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
                                                                .addPreferredGap(LayoutStyle.RELATED)))))
                                .addContainerGap())
        );
        // Vertically each row is a BASELINE parallel group, so the description, symbol, field and
        // unit text share one baseline. Rows run SD, MD, DD, OA, LA, AV from top to bottom. The
        // closing container gap of at least 36 pixels may grow to fill the tab.
        dimensionsContentLayout.setVerticalGroup(
                dimensionsContentLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(dimensionsContentLayout.createSequentialGroup()
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextFieldSD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel27)
                                        .add(jLabel3, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel59))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextFieldMD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel44, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel38)
                                        .add(jLabel50))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel8, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel29)
                                        .add(jTextFieldDD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel28))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel18, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                                        .add(jTextFieldOA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel25)
                                        .add(jLabel20)
                                        .add(jLabel33))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel21)
                                        .add(jTextFieldLA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel26)
                                        .add(jLabel19, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(dimensionsContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel56)
                                        .add(jLabel37)
                                        .add(jTextFieldAV, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel22, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(36, Short.MAX_VALUE))
        );

        // Tabs are added in the order Dimensions, Ocean Mixing, Energy, Albedos & Gasses, which is
        // also their index order 0 to 3 in jTabbedPane1.
        jTabbedPane1.addTab("Dimensions", dimensionsContent);

        oMixingContent.setBackground(java.awt.Color.white);
        oMixingContent.setBackground(new java.awt.Color(255, 255, 255));
        oMixingContent.setBorder(BorderFactory.createTitledBorder(null, "Ocean vertical mixing", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 51, 204))); // NOI18N

        jLabel30.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel30.setText("Ocean Mixing Coefficient Surface to Middle");

        jLabel9.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel9.setText("Ocean Mixing Coefficient Middle to Deep");

        jLabel45.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel45.setText("KSM =");

        jLabel31.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel31.setText("KMD =");

        // getValues shows KSM and KMD with at least three decimals, and the apply handler stores
        // them only when they are strictly positive.
        jTextFieldKSM.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldKSM.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldKSM.setToolTipText("Please enter your value into the white box here:");

        jTextFieldKMD.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldKMD.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldKMD.setToolTipText("Please enter your value into the white box here:");

        jLabel46.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel46.setText("m y\u05bf\u00b9");

        jLabel34.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel34.setText("m y\u05bf\u00b9");

        GroupLayout oMixingContentLayout = new GroupLayout(oMixingContent);
        oMixingContent.setLayout(oMixingContentLayout);
        // The mixing tab uses a wider fixed gap of 102 pixels after its 279-pixel description
        // column. A one-pixel indent on the KSM symbol lines it up with the KMD symbol below.
        oMixingContentLayout.setHorizontalGroup(
                oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(oMixingContentLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel30, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel9))
                                .add(102, 102, 102)
                                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                                        .add(oMixingContentLayout.createSequentialGroup()
                                                .add(1, 1, 1)
                                                .add(jLabel45))
                                        .add(jLabel31))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING, false)
                                        .add(jTextFieldKMD, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                        .add(jTextFieldKSM, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel46)
                                        .add(jLabel34))
                                .addContainerGap(36, Short.MAX_VALUE))
        );
        // With only two rows, the bottom container gap starts at 144 pixels inside the
        // 250-pixel-high tabbed pane.
        oMixingContentLayout.setVerticalGroup(
                oMixingContentLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(oMixingContentLayout.createSequentialGroup()
                                .add(oMixingContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextFieldKSM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel46)
                                        .add(jLabel45)
                                        .add(jLabel30))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(oMixingContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextFieldKMD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel34)
                                        .add(jLabel31)
                                        .add(jLabel9))
                                .addContainerGap(144, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Ocean Mixing", oMixingContent);

        oMixingContent.setBackground(java.awt.Color.white);

        // The Energy panel holds CW, CA, S and LAMBDA, each of which must be greater than zero
        // when applied. getValues shows CA with at least two decimals and the other three with the
        // padded whole-number pattern.
        energyContent.setBackground(new java.awt.Color(255, 255, 255));
        energyContent.setBorder(BorderFactory.createTitledBorder(null, "Energy ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 51, 204))); // NOI18N

        jLabel55.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel55.setText("CW =");

        jTextFieldCW.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldCW.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldCW.setToolTipText("Please enter your value into the white box here:");

        jLabel57.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel57.setText("J m-3 K-1");

        jLabel58.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel58.setText("CA =");

        jTextFieldCA.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldCA.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldCA.setToolTipText("Please enter your value into the white box here:");

        jLabel60.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel60.setText("J Mol -1 K -1");

        jLabel61.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel61.setText("S =");

        jTextFieldS.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldS.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldS.setToolTipText("Please enter your value into the white box here:");

        jLabel62.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel62.setText("J s-1 m-2");

        jLabel63.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel63.setText("LAMBDA =");

        jTextFieldLAMBDA.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldLAMBDA.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldLAMBDA.setToolTipText("Please enter your value into the white box here:");

        jLabel64.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel64.setText("J s-1 m-2 K-1");

        jLabel65.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel65.setText("Heat capacity of water");

        jLabel66.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel66.setText("Heat capacity of atmosphere");

        jLabel67.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel67.setText("Solar Constant");

        jLabel68.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel68.setText("Haney relaxation coeffecient");

        GroupLayout energyContentLayout = new GroupLayout(energyContent);
        energyContent.setLayout(energyContentLayout);
        // Horizontally, the gap between the description column and the symbol column prefers 110
        // pixels but can stretch to Short.MAX_VALUE. The symbol labels are right-aligned
        // (TRAILING) so the equals signs line up, and a fixed 59-pixel gap closes each row.
        energyContentLayout.setHorizontalGroup(
                energyContentLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(energyContentLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(energyContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel65, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel68, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel67, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel66, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED, 110, Short.MAX_VALUE)
                                .add(energyContentLayout.createParallelGroup(GroupLayout.TRAILING)
                                        .add(jLabel55)
                                        .add(jLabel58)
                                        .add(jLabel61)
                                        .add(jLabel63))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(energyContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(energyContentLayout.createSequentialGroup()
                                                .add(jTextFieldLAMBDA, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jLabel64))
                                        .add(energyContentLayout.createSequentialGroup()
                                                .add(jTextFieldS, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jLabel62))
                                        .add(energyContentLayout.createSequentialGroup()
                                                .add(jTextFieldCW, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jLabel57, GroupLayout.PREFERRED_SIZE, 86, GroupLayout.PREFERRED_SIZE))
                                        .add(energyContentLayout.createSequentialGroup()
                                                .add(jTextFieldCA, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jLabel60)))
                                .add(59, 59, 59))
        );
        // The heat-capacity-of-water label sits beside the stack of four baseline rows instead of
        // inside a row. The other three descriptions sit inside the CA, S and LAMBDA rows. The
        // bottom gap starts at 90 pixels.
        energyContentLayout.setVerticalGroup(
                energyContentLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(energyContentLayout.createSequentialGroup()
                                .add(energyContentLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel65)
                                        .add(energyContentLayout.createSequentialGroup()
                                                .add(energyContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                                        .add(jTextFieldCW, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel55)
                                                        .add(jLabel57))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(energyContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                                        .add(jLabel58)
                                                        .add(jTextFieldCA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel60)
                                                        .add(jLabel66))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(energyContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                                        .add(jTextFieldS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel62)
                                                        .add(jLabel61)
                                                        .add(jLabel67))
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(energyContentLayout.createParallelGroup(GroupLayout.BASELINE)
                                                        .add(jTextFieldLAMBDA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel64)
                                                        .add(jLabel63)
                                                        .add(jLabel68))))
                                .addContainerGap(90, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Energy", energyContent);

        oMixingContent.setBackground(java.awt.Color.white);

        // The last tab groups the four albedo fields, which must be strictly greater than zero,
        // with the greenhouse field G, which may also be zero.
        albedos.setBackground(new java.awt.Color(255, 255, 255));
        albedos.setBorder(BorderFactory.createTitledBorder(null, "Albedos", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 51, 204))); // NOI18N

        jLabel32.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel32.setText("Aerosol Albedo");

        jLabel10.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel10.setText("Cloud Albedo");

        jLabel47.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel47.setText("ALBA =");

        jLabel35.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel35.setText("ALBC =");

        jTextFieldALBA.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldALBA.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldALBA.setToolTipText("Please enter your value into the white box here:");

        jTextFieldALBC.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldALBC.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldALBC.setToolTipText("Please enter your value into the white box here:");

        jLabel48.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel48.setText("m y\u05bf\u00b9");

        jLabel36.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel36.setText("m y\u05bf\u00b9");

        jLabel11.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel11.setText("Land Albedo");

        jLabel39.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel39.setText("ALBL =");

        jTextFieldALBL.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldALBL.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldALBL.setToolTipText("Please enter your value into the white box here:");

        jLabel40.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel40.setText("m y\u05bf\u00b9");

        jLabel12.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel12.setText("Ocean Albedo");

        jLabel41.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel41.setText("ALBO =");

        jTextFieldALBO.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldALBO.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldALBO.setToolTipText("Please enter your value into the white box here:");

        jLabel42.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel42.setText("m y\u05bf\u00b9");

        jLabel43.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel43.setText("Greenhouse Gasses");

        jTextFieldG.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextFieldG.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldG.setToolTipText("Please enter your value into the white box here:");

        jLabel49.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel49.setText("G =");

        jLabel52.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel52.setText("m y\u05bf\u00b9");

        GroupLayout albedosLayout = new GroupLayout(albedos);
        albedos.setLayout(albedosLayout);
        // The four albedo rows share the 279-pixel description column and the 102-pixel gap used
        // on the mixing tab. The G row is its own sequence, with a fixed 119-pixel gap and an
        // UNRELATED gap before its field, so its spacing is set apart from the rows above.
        albedosLayout.setHorizontalGroup(
                albedosLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(albedosLayout.createSequentialGroup()
                                .addContainerGap()
                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(albedosLayout.createSequentialGroup()
                                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(jLabel32, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                                                        .add(jLabel10)
                                                        .add(jLabel11)
                                                        .add(jLabel12))
                                                .add(102, 102, 102)
                                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(albedosLayout.createSequentialGroup()
                                                                .add(jLabel41)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(jTextFieldALBO, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(jLabel42))
                                                        .add(albedosLayout.createSequentialGroup()
                                                                .add(albedosLayout.createParallelGroup(GroupLayout.TRAILING, false)
                                                                        .add(GroupLayout.LEADING, albedosLayout.createSequentialGroup()
                                                                                .add(jLabel39)
                                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                                .add(jTextFieldALBL))
                                                                        .add(GroupLayout.LEADING, albedosLayout.createSequentialGroup()
                                                                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING, false)
                                                                                        .add(albedosLayout.createSequentialGroup()
                                                                                                .add(1, 1, 1)
                                                                                                .add(jLabel47))
                                                                                        .add(jLabel35))
                                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING, false)
                                                                                        .add(jTextFieldALBC, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                                                        .add(jTextFieldALBA, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE))))
                                                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING)
                                                                        .add(albedosLayout.createSequentialGroup()
                                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING)
                                                                                        .add(jLabel48)
                                                                                        .add(jLabel36)))
                                                                        .add(GroupLayout.TRAILING, albedosLayout.createSequentialGroup()
                                                                                .add(2, 2, 2)
                                                                                .add(jLabel40))))))
                                        .add(albedosLayout.createSequentialGroup()
                                                .add(jLabel43, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE)
                                                .add(119, 119, 119)
                                                .add(jLabel49)
                                                .addPreferredGap(LayoutStyle.UNRELATED)
                                                .add(jTextFieldG, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jLabel52)))
                                .addContainerGap(30, Short.MAX_VALUE))
        );
        // The G row is not one baseline group. Its three labels sit 10 pixels below the ALBO row,
        // while the field follows a RELATED gap, so the label and field positions are worked out
        // separately.
        albedosLayout.setVerticalGroup(
                albedosLayout.createParallelGroup(GroupLayout.LEADING)
                        .add(albedosLayout.createSequentialGroup()
                                .add(albedosLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextFieldALBA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel48)
                                        .add(jLabel47)
                                        .add(jLabel32))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(albedosLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jTextFieldALBC, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .add(jLabel36)
                                        .add(jLabel35)
                                        .add(jLabel10))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(albedosLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel11)
                                        .add(jLabel39)
                                        .add(jLabel40)
                                        .add(jTextFieldALBL, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(albedosLayout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jLabel12)
                                        .add(jLabel42)
                                        .add(jLabel41)
                                        .add(jTextFieldALBO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .add(albedosLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(albedosLayout.createSequentialGroup()
                                                .add(10, 10, 10)
                                                .add(albedosLayout.createParallelGroup(GroupLayout.BASELINE)
                                                        .add(jLabel52)
                                                        .add(jLabel49)
                                                        .add(jLabel43)))
                                        .add(albedosLayout.createSequentialGroup()
                                                .addPreferredGap(LayoutStyle.RELATED)
                                                .add(jTextFieldG, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(63, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Albedos & Gasses", albedos);

        // The content pane stacks four rows: the 34-pixel title, the tab pane fixed at 632 by 250
        // pixels, the Default row, and the row holding Close and Apply and Close.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(windowTitle, GroupLayout.PREFERRED_SIZE, 624, GroupLayout.PREFERRED_SIZE)
                                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                                .add(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 632, GroupLayout.PREFERRED_SIZE)
                                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                                        .add(layout.createSequentialGroup()
                                                                .add(defaultLabel)
                                                                .add(3, 3, 3)
                                                                .add(jButtonDefault, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                                        .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                                                .add(jButtonClose, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                .add(jButtonApplyClose)))))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The Default label is pushed 5 pixels down so its text sits level with the button. A
        // fixed 7-pixel gap separates that row from the Close and Apply and Close buttons, which
        // are aligned on their baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                                .addContainerGap()
                                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                        .add(layout.createSequentialGroup()
                                                .add(5, 5, 5)
                                                .add(defaultLabel))
                                        .add(jButtonDefault))
                                .add(7, 7, 7)
                                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                                        .add(jButtonApplyClose)
                                        .add(jButtonClose))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack() has to come after all layouts are set, because it works out the frame size from
        // their preferred sizes. The constructor centres the frame only after this call.
        pack();
    }

    /**
     * Closes without writing anything to the model, so any edits made since the last getValues are
     * dropped. The shared instance field still refers to this frame afterwards.
     */
    private void jButtonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Every field is read as a double before any value is checked. A single unparsable field
     * therefore jumps to the catch block before any setter runs, and nothing is stored. Each
     * parsed value is then checked on its own: a passing value is stored at once, and a failing
     * one raises a modal error dialog and sets flag. One click can thus store some values and
     * reject others.
     */
    private void jButtonApplyCloseActionPerformed(ActionEvent evt) {
        try {
            // flag must be cleared first because it is a field. Otherwise a true left over from an
            // earlier rejected click would stop a fully valid apply from closing the frame.
            flag = false;
            // Double.valueOf throws NumberFormatException for an empty field or for text such as
            // "abc". Leading zeros written by getValues, such as "005.5", parse back to 5.5.
            double oa = Double.valueOf(jTextFieldOA.getText());
            double av = Double.valueOf(jTextFieldAV.getText());
            double la = Double.valueOf(jTextFieldLA.getText());
            double kmd = Double.valueOf(jTextFieldKMD.getText());
            double ksm = Double.valueOf(jTextFieldKSM.getText());
            double sd = Double.valueOf(jTextFieldSD.getText());
            double dd = Double.valueOf(jTextFieldDD.getText());
            double md = Double.valueOf(jTextFieldMD.getText());
            // The total depth is the sum of the three parsed depths. For example, SD 100 + MD 1000
            // + DD 2630 gives 3730, which passes the check below without a prompt.
            double depth = sd + md + dd;
            double ALBA = Double.valueOf(jTextFieldALBA.getText());
            double ALBC = Double.valueOf(jTextFieldALBC.getText());
            double ALBO = Double.valueOf(jTextFieldALBO.getText());
            double ALBL = Double.valueOf(jTextFieldALBL.getText());
            double S = Double.valueOf(jTextFieldS.getText());
            double G = Double.valueOf(jTextFieldG.getText());
            double LAMBDA = Double.valueOf(jTextFieldLAMBDA.getText());
            double CW = Double.valueOf(jTextFieldCW.getText());
            double CA = Double.valueOf(jTextFieldCA.getText());

            // Each value: show an error dialog and flag it if invalid, otherwise store it in the model
            if (CW <= 0) {
                // Passing this frame as the parent places the modal dialog over it and blocks
                // input to it until the dialog is dismissed.
                JOptionPane.showMessageDialog(this, "The heat capacity of water cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                // The value is stored immediately, even if a later check fails, so a rejected
                // apply can still leave this new value in the model.
                Global.modelGui.setCW(CW);
            }
            if (CA <= 0) {
                JOptionPane.showMessageDialog(this, "The heat capacity of air cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setCA(CA);
            }

            if (LAMBDA <= 0) {
                JOptionPane.showMessageDialog(this, "The value LAMBDA cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setLAMBDA(LAMBDA);
            }
            if (S <= 0) {
                JOptionPane.showMessageDialog(this, "The solar constant cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setS(S);
            }
            // G is the only value allowed to be zero. The test here is G < 0, so 0 is stored,
            // while every other single-value check rejects 0 by using <=.
            if (G < 0) {
                JOptionPane.showMessageDialog(this, "The greenhouse gas effect cannot be less than 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setG(G);
            }
            // The albedo checks pass any strictly positive value. For example, 0.3 is stored,
            // while 0 or -0.1 raises the dialog.
            if (ALBA <= 0) {
                JOptionPane.showMessageDialog(this, "The aerosol albedo cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setALBA(ALBA);
            }
            if (ALBC <= 0) {
                JOptionPane.showMessageDialog(this, "The cloud albedo cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setALBC(ALBC);
            }
            if (ALBO <= 0) {
                JOptionPane.showMessageDialog(this, "The ocean albedo cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setALBO(ALBO);
            }
            if (ALBL <= 0) {
                JOptionPane.showMessageDialog(this, "The land albedo cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setALBL(ALBL);
            }
            // The area checks follow the same rule. For example, OA 361 is stored, while 0 raises
            // the dialog and leaves the model's previous area in place.
            if (oa <= 0) {
                JOptionPane.showMessageDialog(this, "The area of the ocean cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setOA(oa);
            }
            if (la <= 0) {
                JOptionPane.showMessageDialog(this, "The area of the land cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setLA(la);
            }
            // The sum must be within 1e-9 of 3730, which absorbs floating-point rounding in the
            // addition. For example, 0.1 + 1000 + 2729.9 may not add to exactly 3730 in binary,
            // yet it still passes.
            if (Math.abs(depth - 3730.0) < 1e-9) { // CORRECT INPUT - the depth values add up to 3730m

                // The three depths are parsed again from their text fields, which gives the same
                // numbers as sd, md and dd above.
                Global.modelGui.setDD(Double.valueOf(jTextFieldDD.getText()));
                Global.modelGui.setMD(Double.valueOf(jTextFieldMD.getText()));
                Global.modelGui.setSD(Double.valueOf(jTextFieldSD.getText()));

            } else { // INCORRECT INPUT (The depth values do not add up to 3730m)
                // show a dialog box asking if they want to continue
                // If they continue then set the values as entered
                // if not flag the input as invalid.
                int answer = JOptionPane.showOptionDialog(this, "SD , MD, DD do not add up to 3730m (Average Earth ocean depth) \n" + "Would you like to continue anyway", "Computer Says NO", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
                // showOptionDialog returns YES_OPTION only for Yes. No returns NO_OPTION and
                // closing the dialog returns CLOSED_OPTION, and both fall to the else branch. For
                // example, 100 + 1000 + 2000 = 3100 reaches this prompt.
                if (answer == JOptionPane.YES_OPTION) { // yes was pressed but the
                    // total depth is wrong

                    Global.modelGui.setDD(Double.valueOf(jTextFieldDD.getText()));
                    Global.modelGui.setSD(Double.valueOf(jTextFieldSD.getText()));
                    Global.modelGui.setMD(Double.valueOf(jTextFieldMD.getText()));
                } else { // no was pressed, or the question closed
                    // Declining keeps the model's previous depths. Because flag is set, the frame
                    // stays open, and getValues puts those previous depths back into the three
                    // fields.
                    flag = true;
                }

            }
            // KMD, KSM and AV are checked after the depth prompt, so any error dialogs for them
            // appear after that question has been answered.
            if (kmd <= 0) {
                JOptionPane.showMessageDialog(this, "The value for Ocean Mixing Coefficient Middle to Deep(KMD) cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setKMD(kmd);
            }

            if (ksm <= 0) {
                JOptionPane.showMessageDialog(this, "The value for Ocean Mixing Coefficient Middle to Surface (KSM) cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setKSM(ksm);
            }

            // AV is checked last, so its dialog, if shown, is the final one before the method
            // decides to close or refill.
            if (av <= 0) {
                JOptionPane.showMessageDialog(this, "The value for Atmosphere Volume (AV) cannot be less than or equal to 0 \n" + "Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true;
            } else {
                Global.modelGui.setAV(av);
            }

            // After a rejection, getValues refills every field from the model. Rejected entries
            // revert to the model's current values, accepted ones show what was just stored, and
            // all values are reformatted, so a KSM typed as 0.5 reappears as 0.500. With no
            // rejection the frame is disposed.
            if (flag) {
                getValues(); // get values
            } else {
                dispose();
            }

        } catch (Exception ex) {
            // Reached mainly when a field does not parse, and ex.toString() puts the exception
            // class and the offending input at the top of the message. Because all parsing comes
            // first, no setter has run on that path. An exception from a setter would also land
            // here, after earlier setters had already stored their values. Nothing on this path
            // refills the fields.
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n" + "(You may have entered a letter instead of a number)\n" + "Please try again.", "Input error", JOptionPane.ERROR_MESSAGE);
        }


    }

    /**
     * Relies on the model's setParameterDefaults to change its stored values, then copies them
     * back into the form. The frame stays open, so the user can still edit, apply or close.
     */
    private void jButtonDefaultActionPerformed(ActionEvent evt) {
        Global.modelGui.setParameterDefaults(); // set parameters to their defaults
        // getValues must come after the reset. In the other order, the fields would show the
        // values from before the reset.
        getValues(); // get values
    }

    /**
     * Copies the model's current values into the seventeen text fields, the opposite direction to
     * the apply handler. It runs on construction, after Default and after a rejected apply, and it
     * overwrites whatever the user had typed.
     */
    private void getValues() {
        // Locale.ROOT symbols fix the decimal separator to '.', so the text always parses back
        // with Double.valueOf whatever the default locale is. A comma separator would produce text
        // such as "0,500", which the apply handler rejects. With this pattern, 0.5 becomes "0.500"
        // and 0.123456 stays "0.123456".
        DecimalFormat threeDecimals = new DecimalFormat("0.000#######", new DecimalFormatSymbols(Locale.ROOT));// 3 decimals or more
        // Shows at least two and at most ten decimals. For example, 3 becomes "3.00" and 1004.64
        // stays "1004.64".
        DecimalFormat twoDecimals = new DecimalFormat("0.00########", new DecimalFormatSymbols(Locale.ROOT));
        // Despite its name, this pattern pads the integer part to at least three digits and keeps
        // up to ten decimals. For example, 42 becomes "042", 5.5 becomes "005.5" and 1370 stays
        // "1370". No grouping separator appears because none of the three patterns contains one.
        DecimalFormat wholeNumber = new DecimalFormat("000.##########", new DecimalFormatSymbols(Locale.ROOT));

        // Each parameter has a fixed display pattern. Dimensions, S, G, CW and LAMBDA use the
        // padded pattern, the mixing coefficients and albedos use three decimals, and CA uses two.
        jTextFieldOA.setText(wholeNumber.format(Global.modelGui.getOA()));
        jTextFieldSD.setText(wholeNumber.format(Global.modelGui.getSD()));
        jTextFieldMD.setText(wholeNumber.format(Global.modelGui.getMD()));
        jTextFieldDD.setText(wholeNumber.format(Global.modelGui.getDD()));
        jTextFieldKMD.setText(threeDecimals.format(Global.modelGui.getKMD()));
        jTextFieldKSM.setText(threeDecimals.format(Global.modelGui.getKSM()));
        jTextFieldLA.setText(wholeNumber.format(Global.modelGui.getLA()));
        jTextFieldAV.setText(wholeNumber.format(Global.modelGui.getAV()));
        jTextFieldALBA.setText(threeDecimals.format(Global.modelGui.getALBA()));
        jTextFieldALBC.setText(threeDecimals.format(Global.modelGui.getALBC()));
        jTextFieldALBL.setText(threeDecimals.format(Global.modelGui.getALBL()));
        jTextFieldALBO.setText(threeDecimals.format(Global.modelGui.getALBO()));
        jTextFieldS.setText(wholeNumber.format(Global.modelGui.getS()));
        jTextFieldG.setText(wholeNumber.format(Global.modelGui.getG()));
        jTextFieldCW.setText(wholeNumber.format(Global.modelGui.getCW()));
        // CA is the only field that uses the two-decimal pattern.
        jTextFieldCA.setText(twoDecimals.format(Global.modelGui.getCA()));
        jTextFieldLAMBDA.setText(wholeNumber.format(Global.modelGui.getLAMBDA()));
    }

    // Variables declaration
    private JPanel albedos;
    /**
     * Text placed left of the Default button, with a fixed 3-pixel gap between them in the content
     * pane layout.
     */
    private JLabel defaultLabel;
    /**
     * Panel for the first tab, and the only panel whose fields feed the depth-sum check.
     */
    private JPanel dimensionsContent;
    private JPanel energyContent;
    /**
     * The three buttons are wired in initComponents to the Apply and Close, Close and Default
     * handlers.
     */
    private JButton jButtonApplyClose;
    private JButton jButtonClose;
    private JButton jButtonDefault;
    /**
     * The numbered labels are static text whose font and text are set once in initComponents.
     * Outside that method, only the layout groups refer to them.
     */
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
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
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel50;
    private JLabel jLabel52;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JLabel jLabel59;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JLabel jLabel62;
    private JLabel jLabel63;
    private JLabel jLabel64;
    private JLabel jLabel65;
    private JLabel jLabel66;
    private JLabel jLabel67;
    private JLabel jLabel68;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Holds the four tab panels. Nothing here selects a tab, so the first tab added, Dimensions,
     * is the one shown when the frame opens.
     */
    private JTabbedPane jTabbedPane1;
    /**
     * Seventeen text fields, one per model parameter. Only getValues writes them, and only the
     * apply handler reads them, parsing each with Double.valueOf.
     */
    private JTextField jTextFieldALBA;
    private JTextField jTextFieldALBC;
    private JTextField jTextFieldALBL;
    private JTextField jTextFieldALBO;
    private JTextField jTextFieldAV;
    private JTextField jTextFieldCA;
    private JTextField jTextFieldCW;
    private JTextField jTextFieldDD;
    private JTextField jTextFieldG;
    private JTextField jTextFieldKMD;
    private JTextField jTextFieldKSM;
    private JTextField jTextFieldLA;
    private JTextField jTextFieldLAMBDA;
    private JTextField jTextFieldMD;
    private JTextField jTextFieldOA;
    private JTextField jTextFieldS;
    private JTextField jTextFieldSD;
    private JPanel oMixingContent;
    /**
     * Bold heading placed above the tabs in the content pane layout, at a fixed 624-pixel width.
     */
    private JLabel windowTitle;
    // End of variables declaration
}
