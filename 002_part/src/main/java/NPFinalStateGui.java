/*
 * Shows a fixed-size window that reports the simulation's final state variables and offers a
 * button to open graphs. The single cached frame comes from getInstance, and showValues reads six
 * values and the run time from Global.modelSim, scales them into display units and writes them
 * into value labels. Those labels sit in a three-column grid of names, values and units. The
 * button checks Global for usable data before calling Global.showGraphs.
 */
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class NPFinalStateGui extends JFrame {
  /**
   * Cached frame returned by getInstance, created on its first call.
   */
  private static NPFinalStateGui instance;

  public NPFinalStateGui() {
    this.initComponents();
    // Runs after initComponents, whose pack() has already given the frame its final size.
    Global.centreScreen(this);
  }

  /** display state variable values */
  public void showValues()  {
    // Run time is divided by 1000 for the heading, so a run time of 250000 is shown as "250.0 ky".
    double timeky = Global.modelSim.getRunTime() /1000.0;
    this.jLabel8.setText("State variable values at " + timeky +" ky");
    // The first two values are multiplied by 1.0E6 to match the micromole unit labels beside them,
    // so an N0 of 2.5E-6 is displayed as 2.5; each value is passed through Global.roundDouble with
    // 6 before being turned into text.
    this.jLabel1.setText(Global.roundDouble(Global.modelSim.getN0()*1.0E6,6)+"");
    this.jLabel2.setText(Global.roundDouble(Global.modelSim.getN1()*1.0E6,6)+"");
    // The remaining four values are multiplied by 1000 to match the millimole unit labels in their
    // rows. In the layout, jLabel3, jLabel5, jLabel6 and jLabel7 sit on the Surface Phosphate,
    // Surface Nitrate, Deep Phosphate and Deep Nitrate rows, so N2 to N5 map to those rows in that
    // order.
    this.jLabel3.setText(Global.roundDouble(Global.modelSim.getN2()*1000.0,6)+"");
    this.jLabel5.setText(Global.roundDouble(Global.modelSim.getN3()*1000.0,6)+"");
    this.jLabel6.setText(Global.roundDouble(Global.modelSim.getN4()*1000.0,6)+"");
    this.jLabel7.setText(Global.roundDouble(Global.modelSim.getN5()*1000.0,6)+"");
  }

  /**
   * Creates the frame lazily and returns the same one on every later call, even after the user
   * closes it, because closing only disposes the window and leaves this reference set. The
   * constructor is public, so code that calls it directly gets a separate frame that is not cached
   * here.
   */
  public static NPFinalStateGui getInstance() {
    if ( instance == null )
      instance = new NPFinalStateGui();
    return instance;
  }

  /**
   * Builds every label and the button, sets fonts and text, then lays them out and packs the
   * frame; the value labels and heading keep their placeholder or empty text until showValues
   * runs.
   */
  private void initComponents() {
    this.jLabel1 = new JLabel();
    this.jLabel2 = new JLabel();
    this.jLabel3 = new JLabel();
    this.jButton1 = new JButton();
    this.jLabel5 = new JLabel();
    this.jLabel6 = new JLabel();
    this.jLabel7 = new JLabel();
    this.jLabel8 = new JLabel();
    this.jLabel15 = new JLabel();
    this.jLabel9 = new JLabel();
    this.jLabel10 = new JLabel();
    this.jLabel11 = new JLabel();
    this.jLabel12 = new JLabel();
    this.jLabel13 = new JLabel();
    this.jLabel4 = new JLabel();
    this.jLabel14 = new JLabel();
    this.jLabel16 = new JLabel();
    this.jLabel17 = new JLabel();
    this.jLabel18 = new JLabel();
    this.jLabel19 = new JLabel();

    // Closing disposes the window rather than exiting the application.
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    this.setTitle("NP_Model Final State");
    this.setResizable(false);
    // Style 0 is Font.PLAIN; the heading below uses 1, which is Font.BOLD.
    this.jLabel1.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    // The placeholder digits "1" to "6" mark which value label is which until real values replace
    // them.
    this.jLabel1.setText("1");

    this.jLabel2.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel2.setText("2");

    this.jLabel3.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel3.setText("3");

    this.jButton1.setFont(new java.awt.Font("Arial", 0, 12));
    this.jButton1.setText("View Graphs");
    this.jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    this.jLabel5.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel5.setText("4");

    this.jLabel6.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel6.setText("5");

    this.jLabel7.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
    this.jLabel7.setText("6");

    // The heading label has no text here; showValues fills it with the run time.
    this.jLabel8.setFont(new java.awt.Font("Arial", 1, 18));
    this.jLabel8.setHorizontalAlignment(SwingConstants.CENTER);

    // The unit labels form the third column, each aligned by baseline with its name and value in
    // the vertical group.
    this.jLabel15.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel15.setText("\u00b5mol N .m\u05bf\u00b3");

    this.jLabel9.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel9.setText("\u00b5mol P .m\u05bf\u00b3");

    this.jLabel10.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel10.setText("mmol P .m\u05bf\u00b3");

    this.jLabel11.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel11.setText("mmol P .m\u05bf\u00b3");

    this.jLabel12.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel12.setText("mmol N .m\u05bf\u00b3");

    this.jLabel13.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel13.setText("mmol N .m\u05bf\u00b3");

    this.jLabel4.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel4.setText("Algae");

    this.jLabel14.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel14.setText("Nitrogen Fixers");

    this.jLabel16.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel16.setText("Surface Phosphate");

    this.jLabel17.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel17.setText("Surface Nitrate");

    this.jLabel18.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel18.setText("Deep Phosphate");

    this.jLabel19.setFont(new java.awt.Font("Arial", 0, 12));
    this.jLabel19.setText("Deep Nitrate");

    // The horizontal group puts the heading across the full width above three columns (names,
    // values at a preferred width of 186, units), with the button indented 101 pixels at a fixed
    // width of 200. The vertical group stacks the heading, six baseline-aligned rows and then the
    // button.
    GroupLayout layout = new GroupLayout(this.getContentPane());
    this.getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(this.jLabel8, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE).add(GroupLayout.LEADING, layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(this.jLabel4, GroupLayout.DEFAULT_SIZE, 108, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED)).add(layout.createParallelGroup(GroupLayout.LEADING, false).add(this.jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jLabel18, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(this.jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))).add(layout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel1, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE).add(GroupLayout.TRAILING, this.jLabel2, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE).add(GroupLayout.TRAILING, this.jLabel3, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE).add(GroupLayout.TRAILING, this.jLabel5, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE).add(GroupLayout.TRAILING, this.jLabel6, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE).add(GroupLayout.TRAILING, this.jLabel7, GroupLayout.DEFAULT_SIZE, 186, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(this.jLabel11).add(this.jLabel12, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE).add(this.jLabel13).add(this.jLabel10).add(this.jLabel9).add(this.jLabel15, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)))).add(19, 19, 19)).add(layout.createSequentialGroup().add(101, 101, 101).add(this.jButton1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE).addContainerGap(108, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(this.jLabel8, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel9).add(this.jLabel4, GroupLayout.PREFERRED_SIZE, 17, GroupLayout.PREFERRED_SIZE).add(this.jLabel1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.RELATED, 20, Short.MAX_VALUE).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel15).add(this.jLabel14).add(this.jLabel2, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)).add(18, 18, 18).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel16).add(this.jLabel3, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).add(this.jLabel11)).add(16, 16, 16).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel17).add(this.jLabel5, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).add(this.jLabel12)).add(16, 16, 16).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel18).add(this.jLabel6, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).add(this.jLabel10)).add(18, 18, 18).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.jLabel19).add(this.jLabel7, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE).add(this.jLabel13)).add(18, 18, 18).add(this.jButton1, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE).add(23, 23, 23))
    );
    // pack() sizes the frame to the layout's preferred sizes, and with resizing turned off that
    // size stays fixed.
    this.pack();
  }

  /** handle View Graphs button press */
  private void jButton1ActionPerformed(ActionEvent evt) {
    // Graphs are refused when Global reports the lock as held, or when the first entry of
    // modelSim.n is exactly 0.0. Any other value, including a tiny nonzero one, lets
    // Global.showGraphs run.
    if ( Global.getLock() || Global.modelSim.n[0] == 0.0 )
      JOptionPane.showMessageDialog(this, "No data to produce graph");
    else
      Global.showGraphs();
  }

  /**
   * Component fields are assigned only in initComponents, so none of them may be used before the
   * constructor has run it.
   */
  private JButton jButton1;
  private JLabel jLabel1;
  private JLabel jLabel10;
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
  private JLabel jLabel3;
  private JLabel jLabel4;
  private JLabel jLabel5;
  private JLabel jLabel6;
  private JLabel jLabel7;
  private JLabel jLabel8;
  private JLabel jLabel9;
}
