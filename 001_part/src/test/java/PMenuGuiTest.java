// One test per job of the phosphorus model, driven through its main menu as a user does (run under Xvfb).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.JLabel;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.XYPlot;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Tests run in name order, job01 to job11, and share one menu window and all Global state. Each
 * job therefore sets its own run parameters, and several restore defaults before they finish.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PMenuGuiTest {

    static Window menu;

    @BeforeClass
    public static void startProgram() {
        // Started once for the whole class; every test drives this same window.
        menu = PTestGui.start();
    }

    @Test
    public void job01MenuOpens() {
        // All nine menu buttons must be present and enabled at the start.
        for (String b : new String[] {"Run Model", "Scenarios", "Model Description", "Initial Conditions",
                "Model Parameters", "Run Parameters", "Show Final State", "Save Simulation", "Exit Model"}) {
            assertTrue(Gui.button(menu, b).isEnabled());
        }
    }

    @Test
    public void job02DescriptionShowsImageAndLinks() {
        Window w = Gui.open(menu, "Model Description", "P _Model Description");
        // The description window must contain at least one label whose icon has a width above
        // zero.
        assertTrue(Gui.all(w, JLabel.class).stream().anyMatch(l -> l.getIcon() != null && l.getIcon().getIconWidth() > 0));
        String[][] links = {{"What this model contains", "phosphorus_model_pros"},
            {"What it doesn't", "phosphorus_model_cons"}, {"detailed model description online", "phosphorus_model"}};
        for (String[] link : links) {
            // Each link click must raise a dialog whose returned text ends with the address built
            // from that page name.
            Gui.click(w, link[0]);
            assertTrue(Gui.answerDialog().endsWith("\nhttp://wiki.example/index.php/" + link[1]));
        }
    }

    @Test
    public void job03Scenarios() {
        // Sets 200 ky at a 1000 y interval. The Random scenario later changes the run length
        // itself.
        PTestGui.runParameters(menu, "200", "1000");
        Window w = Gui.open(menu, "Scenarios", "P_Model Scenarios");
        Gui.click(w, "Comet");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        PTestGui.run(menu);
        assertEquals(2.74, PTestGui.at(Global.seriesA, 0), 1e-9);
        assertTrue(PTestGui.at(Global.seriesA, 60) < 0.01 && PTestGui.at(Global.seriesA, 95) < 0.01);

        // The reopened window is not reassigned. The test keeps using w, so it relies on the same
        // frame being reused.
        Gui.open(menu, "Scenarios", "P_Model Scenarios");
        Gui.click(w, "Random");
        // Field 1 takes 3, the case the inline comments below describe. Applying it must set the
        // run length to 2000 ky.
        Gui.type(PTestGui.field(w, 1), "3");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        assertEquals(2000.0, Global.modelGui.getRunTime(), 0);
        PTestGui.run(menu);
        assertEquals(1.72, PTestGui.at(Global.seriesDP, 190), 0.01);
        assertTrue(PTestGui.at(Global.seriesDP, 390) > 2.5);          // student 3: slower mixing from 200 ky
        assertEquals(0.0362, PTestGui.at(Global.seriesFD05, 700), 1e-4); // and half the river input from 600 ky

        Gui.open(menu, "Scenarios", "P_Model Scenarios");
        Gui.click(w, "F\u00f6llmi river input");
        Gui.type(PTestGui.field(w, 0), "100");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        // Overwritten after the window closes and before the run, with a known ramp that starts at
        // 2.0e-4 and rises by 2.0e-7 per index, so the flux expected below is fixed.
        for (int i = 0; i < Global.modelSim.follmiData.length; i++) {
            Global.modelSim.follmiData[i] = 2.0e-4 * (1 + i / 1000.0);
        }
        PTestGui.run(menu);
        // The run length of 100 comes from the value typed into field 0 above.
        assertEquals(100.0, Global.seriesA.getMaxX(), 0.1);
        assertEquals(3.0e-4 * 362, PTestGui.at(Global.seriesFD05, 50), 1e-4);

        Gui.open(menu, "Scenarios", "P_Model Scenarios");
        Gui.click(w, "Default");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        // Default must clear all three scenario flags so that later jobs run without a scenario.
        assertTrue(!Global.modelGui.getComet() && !Global.modelGui.getFollmi() && !Global.modelGui.getRandomScen());
    }

    @Test
    public void job04InitialConditions() {
        PTestGui.runParameters(menu, "10", "1000");
        Window w = Gui.open(menu, "Initial Conditions", "P_Model Initial Conditions");
        // A negative algae value must be rejected and must leave Y0 at its default of 2.74.
        Gui.type(PTestGui.field(w, 0), "-1");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("Algae cannot be less than or equal to 0"));
        assertEquals(2.74, Global.modelGui.getY0(), 0);
        Gui.type(PTestGui.field(w, 0), "3.5");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        PTestGui.run(menu);
        assertEquals(3.5, PTestGui.at(Global.seriesA, 0), 1e-9);

        Gui.open(menu, "Initial Conditions", "P_Model Initial Conditions");
        Gui.click(w, "Set Last");
        // Set Last must put the last run's N0 into field 0, scaled by 1e6 and passed through
        // Global.roundDouble with 5.
        Gui.waitFor("the last state", 10, () -> PTestGui.field(w, 0).getText()
                .equals(Double.toString(Global.roundDouble(Global.modelSim.getN0() * 1e6, 5))));
        // Rand followed by Default must end on the default, while Rand alone must move field 0
        // away from 2.74.
        Gui.click(w, "Rand");
        Gui.click(w, "Default");
        Gui.waitFor("the defaults", 10, () -> PTestGui.field(w, 0).getText().equals("2.74"));
        Gui.click(w, "Rand");
        Gui.waitFor("random values", 10, () -> !PTestGui.field(w, 0).getText().equals("2.74"));
        // Restores the default so that later jobs start from 2.74.
        Gui.click(w, "Default");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        assertEquals(2.74, Global.modelGui.getY0(), 0);
    }

    @Test
    public void job05ModelParameters() {
        PTestGui.runParameters(menu, "20", "1000");
        PTestGui.run(menu);
        double deep = PTestGui.at(Global.seriesDP, 20);
        Window w = Gui.open(menu, "Model Parameters", "P_Model Parameters");
        // Field 8 is SR, and 1.5 breaks the SR + SF limit. The rejection refills every field from
        // the stored values, so only field 7 (RP) needs typing next.
        Gui.type(PTestGui.field(w, 8), "1.5");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("SR + SF cannot be more than 1"));
        Gui.type(PTestGui.field(w, 7), "0.4");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        PTestGui.run(menu);
        // Doubling RP from its default of 0.2 to 0.4 must raise the deep phosphate reading by more
        // than 0.5 compared with the first run.
        assertTrue(PTestGui.at(Global.seriesDP, 20) > deep + 0.5);

        Gui.open(menu, "Model Parameters", "P_Model Parameters");
        // getInstance refreshes the reused frame, so it must show the stored 0.4.
        assertEquals("0.4", PTestGui.field(w, 7).getText());
        Gui.click(w, "Default");
        Gui.waitFor("the defaults", 10, () -> PTestGui.field(w, 7).getText().equals("0.2"));
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        assertEquals(0.2, Global.modelGui.getRP(), 0);
    }

    @Test
    public void job06RunParameters() {
        Window w = Gui.open(menu, "Run Parameters", "P_Model Simulation Parameters");
        // 0 in the run-time field fails the positivity check, and Close then leaves the stored
        // values as they were.
        Gui.type(PTestGui.field(w, 0), "0");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("cannot be less than or equal to 0"));
        Gui.click(w, "Close");
        PTestGui.runParameters(menu, "30", "2000");
        PTestGui.run(menu);
        // 30 ky at 2000 y gives records at 0, 2, ..., 30 ky, which is 16 items, and item 1 sits at
        // 2.0 ky.
        assertEquals(16, Global.seriesA.getItemCount());
        assertEquals(30.0, Global.seriesA.getMaxX(), 0.01);
        assertEquals(2.0, Global.seriesA.getX(1).doubleValue(), 0.01);
    }

    @Test
    public void job07RunTwiceAndAfterAChange() {
        PTestGui.runParameters(menu, "20", "1000");
        for (int run = 0; run < 3; run++) {
            if (run == 2) {
                PTestGui.runParameters(menu, "10", "500");
            }
            // The wait needs a different t1 from the previous run's, and both worker threads
            // finished.
            Thread before = Global.t1;
            Gui.click(menu, "Run Model");
            Gui.window("P Model Simulation Progress");
            Gui.waitFor("the run", 60, () -> Global.t1 != before && !Global.t1.isAlive() && !Global.t2.isAlive());
            Window figs = Gui.window("P Model Figures");
            // Both 20 ky at 1000 y and 10 ky at 500 y give 21 records, and each subplot of chart4
            // must hold the same count.
            assertEquals(21, Global.seriesA.getItemCount());
            assertEquals(run == 2 ? 10.0 : 20.0, Global.seriesA.getMaxX(), 0.01);
            for (Object o : ((CombinedDomainXYPlot) PFigures.getInstance().chart4.getPlot()).getSubplots()) {
                assertEquals(21, ((XYPlot) o).getDataset(0).getItemCount(0));
            }
            assertNotNull(figs);
        }
    }

    @Test
    public void job08CancelAndDebug() throws Exception {
        // A very long run that is cancelled at once must release the lock and keep fewer than
        // three records.
        PTestGui.runParameters(menu, "100000", "1000");
        Gui.click(menu, "Run Model");
        Window p = Gui.window("P Model Simulation Progress");
        Gui.click(p, "Cancel");
        Gui.waitFor("the run to stop", 20, () -> !p.isShowing() && !Global.t1.isAlive() && !Global.t2.isAlive());
        assertTrue(!Global.getLock());
        assertTrue(Global.seriesA.getItemCount() < 3);

        Gui.click(menu, "Run Model");
        Window d = Gui.window("P Model Simulation Progress");
        Gui.waitFor("some records", 20, () -> Global.seriesA.getItemCount() > 2);
        Gui.click(d, "Debug");
        // The debug file must have three more lines than seriesFD08 has items, and the run must
        // stop before reaching 100000 ky.
        File f = PTestGui.saveAs("debug.dat");
        assertTrue(Gui.answerDialog().contains("debug.dat"));
        Gui.waitFor("the run to stop", 20, () -> !Global.t1.isAlive() && !Global.t2.isAlive());
        assertTrue(Gui.window("P Model Figures").isShowing());
        List<String> lines = Files.readAllLines(f.toPath());
        assertEquals(Global.seriesFD08.getItemCount() + 3, lines.size());
        assertTrue(Global.seriesA.getMaxX() < 100000);
        // Sets a short run length back before the later jobs.
        PTestGui.runParameters(menu, "200", "1000");
    }

    @Test
    public void job10SaveSimulation() throws Exception {
        PTestGui.runParameters(menu, "10", "1000");
        PTestGui.run(menu);
        Gui.click(menu, "Save Simulation");
        File f = PTestGui.saveAs("P_results_test.dat");
        assertTrue(Gui.answerDialog().contains("P_results_test.dat"));
        List<String> lines = Files.readAllLines(f.toPath());
        assertEquals("Phosphate Model Results", lines.get(0));
        assertTrue(lines.get(1).startsWith("Time\tAlgae\tSurface Phosphate\tDeep Phosphate"));
        assertTrue(lines.get(2).startsWith("ky\t"));
        // 10 ky at 1000 y gives 11 records after three header lines, so index 13 holds the last
        // record.
        assertEquals(11 + 3, lines.size());
        String[] last = lines.get(13).split("\t");
        assertEquals(12, last.length);
        // Column 3 of the last record must equal seriesDP item 10 exactly.
        assertEquals(Global.seriesDP.getY(10).doubleValue(), Double.parseDouble(last[3]), 0);
    }

    @Test
    public void job11FigureFiles() throws Exception {
        PTestGui.runParameters(menu, "10", "1000");
        PTestGui.run(menu);
        Window figs = Gui.window("P Model Figures");
        Gui.click(figs, "Save");
        File one = PTestGui.saveAs("one.png");
        Gui.answerDialog();
        assertNotNull(ImageIO.read(one));
        Gui.click(figs, "Save All");
        // Save All asks for six file names, and each saved image must be 500 px wide. answerDialog
        // is called after each save.
        for (int i = 0; i < 6; i++) {
            File f = PTestGui.saveAs("all" + i + ".png");
            Gui.answerDialog();
            assertEquals(500, ImageIO.read(f).getWidth());
        }
        Gui.click(figs, "Screenshot");
        File shot = PTestGui.saveAs("shot.png");
        Gui.answerDialog();
        // The screenshot must be exactly as wide as the figures window itself.
        assertEquals(figs.getWidth(), ImageIO.read(shot).getWidth());
        assertNotEquals(0, one.length());
    }
}
