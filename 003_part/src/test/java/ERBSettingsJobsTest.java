// Through the main menu: the scenario, initial condition, model and run parameter windows,
// each with a mistake it checks for, and their effect on the next run.

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.List;
import java.util.Locale;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import org.jfree.data.xy.XYDataset;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs run in name order (job2, job3, job4ModelParameters, job4ValuesUnderADecimalCommaLocale,
 * job5), and each leaves its settings in Global for the jobs after it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ERBSettingsJobsTest {

    /**
     * Returns the last plotted value of the first series.
     */
    private static double last(XYDataset d) {
        return d.getYValue(0, d.getItemCount(0) - 1);
    }

    @Test
    public void job2ScenariosSetTheNextRun() {
        Window menu = ERBTestGui.start();
        Window scen = Gui.open(menu, "Scenarios", "ERB_Model Scenarios");
        Gui.click(scen, "Global Change");
        Gui.click(scen, "Global Warming");
        Gui.click(scen, "Global Change");
        // The scenario clicks are checked through Global, so the test waits until global warming
        // reads as on.
        Gui.waitFor("global warming", 10, () -> Global.modelGui.getGW());
        Gui.click(scen, "Faint young sun");
        ERBTestGui.close(scen, "Apply and Close");
        // The faint young sun scenario sets the run to 46 ky.
        assertEquals(46.0, Global.modelGui.getRunTime(), 0);
        assertFalse(Global.modelGui.getGW()); // another scenario ends global warming
        Window run = ERBTestGui.run(menu);
        XYDataset ts = ERBTestGui.plotted(run);
        assertEquals(46.0, ts.getXValue(0, ts.getItemCount(0) - 1), 0.02);
        // 1370 / 1.4 = 978.57, which rounds to 978.6.
        assertEquals(978.6, Global.seriesS.getY(0).doubleValue(), 0.1); // the sun starts 40 % fainter
        // At records every 10 y, index 1000 is 10 ky and index 3000 is 30 ky.
        double t10 = ts.getYValue(0, 1000);
        assertTrue(t10 < 0 && ts.getYValue(0, 3000) > t10 + 5 && last(ts) > 13); // and warms the Earth as it brightens

        scen = Gui.open(menu, "Scenarios", "ERB_Model Scenarios");
        Gui.click(scen, "Volcanoes");
        JSlider vei = Gui.all(scen, JSlider.class).get(0);
        Gui.run(() -> vei.setValue(8));
        ERBTestGui.close(scen, "Apply and Close");
        assertTrue(Global.modelGui.getVolcano() && !Global.modelGui.getFYSun());
        assertEquals(8, Global.modelGui.getVEI());
        // Choosing Volcanoes puts the run time back to 10 ky.
        assertEquals(10.0, Global.modelGui.getRunTime(), 0);
        Window sim = Gui.open(menu, "Run Parameters", "C_Model Simulation Parameters");
        ERBTestGui.type(sim, 0, "0.1");
        ERBTestGui.type(sim, 1, "1");
        ERBTestGui.close(sim, "Apply and Close");
        ts = ERBTestGui.plotted(ERBTestGui.run(menu));
        // At 0.1 ky every 1 y, index 4 is 4 y, before the eruption at 5 y, and index 7 is 7 y,
        // after it.
        assertTrue(ts.getYValue(0, 4) > 13 && ts.getYValue(0, 7) < -10); // the eruption's cooling, from 5 y on
        assertEquals(14.4, last(ts), 0.1); // gone once its aerosols have settled
    }

    @Test
    public void job3InitialConditions() {
        Window menu = ERBTestGui.start();
        Window ic = Gui.open(menu, "Initial Conditions", "ERB_Model - Set Initial Conditions");
        // Field 0 is the surface temperature in degrees Celsius; -60 is below the -50 limit.
        ERBTestGui.type(ic, 0, "-60");
        Gui.click(ic, "Apply and Close");
        assertTrue(Gui.answerDialog().startsWith("The value for surface temperature cannot be less than -50"));
        assertTrue(ic.isShowing());
        // The refused value leaves the window open and the model's 286.78 K unchanged.
        assertEquals(286.78, Global.modelGui.getY(0), 1e-9);
        JTextField surface = ERBTestGui.type(ic, 0, "200");
        // postActionEvent fires the field's action listener just as pressing Enter would, and it
        // is run on the event thread.
        javax.swing.SwingUtilities.invokeLater(surface::postActionEvent); // the field's own check on Enter
        assertTrue(Gui.answerDialog().contains("cannot be less than -50 or greater than 150"));
        ERBTestGui.type(ic, 0, "20");
        ERBTestGui.type(ic, 3, "25");
        ERBTestGui.close(ic, "Apply and Close");
        // Values entered in degrees Celsius are stored in Kelvin: 20 + 273.15 = 293.15, and 25
        // gives 298.15.
        assertEquals(293.15, Global.modelGui.getY(0), 1e-9);
        assertEquals(298.15, Global.modelGui.getY(3), 1e-9);

        ERBTestGui.run(menu);
        ic = Gui.open(menu, "Initial Conditions", "ERB_Model - Set Initial Conditions");
        Gui.click(ic, "Set Last");
        List<JTextComponent> f = Gui.fields(ic);
        // The test waits until field 1 no longer shows the default 13.630, which means Set Last
        // has filled in the fields.
        Gui.waitFor("the last state", 10, () -> !f.get(1).getText().equals("13.630"));
        for (int i = 0; i < 4; i++) {
            // The fields show the last state in degrees Celsius, and modelGui takes the same
            // values in Kelvin.
            assertEquals(Global.modelSim.getN(i) - 273.15, Double.parseDouble(f.get(i).getText()), 0.001);
            assertEquals(Global.modelSim.getN(i), Global.modelGui.getY(i), 0);
        }
        Gui.click(ic, "Default");
        Gui.waitFor("the defaults", 10, () -> f.get(2).getText().equals("13.630"));
        assertEquals(286.78, Global.modelGui.getY(2), 1e-9);
    }

    @Test
    public void job4ModelParameters() {
        Window menu = ERBTestGui.start();
        double before = last(ERBTestGui.plotted(ERBTestGui.run(menu)));
        Window par = Gui.open(menu, "Model Parameters", "C_Model Parameters");
        JTabbedPane tabs = Gui.all(par, JTabbedPane.class).get(0);
        assertEquals(4, tabs.getTabCount());
        Gui.run(() -> tabs.setSelectedIndex(3)); // albedos and greenhouse gases
        ERBTestGui.type(par, 0, "0");
        Gui.click(par, "Apply and Close");
        assertTrue(Gui.answerDialog().startsWith("The aerosol albedo cannot be less than or equal to 0"));
        // The refused albedo is reset to its previous text.
        assertEquals("0.010", Gui.fields(par).get(0).getText());
        // Field 4 on this tab is the greenhouse value that getG reads back below.
        ERBTestGui.type(par, 4, "40");
        Gui.run(() -> tabs.setSelectedIndex(0)); // dimensions: SD + MD + DD must make 3730 m, or be confirmed
        ERBTestGui.type(par, 0, "200");
        Gui.click(par, "Apply and Close");
        // With SD at 200 the three depths no longer make 3730 m. The window stays open and SD
        // keeps its previous 100.
        assertTrue(Gui.answerDialog(1).startsWith("SD , MD, DD do not add up to 3730m"));
        assertTrue(par.isShowing());
        assertEquals(100.0, Global.modelGui.getSD(), 0);
        ERBTestGui.type(par, 0, "100");
        ERBTestGui.close(par, "Apply and Close");
        assertEquals(40.0, Global.modelGui.getG(), 0);
        // Raising the greenhouse value from 33 to 40 warms the final temperature by about 7
        // degrees.
        assertEquals(before + 7, last(ERBTestGui.plotted(ERBTestGui.run(menu))), 0.1); // a stronger greenhouse

        par = Gui.open(menu, "Model Parameters", "C_Model Parameters");
        Gui.click(par, "Default");
        ERBTestGui.close(par, "Apply and Close");
        assertEquals(33.0, Global.modelGui.getG(), 0);
    }

    @Test
    public void job4ValuesUnderADecimalCommaLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // the fields are read with a decimal point
        try {
            Window menu = ERBTestGui.start();
            Window par = Gui.open(menu, "Model Parameters", "C_Model Parameters");
            Gui.run(() -> Gui.all(par, JTabbedPane.class).get(0).setSelectedIndex(3));
            Gui.click(par, "Default");
            // Even under a decimal comma locale, the default is shown with a point.
            assertEquals("0.010", Gui.fields(par).get(0).getText());
            ERBTestGui.close(par, "Apply and Close");
            Window ic = Gui.open(menu, "Initial Conditions", "ERB_Model - Set Initial Conditions");
            Gui.click(ic, "Default");
            assertEquals("13.630", Gui.fields(ic).get(0).getText());
            ERBTestGui.close(ic, "Apply and Close");
        } finally {
            // Restores the default locale so that the jobs after this one read numbers as before.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void job5RunParameters() {
        Window menu = ERBTestGui.start();
        Window sim = Gui.open(menu, "Run Parameters", "C_Model Simulation Parameters");
        Gui.click(sim, "Default");
        // The default run time shows as "10" ky.
        Gui.waitFor("the defaults", 10, () -> Gui.fields(sim).get(0).getText().equals("10"));
        assertEquals(10.0, Global.modelGui.getRunTime(), 0);
        ERBTestGui.type(sim, 1, "0");
        Gui.click(sim, "Apply and Close");
        assertTrue(Gui.answerDialog().startsWith("The duration of the run or the frequency of the results cannot be less"));
        // The refused interval of 0 is reset to its previous "10".
        assertEquals("10", Gui.fields(sim).get(1).getText());
        ERBTestGui.type(sim, 0, "0.2");
        ERBTestGui.type(sim, 1, "4");
        ERBTestGui.close(sim, "Apply and Close");
        XYDataset ts = ERBTestGui.plotted(ERBTestGui.run(menu));
        // 0.2 ky every 4 y gives 200 / 4 + 1 = 51 records.
        assertEquals(51, ts.getItemCount(0));
        for (int i = 0; i < 51; i++) {
            assertEquals(0.004 * i, ts.getXValue(0, i), 0.001); // a record every 4 y up to 0.2 ky
        }
        // The returned window is not kept and sim is used again, so the test expects reopening to
        // show the same window object.
        Gui.open(menu, "Run Parameters", "C_Model Simulation Parameters");
        ERBTestGui.type(sim, 1, "0");
        Gui.click(sim, "Apply and Close");
        Gui.answerDialog();
        assertEquals(0.2, Double.parseDouble(Gui.fields(sim).get(0).getText()), 0); // the held 0.2 ky, not rounded
        ERBTestGui.close(sim, "Apply and Close");
        assertEquals(0.2, Global.modelGui.getRunTime(), 0);
    }
}
