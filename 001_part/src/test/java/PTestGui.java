// Drives the phosphorus model as a user does, for the GUI tests: the menu, runs, file dialogs, text fields.

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class PTestGui {

    static final File OUT = new File("target/gui-out");

    /** Starts the program as its start command does and returns its main menu. */
    static Window start() {
        // The output folder must exist before any save dialog is answered into it.
        OUT.mkdirs();
        PModel.main(new String[0]);
        return Gui.window("Phosphorus-only Model");
    }

    /** The i'th text field of the window, top to bottom. */
    static JTextField field(Window w, int i) {
        List<JTextField> out = new ArrayList<>();
        // Only one-line fields are counted, so the index skips other text components.
        for (JTextComponent c : Gui.fields(w)) {
            if (c instanceof JTextField) {
                out.add((JTextField) c);
            }
        }
        // An index past the last field throws IndexOutOfBoundsException.
        return out.get(i);
    }

    /** Clicks Run Model and waits until the run and its progress window have ended. */
    static void run(Window menu) {
        // The run thread is taken before the click. The wait then needs a new t1, so an earlier
        // finished run cannot satisfy it.
        Thread before = Global.t1;
        Gui.click(menu, "Run Model");
        Gui.waitFor("the run", 120, () -> Global.t1 != before && !Global.t1.isAlive() && !Global.t2.isAlive());
    }

    /** Sets the run duration (ky) and record interval (y) in the Run Parameters window. */
    static void runParameters(Window menu, String ky, String years) {
        Window w = Gui.open(menu, "Run Parameters", "P_Model Simulation Parameters");
        Gui.type(field(w, 0), ky);
        Gui.type(field(w, 1), years);
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
    }

    /** Answers the showing file dialog with the file name under OUT, as Save does. */
    static File saveAs(String name) {
        File f = new File(OUT.getAbsoluteFile(), name);
        // A file left from an earlier test is removed, so it cannot pass for this save's output.
        f.delete();
        Gui.saveAs(f);
        return f;
    }

    /** The y value of the series at the first record at or after time t (ky). */
    static double at(org.jfree.data.xy.XYSeries s, double t) {
        // Records are scanned in order. The first x at or past t wins, and if none exists the
        // method fails.
        for (int i = 0; i < s.getItemCount(); i++) {
            if (s.getX(i).doubleValue() >= t) {
                return s.getY(i).doubleValue();
            }
        }
        throw new AssertionError("no record at " + t);
    }
}
