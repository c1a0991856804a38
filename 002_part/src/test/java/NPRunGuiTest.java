/*
 * Runs the model end to end through the GUI: duration and record interval, the progress window's
 * Cancel and Debug, the final-state window, the results file and the plot window's image saves.
 * Each test opens windows through NPGui and Gui, waits for the run thread in Global.t2 to end, and
 * then checks the recorded series or the files written into a temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.imageio.ImageIO;
import javax.swing.JButton;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Run Parameters, Run Model, the progress window's Cancel and Debug, Show Final State,
// Save Simulation, and the plot window's saves.
public class NPRunGuiTest {

    /**
     * JUnit gives each test a new empty folder and deletes it afterwards, so any file found there
     * was written by that test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void runLastsTheSetDurationAndRecordsAtTheSetInterval() {
        Window w = Gui.open(NPGui.menu(), "Run Parameters", "NP_Model Simulation Parameters");
        Gui.type(Gui.fields(w).get(1), "0");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("cannot be less than or equal to 0"));
        // After the rejection the field reads 1000.0 again, and the window stays open to be
        // applied.
        assertEquals("1000.0", Gui.fields(w).get(1).getText());
        NPGui.apply(w);
        NPGui.setRun("20", "500");
        NPGui.run();
        // 20 ky recorded every 500 y is 20000 / 500 = 40 intervals, so there are 41 records
        // counting time 0, and the second record is at 0.5 ky.
        assertEquals(41, Global.seriesA.getItemCount());
        assertEquals(20.0, Global.seriesA.getMaxX(), 0.01);
        assertEquals(0.5, Global.seriesA.getX(1).doubleValue(), 0.01);
    }

    @Test
    public void eachRunShowsItsOwnProgressAndBothPagesOfPlots() {
        Thread[] edt = new Thread[1];
        // Records the thread that Gui.run executes the lambda on, so the loop below can watch its
        // state.
        Gui.run(() -> edt[0] = Thread.currentThread());
        // There are two runs of the same length and then a longer one, and each must end at its
        // own duration within 1 ky.
        for (String ky : new String[] {"1000", "1000", "1500"}) {
            NPGui.setRun(ky, "1000");
            Thread before = Global.t2;
            // the run starts while the last run's values are held, so that the progress thread may read them first
            synchronized (Global.modelSim) {
                Gui.click(NPGui.menu(), "Run Model");
                // BLOCKED is the state of a thread waiting to enter a monitor, such as the one
                // held here, so the wait ends once the event thread or the new t2 contends for it;
                // leaving the block releases it.
                while (edt[0].getState() != Thread.State.BLOCKED
                        && (Global.t2 == before || Global.t2.getState() != Thread.State.BLOCKED)) {
                    Gui.sleep(20);
                }
            }
            Gui.waitFor("the run", 120, () -> Global.t2 != before && !Global.t2.isAlive());
            // the progress window hands over to the plots only once the run has reached its end
            assertFalse(Global.t1.isAlive());
            assertEquals(Double.parseDouble(ky), Global.seriesA.getMaxX(), 1.0);
        }
        // The chart title shows which page is current: Other Algae on page 1 and Total Primary
        // Production on page 2.
        NPPlot plot = (NPPlot) Gui.window("NP Model Figures");
        Gui.click(plot, "Next");
        // The page change is awaited by the page label, not assumed right after the click.
        Gui.waitFor("page 2", 20, () -> Gui.text(plot).contains("Page 2 of 2"));
        assertEquals("Total Primary Production", plot.chart.getTitle().getText());
        Gui.click(plot, "Back");
        Gui.waitFor("page 1", 20, () -> Gui.text(plot).contains("Page 1 of 2"));
        assertEquals("Other Algae", plot.chart.getTitle().getText());
    }

    @Test
    public void cancelStopsTheRunAndDebugSavesWhatItHas() throws Exception {
        // A run this long is still going when Cancel is clicked.
        NPGui.setRun("20000", "1000");
        Window progress = Gui.open(NPGui.menu(), "Run Model", "NP Model Simulation Progress");
        Gui.click(progress, "Cancel");
        Gui.waitFor("the run to stop", 20, () -> !progress.isShowing() && !Global.t1.isAlive());
        assertFalse(Global.getLock());
        // A cancelled run leaves the lock free and keeps no records.
        assertEquals(0, Global.seriesA.getItemCount());

        Window debug = Gui.open(NPGui.menu(), "Run Model", "NP Model Simulation Progress");
        Gui.waitFor("some records", 20, () -> Global.seriesA.getItemCount() > 5);
        // The width filter picks a Debug button that has been laid out and skips any button of
        // zero width.
        JButton b = Gui.all(debug, JButton.class).stream().filter(k -> k.getText().equals("Debug") && k.getWidth() > 0)
                .findFirst().get();
        // The click is queued instead of waited on, because the file dialog it opens would keep
        // the event thread until this thread answers it.
        javax.swing.SwingUtilities.invokeLater(b::doClick);
        assertTrue(NPGui.saveAs("Save Results", dir.getRoot()).endsWith("was successful"));
        assertFalse(Global.t1.isAlive());
        assertTrue(Gui.findWindow("NP Model Figures") != null);
        List<String> lines = Files.readAllLines(new File(dir.getRoot(), "NP_results_1.dat").toPath(), StandardCharsets.ISO_8859_1);
        assertEquals(Arrays.asList("Time", "Algae", "N_Fixers", "Surface Phosphate", "Surface Nitrate", "Deep Phosphate", "Deep Nitrate"),
                Arrays.asList(lines.get(1).split("\t")).subList(0, 7));
        assertTrue(lines.get(3).startsWith("0.0\t2.82\t0.02\t0.12\t1.67\t1.72\t25.3\t"));
    }

    @Test
    public void finalStateShowsTheEndOfTheRun() {
        NPGui.setRun("30", "1000");
        NPGui.run();
        Window w = Gui.open(NPGui.menu(), "Show Final State", "NP_Model Final State");
        String text = Gui.text(w);
        assertTrue(text.contains("State variable values at 30.0 ky"));
        // The text must hold the last value of n[5], times 1000 and rounded to 6 places, on a line
        // of its own.
        assertTrue(text.contains("\n" + Global.roundDouble(Global.modelSim.n[5] * 1000.0, 6) + "\n"));
    }

    @Test
    public void saveSimulationWritesTitleHeaderUnitsAndOneRowPerRecord() throws Exception {
        NPGui.setRun("30", "1000");
        NPGui.run();
        Gui.click(NPGui.menu(), "Save Simulation");
        assertEquals("Save of file 'NP_results_1.dat' was successful", NPGui.saveAs("Save Results", dir.getRoot()));
        List<String> lines = Files.readAllLines(new File(dir.getRoot(), "NP_results_1.dat").toPath(), StandardCharsets.ISO_8859_1);
        assertEquals("Nitrogen - Phosphorus Model Results", lines.get(0));
        assertEquals(25, lines.get(1).split("\t").length);
        assertTrue(lines.get(2).startsWith("ky\t"));
        assertEquals(3 + 31, lines.size());
        assertEquals(25, lines.get(33).split("\t").length);
    }

    @Test
    public void plotsSaveEachChartAllChartsAndAScreenshot() throws Exception {
        NPGui.setRun("30", "1000");
        NPGui.run();
        Window plot = Gui.window("NP Model Figures");
        Gui.click(plot, "Save");
        // Save writes only the chart on show, Save All writes one image per chart of the page
        // (six), and Screenshot writes the whole page; the names come back sorted.
        assertEquals(Arrays.asList("Other Algae"), saved("Save Plot", 1, "NP_Plot_"));
        Gui.click(plot, "Save All");
        assertEquals(Arrays.asList("Deep Nitrate", "N_P Ratio", "Nitrogen Fixers", "Other Algae", "Surface Nitrate",
                "Surface Phoshate & Deep Phosphate"), saved("Save Plot", 6, "NP_Plot_"));
        Gui.click(plot, "Screenshot");
        assertEquals(Arrays.asList("Page_1"), saved("Save Screenshot", 1, "NP_Screenshot_"));
    }

    /** Answers count file dialogs titled title, checks the images and returns the names they were saved under. */
    private List<String> saved(String title, int count, String prefix) throws Exception {
        // A new folder for each call means the listing below holds only this call's images.
        File folder = dir.newFolder();
        for (int i = 0; i < count; i++) {
            NPGui.saveAs(title, folder);
        }
        TreeSet<String> names = new TreeSet<>();
        for (File f : folder.listFiles()) {
            // ImageIO.read returns null for a file it cannot decode, which makes this line throw;
            // a width of at least 500 shows that a full image was written.
            assertTrue(ImageIO.read(f).getWidth() >= 500);
            // For example, NP_Screenshot_Page_1_Run_2.png loses its prefix and then _Run_2.png,
            // which leaves Page_1.
            names.add(f.getName().replace(prefix, "").replaceAll("_?Run_\\d+\\.png", ""));
        }
        return new java.util.ArrayList<>(names);
    }
}
