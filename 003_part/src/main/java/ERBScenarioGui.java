/*
 * A Swing window lets the user pick one model scenario (default, faint young sun, global change or
 * volcanoes) and writes the matching flags into Global.modelGui. Each scenario button's handler
 * changes the heading, the description text and the background image, then calls getValues.
 * getValues turns the current button states into setVolcano, setFYSun, setDIM and setGW calls, and
 * shows or hides the volcano slider and the warming/dimming panel. The slider handler maps a VEI
 * of 0 to 8 to a caption and a centred black circle, which the custom panel draws over the image.
 * Apply and Close sends the VEI and a run time; Close resets to Default first; one shared frame
 * comes from getInstance, and Global.modelGui must already exist because the constructor calls
 * getValues.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Class providing scenario gui
 */
public class ERBScenarioGui extends JFrame {
    /**
     * Set once by getInstance and not reset anywhere in this class, so later calls return the same
     * frame even after it has been disposed.
     */
    private static ERBScenarioGui instance = null;

    /**
     * Loader the scenario handlers use to fetch their background images from the classpath under
     * images/.
     */
    private ClassLoader cl = this.getClass().getClassLoader();

    public static Graphics h;
    
    /**
     * Background image that jPanelVolcano paints first. Each scenario handler replaces it, and the
     * repaint at the end of getValues shows the new image.
     */
    ImageIcon icon;

    /**
     * Volcano marker that is outlined and then filled black over the image. Its zero width and
     * height leave nothing filled, and getValues restores that state whenever the volcano scenario
     * is not selected.
     */
    Shape circle = new Ellipse2D.Float(0,0,0,0); 

    /**
     * Caption drawn in yellow at (10, 30) in the image panel. It is empty outside the volcano
     * scenario.
     */
    String volcanoText = ""; 

    /**
     * Window icon. It must be loaded before initComponents runs, because initComponents passes it
     * to setIconImage.
     */
    Image favicon;

    private ButtonGroup buttonGroup1;

    private JButton jButton4;
    private JButton jButtonApplyClose;
    private JLabel jLabelKey;
    private JLabel jLabelScenTitle;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanelGCType;
    private JPanel jPanelSelection;
    private JPanel jPanelVolcano;

    private JRadioButton jRadioButtonDIM;
    private JRadioButton jRadioButtonDefault;
    private JRadioButton jRadioButtonFaintYSun;
    private JRadioButton jRadioButtonGC;
    private JRadioButton jRadioButtonGW;
    private JRadioButton jRadioButtonVolcano;
    private JScrollPane jScrollPane1;
    private JSlider jSliderVolcano;
    private JTextArea jTextArea2;

    private JLabel windowTitle;

    /** Creates new form ERBScenarioGui */
    public ERBScenarioGui() {
        
        // Local loader for the constructor's own resources. The field with the same name serves
        // the event handlers.
        ClassLoader cl = this.getClass().getClassLoader();

        ImageIcon guiIcon = new ImageIcon(cl.getResource("images/favicon.png"));
        // Assigned before initComponents so that setIconImage receives a loaded image rather than
        // null.
        favicon = guiIcon.getImage();
        
        // Builds every component and packs the frame. It must come before setVisible and
        // getValues, which both use these components.
        initComponents();

        //Centre the window.
        Global.centreScreen(this);

        this.setVisible(true);
        getContentPane().setBackground(Color.WHITE);
        // This starting background matches the Default button, which initComponents leaves
        // selected.
        icon = new ImageIcon(cl.getResource("images/default1.jpg"));
        // Applies the initial Default selection: all model flags are set false, the slider and its
        // key are hidden, and the warming/dimming panel is hidden.
        getValues();
    }

    /**
     * The first call builds the frame, and the constructor makes it visible. Later calls only
     * return the existing frame and do not show it again.
     */
    public static ERBScenarioGui getInstance() {
        if (instance == null) {
            instance = new ERBScenarioGui();
        }
        return instance;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */

    private void initComponents() {
        // The group holds only the four scenario buttons, so at most one scenario is selected at a
        // time. Global Warming and Dimming are in no group, so both can be on together.
        buttonGroup1 = new ButtonGroup();
        windowTitle = new JLabel();
        // Paint order is the image, then the circle's outline and black fill, then the yellow
        // caption, then super.paintComponent. Because the panel is non-opaque, the super call does
        // not fill the background over what was already drawn.
        jPanelVolcano = new JPanel(){
            public void paintComponent(Graphics g) {
                g.drawImage(icon.getImage(), 0, 0, null);
                Graphics2D ga = (Graphics2D) g;
                ga.draw(circle);
                ga.setPaint(Color.black);
                ga.fill(circle);
                // Antialiasing is set after the circle has been drawn, so it only smooths the
                // caption text.
                ga.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                Font font = new Font("Serif", Font.PLAIN, 15);
                ga.setFont(font);
                ga.setPaint(Color.yellow);

                ga.drawString(volcanoText, 10, 30);

                super.paintComponent(g);
            }
        };
        jLabelScenTitle = new JLabel();
        jPanel2 = new JPanel();
        jPanelGCType = new JPanel();
        jRadioButtonGW = new JRadioButton();
        jRadioButtonDIM = new JRadioButton();
        jPanel1 = new JPanel();
        jSliderVolcano = new JSlider();
        jLabelKey = new JLabel();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jButtonApplyClose = new JButton();
        jButton4 = new JButton();
        jPanel4 = new JPanel();
        jPanelSelection = new JPanel();
        jRadioButtonDefault = new JRadioButton();
        jRadioButtonFaintYSun = new JRadioButton();
        jRadioButtonGC = new JRadioButton();
        jRadioButtonVolcano = new JRadioButton();

        // Closing from the title bar disposes the frame without the reset that the Close button
        // performs, so the current scenario flags stay as they are.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("ERB_Model Scenarios");
        
        setIconImage(favicon);

        setResizable(false);

        // Bold, and 7 points larger than the label's default font.
        windowTitle.setFont(windowTitle.getFont().deriveFont(windowTitle.getFont().getStyle() | Font.BOLD, windowTitle.getFont().getSize()+7));
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("ERB Scenarios Options");

        jPanelVolcano.setBackground(new Color(255, 255, 255));
        jPanelVolcano.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        // Kept non-opaque so the background fill set above is not painted over the custom image
        // drawing.
        jPanelVolcano.setOpaque(false);

        // Fixes the image panel at 245 by 205. The volcano circle is centred at (130, 130) inside
        // this area.
        GroupLayout jPanelVolcanoLayout = new GroupLayout(jPanelVolcano);
        jPanelVolcano.setLayout(jPanelVolcanoLayout);
        jPanelVolcanoLayout.setHorizontalGroup(
            jPanelVolcanoLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 245, Short.MAX_VALUE)
            );
        jPanelVolcanoLayout.setVerticalGroup(
            jPanelVolcanoLayout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 205, Short.MAX_VALUE)
            );

        // Bold, and 3 points larger than the default font.
        jLabelScenTitle.setFont(jLabelScenTitle.getFont().deriveFont(jLabelScenTitle.getFont().getStyle() | Font.BOLD, jLabelScenTitle.getFont().getSize()+3));
        jLabelScenTitle.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelScenTitle.setText("Select your Volcano Size");

        jPanel2.setBackground(new Color(255, 255, 255));

        jPanelGCType.setBackground(new Color(255, 255, 255));
        // The panel is visible only while Global Change is selected; getValues switches it on and
        // off.
        jPanelGCType.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Choose Global Warming and / or Dimming"));

        jRadioButtonGW.setBackground(new Color(255, 255, 255));
        jRadioButtonGW.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jRadioButtonGW.setText("Global Warming");
        // The handler does nothing. The Global Warming state reaches the model only the next time
        // getValues runs, which happens on a scenario click or on Close.
        jRadioButtonGW.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonGWActionPerformed(evt);
            }
            });

        jRadioButtonDIM.setBackground(new Color(255, 255, 255));
        jRadioButtonDIM.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jRadioButtonDIM.setText("Dimming");
        // Same as Global Warming: the Dimming state is read only inside getValues.
        jRadioButtonDIM.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonDIMActionPerformed(evt);
            }
            });

        GroupLayout jPanelGCTypeLayout = new GroupLayout(jPanelGCType);
        jPanelGCType.setLayout(jPanelGCTypeLayout);
        jPanelGCTypeLayout.setHorizontalGroup(
            jPanelGCTypeLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelGCTypeLayout.createSequentialGroup()
                .add(21, 21, 21)
                .add(jRadioButtonGW)
                .add(18, 18, 18)
                .add(jRadioButtonDIM)
                .add(56, 56, 56))
            );
        jPanelGCTypeLayout.setVerticalGroup(
            jPanelGCTypeLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelGCTypeLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(jRadioButtonDIM)
                .add(jRadioButtonGW))
            );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelGCType, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE)
            );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanelGCType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(29, 29, 29))
            );

        jPanel1.setOpaque(false);

        // The minimum stays at JSlider's default of 0, so the range is 0 to 8 in whole steps.
        // Snapping to ticks matches the integer cases in jSliderVolcanoStateChanged.
        jSliderVolcano.setBackground(new Color(255, 255, 255));
        jSliderVolcano.setForeground(new Color(204, 204, 204));
        jSliderVolcano.setMajorTickSpacing(1);
        jSliderVolcano.setMaximum(8);
        jSliderVolcano.setMinorTickSpacing(1);
        jSliderVolcano.setPaintLabels(true);
        jSliderVolcano.setPaintTicks(true);
        jSliderVolcano.setSnapToTicks(true);
        jSliderVolcano.setValue(0);
        jSliderVolcano.setOpaque(false);
        // The listener also fires when getValues resets the value to 0 in code. In that case the
        // volcano scenario is not selected, so the handler only clears the caption.
        jSliderVolcano.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSliderVolcanoStateChanged(evt);
            }
            });

        jLabelKey.setHorizontalAlignment(SwingConstants.CENTER);
        // Shown and hidden together with the slider by getValues.
        jLabelKey.setText("Volcanic Explosivity Index (VEI)");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jSliderVolcano, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .add(jPanel1Layout.createSequentialGroup()
                .add(41, 41, 41)
                .add(jLabelKey, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(51, Short.MAX_VALUE))
            );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jLabelKey)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jSliderVolcano, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            );

        // Shows a short scenario description written by the Faint young sun, Global Change and
        // Volcanoes handlers.
        jTextArea2.setColumns(20);
        jTextArea2.setRows(5);
        jTextArea2.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jScrollPane1.setViewportView(jTextArea2);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 267, Short.MAX_VALUE)
            );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
            );

        // One point larger than the button's default font.
        jButtonApplyClose.setFont(jButtonApplyClose.getFont().deriveFont(jButtonApplyClose.getFont().getSize()+1f));
        jButtonApplyClose.setText("Apply and Close");
        jButtonApplyClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonApplyCloseActionPerformed(evt);
            }
            });

        jButton4.setFont(jButton4.getFont().deriveFont(jButton4.getFont().getSize()+1f));
        jButton4.setText("Close");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
            });

        jPanelSelection.setBackground(new Color(255, 255, 255));
        jPanelSelection.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Scenario Selection"));

        jRadioButtonDefault.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonDefault);
        jRadioButtonDefault.setFont(new Font("Tahoma", Font.PLAIN, 10));
        // Starts selected, and the constructor's getValues call applies this selection to the
        // model.
        jRadioButtonDefault.setSelected(true);
        jRadioButtonDefault.setText("Default");
        jRadioButtonDefault.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButtonDefault.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonDefault.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonDefaultActionPerformed(evt);
            }
            });

        jRadioButtonFaintYSun.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonFaintYSun);
        jRadioButtonFaintYSun.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jRadioButtonFaintYSun.setText("Faint young sun");
        jRadioButtonFaintYSun.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButtonFaintYSun.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonFaintYSun.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonFaintYSunActionPerformed(evt);
            }
            });

        jRadioButtonGC.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonGC);
        jRadioButtonGC.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jRadioButtonGC.setText("Global Change");
        jRadioButtonGC.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButtonGC.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonGC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonGCActionPerformed(evt);
            }
            });

        jRadioButtonVolcano.setBackground(new Color(255, 255, 255));
        buttonGroup1.add(jRadioButtonVolcano);
        jRadioButtonVolcano.setFont(new Font("Tahoma", Font.PLAIN, 10));
        jRadioButtonVolcano.setText("Volcanoes");
        jRadioButtonVolcano.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jRadioButtonVolcano.setMargin(new Insets(0, 0, 0, 0));
        jRadioButtonVolcano.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButtonVolcanoActionPerformed(evt);
            }
            });

        GroupLayout jPanelSelectionLayout = new GroupLayout(jPanelSelection);
        jPanelSelection.setLayout(jPanelSelectionLayout);
        jPanelSelectionLayout.setHorizontalGroup(
            jPanelSelectionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelectionLayout.createSequentialGroup()
                .add(40, 40, 40)
                .add(jRadioButtonDefault)
                .add(29, 29, 29)
                .add(jRadioButtonFaintYSun)
                .add(28, 28, 28)
                .add(jRadioButtonGC)
                .add(29, 29, 29)
                .add(jRadioButtonVolcano)
                .addContainerGap(97, Short.MAX_VALUE))
            );
        jPanelSelectionLayout.setVerticalGroup(
            jPanelSelectionLayout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelectionLayout.createSequentialGroup()
                .add(jPanelSelectionLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jRadioButtonDefault)
                    .add(jRadioButtonFaintYSun)
                    .add(jRadioButtonGC)
                    .add(jRadioButtonVolcano))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelection, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelSelection, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the title runs across the top; below it, the image and slider form a
        // column on the left, and the text area, the warming/dimming panel and the buttons form a
        // column on the right. The selection panel and scenario heading span the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(1, 1, 1)
                        .add(windowTitle, GroupLayout.PREFERRED_SIZE, 537, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jPanelVolcano, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(GroupLayout.LEADING, jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(GroupLayout.LEADING, jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(layout.createSequentialGroup()
                                .add(jButton4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jButtonApplyClose))))
                    .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                        .add(GroupLayout.LEADING, jPanel4, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(GroupLayout.LEADING, jLabelScenTitle, GroupLayout.DEFAULT_SIZE, 519, Short.MAX_VALUE)))
                .addContainerGap())
            );
        // Vertically, the order is title, selection panel, scenario heading, image beside text,
        // then the slider beside the warming/dimming panel and the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jLabelScenTitle, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jPanelVolcano, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jPanel2, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jButtonApplyClose, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .add(jButton4, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            );

        getAccessibleContext().setAccessibleParent(this);

        // Sizes the frame from the preferred sizes set above, since the frame cannot be resized
        // afterwards.
        pack();
    }

    /**
     * After the heading, text and image change, getValues sets FYSun true and clears the volcano,
     * dimming and warming flags.
     */
    private void jRadioButtonFaintYSunActionPerformed(ActionEvent evt) {
        jLabelScenTitle.setText("Faint Young Sun Selected");
        jTextArea2.setText("faint young sun");
        icon = new ImageIcon(cl.getResource("images/rand.jpg"));
        getValues();
    }

    /**
     * The VEI is the slider value. getValues resets the slider to 0 whenever Volcanoes is not
     * selected, so other scenarios send 0. The scenario flags are not re-read here and reflect the
     * last getValues call.
     */
    private void jButtonApplyCloseActionPerformed(ActionEvent evt) {
        Global.modelGui.setVEI(jSliderVolcano.getValue());

        // The run time is 46.0 for faint young sun and 10.0 for every other scenario.
        if (jRadioButtonFaintYSun.isSelected()) {
          Global.modelGui.setRunTime(46.0);
        } else {
          Global.modelGui.setRunTime(10.0);
        }  

        // Only the window is released. The instance field still refers to this frame.
        dispose();

    }

    /**
     * The description text is left unchanged, so the previous scenario's text stays shown.
     * getValues clears all four model flags.
     */
    private void jRadioButtonDefaultActionPerformed(ActionEvent evt) {
        jLabelScenTitle.setText("Nothing Selected");
        icon = new ImageIcon(cl.getResource("images/default1.jpg"));
        getValues();
    }

    /**
     * Only the volcano scenario draws a marker. The VEI picks a caption and a circle diameter i,
     * and the circle is centred at (130, 130). For example, value 5 gives i = 60 and x = y = 130 -
     * 30 = 100, so the circle spans 100 to 160. Value 8 gives i = 100 and x = y = 80. Every
     * diameter is even, so i/2 divides exactly.
     */
    private void jSliderVolcanoStateChanged(ChangeEvent evt) {

        if (jRadioButtonVolcano.isSelected()){

            int i = jSliderVolcano.getValue();
            switch (i) {
            case 0 : 
            volcanoText="Small Volcano";
            i = 10;
            break;
            case 1 : 
            volcanoText="Small Volcano";
            i = 20;
            break;
            case 2 : 
            volcanoText="Small Volcano";
            i = 30;
            break;
            case 3 : 
            volcanoText="Mount Etna, 2002-3"; 
            i = 40;
            break;
            case 4 : 
            volcanoText="Mount Pel'ee, 1904"; 
            i = 50;
            break; 
            case 5 : 
            volcanoText="Mount St. Helens, 1980"; 
            i = 60;
            break; 
            case 6 : 
            volcanoText="Krakatoa, 1883";
            i = 70;
            break; 
            case 7 : 
            volcanoText="Tambora, 1815"; 
            i = 80;
            break; 
            case 8 : 
            volcanoText="Yellowstone caldera, 600,000 years ago";  
            i = 100;
            break;  
            // Covers any value outside 0 to 8 by treating it like a small volcano.
            default : 
            i = 10;
            volcanoText="Small Volcano";
            break; 
            }
            int y=130 - i/2, 
            x=130 - i/2;

            circle = new Ellipse2D.Double(x,y,i,i);


        } else {
            // The circle is not touched here. getValues has already zeroed it whenever this
            // scenario is off.
            volcanoText="";
        }

        // Schedules a repaint so that the new circle and caption appear over the image.
        jPanelVolcano.repaint();
    }

    /**
     * setSelected does not fire the Default button's action listener, so the heading, text and
     * image stay as they were. getValues still clears every model flag and resets the slider to 0
     * before the frame is disposed. The VEI and run time already sent to the model are left
     * unchanged.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
        jRadioButtonDefault.setSelected(true);
        getValues();
        dispose();
        
    }

    /**
     * getValues makes the warming/dimming panel visible and copies the current states of its two
     * buttons into the model.
     */
    private void jRadioButtonGCActionPerformed(ActionEvent evt) {
        jLabelScenTitle.setText("Global Warming or Global Dimming");
        jTextArea2.setText("Global Warming or Global Dimming");
        icon = new ImageIcon(cl.getResource("images/rand.jpg"));
        getValues();
    }

    /**
     * getValues shows the slider and sets the volcano flag. The caption and circle appear only
     * once the slider changes value, because its listener fires only on a change.
     */
    private void jRadioButtonVolcanoActionPerformed(ActionEvent evt) {
        jLabelScenTitle.setText("Select your Volcano Size");
        jTextArea2.setText("Volcanoes");
        icon = new ImageIcon(cl.getResource("images/volcano.jpg"));
        getValues();
    }

    /**
     * Left empty: the Global Warming state is read in getValues.
     */
    private void jRadioButtonGWActionPerformed(ActionEvent evt) {


    }

    private void jRadioButtonDIMActionPerformed(ActionEvent evt) {


    }

    /**
     * Central synchronisation step that every scenario handler, the constructor and Close rely on.
     * It reads the scenario buttons and the warming/dimming buttons, pushes the matching flags to
     * Global.modelGui, and sets which controls are visible.
     */
    private void getValues() {

        // Mirrors whether Volcanoes is selected and drives the enabled and visible state of the
        // volcano controls below.
        boolean flag = false;

        //Volcanoes

        if (!jRadioButtonVolcano.isSelected()){
            flag = false;
            circle = new Ellipse2D.Float(0,0,0,0);
            volcanoText="";
            // If the value actually changes, this triggers the slider listener. Volcanoes is not
            // selected at this point, so that listener only clears the caption and repaints.
            jSliderVolcano.setValue(0);
            Global.modelGui.setVolcano(false);
        } else {
            flag = true;
            Global.modelGui.setVolcano(true);
        }

        jPanelVolcano.setEnabled(flag);
        // Hiding the slider and key means the VEI can only be changed while the volcano scenario
        // is active.
        jSliderVolcano.setVisible(flag);
        jLabelKey.setVisible(flag);

        //Faint young sun

        if (jRadioButtonFaintYSun.isSelected()){
            Global.modelGui.setFYSun(true);
        } else {
            Global.modelGui.setFYSun(false);
        }

        //Global warming, dimming or nothing

        if (jRadioButtonGC.isSelected()){
           // Inside the Global Change scenario, each of the two flags follows its own button
           // independently, so both, one or neither can be true.
           jPanelGCType.setVisible(true);

            if (jRadioButtonDIM.isSelected()){
                Global.modelGui.setDIM(true);
            } else {
                Global.modelGui.setDIM(false);
            }

            if (jRadioButtonGW.isSelected()){
                Global.modelGui.setGW(true);
            } else {
                Global.modelGui.setGW(false);
            }

        } else {
            // The model flags are forced false here, but the two buttons keep their selection, so
            // choosing Global Change again restores the same flags.
            jPanelGCType.setVisible(false);
            Global.modelGui.setDIM(false);
            Global.modelGui.setGW(false);
        }

        // Repaints so that a new background image or a cleared circle becomes visible.
        jPanelVolcano.repaint();

    }


}
