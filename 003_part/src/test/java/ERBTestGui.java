// Drives the radiation budget model as a user does, for the GUI tests: the menu, runs, windows, file dialogs.

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;

public class ERBTestGui {

    static final File OUT = new File("target/gui-out");

    /** Starts the program as its start command does and returns its main menu. */
    static Window start() {
        OUT.mkdirs();
        ERBModel.main(new String[0]);
        return Gui.window("Earth Radiation Budget Model");
    }

    /** Types text into the i'th text field of the window (top to bottom, left to right). */
    static JTextField type(Window w, int i, String text) {
        List<JTextComponent> fields = Gui.fields(w);
        Gui.type(fields.get(i), text);
        return (JTextField) fields.get(i);
    }

    /** Clicks a button that closes its window and waits for the window to close. */
    static void close(Window w, String button) {
        Gui.click(w, button);
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
    }

    /** Clicks Run Model, waits for its progress window, the end of the run and the results window. */
    static Window run(Window menu) {
        // The thread is noted before the click so the wait below can tell this run's thread from
        // one left by an earlier run.
        Thread before = Global.t1;
        // Results windows already showing are taken out afterwards, so exactly one new window must
        // remain.
        List<Window> old = results();
        Gui.click(menu, "Run Model");
        Gui.window("ERB_Model Simulation Progress");
        // The run counts as over only once t1 has been replaced and both threads have ended; this
        // waits up to 120 seconds.
        Gui.waitFor("the run", 120, () -> Global.t1 != before && !Global.t1.isAlive() && !Global.t2.isAlive());
        Gui.waitFor("the progress window to close", 10, () -> Gui.findWindow("ERB_Model Simulation Progress") == null);
        List<Window> now = results();
        now.removeAll(old);
        assertEquals(1, now.size());
        return now.get(0);
    }

    /** The showing results windows. */
    static List<Window> results() {
        List<Window> out = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w instanceof ERBResultsGui && w.isShowing()) {
                out.add(w);
            }
        }
        return out;
    }

    /** The data set of the chart of a results window. */
    static XYDataset plotted(Window results) {
        // Only the first chart panel of the window is read.
        return Gui.all(results, ChartPanel.class).get(0).getChart().getXYPlot().getDataset();
    }

    /** Answers the showing file dialog with the file name under OUT; returns the name it offered. */
    static String saveAs(String name) {
        File f = new File(OUT.getAbsoluteFile(), name);
        // Any file left from an earlier test is removed first, so a file found afterwards can only
        // come from this save.
        f.delete();
        return Gui.saveAs(f);
    }
}
