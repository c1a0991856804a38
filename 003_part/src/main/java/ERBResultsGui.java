/*
 * A results window for one run. The constructor keeps its own copy of every series in
 * Global.output and lists their keys in a combo box. Choosing an entry swaps the chart's dataset,
 * title and y-axis label to that series and to the matching entry of Global.units. The first
 * series is drawn before the window is shown.
 */
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Shows the results of a run: one chart of the series chosen above it, against time in ky
 */
public class ERBResultsGui extends JFrame {

    /**
     * The window icon, loaded from images/favicon.png on the classpath before initComponents
     * applies it.
     */
    Image favicon;
    /**
     * The same index i picks a series here, an item in the combo box and a label in Global.units,
     * so all three must list the series in one order.
     */
    private XYSeries[] results = new XYSeries[Global.output.length]; // this run's series
    /**
     * Created once with an empty dataset; afterwards only its dataset, title and axis label
     * change.
     */
    private JFreeChart chart;

    public ERBResultsGui() {
        ClassLoader cl = this.getClass().getClassLoader();
        // getResource returns null when the image is not on the classpath, so the window depends
        // on that resource being packaged.
        ImageIcon guiIcon = new ImageIcon(cl.getResource("images/favicon.png"));
        favicon = guiIcon.getImage();

        // keep this run's values: the next run clears and refills the series of Global
        for (int i = 0; i < Global.output.length; i++) {
            try {
                results[i] = (XYSeries) Global.output[i].clone();
            } catch (CloneNotSupportedException e) {
                // On this fallback the window shares Global's series object instead of holding a
                // copy, so it shows whatever is later written into that series.
                results[i] = Global.output[i];
            }
        }
        initComponents();
        getContentPane().setBackground(Color.WHITE);
        // Called with null to draw the first series at once, since the handler never reads its
        // argument. It works because addItem on an empty JComboBox selects the first item, giving
        // index 0 when Global.output has at least one series.
        jComboBoxSeriesActionPerformed(null);
    }

    private void initComponents() {

        windowTitle = new JLabel();
        jComboBoxSeries = new JComboBox();
        // Title, y-axis label and dataset start empty and are all set per selection. The three
        // flags turn the legend off, tooltips on and URLs off.
        chart = ChartFactory.createXYLineChart("", "Time (ky)", "", new XYSeriesCollection(),
                PlotOrientation.VERTICAL, false, true, false);
        chartPanel = new ChartPanel(chart);
        jButtonClose = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ERB_Model - Results");
        setIconImage(favicon);

        windowTitle.setFont(new java.awt.Font("Arial", 1, 18));
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Earth Radiation Budget Model Results");

        jComboBoxSeries.setFont(new java.awt.Font("Arial", 0, 12));
        // Items are added before the listener is attached, so filling the list triggers no redraw.
        for (int i = 0; i < results.length; i++) {
            jComboBoxSeries.addItem(results[i].getKey());
        }
        jComboBoxSeries.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBoxSeriesActionPerformed(evt);
            }
        });

        jButtonClose.setFont(new java.awt.Font("Arial", 0, 12));
        jButtonClose.setText("Close");
        jButtonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonCloseActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(windowTitle, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                    .add(jComboBoxSeries, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                    .add(chartPanel, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, jButtonClose, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jComboBoxSeries, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(chartPanel, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButtonClose)
                .addContainerGap())
        );
        pack();
    }

    // plots the chosen series with its unit
    private void jComboBoxSeriesActionPerformed(ActionEvent evt) {
        int i = jComboBoxSeries.getSelectedIndex();
        chart.setTitle(results[i].getKey().toString());
        // A new collection wraps only the chosen series and replaces the previous dataset rather
        // than adding to it.
        chart.getXYPlot().setDataset(new XYSeriesCollection(results[i]));
        chart.getXYPlot().getRangeAxis().setLabel(Global.units[i]);
    }

    private void jButtonCloseActionPerformed(ActionEvent evt) {
        dispose();
    }

    // Variables declaration
    private ChartPanel chartPanel;
    private JButton jButtonClose;
    private JComboBox jComboBoxSeries;
    private JLabel windowTitle;
    // End of variables declaration
}
