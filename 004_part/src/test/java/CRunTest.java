// Run Model twice, Stop and Debug, Show Final State, Save Simulation and the plot window's items.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * Methods share one program, started once, and run in name order. The second run in b leaves the
 * 60-year record that c and d read, and e works in the plots window that b opened, so renaming a
 * method can change what it finds.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CRunTest {

    /**
     * Each test gets a new folder, so the count of seven files in e covers only that test's saves.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void start() {
        CGui.start();
    }

    @Test
    public void a_noResultsBeforeARun() {
        // Before any run, both menu items refuse with a message instead of opening a window.
        Gui.click(CGui.menu, "Show Final State");
        assertTrue(Gui.answerDialog().startsWith("There are no model results"));
        Gui.click(CGui.menu, "Save Simulation");
        assertTrue(Gui.answerDialog().startsWith("There are either currently no model results"));
    }

    @Test
    public void b_runTwiceShowsEachRun() throws Exception {
        // An interval of 2 over 40 years gives 40 / 2 + 1 = 21 records, at 0 through 40. The x
        // values are in ky, so record 20 sits at 0.04.
        CGui.runFor("40", "2");
        Window plots = CGui.run();
        assertEquals(21, Global.seriesATM.getItemCount());
        assertEquals(0.04, Global.seriesATM.getX(20).doubleValue(), 1e-4);
        // The first point of seriesA is the GUI's starting value at index 0.
        assertEquals(Global.modelGui.getY(0), Global.seriesA.getY(0).doubleValue(), 1e-9);
        // The plots come in three pages, and page waits for the label that names the page shown.
        page(plots, 1);
        Gui.click(plots, "Next");
        Gui.click(plots, "Next");
        page(plots, 3);
        // chart reads the private chart field through reflection, and series 0 of its first
        // subplot must be seriesDELBC.
        assertEquals(Global.seriesDELBC, chart("chart2").getSeries(0));
        Robot robot = new Robot();
        robot.mouseMove(plots.getX() + plots.getWidth() / 2, plots.getY() + plots.getHeight() / 2);
        // One notch of the wheel over the window's centre takes the plots from page 3 back to page
        // 2.
        robot.mouseWheel(1);
        page(plots, 2);
        Gui.click(plots, "Back");
        page(plots, 1);

        // 60 / 5 + 1 = 13 records, the last at 0.06 ky. The count shows that the second run
        // replaces the first run's record rather than adding to it.
        CGui.runFor("60", "5");
        CGui.run();
        assertEquals(13, Global.seriesATM.getItemCount());
        assertEquals(0.06, Global.seriesATM.getX(12).doubleValue(), 1e-4);
    }

    @Test
    public void c_finalStateFromMenuAndPlots() {
        Window state = CGui.open("Show Final State", "C_Model Final State");
        String text = Gui.text(state);
        assertTrue(text.contains("State variable values at 0.06 ky"));
        double[] n = Global.modelSim.n;
        // text joins the label texts with new lines, so the new lines on both sides make this
        // match a whole label.
        assertTrue(text.contains("\n" + Global.roundDouble(n[15] + n[16], 5) + "\n"));
        assertTrue(text.contains("\n" + Global.roundDouble(Modules.get_del(n[4], n[5]), 5) + "\n"));
        Gui.run(state::dispose);
        Window plots = Gui.window("Carbon Model Plots");
        CGui.menuItem(plots, "Show Final States");
        // View Graphs in the final-state window must bring the plots window back to the screen.
        Gui.click(Gui.window("C_Model Final State"), "View Graphs");
        Gui.waitFor("plots", 20, plots::isShowing);
    }

    @Test
    public void d_saveSimulationWritesTheSeries() throws Exception {
        File f = new File(tmp.getRoot(), "c_data.dat");
        Gui.click(CGui.menu, "Save Simulation");
        Gui.saveAs(f);
        // This message gives the file name without quotes, while the plot saves in e quote it.
        assertEquals("Save of file c_data.dat was successful.", Gui.answerDialog());
        List<String> lines = Files.readAllLines(f.toPath());
        assertEquals(3 + Global.seriesA.getItemCount(), lines.size());
        String[] names = lines.get(1).split("\t");
        String[] units = lines.get(2).split("\t");
        // There is one column more than Global.output has entries.
        assertEquals(Global.output.length + 1, names.length);
        assertEquals(names.length, units.length);
        assertEquals("Atmospheric pCO2", names[21]);
        assertEquals("ppmv", units[21]);
        String[] last = lines.get(lines.size() - 1).split("\t");
        // The last row holds record 12, the last of the second run's 13, and its value must match
        // exactly.
        assertEquals(Global.seriesATM.getY(12).doubleValue(), Double.parseDouble(last[21]), 0);
    }

    @Test
    public void e_plotWindowItems() throws Exception {
        Window plots = Gui.window("Carbon Model Plots");
        Gui.click(plots, "Save");
        Gui.saveAs(new File(tmp.getRoot(), "one.png"));
        assertEquals("Save of file 'one.png' was successful", Gui.answerDialog());
        CGui.menuItem(plots, "Save Plots");
        // Save Plots opens six file dialogs, one after another. With one.png, that makes seven
        // files.
        for (int i = 0; i < 6; i++) {
            Gui.saveAs(new File(tmp.getRoot(), "plot" + i + ".png"));
            Gui.answerDialog();
        }
        assertEquals(7, tmp.getRoot().list().length);

        CGui.menuItem(plots, "Take Window Screenshot");
        Gui.waitFor("the prompt", 20, () -> !Gui.all(null, javax.swing.JOptionPane.class).isEmpty());
        // The menu bar is hidden while the prompt shows and must be back once the shot is saved.
        assertFalse(((javax.swing.JFrame) plots).getJMenuBar().isVisible());
        Gui.answerDialog();
        Gui.saveAs(new File(tmp.getRoot(), "shot.png"));
        assertEquals("Save of file 'shot.png' was successful", Gui.answerDialog());
        assertTrue(((javax.swing.JFrame) plots).getJMenuBar().isVisible());
        assertTrue(new File(tmp.getRoot(), "shot.png").length() > 0);

        CGui.menuItem(plots, "Save Simulation Dataset");
        Gui.saveAs(new File(tmp.getRoot(), "c_data.dat"));
        Gui.answerDialog();
        assertTrue(new File(tmp.getRoot(), "c_data.dat").exists());
        CGui.menuItem(plots, "Close Window");
        CGui.closed(plots);
    }

    @Test
    public void f_stopAndDebug() throws Exception {
        // A million years in steps of 20 is long enough for the run to still be going when Stop is
        // pressed.
        CGui.runFor("1000000", "20");
        Gui.click(CGui.menu, "Run Model");
        Window progress = Gui.window("C_Model Simulation Progress");
        Gui.waitFor("some results", 20, () -> Global.seriesA.getItemCount() > 3);
        Gui.click(progress, "Stop");
        CGui.closed(progress);
        Gui.waitFor("the stop", 20, () -> !Global.t1.isAlive());
        // Stopping releases the lock and empties the series.
        assertFalse(Global.getLock());
        assertEquals(0, Global.seriesA.getItemCount());

        Gui.click(CGui.menu, "Run Model");
        progress = Gui.window("C_Model Simulation Progress");
        Gui.waitFor("some results", 20, () -> Global.seriesLYSCL.getItemCount() > 3);
        // Debug asks for a file, writes the record so far and then opens the plots.
        Gui.click(progress, "Debug");
        File f = new File(tmp.getRoot(), "debug.dat");
        Gui.saveAs(f);
        Gui.answerDialog();
        Window plots = Gui.window("Carbon Model Plots");
        assertFalse(Global.getLock());
        int records = Global.seriesLYSCL.getItemCount();
        // The last record lies well before 1000 ky, the end that was set, so the record stopped
        // early.
        assertTrue(records > 3 && Global.seriesATM.getX(records - 1).doubleValue() < 1000);
        assertEquals(3 + records, Files.readAllLines(f.toPath()).size());
        page(plots, 1);
    }

    private static void page(Window plots, int n) {
        // The label text has two spaces before the page count, and the match is exact.
        Gui.waitFor("page " + n, 20, () -> Gui.all(plots, javax.swing.JLabel.class).stream()
                .anyMatch(l -> ("Page " + n + " of  3").equals(l.getText())));
    }

    /**
     * chart reads CPlot's static instance and its named chart field through reflection, then takes
     * dataset 0 of the first subplot of the combined plot.
     */
    private static XYSeriesCollection chart(String name) throws Exception {
        Field f = CPlot.class.getDeclaredField(name);
        Field plot = CPlot.class.getDeclaredField("instance");
        f.setAccessible(true);
        plot.setAccessible(true);
        JFreeChart c = (JFreeChart) f.get(plot.get(null));
        XYPlot sub = (XYPlot) ((CombinedDomainXYPlot) c.getPlot()).getSubplots().get(0);
        return (XYSeriesCollection) sub.getDataset(0);
    }
}
