// Through the main menu: the menu itself, runs, their progress and results, Cancel, Save Simulation, Exit.

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import org.jfree.data.xy.XYDataset;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The jobs run in name order (job1, job6, job7, job8, job9) and share the static state in Global.
 * job9 must sort last because it ends with the program's exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ERBRunJobsTest {

    @Test
    public void job1MenuOpensWithItsButtons() {
        Window menu = ERBTestGui.start();
        for (String b : new String[] {"Scenarios", "Initial Conditions", "Model Parameters", "Run Parameters",
            "Run Model", "Save Simulation", "Exit"}) {
            assertTrue(b, Gui.button(menu, b).isEnabled());
        }
        // before any run: nothing to save, no last state
        Gui.click(menu, "Save Simulation");
        // This message comes from the menu's refusal to save before any results exist.
        assertTrue(Gui.answerDialog().startsWith("There are either currently no model results to save"));
        Window ic = Gui.open(menu, "Initial Conditions", "ERB_Model - Set Initial Conditions");
        Gui.click(ic, "Set Last");
        assertTrue(Gui.answerDialog().startsWith("There are no past simulation data available"));
        ERBTestGui.close(ic, "Close");
    }

    @Test
    public void job6RunTwiceShowsEachRunOverItsWholeTime() {
        Window menu = ERBTestGui.start();
        Window first = ERBTestGui.run(menu);
        XYDataset ts = ERBTestGui.plotted(first);
        // 10 ky recorded every 10 y gives 10000 / 10 = 1000 intervals, plus the record at time 0,
        // for 1001 points.
        assertEquals(1001, ts.getItemCount(0)); // 10 ky every 10 y
        assertEquals(0.0, ts.getXValue(0, 0), 1e-9);
        assertEquals(10.0, ts.getXValue(0, 1000), 0.01);
        for (int i = 0; i < ts.getItemCount(0); i++) {
            // The plot is in degrees Celsius: 286.78 K minus 273.15 is 13.63.
            assertEquals(13.63, ts.getYValue(0, i), 0.05); // stays near 286.78 K
        }
        // each series with its unit
        JComboBox<?> chooser = Gui.all(first, JComboBox.class).get(0);
        // There is one entry per output series, matching the 16 value columns in job8's file.
        assertEquals(16, chooser.getItemCount());
        Gui.run(() -> chooser.setSelectedItem("Radiation In"));
        assertEquals("Watts m\u00AF\u00B2", Gui.all(first, org.jfree.chart.ChartPanel.class).get(0).getChart()
                .getXYPlot().getRangeAxis().getLabel());
        assertEquals(235.2, ERBTestGui.plotted(first).getYValue(0, 500), 0.1);

        Window sim = Gui.open(menu, "Run Parameters", "C_Model Simulation Parameters");
        // Field 0 is the run time in ky. 0.5 ky every 10 y gives 500 / 10 + 1 = 51 points, with
        // index 50 at 0.5 ky.
        ERBTestGui.type(sim, 0, "0.5");
        ERBTestGui.close(sim, "Apply and Close");
        Window second = ERBTestGui.run(menu);
        assertNotSame(first, second);
        assertEquals(51, ERBTestGui.plotted(second).getItemCount(0));
        assertEquals(0.5, ERBTestGui.plotted(second).getXValue(0, 50), 0.01);
        // The first results window still shows its 10 ky run, even though the second Run Model
        // cleared the series.
        assertEquals(10.0, ERBTestGui.plotted(first).getXValue(0, 1000), 0.01); // the first keeps its run
    }

    @Test
    public void job7CancelStopsTheRunWithoutResults() {
        Window menu = ERBTestGui.start();
        Window sim = Gui.open(menu, "Run Parameters", "C_Model Simulation Parameters");
        // A 100000 ky run lasts long enough for the test to click Cancel midway through.
        ERBTestGui.type(sim, 0, "100000");
        ERBTestGui.close(sim, "Apply and Close");
        List<Window> before = ERBTestGui.results();
        Gui.click(menu, "Run Model");
        Window progress = Gui.window("ERB_Model Simulation Progress");
        // Waiting for the model time to pass 0 makes sure the run is underway, so the second click
        // meets the "already in progress" refusal.
        Gui.waitFor("the run to start", 20, () -> Global.modelSim.getModelTime() > 0);
        Gui.click(menu, "Run Model");
        assertEquals("A simulation is already in progress.", Gui.answerDialog());
        Gui.click(progress, "Cancel");
        Gui.waitFor("the run to stop", 20, () -> !Global.t1.isAlive() && !Global.t2.isAlive() && !progress.isShowing());
        assertFalse(Global.getLock());
        assertEquals(0, Global.seriesTS.getItemCount());
        // A cancelled run opens no new results window.
        assertEquals(before, ERBTestGui.results());
        // nothing to save after a cancelled run
        Gui.click(menu, "Save Simulation");
        assertTrue(Gui.answerDialog().startsWith("There are either currently no model results to save"));
    }

    @Test
    public void job8SaveSimulationWritesEachRecord() throws Exception {
        Window menu = ERBTestGui.start();
        Window sim = Gui.open(menu, "Run Parameters", "C_Model Simulation Parameters");
        ERBTestGui.type(sim, 0, "0.1");
        ERBTestGui.type(sim, 1, "5");
        ERBTestGui.close(sim, "Apply and Close");
        ERBTestGui.run(menu);
        int files = Global.getFileCount();
        Gui.click(menu, "Save Simulation");
        assertEquals("ERB_results_" + files + ".dat", ERBTestGui.saveAs("erb.dat"));
        assertEquals("Save of file erb.dat was successful.", Gui.answerDialog());
        assertEquals(files + 1, Global.getFileCount());
        List<String> lines = Files.readAllLines(new File(ERBTestGui.OUT, "erb.dat").toPath(), StandardCharsets.UTF_8);
        assertEquals(3 + 21, lines.size()); // header, names, units, a row every 5 y over 0.1 ky
        assertTrue(lines.get(1).startsWith("% Time\tSurface Ocean Temperature\tMiddle Ocean Temperature"));
        assertTrue(lines.get(1).endsWith("Black Body Radiation From Surface\t"));
        assertTrue(lines.get(2).startsWith("% ky\t\u2103\t"));
        String[] row = lines.get(23).split("\t");
        // The row has 17 fields, the time plus 16 series. split drops the trailing empty field
        // that the final tab would otherwise leave.
        assertEquals(17, row.length);
        assertEquals(Global.seriesTS.getX(20).doubleValue(), Double.parseDouble(row[0]), 0);
        assertEquals(Global.seriesBBRadSurface.getY(20).doubleValue(), Double.parseDouble(row[16]), 0);
    }

    @Test
    @SuppressWarnings("removal")
    public void job9ExitEndsTheProgram() {
        Window menu = ERBTestGui.start();
        Gui.trapExit();
        List<Throwable> exits = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> exits.add(e));
        try {
            Gui.click(menu, "Exit");
            // The exit arrives as an uncaught throwable that the handler collects.
            Gui.waitFor("the exit", 10, () -> !exits.isEmpty());
        } finally {
            System.setSecurityManager(null); // lets the test JVM end
        }
        assertEquals("exit 0", exits.get(0).getMessage());
        // Exit disposes the menu before it ends the program, so the menu is no longer showing.
        assertFalse(menu.isShowing());
    }
}
