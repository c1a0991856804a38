/*
 * Runs a single Swing window where the user turns fossil fuel CO2 input on or off and defines it
 * in one of two ways: as a raised-cosine pulse between two years, or as historic data followed by
 * one of three scenario arrays and an optional tapered tail. Each input change rebuilds the shared
 * seriesFossil through setupFossilSineData or setupFossilData, then draws it with JFreeChart into
 * a static image on plotPane. getValues copies model values from Global.modelGui into the fields,
 * and applyCloseActionPerformed copies the fields back and publishes seriesFossil as
 * Global.seriesFossil. endSres links the data path: setupFossilData sets it, and both
 * createChartsData and the apply step read it, so the series must be built first.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Nearly every handler reads or writes Global.modelGui, so that object must exist before this
 * window is created or any control is used.
 */
public class CFossilFuelGui extends JFrame {

    /**
     * The one window getInstance hands out; it is created on the first request and reused on later
     * ones, even after it has been disposed, because dispose does not reset this field.
     */
    private static CFossilFuelGui instance;
    /**
     * Emission series being edited; each setup method clears and rebuilds it, and after Apply the
     * same object is also referenced by Global.seriesFossil.
     */
    private XYSeries seriesFossil = new XYSeries("");
    /**
     * Historic emissions for 1751 to 2000, filled once by setupHistoricData and drawn in black
     * behind the scenario in data mode.
     */
    private XYSeries seriesHist = new XYSeries("");
    /**
     * The three scenario series hold years 2000 to 2099 and are filled once by drawSRESPlots from
     * the Global arrays; they feed both the thumbnails and the coloured overlay in the data chart.
     */
    private XYSeries seriesB1 = new XYSeries("");
    private XYSeries seriesA1B = new XYSeries("");
    private XYSeries seriesA1FI = new XYSeries("");
    /**
     * Last year of the data-mode series. setupFossilData sets it; it is used as the right end of
     * the data chart (plus 20 years) and as the fossil end year on Apply. It holds 3000 until data
     * mode first builds a series.
     */
    private double endSres = 3000;
    /**
     * Class loader used to find the scenario picture shown in the data-mode side panel.
     */
    private ClassLoader cl = this.getClass().getClassLoader();

    /**
     * Creates the window on the first call (the constructor also shows it). Every call reloads the
     * text fields and the On/Off choice from Global.modelGui, so values changed elsewhere since
     * the last opening appear; later calls do not make the window visible themselves.
     */
    public static CFossilFuelGui getInstance() {
        if (instance == null) {
            instance = new CFossilFuelGui();
        }
        instance.getValues();
        return instance;
    }

    /** Creates the fossil fuel settings window */
    public CFossilFuelGui() {
        // The widgets must exist before getValues writes into them and before any handler below
        // touches them.
        initComponents();
        getValues();
        Global.centreScreen(this);
        getContentPane().setBackground(Color.WHITE);
        // Every choice starts disabled; fossilONActionPerformed enables them, and here it runs
        // only when the model already has fossil input on.
        settingsPane.setEnabled(false);
        sineRadio.setEnabled(false);
        dataRadio.setEnabled(false);
        // The scenario credit text and link button belong only to data mode;
        // dataRadioActionPerformed shows them.
        jTextAreaSRES.setVisible(false);
        jButtonSRES.setVisible(false);
        // Both fills must run before the fossilON call below, because its updatePlots draws
        // seriesHist and the scenario series when data mode is selected.
        drawSRESPlots();
        setupHistoricData();
        // Replays the On handler with no event, so the tabs, radios and plot match a model that
        // already has fossil input switched on.
        if (Global.modelGui.getFossil()) {
            fossilONActionPerformed(null);
        }
        setVisible(true);
    }

    /**
     * Fills the three scenario series with years 2000 to 2099 from the first 100 entries of
     * Global.b1, a1b and a1fi, then renders each as a small fixed image on its label. It appends
     * without clearing, so it relies on running once, from the constructor.
     */
    private void drawSRESPlots() {
        for (int i = 0; i < 100; i++) {
            int time = i + 2000;
            seriesB1.add(time, Global.b1[i]);
            seriesA1B.add(time, Global.a1b[i]);
            seriesA1FI.add(time, Global.a1fi[i]);
        }
        // The colours match the borders the scenario radio handlers draw: magenta for B1, yellow
        // for A1B, red for A1FI.
        JFreeChart chartB1 = createChartsSRES(null, seriesB1, Color.MAGENTA, null, null);
        chartB1.setBackgroundPaint(Color.WHITE);
        // 147 by 123 pixels fits the thumbnail labels, which the layout makes 151 to 153 wide and
        // 123 high.
        BufferedImage imageB1 = chartB1.createBufferedImage(147, 123);
        jLabelB1.setIcon(new ImageIcon(imageB1));

        JFreeChart chartA1B = createChartsSRES(null, seriesA1B, Color.yellow, null, null);
        chartA1B.setBackgroundPaint(Color.WHITE);
        BufferedImage imageA1B = chartA1B.createBufferedImage(147, 123);
        jLabelA1B.setIcon(new ImageIcon(imageA1B));

        JFreeChart chartA1FI = createChartsSRES(null, seriesA1FI, Color.red, null, null);
        chartA1FI.setBackgroundPaint(Color.WHITE);
        BufferedImage imageA1FI = chartA1FI.createBufferedImage(147, 123);
        jLabelA1FI.setIcon(new ImageIcon(imageA1FI));
    }

    /**
     * Builds a single-panel chart with a fixed 2000 to 2100 x axis and no legend, holding a main
     * series in dataset slot 0 and an optional overlay in slot 2. Every caller here passes null
     * for the axis label and for the overlay.
     */
    private JFreeChart createChartsSRES(String axis, XYSeries series1, Color series1Color, XYSeries series1plus, Color series1Colorplus) {
        XYDataset data1 = new XYSeriesCollection(series1);
        // The overlay goes in slot 2 and slot 1 stays empty; renderer 2 below pairs with it
        // through the same index.
        XYDataset data2 = new XYSeriesCollection(series1plus);

        XYItemRenderer renderer1 = new StandardXYItemRenderer();
        XYItemRenderer renderer2 = new StandardXYItemRenderer();

        NumberAxis rangeAxis = new NumberAxis(axis); // y axis
        rangeAxis.setAutoRangeIncludesZero(true);
        NumberAxis.createIntegerTickUnits();

        // The domain axis is null here because the combined plot built below supplies one shared x
        // axis for its subplot.
        XYPlot subplot = new XYPlot(data1, null, rangeAxis, renderer1);

        //Now add the dataset before displayed plot
        subplot.setDataset(2, data2);

        //Add renderer for series 2 after displayed plot
        subplot.setRenderer(2, renderer2);

        subplot.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);

        // getRendererForDataset finds the renderer by the dataset's slot, so slots 0 and 2 each
        // get their own colour; index 0 is the first series in each collection.
        subplot.getRendererForDataset(subplot.getDataset(0)).setSeriesPaint(0, series1Color);
        subplot.getRendererForDataset(subplot.getDataset(2)).setSeriesPaint(0, series1Colorplus);

        NumberAxis domainAxis = new NumberAxis("");
        TickUnitSource units = NumberAxis.createIntegerTickUnits();
        domainAxis.setStandardTickUnits(units);
        // Fixed to the 2000 to 2100 span that the scenario arrays cover.
        domainAxis.setRange(2000, 2100);

        // A combined plot with one subplot of weight 1 behaves as a plain chart whose x axis is
        // domainAxis.
        CombinedDomainXYPlot plot = new CombinedDomainXYPlot(domainAxis);
        plot.add(subplot, 1);

        plot.setBackgroundAlpha(0.5f);
        plot.setOrientation(PlotOrientation.VERTICAL);

        // false turns the legend off; all the series were created with empty names.
        return new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
    }

    // Raised-cosine emission pulse from fs to fe, padded with up to 200 zero years on each side
    private void setupFossilSineData(int fs, int fe, double fa) {
        // Starts over, so repeated redraws do not pile new points onto the old pulse.
        seriesFossil.clear();
        // fd is the pulse length in years; updatePlots calls this only with fs < fe, so fd is
        // never zero in the division below.
        int fd = fe - fs;
        int fstart = fs;

        // Lead-in of zero years: up to 200 before fs, but never before year 0. fs = 150 gives
        // zeros for years 0 to 149; fs = 2000 gives zeros for 1800 to 1999.
        if (fstart <= 199) {
            fstart = 0;
        } else {
            fstart = fs - 200;
        }

        for (int i = fstart; i <= fs - 1; i++) {
            seriesFossil.add(i, 0);
        }

        // t counts years from fs and runs from 0 to fd, so the cosine completes one full period
        // and the curve is zero at both fs and fe.
        double t = 0;
        for (int j = fs; j <= fe; j++) {
            // Dividing by fd makes the yearly values add up to fa whenever fd is at least 2,
            // because the cosines over t = 0..fd sum to 1. Example: fs 2000, fe 2010 and fa 100
            // give 0 in 2000, a peak of 100 * 2 / 10 = 20 in 2005, and 0 in 2010.
            double emit = fa * (1 - Math.cos(2 * Math.PI * t / fd)) / fd;
            seriesFossil.add(j, emit);
            t++;
        }

        // A tail of 200 zero years after fe, matching the right end of the axis that
        // createChartsSine sets.
        for (int v = fe + 1; v <= fe + 200; v++) {
            seriesFossil.add(v, 0);
        }
    }
    /**
     * Same structure as createChartsSRES, but the x axis runs from the padded start to the end
     * year plus 200, matching the zeros setupFossilSineData adds, and the images/fav.png picture
     * sits behind the line. It re-reads the start and end fields, so they must still hold the
     * values the series was built from.
     */
    private JFreeChart createChartsSine(String axis, XYSeries series1, Color series1Color, XYSeries series1plus, Color series1Colorplus) {
        XYDataset data1 = new XYSeriesCollection(series1);
        XYDataset data2 = new XYSeriesCollection(series1plus);

        XYItemRenderer renderer1 = new StandardXYItemRenderer();
        XYItemRenderer renderer2 = new StandardXYItemRenderer();

        NumberAxis rangeAxis = new NumberAxis(axis); // y axis
        rangeAxis.setAutoRangeIncludesZero(true);
        NumberAxis.createIntegerTickUnits();

        // As in createChartsSRES, slot 2 holds an overlay; updatePlots passes null for it here.
        XYPlot subplot = new XYPlot(data1, null, rangeAxis, renderer1);

        //Now add the dataset before displayed plot
        subplot.setDataset(2, data2);

        //Add renderer for series 2 after displayed plot
        subplot.setRenderer(2, renderer2);

        subplot.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);

        subplot.getRendererForDataset(subplot.getDataset(0)).setSeriesPaint(0, series1Color);
        subplot.getRendererForDataset(subplot.getDataset(2)).setSeriesPaint(0, series1Colorplus);

        // Unlike the scenario thumbnails, this axis has a label and its range follows the fields.
        NumberAxis domainAxis = new NumberAxis("Time [y]");
        TickUnitSource units = NumberAxis.createIntegerTickUnits();
        domainAxis.setStandardTickUnits(units);

        // Repeats the lead-in rule of setupFossilSineData, so the axis and the data start at the
        // same year.
        int fs = Integer.valueOf(jTextFieldSineStart.getText());
        int fstart = fs;
        if (fstart <= 199) {
            fstart = 0;
        } else {
            fstart = fs - 200;
        }
        domainAxis.setRange(fstart, Double.valueOf(jTextFieldSineEnd.getText()) + 200);
        CombinedDomainXYPlot plot = new CombinedDomainXYPlot(domainAxis);
        ClassLoader cl = this.getClass().getClassLoader();
        // Loaded from the class path on each redraw and drawn behind the curve at full opacity.
        ImageIcon icon = new ImageIcon(cl.getResource("images/fav.png"));
        Image image = icon.getImage();
        subplot.setBackgroundImage(image);
        subplot.setBackgroundAlpha(1f);

        plot.add(subplot, 1);
        plot.setBackgroundAlpha(0.5f);
        plot.setOrientation(PlotOrientation.VERTICAL);

        return new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
    }

    /**
     * Data-mode chart with three overlaid series: historic emissions in slot 0, the scenario in
     * slot 2 and the built fossil series in slot 3, each with its own renderer and colour. The x
     * axis spans 1751 to endSres + 20, so setupFossilData must have run first for the axis to
     * cover the tail it just added.
     */
    private JFreeChart createChartsData(String axis, XYSeries series0, Color series0Color, XYSeries series1, Color series1Color, XYSeries series1plus, Color series1Colorplus) {
        XYDataset data0 = new XYSeriesCollection(series0);
        XYDataset data1 = new XYSeriesCollection(series1);
        XYDataset data2 = new XYSeriesCollection(series1plus);

        XYItemRenderer renderer0 = new StandardXYItemRenderer();
        XYItemRenderer renderer1 = new StandardXYItemRenderer();
        XYItemRenderer renderer2 = new StandardXYItemRenderer();

        NumberAxis rangeAxis = new NumberAxis(axis); // y axis
        rangeAxis.setAutoRangeIncludesZero(true);
        NumberAxis.createIntegerTickUnits();

        XYPlot subplot = new XYPlot(data0, null, rangeAxis, renderer0);

        //Now add the dataset before displayed plot
        subplot.setDataset(2, data1);
        subplot.setDataset(3, data2);

        //Add renderer for series 2 after displayed plot
        subplot.setRenderer(2, renderer1);
        subplot.setRenderer(3, renderer2);

        subplot.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);

        // updatePlots passes black for history, the scenario's thumbnail colour for slot 2 and
        // blue for the fossil series.
        subplot.getRendererForDataset(subplot.getDataset(0)).setSeriesPaint(0, series0Color);
        subplot.getRendererForDataset(subplot.getDataset(2)).setSeriesPaint(0, series1Color);
        subplot.getRendererForDataset(subplot.getDataset(3)).setSeriesPaint(0, series1Colorplus);

        NumberAxis domainAxis = new NumberAxis("Time [y]");
        TickUnitSource units = NumberAxis.createIntegerTickUnits();
        domainAxis.setStandardTickUnits(units);

        // Example: a tail ending in 2119 gives an axis from 1751 to 2139; with no tail, endSres
        // 2100 gives 1751 to 2120.
        domainAxis.setRange(1751, endSres + 20);
        CombinedDomainXYPlot plot = new CombinedDomainXYPlot(domainAxis);
        //loading logo
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon icon = new ImageIcon(cl.getResource("images/fav.png"));
        Image image = icon.getImage();
        subplot.setBackgroundImage(image);
        subplot.setBackgroundAlpha(1f);

        plot.add(subplot, 1);
        plot.setBackgroundAlpha(0.5f);
        plot.setOrientation(PlotOrientation.VERTICAL);

        return new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
    }

    /**
     * Reads 250 values, years 1751 to 2000, from Global.historicemmissions. It appends without
     * clearing, so it is called once, from the constructor.
     */
    private void setupHistoricData() {
        for (int i = 0; i < 250; i++) {
            int time = i + 1751;
            seriesHist.add(time, Global.historicemmissions[i]);
        }
    }

    // Historic data, then the SRES scenario, then a cosine taper of the extra amount after 2100
    private void setupFossilData(double[] sres) {
        // Rebuilt on each call, so a change of scenario or total burn replaces the old curve.
        seriesFossil.clear();
        // Historic part: entries 0 to 249 become years 1751 to 2000.
        for (int i = 0; i < 250; i++) {
            int time = i + 1751;
            seriesFossil.add(time, Global.historicemmissions[i]);
        }

        double lastRate = 0;
        // Scenario part: entries 0 to 99 of the passed array become years 2000 to 2099, and the
        // last one sets the rate the tail starts from.
        for (int i = 0; i < 100; i++) {
            int time = i + 2000;
            seriesFossil.add(time, sres[i]);
            if (time == 2099) {
                // This and afterBurn are both divided by 1000, so the scale cancels in the taper
                // length and only comes back in rate * 1000 below.
                lastRate = sres[i] / 1000;
            }
        }

        // Read straight from the field, so a value typed but not yet confirmed with Enter is used;
        // a non-number throws NumberFormatException to the caller, which the Apply button's
        // listener reports.
        double afterBurn = Double.valueOf(jTextFieldTotalBurn.getText());
        afterBurn = afterBurn / 1000;

        // A tail is added only when there is an amount to add and the 2099 rate is positive. With
        // a positive amount and a zero or negative rate, nothing is added and endSres keeps its
        // previous value.
        if (afterBurn > 0) {
            if (lastRate > 0) {
                // A half cosine falling from lastRate to zero has an area of about half its height
                // times its length, so a length of 2 * amount / rate spreads roughly the requested
                // amount. Example: a 2099 value of 20 and a total of 200 give 0.2 / 0.02 * 2 = 20
                // years.
                double taperLength = (afterBurn / lastRate) * 2;
                // Rounded up, so any positive length gives at least one tail year; a length of
                // 12.3 becomes 13.
                int taperYears = (int) Math.ceil(taperLength);

                // time keeps the last year written so that endSres can be set after the loop; the
                // rounding above ensures the loop runs at least once.
                int time = 0;
                // Covers years 2100 to 2100 + taperYears - 1. At i = 0 the factor is 1, repeating
                // the 2099 rate, and it falls toward 0. For 20 years the values add up to 20 *
                // 10.5 = 210, close to the 200 asked for.
                for (int i = 0; i < taperYears; i++) {
                    time = i + 2100;
                    double rate = lastRate * ((Math.cos((i * Math.PI) / (taperYears)) + 1) / 2);
                    seriesFossil.add(time, rate * 1000);
                }
                // endSres becomes the last tail year, 2119 in the example, which the chart range
                // and applyCloseActionPerformed use.
                endSres = time;
            }
        } else {
            // With no extra amount, the series ends with a single zero at 2101, so the line drops
            // off after the scenario.
            endSres = 2100;
            seriesFossil.add(2101, 0);
        }
        sres = null;
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        fossilButtonGroup = new ButtonGroup();
        typeFossilButtonGroup = new ButtonGroup();
        SRESButtonGroup = new ButtonGroup();
        windowTitle = new JLabel();
        topWrapper = new JPanel();
        fossilPane = new JPanel();
        fossilON = new JRadioButton();
        fossilOFF = new JRadioButton();
        typePane = new JPanel();
        dataRadio = new JRadioButton();
        sineRadio = new JRadioButton();
        settingsPane = new JTabbedPane();
        sineSettings = new JPanel();
        jLabel4 = new JLabel();
        jTextFieldSineEnd = new JTextField();
        jTextFieldSineAmount = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jTextFieldSineStart = new JTextField();
        dataSettings = new JPanel();
        jPanel1 = new JPanel();
        jLabel7 = new JLabel();
        jTextFieldTotalBurn = new JTextField();
        jPanel2 = new JPanel();
        jRadioButtonA1B = new JRadioButton();
        jRadioButtonB1 = new JRadioButton();
        jLabelA1B = new JLabel();
        jLabelB1 = new JLabel();
        jLabelA1FI = new JLabel();
        jRadioButtonA1FI = new JRadioButton();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        defaults = new JButton();
        applyClose = new JButton();
        plotPane = new JLabel();
        jPanel4 = new JPanel();
        jLabelSRES = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextAreaSRES = new JTextArea();
        jButtonSRES = new JButton();

        // Closing the window with its frame button disposes it without copying any field back to
        // the model.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("C_Model Fossil Fuel Parameters");
        setResizable(false);

        windowTitle.setBackground(new Color(255, 255, 255));
        windowTitle.setFont(new Font("Arial", 1, 18));
        windowTitle.setHorizontalAlignment(SwingConstants.CENTER);
        windowTitle.setText("Fossil Fuel Parameters");

        topWrapper.setBackground(new Color(255, 255, 255));
        topWrapper.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        topWrapper.setPreferredSize(new Dimension(600, 250));

        fossilPane.setBackground(new Color(255, 255, 255));
        fossilPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 255)), "Fossil Fuels"));
        fossilPane.setPreferredSize(new Dimension(100, 200));
        fossilPane.setRequestFocusEnabled(false);

        fossilON.setBackground(new Color(255, 255, 255));
        fossilButtonGroup.add(fossilON);
        fossilON.setFont(new Font("Arial", 0, 12));
        fossilON.setText("On");
        fossilON.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        fossilON.setMargin(new Insets(0, 0, 0, 0));
        fossilON.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fossilONActionPerformed(evt);
            }
        });

        fossilOFF.setBackground(new Color(255, 255, 255));
        fossilButtonGroup.add(fossilOFF);
        fossilOFF.setFont(new Font("Arial", 0, 12));
        fossilOFF.setText("Off");
        fossilOFF.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        fossilOFF.setMargin(new Insets(0, 0, 0, 0));
        fossilOFF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fossilOFFActionPerformed(evt);
            }
        });

        GroupLayout fossilPaneLayout = new GroupLayout(fossilPane);
        fossilPane.setLayout(fossilPaneLayout);
        fossilPaneLayout.setHorizontalGroup(
            fossilPaneLayout.createParallelGroup(GroupLayout.LEADING)
            .add(fossilPaneLayout.createSequentialGroup()
                .addContainerGap()
                .add(fossilOFF)
                .add(48, 48, 48)
                .add(fossilON)
                .add(53, 53, 53))
        );
        fossilPaneLayout.setVerticalGroup(
            fossilPaneLayout.createParallelGroup(GroupLayout.LEADING)
            .add(fossilPaneLayout.createSequentialGroup()
                .add(fossilPaneLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(fossilOFF, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .add(fossilON, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        typePane.setBackground(new Color(255, 255, 255));
        typePane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 255)), "Specified According To:"));
        typePane.setPreferredSize(new Dimension(200, 200));

        dataRadio.setBackground(new Color(255, 255, 255));
        typeFossilButtonGroup.add(dataRadio);
        dataRadio.setText("Data");
        dataRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dataRadioActionPerformed(evt);
            }
        });

        sineRadio.setBackground(new Color(255, 255, 255));
        typeFossilButtonGroup.add(sineRadio);
        // Sinewave is the preselected type, so fossilONActionPerformed opens the sine tab unless
        // Data has been chosen.
        sineRadio.setSelected(true);
        sineRadio.setText("Sinewave");
        sineRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sineRadioActionPerformed(evt);
            }
        });

        GroupLayout typePaneLayout = new GroupLayout(typePane);
        typePane.setLayout(typePaneLayout);
        typePaneLayout.setHorizontalGroup(
            typePaneLayout.createParallelGroup(GroupLayout.LEADING)
            .add(typePaneLayout.createSequentialGroup()
                .addContainerGap()
                .add(sineRadio)
                .add(10, 10, 10)
                .add(dataRadio)
                .add(71, 71, 71))
        );
        typePaneLayout.setVerticalGroup(
            typePaneLayout.createParallelGroup(GroupLayout.LEADING)
            .add(typePaneLayout.createSequentialGroup()
                .add(typePaneLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(sineRadio, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .add(dataRadio, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        GroupLayout topWrapperLayout = new GroupLayout(topWrapper);
        topWrapper.setLayout(topWrapperLayout);
        topWrapperLayout.setHorizontalGroup(
            topWrapperLayout.createParallelGroup(GroupLayout.LEADING)
            .add(topWrapperLayout.createSequentialGroup()
                .add(30, 30, 30)
                .add(topWrapperLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(fossilPane, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                    .add(typePane, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(36, Short.MAX_VALUE))
        );
        topWrapperLayout.setVerticalGroup(
            topWrapperLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, topWrapperLayout.createSequentialGroup()
                .addContainerGap(37, Short.MAX_VALUE)
                .add(fossilPane, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(typePane, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                .add(26, 26, 26))
        );

        settingsPane.setBackground(new Color(255, 255, 255));
        settingsPane.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        sineSettings.setBackground(new Color(255, 255, 255));
        sineSettings.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        sineSettings.setPreferredSize(new Dimension(575, 100));

        jLabel4.setFont(new Font("Arial", 0, 12));
        jLabel4.setText("<html>End Adding CO<sub>2</sub> at year</html>");

        jTextFieldSineEnd.setBackground(new Color(224, 223, 227));
        jTextFieldSineEnd.setColumns(1);
        jTextFieldSineEnd.setFont(new Font("Arial", 0, 12));
        jTextFieldSineEnd.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSineEnd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldSineEndActionPerformed(evt);
            }
        });

        jTextFieldSineAmount.setBackground(new Color(224, 223, 227));
        jTextFieldSineAmount.setColumns(1);
        jTextFieldSineAmount.setFont(new Font("Arial", 0, 12));
        jTextFieldSineAmount.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSineAmount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldSineAmountActionPerformed(evt);
            }
        });

        jLabel5.setFont(new Font("Arial", 0, 12));
        jLabel5.setText("<html>Total amount of CO<sub>2</sub> to add (Gt C)</html>");

        jLabel6.setFont(new Font("Arial", 0, 12));
        jLabel6.setText("<html>Start Adding CO<sub>2</sub> at year</html>");

        jTextFieldSineStart.setBackground(new Color(224, 223, 227));
        jTextFieldSineStart.setColumns(1);
        jTextFieldSineStart.setFont(new Font("Arial", 0, 12));
        jTextFieldSineStart.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldSineStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldSineStartActionPerformed(evt);
            }
        });

        GroupLayout sineSettingsLayout = new GroupLayout(sineSettings);
        sineSettings.setLayout(sineSettingsLayout);
        sineSettingsLayout.setHorizontalGroup(
            sineSettingsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(sineSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .add(sineSettingsLayout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel4, GroupLayout.PREFERRED_SIZE, 279, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(sineSettingsLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(jTextFieldSineEnd, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                    .add(jTextFieldSineStart, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                    .add(jTextFieldSineAmount, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(90, Short.MAX_VALUE))
        );
        sineSettingsLayout.setVerticalGroup(
            sineSettingsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(sineSettingsLayout.createSequentialGroup()
                .add(34, 34, 34)
                .add(sineSettingsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel6)
                    .add(jTextFieldSineStart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(sineSettingsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(jTextFieldSineEnd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(sineSettingsLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel5)
                    .add(jTextFieldSineAmount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(184, Short.MAX_VALUE))
        );

        // This becomes tab index 0. The handlers enable tabs by index, so the addTab order here
        // must stay sine first, data second.
        settingsPane.addTab("Sinewave Settings", sineSettings);

        dataSettings.setBackground(new Color(255, 255, 255));
        dataSettings.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 12)));
        dataSettings.setPreferredSize(new Dimension(575, 100));

        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 255)), "Future Emissions 2100 -", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));

        jLabel7.setFont(new Font("Arial", 0, 11));
        jLabel7.setText("<html>Total amount of CO<sub>2</sub> (Gt C) to add after SRES</html>");

        jTextFieldTotalBurn.setBackground(new Color(224, 223, 227));
        jTextFieldTotalBurn.setColumns(1);
        jTextFieldTotalBurn.setFont(new Font("Arial", 0, 12));
        jTextFieldTotalBurn.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldTotalBurn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldTotalBurnActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel7, GroupLayout.PREFERRED_SIZE, 255, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jTextFieldTotalBurn, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE)
                .add(107, 107, 107))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .add(jPanel1Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jTextFieldTotalBurn, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(255, 255, 0)), "Future Emissions 2000 - 2100", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));

        jRadioButtonA1B.setBackground(new Color(255, 255, 255));
        SRESButtonGroup.add(jRadioButtonA1B);
        // A1B is the preselected scenario, matching the yellow borders given to jPanel2 and
        // jLabelA1B.
        jRadioButtonA1B.setSelected(true);
        jRadioButtonA1B.setText("A1B");
        jRadioButtonA1B.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonA1B.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonA1BActionPerformed(evt);
            }
        });

        jRadioButtonB1.setBackground(new Color(255, 255, 255));
        SRESButtonGroup.add(jRadioButtonB1);
        jRadioButtonB1.setText("B1");
        jRadioButtonB1.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonB1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonB1ActionPerformed(evt);
            }
        });

        jLabelA1B.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 0)));

        jLabelB1.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        jLabelA1FI.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));

        jRadioButtonA1FI.setBackground(new Color(255, 255, 255));
        SRESButtonGroup.add(jRadioButtonA1FI);
        jRadioButtonA1FI.setText("A1FI");
        jRadioButtonA1FI.setHorizontalAlignment(SwingConstants.CENTER);
        jRadioButtonA1FI.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButtonA1FIActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(jRadioButtonA1B, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                    .add(jLabelA1B, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabelA1FI, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                    .add(jRadioButtonA1FI, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabelB1, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                    .add(jRadioButtonB1, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                            .add(jRadioButtonA1B, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                            .add(jRadioButtonB1, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                            .add(jRadioButtonA1FI, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jLabelA1B, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                    .add(jPanel2Layout.createSequentialGroup()
                        .add(24, 24, 24)
                        .add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(jLabelA1FI, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE)
                            .add(jLabelB1, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel3.setBackground(new Color(255, 255, 255));
        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Past Emissions Data", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), new Color(0, 0, 0)));

        jLabel1.setFont(new Font("Arial", 0, 11));
        jLabel1.setText("Values taken from a dataset of historical emissions");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, 305, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(173, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jLabel1)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout dataSettingsLayout = new GroupLayout(dataSettings);
        dataSettings.setLayout(dataSettingsLayout);
        dataSettingsLayout.setHorizontalGroup(
            dataSettingsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(dataSettingsLayout.createSequentialGroup()
                .add(dataSettingsLayout.createParallelGroup(GroupLayout.TRAILING, false)
                    .add(GroupLayout.LEADING, jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.LEADING, jPanel1, GroupLayout.PREFERRED_SIZE, 498, GroupLayout.PREFERRED_SIZE)
                    .add(GroupLayout.LEADING, jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(12, Short.MAX_VALUE))
        );
        dataSettingsLayout.setVerticalGroup(
            dataSettingsLayout.createParallelGroup(GroupLayout.LEADING)
            .add(dataSettingsLayout.createSequentialGroup()
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // This becomes tab index 1, the one the handlers enable for data mode.
        settingsPane.addTab("Data Settings", dataSettings);

        defaults.setFont(new Font("Arial", 0, 12));
        defaults.setText("Set to Defaults");
        defaults.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                defaultsActionPerformed(evt);
            }
        });

        applyClose.setFont(new Font("Arial", 0, 12));
        applyClose.setText("Apply and Close");
        // Wrapping the call means a field that cannot be parsed, in applyCloseActionPerformed or
        // in the updatePlots it calls, ends in an error dialog and the window stays open, since
        // dispose is never reached.
        applyClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                try {
                    applyCloseActionPerformed(evt);
                } catch (NumberFormatException ex) { // a field left blank or holding no number: nothing is applied
                    JOptionPane.showMessageDialog(CFossilFuelGui.this, ex.toString() + "\nA valid number was not inserted.\n"
                            + "(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });

        plotPane.setBackground(new Color(255, 255, 255));
        plotPane.setHorizontalAlignment(SwingConstants.CENTER);
        plotPane.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        plotPane.setHorizontalTextPosition(SwingConstants.LEFT);
        // 254 wide to take the 254 by 210 chart images that updatePlots renders.
        plotPane.setPreferredSize(new Dimension(234, 200));

        jPanel4.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jTextAreaSRES.setColumns(20);
        jTextAreaSRES.setFont(new Font("Arial", 0, 10));
        jTextAreaSRES.setLineWrap(true);
        jTextAreaSRES.setRows(5);
        jTextAreaSRES.setText("This image was constructed by Alex Sample from data published in the IPCC SRES report. Image from Global Warming Art Wiki. Click the button below for a direct link to the source image. ");
        jTextAreaSRES.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextAreaSRES);

        jButtonSRES.setText("Direct Link");
        jButtonSRES.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonSRESActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .add(jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jPanel4Layout.createSequentialGroup()
                        .addContainerGap()
                        .add(jPanel4Layout.createParallelGroup(GroupLayout.TRAILING, false)
                            .add(GroupLayout.LEADING, jScrollPane1)
                            .add(GroupLayout.LEADING, jLabelSRES, GroupLayout.DEFAULT_SIZE, 216, Short.MAX_VALUE)))
                    .add(jPanel4Layout.createSequentialGroup()
                        .add(74, 74, 74)
                        .add(jButtonSRES)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabelSRES, GroupLayout.PREFERRED_SIZE, 316, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jButtonSRES)
                .addContainerGap(29, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(windowTitle, GroupLayout.DEFAULT_SIZE, 781, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(layout.createSequentialGroup()
                                .add(topWrapper, GroupLayout.PREFERRED_SIZE, 269, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(plotPane, GroupLayout.PREFERRED_SIZE, 254, GroupLayout.PREFERRED_SIZE))
                            .add(settingsPane, GroupLayout.PREFERRED_SIZE, 533, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                            .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(GroupLayout.TRAILING, applyClose, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(GroupLayout.TRAILING, defaults, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE))
                            .add(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(windowTitle, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(defaults, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(applyClose, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(plotPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(topWrapper, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(settingsPane, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        getAccessibleContext().setAccessibleParent(this);

        // pack sizes the frame from the layouts' preferred sizes, and setResizable(false) above
        // keeps it at that size.
        pack();
    }

    /**
     * Copies the choices to Global.modelGui and closes. In sine mode the start and end years come
     * from the sine fields; in data mode they are 1751 and endSres. The amount and total-burn
     * fields are copied in both modes. An end year below the model run time is applied directly;
     * otherwise the user must confirm first, and No leaves the window open with nothing applied.
     */
    private void applyCloseActionPerformed(ActionEvent evt) {

        // The values 3000 and 0 remain only if neither type radio is selected.
        double endTime = 3000, startTime = 0;
        double runTime = Global.modelGui.getRunTime();

        if (sineRadio.isSelected()) {
            endTime = Double.valueOf(jTextFieldSineEnd.getText());
            startTime = Double.valueOf(jTextFieldSineStart.getText());
        } else if (dataRadio.isSelected()) {
            updatePlots(); // the emissions of the total burn as its field stands, Enter pressed or not
            // Valid only because the updatePlots just above has rebuilt the series.
            endTime = endSres;
            startTime = 1751;
        }

        // With fossil input off, nothing is copied and the window just closes.
        if (Global.modelGui.getFossil()) {
            // Example: a run time of 500 and a sine end of 2100 fail this test and raise the
            // question below; an end equal to the run time does too.
            if (endTime < runTime) {
                Global.modelGui.setFossilAmount(Double.valueOf(jTextFieldSineAmount.getText()));
                // The (int) casts drop any fraction, so a sine end typed as 2100.7 is stored as
                // 2100.
                Global.modelGui.setFossilStart((int) startTime);
                Global.modelGui.setFossilEnd((int) endTime);
                Global.modelGui.setFossilTBurn(Double.valueOf(jTextFieldTotalBurn.getText()));
                // This hands over the reference, not a copy, so later clear or rebuild calls in
                // this window change the series Global holds.
                Global.seriesFossil = seriesFossil;
                this.dispose();
            } else {
                // With null options, showOptionDialog shows the standard Yes and No buttons and
                // returns which one was pressed, or CLOSED_OPTION if the dialog is closed.
                int answer = JOptionPane.showOptionDialog(this, "The end time for fossil fuel input "
                        + "currently exceeds the run time value set for this simulation. \n Would you like to continue anyway?", "Carbon Parameters Warning",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null, null, null);
                if (answer == JOptionPane.YES_OPTION) {
                    // The same steps as the direct branch above, taken once the user accepts an
                    // end year at or past the run time.
                    Global.modelGui.setFossilAmount(Double.valueOf(jTextFieldSineAmount.getText()));
                    Global.modelGui.setFossilStart((int) startTime);
                    Global.modelGui.setFossilEnd((int) endTime);
                    Global.modelGui.setFossilTBurn(Double.valueOf(jTextFieldTotalBurn.getText()));
                    Global.seriesFossil = seriesFossil;
                    this.dispose();

                } else {
                    if (answer == JOptionPane.NO_OPTION) {
                        return;
                    }
                }
            }
        }
        // Reached when fossil input is off and after both apply branches; closing the question
        // dialog without choosing also ends here, closing the window without applying.
        this.dispose();
    }

    /**
     * Switches the model on, unlocks the type radios and enables only the tab that matches the
     * selected type, then draws the current input. The constructor calls it with null, so it must
     * not use evt.
     */
    private void fossilONActionPerformed(ActionEvent evt) {
        Global.modelGui.setFossil(true);
        settingsPane.setEnabled(true);
        // Tab 0 is the sine settings and tab 1 the data settings, by their addTab order.
        if (sineRadio.isSelected() == true) {
            settingsPane.setEnabledAt(0, true);
            settingsPane.setEnabledAt(1, false);
            settingsPane.setSelectedComponent(sineSettings);
        } else {
            settingsPane.setEnabledAt(0, false);
            settingsPane.setEnabledAt(1, true);
            settingsPane.setSelectedComponent(dataSettings);
        }
        dataRadio.setEnabled(true);
        sineRadio.setEnabled(true);
        updatePlots();
    }

    /**
     * Resets the model's fossil settings to defaults before switching it off, locks every control,
     * and clears the series and the plot. If Global.seriesFossil refers to this same series
     * object, it is emptied too.
     */
    private void fossilOFFActionPerformed(ActionEvent evt) {
        Global.modelGui.setFossilDefaults();
        Global.modelGui.setFossil(false);
        settingsPane.setEnabledAt(0, false);
        settingsPane.setEnabledAt(1, false);
        settingsPane.setEnabled(false);
        sineRadio.setEnabled(false);
        dataRadio.setEnabled(false);
        seriesFossil.clear();
        // An empty icon blanks the chart image.
        ImageIcon icon = new ImageIcon();
        plotPane.setIcon(icon);
    }

    /**
     * Resets the model, then reloads the fields from it. The plot is not redrawn until a field or
     * radio triggers updatePlots.
     */
    private void defaultsActionPerformed(ActionEvent evt) {
        Global.modelGui.setFossilDefaults();
        getValues();
    }

    /**
     * The sine fields rebuild the series and plot only when Enter is pressed in them.
     */
    private void jTextFieldSineStartActionPerformed(ActionEvent evt) {
        updatePlots();
    }

    private void jTextFieldSineEndActionPerformed(ActionEvent evt) {
        updatePlots();
    }

    private void jTextFieldSineAmountActionPerformed(ActionEvent evt) {
        updatePlots();
    }

    /**
     * Selects the sine tab and disables the data tab, hides the scenario picture, credit text and
     * link, and tells the model the input is not data-based.
     */
    private void sineRadioActionPerformed(ActionEvent evt) {
        jLabelSRES.setIcon(null);
        jTextAreaSRES.setVisible(false);
        jButtonSRES.setVisible(false);
        // false marks sine input; dataRadioActionPerformed passes true.
        Global.modelGui.setFossilType(false);
        settingsPane.setSelectedComponent(sineSettings);
        settingsPane.setEnabledAt(0, true);
        settingsPane.setEnabledAt(1, false);

        settingsPane.setVisible(true);
        updatePlots();
    }

    /**
     * Shows the scenario picture from images/carbonemissions.png with its credit text and link,
     * switches the model to data-based input and enables only the data tab.
     */
    private void dataRadioActionPerformed(ActionEvent evt) {
        jLabelSRES.setIcon(new ImageIcon(cl.getResource("images/carbonemissions.png")));
        jTextAreaSRES.setVisible(true);
        jButtonSRES.setVisible(true);
        Global.modelGui.setFossilType(true);
        settingsPane.setSelectedComponent(dataSettings);
        settingsPane.setEnabledAt(0, false);
        settingsPane.setEnabledAt(1, true);
        settingsPane.setVisible(true);
        updatePlots();
    }

    /**
     * The three scenario handlers share one pattern: point Global.modelGui.sres at the chosen
     * array, redraw, then mark the chosen thumbnail and the panel with the scenario's colour and
     * the other thumbnails white. updatePlots checks which radio is selected, and the button group
     * has already updated that when this runs.
     */
    private void jRadioButtonA1FIActionPerformed(ActionEvent evt) {

        // Stores the array itself in the model, so the model and Global.a1fi share one array.
        Global.modelGui.sres = Global.a1fi;
        updatePlots();
        Border redLine = BorderFactory.createLineBorder(Color.red);
        Border whiteLine = BorderFactory.createLineBorder(Color.white);
        jPanel2.setBorder(BorderFactory.createTitledBorder(redLine, "Future Emissions 2000 - 2100", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), Color.black));
        jLabelA1FI.setBorder(redLine);
        jLabelB1.setBorder(whiteLine);
        jLabelA1B.setBorder(whiteLine);
    }

    private void jRadioButtonA1BActionPerformed(ActionEvent evt) {
        Global.modelGui.sres = Global.a1b;
        updatePlots();
        Border yellowLine = BorderFactory.createLineBorder(Color.yellow);
        Border whiteLine = BorderFactory.createLineBorder(Color.white);
        jPanel2.setBorder(BorderFactory.createTitledBorder(yellowLine, "Future Emissions 2000 - 2100", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), Color.black));
        jLabelA1FI.setBorder(whiteLine);
        jLabelB1.setBorder(whiteLine);
        jLabelA1B.setBorder(yellowLine);
    }

    private void jRadioButtonB1ActionPerformed(ActionEvent evt) {
        Global.modelGui.sres = Global.b1;
        updatePlots();
        Border pinkline = BorderFactory.createLineBorder(Color.MAGENTA);
        Border whiteLine = BorderFactory.createLineBorder(Color.white);
        jPanel2.setBorder(BorderFactory.createTitledBorder(pinkline, "Future Emissions 2000 - 2100", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 0, 11), Color.black));
        jLabelA1FI.setBorder(whiteLine);
        jLabelB1.setBorder(pinkline);
        jLabelA1B.setBorder(whiteLine);
    }

    /**
     * Unlike the sine fields, pressing Enter here also stores the total burn in the model at once,
     * then rebuilds the data-mode series.
     */
    private void jTextFieldTotalBurnActionPerformed(ActionEvent evt) {
        Global.modelGui.setFossilTBurn(Double.valueOf(jTextFieldTotalBurn.getText()));
        updatePlots();
    }

    /**
     * Opens the source page of the scenario picture in the system browser through
     * BareBonesBrowserLaunch.openURL.
     */
    private void jButtonSRESActionPerformed(ActionEvent evt) {
        new BareBonesBrowserLaunch();
        BareBonesBrowserLaunch.openURL("http://www.globalwarmingart.com/wiki/Image:Carbon_Dioxide_Emissions_Scenarios_png");
    }

    /**
     * Fills the four fields and the On/Off radio from Global.modelGui. Years are padded to four
     * digits, so 800 shows as 0800, which Integer.valueOf still reads as 800. Amounts use
     * Locale.ROOT, so the decimal mark is a point that Double.valueOf accepts, and show up to ten
     * decimals without trailing zeros: 1000.0 shows as 1000 and 0.25 as 0.25.
     */
    private void getValues() {
        DecimalFormat formatter = new DecimalFormat("0000");
        String startTime = formatter.format(Global.modelGui.getFossilStart());
        String endTime = formatter.format(Global.modelGui.getFossilEnd());
        DecimalFormat amounts = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String fossilAmount = amounts.format(Global.modelGui.getFossilAmount());
        String fossilTBurn = amounts.format(Global.modelGui.getFossilTBurn());

        jTextFieldSineStart.setText(startTime);
        jTextFieldSineEnd.setText(endTime);
        jTextFieldSineAmount.setText(fossilAmount);
        jTextFieldTotalBurn.setText(fossilTBurn);

        // Setting a radio's selection in code does not fire its action listener, so this changes
        // only the mark, not the enabled state of the other controls.
        if (Global.modelGui.getFossil()) {
            fossilON.setSelected(true);
        } else {
            fossilOFF.setSelected(true);
        }
    }

    /**
     * Rebuilds seriesFossil for the current mode and paints it into plotPane as a 254 by 210
     * image; with fossil input off it only lays the frame out again and leaves the plot as it is.
     * Data mode always uses the selected scenario; sine mode first checks the three fields and
     * draws nothing if they fail.
     */
    private void updatePlots() {
        if (Global.modelGui.getFossil()) {
            if (dataRadio.isSelected()) {
                JFreeChart chart = createChartsData("Annual Emissions [ Gt C y\u05bf\u00b9 ]", null, null, null, null, seriesFossil, Color.BLUE);
                // One scenario radio is always selected, since A1B starts selected in their button
                // group, so one of these branches replaces the chart built just above.
                if (jRadioButtonA1FI.isSelected()) {
                    // The series must be built before the chart, because createChartsData reads
                    // endSres for its axis.
                    setupFossilData(Global.a1fi);
                    chart = createChartsData("Annual Emissions [ Gt C y\u05bf\u00b9 ]", seriesHist, Color.black, seriesA1FI, Color.red, seriesFossil, Color.BLUE);
                } else if (jRadioButtonA1B.isSelected()) {
                    setupFossilData(Global.a1b);
                    chart = createChartsData("Annual Emissions [ Gt C y\u05bf\u00b9 ]", seriesHist, Color.black, seriesA1B, Color.yellow, seriesFossil, Color.BLUE);
                } else if (jRadioButtonB1.isSelected()) {
                    setupFossilData(Global.b1);
                    chart = createChartsData("Annual Emissions [ Gt C y\u05bf\u00b9 ]", seriesHist, Color.black, seriesB1, Color.MAGENTA, seriesFossil, Color.BLUE);
                }
                chart.setBackgroundPaint(Color.WHITE);
                BufferedImage image = chart.createBufferedImage(254, 210);
                plotPane.setIcon(new ImageIcon(image));
            } else {
                int fs, fe;
                double fa;
                try {
                    // Integer.valueOf rejects decimals, so a year such as 2000.5 ends up in the
                    // catch below.
                    fs = Integer.valueOf(jTextFieldSineStart.getText());
                    fe = Integer.valueOf(jTextFieldSineEnd.getText());
                    fa = Double.valueOf(jTextFieldSineAmount.getText());
                } catch (NumberFormatException ex) { // fields blanked below are left to be filled in, one at a time
                    if (!(jTextFieldSineStart.getText().isEmpty() || jTextFieldSineEnd.getText().isEmpty() || jTextFieldSineAmount.getText().isEmpty())) {
                        JOptionPane.showMessageDialog(this, ex.toString() + "\nA valid number was not inserted.\n"
                                + "(You may have entered a letter instead of a number)\nPlease try again.", "Input error", JOptionPane.ERROR_MESSAGE);
                    }
                    return;
                }
                // The checks run in order and only the first failing one acts: an end year not
                // after the start blanks both year fields; otherwise a zero or negative amount
                // blanks the amount. Example: start 2050 and end 2000 blank both years, and the
                // next redraw then finds empty fields and returns without a dialog.
                if (fs >= fe) {
                    jTextFieldSineStart.setText("");
                    jTextFieldSineEnd.setText("");
                } else if (fa <= 0) {
                    jTextFieldSineAmount.setText("");
                } else if (fe <= fs) {
                    jTextFieldSineStart.setText("");
                    jTextFieldSineEnd.setText("");
                } else {
                    // Reached only with fs < fe and fa > 0.
                    setupFossilSineData(fs, fe, fa);
                    JFreeChart chart = createChartsSine("Annual Emissions [ Gt C y\u05bf\u00b9 ]", seriesFossil, Color.RED, null, null);
                    chart.setBackgroundPaint(Color.WHITE);
                    BufferedImage image = chart.createBufferedImage(254, 210);
                    plotPane.setIcon(new ImageIcon(image));
                }
            }
        } else {
            validate();
        }
    }

    /**
     * Replaces the chart image with a picture loaded by name from the class path; the next
     * updatePlots paints over it.
     */
    public void showImage(String imageName) {
        ClassLoader cl = this.getClass().getClassLoader();
        ImageIcon icon = new ImageIcon(cl.getResource(imageName));
        plotPane.setIcon(icon);
    }

    /**
     * Widget fields are assigned in initComponents, which the constructor calls first, so they are
     * set before any other method uses them.
     */
    private ButtonGroup SRESButtonGroup;
    private JButton applyClose;
    private JRadioButton dataRadio;
    private JPanel dataSettings;
    private JButton defaults;
    private ButtonGroup fossilButtonGroup;
    private JRadioButton fossilOFF;
    private JRadioButton fossilON;
    private JPanel fossilPane;
    private JButton jButtonSRES;
    private JLabel jLabel1;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabelA1B;
    private JLabel jLabelA1FI;
    private JLabel jLabelB1;
    private JLabel jLabelSRES;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JRadioButton jRadioButtonA1B;
    private JRadioButton jRadioButtonA1FI;
    private JRadioButton jRadioButtonB1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextAreaSRES;
    private JTextField jTextFieldSineAmount;
    private JTextField jTextFieldSineEnd;
    private JTextField jTextFieldSineStart;
    private JTextField jTextFieldTotalBurn;
    private JLabel plotPane;
    private JTabbedPane settingsPane;
    private JRadioButton sineRadio;
    private JPanel sineSettings;
    private JPanel topWrapper;
    private ButtonGroup typeFossilButtonGroup;
    private JPanel typePane;
    private JLabel windowTitle;
}
