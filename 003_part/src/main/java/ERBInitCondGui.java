/*
 * Lets the user view and edit four starting temperatures (surface, middle and deep ocean, and
 * atmosphere). Global.modelGui stores them 273.15 above the Celsius values shown here. getValues
 * copies the model values into the fields ts/tm/td/ta, the sliders and the text fields.
 * updateThermo then renders each of the four values as a JFreeChart thermometer image, set as a
 * label icon. Sliders and text fields keep each other and the thermometers in step, but they
 * change only the local values. The model is written only by the Apply and Close, Set Last and
 * Default buttons, and getInstance hands out one shared window.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.ThermometerPlot;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.data.general.ValueDataset;

public class ERBInitCondGui extends JFrame {
    /**
     * Created on the first getInstance call and never reset, so a window that was disposed is the
     * one handed out again.
     */
    private static ERBInitCondGui instance; 
    private Image image1;
    /**
     * Hold the charts last built for each thermometer; every redraw replaces them, and only the
     * rendered images on the labels are shown.
     */
    private JFreeChart chart, chart1, chart2, chart3;
    private BufferedImage image, image2, image3;
    /**
     * Celsius values currently drawn by updateThermo. They can hold fractions (e.g. 21.6) while
     * the matching slider holds only the truncated integer (21).
     */
    private double ts, tm, td, ta;
     /**
      * Window icon; it must be loaded before initComponents runs, because initComponents passes it
      * to setIconImage.
      */
     Image favicon;
    
    
    /** Creates new form ERBInitCondGui */
    
    public ERBInitCondGui() {
      
        //set custom icon instead of the default java icon
        ClassLoader cl = this.getClass().getClassLoader();
        // Loaded through the class loader, so the path is relative to the classpath root rather
        // than the working directory.
        ImageIcon guiIcon =  new ImageIcon(cl.getResource("images/favicon.png"));
        favicon = guiIcon.getImage();
       
        // Builds every slider, field and label that getValues and updateThermo use next, so it
        // must come first.
        initComponents();
        //in the middle of the screen
        Global.centreScreen(this);
        this.getContentPane().setBackground(Color.WHITE);
        jLabelTS.setBackground(Color.WHITE);
       
        
       // Must run before updateThermo, which draws from ts/tm/td/ta; in the other order the first
       // thermometers would show the fields' default 0.0.
       getValues();
      
       updateThermo();
      
        
   
    }
    /**
     * Builds the window, and reads the model, only on the first call. Later calls return the same
     * window without calling getValues, so it still shows whatever was last loaded into it.
     */
    public static ERBInitCondGui getInstance()
    {
        if( instance == null )
            instance = new ERBInitCondGui();
    
        return instance;
    }
   
   
   
   
   /**
    * Builds one thermometer chart for a single value, without a title and with a legend. Its -50
    * to 150 scale matches the slider limits and the range checks in the Apply and Enter handlers.
    */
   private static JFreeChart createThermoChart(ValueDataset valuedataset) {
        ThermometerPlot thermometerplot = new ThermometerPlot(valuedataset);
        JFreeChart jfreechart = new JFreeChart(null, null, thermometerplot, true);
        jfreechart.setBackgroundPaint(Color.white);
        thermometerplot.setOutlinePaint(Color.white);
        thermometerplot.setThermometerStroke(new BasicStroke(1.0F));
        thermometerplot.setThermometerPaint(Color.BLACK);
        thermometerplot.setUnits(ThermometerPlot.UNITS_CELCIUS);
        thermometerplot.setMercuryPaint(Color.BLUE);
        thermometerplot.setBackgroundPaint(Color.white);
        // Bands are 0–50, 50–100 and 100–150. A value below 0, such as -10, lies on the scale but
        // in none of the three bands.
        thermometerplot.setSubrange(ThermometerPlot.NORMAL, 0.0, 50.0);
        thermometerplot.setSubrange(ThermometerPlot.WARNING, 50.0, 100.0);
        thermometerplot.setSubrange(ThermometerPlot.CRITICAL, 100.0, 150.0);
        thermometerplot.setRange(-50.0, 150.0);
        thermometerplot.setFollowDataInSubranges(true);
        // The value is printed in the bulb with two decimals, e.g. 21.6 appears as 21.60.
        thermometerplot.setValueLocation(ThermometerPlot.BULB);
        thermometerplot.setValueFormat(new DecimalFormat("#0.00"));
      
       
        return jfreechart;
    }
   
   /**
    * Reloads the four temperatures from the model and pushes them into the fields, sliders and
    * text boxes. The thermometers are not redrawn here, so callers follow it with updateThermo
    * when the pictures must change too.
    */
   private void getValues() {
        
       // Locale.ROOT always uses '.' as the decimal separator, so the text parses back with
       // Double.valueOf and parseDouble; e.g. 15.5 is shown as "15.500".
       DecimalFormat f = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.ROOT));
       
        // Turns each stored value into Celsius: a stored 288.15 becomes 15.0.
        ts = Global.modelGui.getY(0) - 273.15;
        tm = Global.modelGui.getY(1) - 273.15;
        td = Global.modelGui.getY(2) - 273.15;
        ta = Global.modelGui.getY(3) - 273.15;
        
        // The slider is set before the text on purpose. If setValue changes the slider it fires
        // slider1, which writes e.g. "15.0" into the field, and the later setText replaces that
        // with the three-decimal form. The cast truncates toward zero (15.9 gives 15, -3.7 gives
        // -3), and slider1 then leaves ts alone because (int) ts equals the slider.
        jSliderTS.setValue((int) ts);
        surface.setText(f.format(ts));
        
        jSliderTM.setValue((int) tm);
        middle.setText(f.format(tm));
      
        jSliderTD.setValue((int) td);
        deep.setText(f.format(td));
        
        jSliderTA.setValue((int) ta);
        atmosphere.setText(f.format(ta));
        
        
       
        
    }
   
   
   
   
   
   
   /**
    * Rebuilds all four thermometers from ts/tm/td/ta rather than from the sliders, so fractional
    * values are drawn exactly. It is used after any change that may touch more than one value.
    */
   private void updateThermo(){
       
       
       
       //surface ocean
       chart = createThermoChart( new DefaultValueDataset(ts));
       
       // 185 by 325 pixels matches the width and height the layout gives each thermometer label,
       // so the image fills it.
       image = chart.createBufferedImage(185, 325);
       
       jLabelTS.setIcon( new ImageIcon(image));
       //middle ocean
       chart1 = createThermoChart( new DefaultValueDataset(tm));
       image1 = chart1.createBufferedImage(185, 325);
       jLabelTM.setIcon(new ImageIcon(image1));
       //deep ocean
       chart2 = createThermoChart( new DefaultValueDataset(td)); 
       image2 = chart2.createBufferedImage(185, 325);
       jLabelTD.setIcon(new ImageIcon(image2));
       //atmosphere
       chart3 = createThermoChart( new DefaultValueDataset(ta));
       image3 = chart3.createBufferedImage(185, 325);
       jLabelTA.setIcon(new ImageIcon(image3));
      

      
   }
    
    
    /**
     * Creates the controls, wires every listener to the handler methods below and lays out four
     * columns of title, thermometer, slider and text field, with the button rows underneath.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jButtonDEFAULT = new JButton();
        jButton4 = new JButton();
        jButtonAPPLYCLOSE = new JButton();
        jLabel9 = new JLabel();
        jButtonSETLAST = new JButton();
        jLabel10 = new JLabel();
        jLabelTS = new JLabel();
        jSliderTS = new JSlider();
        jLabelTM = new JLabel();
        jSliderTM = new JSlider();
        jLabelTD = new JLabel();
        jSliderTD = new JSlider();
        jLabelTA = new JLabel();
        jSliderTA = new JSlider();
        surface = new JTextField();
        middle = new JTextField();
        deep = new JTextField();
        atmosphere = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();

        // Closing from the title bar disposes the window like the Close button, writing nothing to
        // the model.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ERB_Model - Set Initial Conditions");
        // favicon is already set here only because the constructor loads it before calling this
        // method.
        setIconImage(favicon);
        setResizable(false);

        jLabel1.setFont(new java.awt.Font("Arial", 1, 18));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Set Initial Conditions");

        jButtonDEFAULT.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonDEFAULT.setText("Default");
        jButtonDEFAULT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDEFAULTActionPerformed(evt);
            }
        });

        jButton4.setFont(new java.awt.Font("Arial", 0, 12));
        jButton4.setText("Close");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButtonAPPLYCLOSE.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonAPPLYCLOSE.setText("Apply and Close");
        jButtonAPPLYCLOSE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonAPPLYCLOSEActionPerformed(evt);
            }
        });

        jLabel9.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel9.setText("To reset parameters to default click here:");

        jButtonSETLAST.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonSETLAST.setText("Set Last");
        jButtonSETLAST.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSETLASTActionPerformed(evt);
            }
        });

        jLabel10.setFont(new java.awt.Font("Arial", 0, 12));
        jLabel10.setText("To set initial conditions to the end of the last simulation click here:");

        jLabelTS.setBackground(new Color(255, 255, 255));
        jLabelTS.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        jSliderTS.setBackground(new Color(255, 255, 255));
        // Every slider runs from -50 to 150 in whole degrees, the same range the text handlers and
        // Apply accept and the thermometer scale shows.
        jSliderTS.setMaximum(150);
        jSliderTS.setMinimum(-50);
        jSliderTS.setPaintTicks(true);
        // Fires for user drags and also for programmatic setValue calls from getValues and the
        // Enter handlers, whenever the value actually changes.
        jSliderTS.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                slider1(evt);
            }
        });
        // The handler test has an empty body, so property changes on this slider have no effect.
        jSliderTS.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                test(evt);
            }
        });

        jLabelTM.setBackground(new Color(255, 255, 255));
        jLabelTM.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        jSliderTM.setBackground(new Color(255, 255, 255));
        jSliderTM.setMaximum(150);
        jSliderTM.setMinimum(-50);
        jSliderTM.setPaintTicks(true);
        jSliderTM.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSliderTMslider1(evt);
            }
        });

        jLabelTD.setBackground(new Color(255, 255, 255));
        jLabelTD.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        jSliderTD.setBackground(new Color(255, 255, 255));
        jSliderTD.setMaximum(150);
        jSliderTD.setMinimum(-50);
        jSliderTD.setPaintTicks(true);
        jSliderTD.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSliderTDslider1(evt);
            }
        });

        jLabelTA.setBackground(new Color(255, 255, 255));
        jLabelTA.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));

        jSliderTA.setBackground(new Color(255, 255, 255));
        jSliderTA.setMaximum(150);
        jSliderTA.setMinimum(-50);
        jSliderTA.setPaintTicks(true);
        jSliderTA.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                jSliderTAslider1(evt);
            }
        });

        surface.setHorizontalAlignment(JTextField.CENTER);
        // Runs only when Enter is pressed in the field. Text typed without Enter leaves ts and the
        // slider unchanged, but Apply and Close still reads the text.
        surface.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                surfaceActionPerformed(evt);
            }
        });

        middle.setHorizontalAlignment(JTextField.CENTER);
        middle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                middleActionPerformed(evt);
            }
        });

        deep.setHorizontalAlignment(JTextField.CENTER);
        deep.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deepActionPerformed(evt);
            }
        });

        atmosphere.setHorizontalAlignment(JTextField.CENTER);
        atmosphere.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                atmosphereActionPerformed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Surface Ocean Temperature");

        jLabel3.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("Middle Ocean Temperature");

        jLabel4.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("Deep Ocean Temperature");

        jLabel5.setFont(new java.awt.Font("Arial", 1, 11));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("Atmosphere Temperature");

        // Horizontal layout: the four columns sit side by side at about 185 pixels each. The
        // 93-pixel text fields are placed under their sliders with fixed gaps, and the buttons are
        // right-aligned below.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1, GroupLayout.DEFAULT_SIZE, 761, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                    .add(jSliderTS, 0, 0, Short.MAX_VALUE)
                                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                                    .add(jLabelTS, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(jLabelTM, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                                    .add(jSliderTM, 0, 0, Short.MAX_VALUE)
                                    .add(jLabel3, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED))
                            .add(layout.createSequentialGroup()
                                .add(46, 46, 46)
                                .add(surface, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED, 97, Short.MAX_VALUE)
                                .add(middle, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                .add(53, 53, 53)))
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(47, 47, 47)
                                .add(deep, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))
                            .add(jLabel4, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                            .add(layout.createParallelGroup(GroupLayout.TRAILING, false)
                                .add(GroupLayout.LEADING, layout.createSequentialGroup()
                                    .addPreferredGap(LayoutStyle.RELATED)
                                    .add(jSliderTD, 0, 0, Short.MAX_VALUE))
                                .add(GroupLayout.LEADING, jLabelTD, GroupLayout.DEFAULT_SIZE, 185, Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabelTA, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE)
                            .add(jSliderTA, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                                .add(atmosphere, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE)
                                .add(40, 40, 40))
                            .add(GroupLayout.TRAILING, jLabel5, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jButton4)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(jButtonAPPLYCLOSE))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel9)
                            .add(jLabel10))
                        .add(10, 10, 10)
                        .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(GroupLayout.TRAILING, jButtonDEFAULT, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(GroupLayout.TRAILING, jButtonSETLAST))))
                .addContainerGap())
        );
        // Vertical layout: title, column headings, the 325-pixel thermometer labels, sliders, text
        // fields, then the Set Last, Default and Close rows stacked from top to bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(jLabel3, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4)
                    .add(jLabel5))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabelTS, GroupLayout.PREFERRED_SIZE, 325, GroupLayout.PREFERRED_SIZE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabelTM, GroupLayout.PREFERRED_SIZE, 325, GroupLayout.PREFERRED_SIZE)
                            .add(jLabelTA, GroupLayout.PREFERRED_SIZE, 325, GroupLayout.PREFERRED_SIZE)
                            .add(jLabelTD, GroupLayout.PREFERRED_SIZE, 325, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(jSliderTD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(deep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(jSliderTM, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(jSliderTS, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(layout.createParallelGroup(GroupLayout.LEADING)
                                    .add(surface, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .add(middle, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .add(layout.createSequentialGroup()
                                .add(jSliderTA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(atmosphere, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButtonSETLAST)
                    .add(jLabel10))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButtonDEFAULT)
                    .add(jLabel9))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton4)
                    .add(jButtonAPPLYCLOSE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the window to the preferred layout size; since it is not resizable, that size is
        // kept.
        pack();
    }
  
    /**
     * Replaces the model's four starting values with the four values from the last simulation,
     * then reloads and redraws the window.
     */
    private void jButtonSETLASTActionPerformed(ActionEvent evt) {                                              
              
        // With ||, modelSim.n is read only when getLock() is false. A first entry of exactly 0.0
        // is treated as no finished run.
        if(Global.getLock() || (Global.modelSim.n[0] == 0.0)){
           JOptionPane.showMessageDialog(this, "There are no past simulation data available, you need to run this model first,");
       } 
        else{
           // Copied without conversion, so they are on the same scale as the model's values;
           // getValues then subtracts 273.15 to show them in Celsius.
           Global.modelGui.setY(0, Global.modelSim.getN(0));
           Global.modelGui.setY(1, Global.modelSim.getN(1));
           Global.modelGui.setY(2, Global.modelSim.getN(2));
           Global.modelGui.setY(3, Global.modelSim.getN(3));




           // Reload first, so that updateThermo draws the new ts/tm/td/ta.
           getValues();
           updateThermo();
        }
       
            
    }                                             

    /**
     * Validates the four text fields and writes each in-range value to the model in its stored
     * form; the window closes only if all four were accepted.
     */
    private void jButtonAPPLYCLOSEActionPerformed(ActionEvent evt) {                                                
        try {                                        
            
            // Set by any rejected value. Accepted values are still written even when another is
            // rejected: surface 20 with deep 200 stores the surface, shows an error for deep and
            // keeps the window open.
            boolean flag = false;
            // All four are parsed before anything is written, so one unparsable entry such as
            // "abc" throws to the catch with the model untouched. Double.valueOf ignores leading
            // and trailing spaces, so " 15.5 " is accepted.
            double y0 = Double.valueOf(surface.getText());
            double y1 = Double.valueOf(middle.getText());
            double y2 = Double.valueOf(deep.getText());
            double y3 = Double.valueOf(atmosphere.getText());

            // The bounds are inclusive: -50 and 150 are accepted, 150.001 is rejected.
            if(y0 < -50.0 || y0 > 150.0) 
            { 
                JOptionPane.showMessageDialog(this, "The value for surface temperature cannot be less than -50 or greater than 150 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE); 
                flag = true; 

            }else{
                    // Stored 273.15 above the typed value: 15 becomes 288.15.
                    Global.modelGui.setY(0, y0 + 273.15);
            }
            if(y1 < -50.0 || y1 > 150.0) {
                JOptionPane.showMessageDialog(this, "The value for middle temperature cannot be less than -50 or greater than 150 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE); 
                flag = true; 
            }
            else{
                Global.modelGui.setY(1, y1 + 273.15);
            }

            if(y2 < -50.0 || y2 > 150.0) {
                JOptionPane.showMessageDialog(this, "The value for deep temperature cannot be less than -50 or greater than 150 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true; 
            }
            else{
                Global.modelGui.setY(2, y2 + 273.15);
            }

            if(y3 < -50.0 || y3 > 150.0) {
                JOptionPane.showMessageDialog(this, "The value for atmosphere temperature cannot be less than -50 or greater than 150 \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE);
                flag = true; 
            }
            else{
                Global.modelGui.setY(3, y3 + 273.15);
            }
            // On a rejection, reloading puts the stored value back into every rejected field and
            // shows the newly stored value in the accepted ones. updateThermo is not called, so
            // only the thermometers whose slider moved during the reload are redrawn.
            if(flag)
            {
                getValues();
            }
            else
            {    
                // Reached only when all four values were stored.
                dispose(); 
            }
        }

        catch(Exception ex) {
          // Shows the parser's own message, e.g. the NumberFormatException text, ahead of the
          // hint.
          JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE); 
        }      
              
    }                                               

    /**
     * Closes without reading the text fields, so unapplied edits are lost. Changes already made by
     * Set Last or Default stay in the model.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
     * Resets the model to its defaults, then reloads and redraws the window to show them.
     */
    private void jButtonDEFAULTActionPerformed(ActionEvent evt) {                                               
        Global.modelGui.setInitialDefaults();
        getValues();
    
        
        updateThermo();
            
    }                                              

    /**
     * Writes the slider's whole-degree value into the field as e.g. "37.0", so Apply and Close
     * also picks up slider moves. Only the surface thermometer is redrawn.
     */
    private void slider1(ChangeEvent evt) {                                 
        surface.setText(Double.toString(jSliderTS.getValue()));
        if ((int) ts != jSliderTS.getValue()) { // moved by the user, not by getValues or the field: the redraws take it
            // Example: after getValues sets ts to 21.6 and the slider to 21, the check fails and
            // 21.6 is kept; a drag to 25 makes ts 25.0.
            ts = jSliderTS.getValue();
        }
       
        // Drawn from the integer slider value, so 21.6 briefly shows as 21.00 until updateThermo
        // redraws from ts.
        chart = createThermoChart( new DefaultValueDataset(jSliderTS.getValue()));
     
        image = chart.createBufferedImage(185, 325);
        
        
        jLabelTS.setIcon( new ImageIcon(image));
        
    }                                

    /**
     * Same steps as slider1 for the middle ocean: writes the text, adopts the value into tm only
     * when the integer part differs, and redraws the middle thermometer.
     */
    private void jSliderTMslider1(ChangeEvent evt) {                                  
        middle.setText(Double.toString(jSliderTM.getValue()));
        if ((int) tm != jSliderTM.getValue()) {
            tm = jSliderTM.getValue();
        }
        
        chart1= createThermoChart( new DefaultValueDataset(jSliderTM.getValue()));

         image1 = chart1.createBufferedImage(185, 325);
         
        
         jLabelTM.setIcon(new ImageIcon(image1));
        
       
    }                                 

    /**
     * Same steps as slider1 for the deep ocean, updating deep, td and the deep thermometer.
     */
    private void jSliderTDslider1(ChangeEvent evt) {                    
         deep.setText(Double.toString(jSliderTD.getValue()));
         if ((int) td != jSliderTD.getValue()) {
             td = jSliderTD.getValue();
         }
        
        chart2 = createThermoChart( new DefaultValueDataset(jSliderTD.getValue()));
     
        image2 = chart2.createBufferedImage(185, 325);
        
        
        jLabelTD.setIcon(new ImageIcon(image2));
        
    }                                

    /**
     * Same steps as slider1 for the atmosphere, updating the atmosphere field, ta and its
     * thermometer.
     */
    private void jSliderTAslider1(ChangeEvent evt) {                                  
       atmosphere.setText(Double.toString(jSliderTA.getValue()));
       if ((int) ta != jSliderTA.getValue()) {
           ta = jSliderTA.getValue();
       }
        
        chart3 = createThermoChart( new DefaultValueDataset(jSliderTA.getValue()));
        image3 = chart3.createBufferedImage(185, 325);
        jLabelTA.setIcon( new ImageIcon(image3));
        
       
    }                                 

    /**
     * Handles Enter in the surface field. A valid value updates ts, the slider and the
     * thermometers but not the model; only Apply and Close stores it.
     */
    private void surfaceActionPerformed(ActionEvent evt) {                                        
        
        double temp = 0.0;
        
         try{
            temp = Double.parseDouble(surface.getText());
            
        }
        catch(Exception ex){
            
            // Returns before touching ts or the slider, leaving the bad text in the field.
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE); 
            return;
        }
      
        // Same inclusive -50 to 150 bounds as Apply and Close.
        if(temp < -50 || temp > 150){
               JOptionPane.showMessageDialog(this, "The value for the surface ocean temperature cannot be less than -50 or greater than 150. \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE); 
                // Only the text is reset; ts, the slider and the thermometer keep the previous
                // value.
                surface.setText("0");
        }
        else{
           // Saved because the setValue below fires slider1, which rewrites the field as "21.0".
           String typedText = surface.getText();
        
            ts = Double.parseDouble(surface.getText());
            
            // When the integer part already equals the slider value, no change event fires, and
            // updateThermo still redraws.
            jSliderTS.setValue((int)ts);
            // Redraws all four from ts/tm/td/ta, so a typed 21.6 appears as 21.60 rather than the
            // slider's 21.
            updateThermo();
            
            // moving the slider rewrote the field, so put the typed text back
            surface.setText(typedText);
        
        }
    }        
                           

    /**
     * Same handling as the surface field for the middle ocean, updating tm and its slider.
     */
    private void middleActionPerformed(ActionEvent evt) {                                       
        
        double temp = 0.0;
        
         try{
            temp = Double.parseDouble(middle.getText());
        }
        catch(Exception ex){
            
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE); 
            return;
        }
      
        if(temp < -50 || temp > 150){
               JOptionPane.showMessageDialog(this, "The value for the middle ocean temperature cannot be less than -50 or greater than 150. \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE); 
                // As with the surface, only the text is reset; tm and the slider keep their
                // values.
                middle.setText("0");
        }
        else{
           String typedText = middle.getText();
        
            tm = Double.parseDouble(middle.getText());
            
            jSliderTM.setValue((int)tm);
            updateThermo();
            
            // Restores what was typed after slider listener rewrote it as a whole number.
            middle.setText(typedText);
        
        }
        
    }                                      

    /**
     * Same handling as the surface field for the deep ocean, updating td and its slider.
     */
    private void deepActionPerformed(ActionEvent evt) {                                     
        
        double temp = 0.0;
        
         try{
            temp = Double.parseDouble(deep.getText());
        }
        catch(Exception ex){
            
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE); 
            return;
        }
      
        if(temp < -50 || temp > 150){
               JOptionPane.showMessageDialog(this, "The value for the deep ocean temperature cannot be less than -50 or greater than 150. \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE); 
                deep.setText("0");
        }
        else{
           String typedText = deep.getText();
        
            td = Double.parseDouble(deep.getText());
            
            jSliderTD.setValue((int) td);
            updateThermo();
            
            // Restores the typed text that jSliderTDslider1 overwrote.
            deep.setText(typedText);
        
        }
        
    }                                    

    /**
     * Same handling as the surface field for the atmosphere, updating ta and its slider.
     */
    private void atmosphereActionPerformed(ActionEvent evt) {                                           
        
        double temp = 0.0;
        
         try{
            temp = Double.parseDouble(atmosphere.getText());
        }
        catch(Exception ex){
            
            JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE); 
            return;
        }
      
        if(temp < -50 || temp > 150){
               JOptionPane.showMessageDialog(this, "The value for the atmosphere temperature cannot be less than -50 or greater than 150. \n Please choose another value", "Input error", JOptionPane.ERROR_MESSAGE); 
                atmosphere.setText("0");
        }
        else{
           String typedText = atmosphere.getText();
        
            ta = Double.parseDouble(atmosphere.getText());
            
            jSliderTA.setValue((int)ta);
            updateThermo();
            
            // Restores the typed text that jSliderTAslider1 overwrote.
            atmosphere.setText(typedText);
        
        }
        
    }                                          
                         

    
    // Variables declaration - do not modify                     
    private JTextField atmosphere;
    /**
     * Holds the deep-ocean Celsius text that Apply and Close parses; both the slider handler and
     * getValues rewrite it.
     */
    private JTextField deep;
    /**
     * The Close button.
     */
    private JButton jButton4;
    private JButton jButtonAPPLYCLOSE;
    private JButton jButtonDEFAULT;
    private JButton jButtonSETLAST;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel9;
    /**
     * The four thermometer labels show each chart as an icon image, not as a live chart panel.
     */
    private JLabel jLabelTA;
    private JLabel jLabelTD;
    private JLabel jLabelTM;
    private JLabel jLabelTS;
    /**
     * The sliders hold whole degrees only; the exact value lives in ts/tm/td/ta.
     */
    private JSlider jSliderTA;
    private JSlider jSliderTD;
    private JSlider jSliderTM;
    private JSlider jSliderTS;
    /**
     * Middle-ocean Celsius text read by Apply and Close.
     */
    private JTextField middle;
    /**
     * Surface-ocean Celsius text read by Apply and Close.
     */
    private JTextField surface;
    // End of variables declaration                   

    
    private void test(PropertyChangeEvent evt) {                      
        
    }                     

   
    
}
