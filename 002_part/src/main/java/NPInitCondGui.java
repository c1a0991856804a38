/*
 * Shows six starting values held by Global.modelGui in a small fixed-size Swing window, and lets
 * the user edit them, randomise them, copy them from Global.modelSim or reset them. Values are
 * read through getY0…getY5 and written through setY0…setY5, so the window keeps no copy of its own
 * beyond the text in its fields. Each action that changes the model then calls getValues to redraw
 * the six fields from the model. A single frame is shared through getInstance. The constructor
 * must build the widgets before getValues fills them.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class NPInitCondGui extends javax.swing.JFrame {
    
    /**
     * The one shared frame handed out by getInstance. It is set on the first call and never
     * cleared here, so after Close or Apply disposes the window, the same object comes back with
     * whatever text its fields last held.
     */
    private static NPInitCondGui instance = null;
    
    //control
    private JButton jButton1;
    /**
     * Together with jButton1 ("Default"), the buttons are wired in initComponents as jButton2 "Set
     * Last", jButton3 "Apply and Close", jButton4 "Close" and jButton5 "Rand".
     */
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    
    //text fields
    private JTextField jTextField1;
    /**
     * Together with jTextField1 (Y0, Algae row), the fields map to model values as jTextField6 to
     * Y1, jTextField2 to Y2, jTextField3 to Y3, jTextField4 to Y4 and jTextField5 to Y5. getValues
     * and the Apply handler must both keep this same pairing.
     */
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField5;
    private JTextField jTextField4;
    private JTextField jTextField6;
    
    /**
     * jLabel1 is the title. jLabel2, 3, 4, 5, 11 and 14 name the rows, jLabel6, 7, 8, 12, 13 and
     * 15 show the unit text beside each field, and jLabel9, 10 and 16 describe the buttons next to
     * them.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    
    /**
     * initComponents must run first: getValues writes into the text fields, which are null until
     * created there. Centring comes after initComponents has called pack, so the frame already has
     * its final size.
     */
    public NPInitCondGui() {
        initComponents();
        Global.centreScreen(this);
        getValues();  
    }
    
   //have only one instance of the gui
    public static NPInitCondGui getInstance() 
    {
    // The first call builds the frame but does not show it; showing it is left to the caller.
    // Later calls return the same object, even one that has been disposed.
    if ( instance == null )
      instance = new NPInitCondGui();
    return instance;
    }//getInstance
    
    /**
     * Creates every widget, sets fonts and text, and attaches listeners that each forward to one
     * private handler. It then builds the GroupLayout and packs the window.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jButton1 = new JButton();
        jButton4 = new JButton();
        jButton3 = new JButton();
        jLabel9 = new JLabel();
        jButton2 = new JButton();
        jLabel10 = new JLabel();
        jTextField5 = new JTextField();
        jLabel12 = new JLabel();
        jLabel4 = new JLabel();
        jLabel11 = new JLabel();
        jTextField4 = new JTextField();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jTextField6 = new JTextField();
        jLabel15 = new JLabel();
        jButton5 = new JButton();
        jLabel16 = new JLabel();

        // Closing from the title bar disposes the window just as the Close button does, leaving
        // the static instance in place.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("NP_Model Initial Conditions");
        setResizable(false);

        // In the Font constructor a style of 1 is Font.BOLD and 0 is Font.PLAIN. The title and row
        // names are bold; fields, units and buttons are plain.
        jLabel1.setFont(new Font("Arial", 1, 18)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Set Initial Conditions");

        jTextField1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField2.setHorizontalAlignment(SwingConstants.CENTER);

        jTextField3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField3.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel2.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel2.setText("Algae");

        jLabel3.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel3.setText("Surface Phosphate");

        jLabel5.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel5.setText("Deep Phosphate");

        jLabel6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel6.setText("\u00B5mol P .m\u05BF\u00B3");

        jLabel7.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel7.setText("mmol P .m\u05BF\u00B3");

        jLabel8.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel8.setText("mmol P .m\u05BF\u00B3");

        jButton1.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton1.setText("Default");
        // Each anonymous listener only passes the event on to its named handler method, so the
        // button logic lives below in ordinary methods.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton4.setText("Close");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton3.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton3.setText("Apply and Close");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jLabel9.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel9.setText("Reset initial conditions to default values");

        jButton2.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton2.setText("Set Last");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel10.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel10.setText("Set initial conditions to the values at end of the last simulation");

        jTextField5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField5.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel12.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel12.setText("mmol N .m\u05BF\u00B3");

        jLabel4.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel4.setText("Surface Nitrate");

        jLabel11.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel11.setText("Deep Nitrate");

        jTextField4.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField4.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel13.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel13.setText("mmol N .m\u05BF\u00B3");

        jLabel14.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel14.setText("Nitrogen Fixers");

        jTextField6.setFont(new Font("Arial", 0, 12)); // NOI18N
        jTextField6.setHorizontalAlignment(SwingConstants.CENTER);

        jLabel15.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel15.setText("\u00B5mol N .m\u05BF\u00B3");

        jButton5.setFont(new Font("Arial", 0, 12)); // NOI18N
        jButton5.setText("Rand");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jLabel16.setFont(new Font("Arial", 0, 12)); // NOI18N
        jLabel16.setText("Set initial conditions to random values");

        // The layout classes come from org.jdesktop.layout, not javax.swing, so
        // GroupLayout.LEADING, LayoutStyle.RELATED and the add calls refer to that library's API.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The horizontal plan is an outer parallel group holding three blocks. The first is the
        // title row across the full width. The second is a right-aligned block with the
        // description labels beside 85-pixel buttons, and Close beside Apply and Close. The third
        // starts 87 pixels in and has a column of row names, a column of 73-pixel text fields,
        // then the unit labels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jLabel1, GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(26, Short.MAX_VALUE)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createSequentialGroup()
                                .add(jButton4, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(jButton3))
                            .add(layout.createSequentialGroup()
                                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                                    .add(jLabel16)
                                    .add(jLabel10)
                                    .add(jLabel9))
                                .add(10, 10, 10)
                                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                    .add(jButton5, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                    .add(GroupLayout.TRAILING, jButton1, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                                    .add(GroupLayout.TRAILING, jButton2, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)))))
                .add(layout.createSequentialGroup()
                    .add(87, 87, 87)
                    .add(layout.createParallelGroup(GroupLayout.LEADING)
                        .add(jLabel14, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel11, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                        .add(jLabel2, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabel4, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                            .add(jLabel3, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                        .add(jLabel5, GroupLayout.PREFERRED_SIZE, 113, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(layout.createParallelGroup(GroupLayout.LEADING)
                        .add(layout.createSequentialGroup()
                            .add(layout.createParallelGroup(GroupLayout.LEADING)
                                .add(jTextField3, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                .add(jTextField4, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                .add(jTextField5, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(jLabel12, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                                .add(jLabel8)
                                .add(jLabel13)))
                        .add(layout.createSequentialGroup()
                            .add(jTextField2, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel7))
                        .add(layout.createSequentialGroup()
                            .add(jTextField6, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel15, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE))
                        .add(layout.createSequentialGroup()
                            .add(jTextField1, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.RELATED)
                            .add(jLabel6)))))
            .addContainerGap())
        );
        // The vertical plan stacks the title, then six BASELINE-aligned rows in the order Algae,
        // Nitrogen Fixers, Surface Phosphate, Surface Nitrate, Deep Phosphate, Deep Nitrate, with
        // fixed gaps of 18 to 25 pixels. Below them sit the Rand, Set Last and Default rows and
        // the Close/Apply row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6)
                    .add(jLabel2, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE))
                .add(21, 21, 21)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel15)
                    .add(jLabel14))
                .add(25, 25, 25)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7)
                    .add(jLabel3))
                .add(23, 23, 23)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8)
                    .add(jLabel4))
                .add(21, 21, 21)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel12)
                    .add(jLabel5))
                .add(22, 22, 22)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel11)
                    .add(jTextField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel13))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton5)
                    .add(jLabel16))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton2)
                    .add(jLabel10))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton1)
                    .add(jLabel9))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jButton4)
                    .add(jButton3))
                .addContainerGap())
        );

        // Sizes the frame to the layout's preferred size; with setResizable(false) that size is
        // then fixed.
        pack();
    }

    /**
     * Each of the six values is multiplied by a random factor. rand1 picks the direction (below
     * 0.5 shrinks, otherwise grows), and rand2 in [0,1) picks how far. Shrinking gives
     * v·(1−0.5·rand2), a factor in (0.5, 1]. Growing gives v·(1+2·rand2), a factor in [1, 3). The
     * factor is always positive, so the sign of each default is kept.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {                                         
        // When Global.getLock() returns true the click does nothing, and the model and fields stay
        // as they were.
        if (Global.getLock())
            return;
        // Starting from the defaults on every click means repeated clicks do not stack; each
        // result stays within 0.5 to 3 times the default.
        Global.modelGui.setInitialDefaults();
        
        // A fresh generator per click, without an explicit seed, so each click draws a different
        // sequence.
        Random generator = new Random();
        double low = 0.5;  //lowest scaling to apply
        double high = 2;     //highest scaling to apply
        double rand1 = generator.nextDouble();
        double rand2 = generator.nextDouble();
        // Example: v = 2.0, rand1 = 0.3, rand2 = 0.4 gives 2.0 − 0.5·0.4·2.0 = 1.6. The two tests
        // cover all of rand1's range, so exactly one branch runs.
        if ( rand1 < 0.5 )
            Global.modelGui.setY0(Global.modelGui.getY0()-(low*rand2*Global.modelGui.getY0()));
        // Example: v = 2.0, rand1 = 0.7, rand2 = 0.25 gives 2.0 + 2·0.25·2.0 = 3.0.
        if ( rand1 >= 0.5 )
            Global.modelGui.setY0(Global.modelGui.getY0()+(high*rand2*Global.modelGui.getY0()));    
            
        // New direction and size draws for each value, so the six values move independently of one
        // another.
        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();
        if ( rand1 < 0.5 )
            Global.modelGui.setY1(Global.modelGui.getY1()-(low*rand2*Global.modelGui.getY1()));
        if ( rand1 >= 0.5 )
            Global.modelGui.setY1(Global.modelGui.getY1()+(high*rand2*Global.modelGui.getY1()));  
            
        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();
        if ( rand1 < 0.5 )
            Global.modelGui.setY2(Global.modelGui.getY2()-(low*rand2*Global.modelGui.getY2()));
        if ( rand1 >= 0.5 )
            Global.modelGui.setY2(Global.modelGui.getY2()+(high*rand2*Global.modelGui.getY2()));  
            
        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();
        if ( rand1 < 0.5 )
            Global.modelGui.setY3(Global.modelGui.getY3()-(low*rand2*Global.modelGui.getY3()));
        if ( rand1 >= 0.5 )
            Global.modelGui.setY3(Global.modelGui.getY3()+(high*rand2*Global.modelGui.getY3()));  
            
        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();
        if ( rand1 < 0.5 )
            Global.modelGui.setY4(Global.modelGui.getY4()-(low*rand2*Global.modelGui.getY4()));
        if ( rand1 >= 0.5 )
            Global.modelGui.setY4(Global.modelGui.getY4()+(high*rand2*Global.modelGui.getY4()));  
            
        rand1 = generator.nextDouble();
        rand2 = generator.nextDouble();
        if ( rand1 < 0.5 )
            Global.modelGui.setY5(Global.modelGui.getY5()-(low*rand2*Global.modelGui.getY5()));
        if ( rand1 >= 0.5 )
            Global.modelGui.setY5(Global.modelGui.getY5()+(high*rand2*Global.modelGui.getY5()));  
        // Redraws the fields from the model, showing the randomised values.
        getValues();
    }                                        

    /**
     * Copies the six values returned by Global.modelSim's getN0…getN5 into the model, rescaling
     * them, then redraws the fields. Like Rand, it does nothing while Global.getLock() is true.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        if (Global.getLock())
            return;
        // When the first element of Global.modelSim.n is exactly zero, nothing is copied and the
        // fields stay unchanged.
        if (Global.modelSim.n[0] == 0)
            return;
        // The first two values are multiplied by 1,000,000 and the other four by 1,000. So a getN0
        // result of 0.0002 is stored as 200, and a getN2 result of 0.5 as 500.
        Global.modelGui.setY0(Global.modelSim.getN0()*1000000);
        Global.modelGui.setY1(Global.modelSim.getN1()*1000000);
        Global.modelGui.setY2(Global.modelSim.getN2()*1000);
        Global.modelGui.setY3(Global.modelSim.getN3()*1000);
        Global.modelGui.setY4(Global.modelSim.getN4()*1000);
        Global.modelGui.setY5(Global.modelSim.getN5()*1000);
        getValues();
    }                                        

    /**
     * Reads all six fields, stores each one that is above zero, and closes only when all six pass.
     * Any text that is not a number goes to the catch block instead.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        try {
            boolean fail = false;
            //need to read in all the values from the jFields
            double n0 = Double.valueOf(jTextField1.getText()).doubleValue();
            double n1 = Double.valueOf(jTextField6.getText()).doubleValue();
            double n2 = Double.valueOf(jTextField2.getText()).doubleValue();
            double n3 = Double.valueOf(jTextField3.getText()).doubleValue();
            double n4 = Double.valueOf(jTextField4.getText()).doubleValue();
            double n5 = Double.valueOf(jTextField5.getText()).doubleValue();
            
            // Each value is checked and stored on its own. A positive value is saved even when
            // another field is rejected, and each rejected field shows its own error dialog, one
            // after another.
            if ( n0 <= 0 ) 
            {
                JOptionPane.showMessageDialog(this,"The value for Algae cannot be less than or equal to 0 \n Please choose another value","Input error",JOptionPane.ERROR_MESSAGE);
                fail = true;
            }
            else
                Global.modelGui.setY0(n0);
            if ( n1 <= 0 ) 
            {
                JOptionPane.showMessageDialog(this,"The value for Nitrate Fixers cannot be less than or equal to 0 \n Please choose another value","Input error",JOptionPane.ERROR_MESSAGE);
                fail = true;
            }
            else
                Global.modelGui.setY1(n1);
            if ( n2 <= 0 ) 
            {
                JOptionPane.showMessageDialog(this,"The value for Surface Phosphate cannot be less than or equal to 0 \n Please choose another value","Input error",JOptionPane.ERROR_MESSAGE);
                fail = true;
            }
            else
                Global.modelGui.setY2(n2);
            if ( n3 <= 0 ) 
            {
                JOptionPane.showMessageDialog(this,"The value for Surface Nitrate cannot be less than or equal to 0 \n Please choose another value","Input error",JOptionPane.ERROR_MESSAGE);
                fail = true;
            }
            else
                Global.modelGui.setY3(n3);
            if ( n4 <= 0 ) 
            {
                JOptionPane.showMessageDialog(this,"The value for Deep Phosphate cannot be less than or equal to 0 \n Please choose another value","Input error",JOptionPane.ERROR_MESSAGE);
                fail = true;
            }
            else
                Global.modelGui.setY4(n4);
            if ( n5 <= 0 ) 
            {
                JOptionPane.showMessageDialog(this,"The value for Deep Nitrate cannot be less than or equal to 0 \n Please choose another value","Input error",JOptionPane.ERROR_MESSAGE);
                fail = true;
            }
            else
                Global.modelGui.setY5(n5);
            
            // On any rejection the window stays open. getValues then puts the stored values back
            // in every field, so rejected entries return to their old values and accepted ones
            // show the new values.
            if ( fail )
                getValues();
            else
                dispose();    
        }

        catch(Exception e){
            // Reached when a field's text cannot be read as a double. The window stays open, no
            // model value changes, and the fields keep the text the user typed.
            System.out.println("An invalid double was inserted (possibly a character)");
            JOptionPane.showMessageDialog(this,"An invalid number was inserted","Input error",JOptionPane.ERROR_MESSAGE);
        }//catch
    }                                        

    /**
     * Leaves the model untouched. The fields are not redrawn, so any unapplied edits are still in
     * them if getInstance later returns this frame.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        dispose();
    }                                        

    /**
     * Writes each model value into its field after passing it through Global.roundDouble with 5.
     * Only the displayed text changes here, but Apply reads that text back, so applying unedited
     * fields stores exactly what is shown.
     */
    private void getValues() {
        jTextField1.setText(Double.toString(Global.roundDouble(Global.modelGui.getY0(),5)));
        jTextField6.setText(Double.toString(Global.roundDouble(Global.modelGui.getY1(),5)));
        jTextField2.setText(Double.toString(Global.roundDouble(Global.modelGui.getY2(),5)));
        jTextField3.setText(Double.toString(Global.roundDouble(Global.modelGui.getY3(),5)));
        jTextField4.setText(Double.toString(Global.roundDouble(Global.modelGui.getY4(),5)));
        jTextField5.setText(Double.toString(Global.roundDouble(Global.modelGui.getY5(),5))); 
        }
    
    /**
     * Unlike Rand and Set Last, there is no Global.getLock() check, so the model is reset to its
     * defaults on every click.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        Global.modelGui.setInitialDefaults();
        getValues();
    }                                        
                  
}
