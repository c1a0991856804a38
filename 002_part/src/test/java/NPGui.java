// Helpers for the 002_part GUI tests: start the program, open its windows, run the model, answer its file dialogs.

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;
import javax.swing.text.JTextComponent;

public class NPGui {

    /** The main menu, started as NPModel starts it; file dialogs are AWT ones, which a test can answer. */
    static Window menu() {
        // Set before the program creates any FileDialog, so its dialogs hold AWT components in
        // which saveAs can find the Save button.
        System.setProperty("sun.awt.disableGtkFileDialogs", "true");
        // Only the first call starts the program. Later tests in the same JVM reuse it, along with
        // whatever state earlier tests left.
        if (Gui.findWindow("Nitrogen - Phosphorus Model") == null) {
            NPModel.main(new String[0]);
        }
        return Gui.window("Nitrogen - Phosphorus Model");
    }

    /** Clicks Apply and Close and waits for the window to close. */
    static void apply(Window w) {
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 20, () -> !w.isShowing());
    }

    /** Sets the run duration (ky) and record interval (y) in the Run Parameters window. */
    static void setRun(String ky, String years) {
        Window w = Gui.open(menu(), "Run Parameters", "NP_Model Simulation Parameters");
        List<JTextComponent> f = Gui.fields(w);
        Gui.type(f.get(0), ky);
        Gui.type(f.get(1), years);
        apply(w);
    }

    /** Clicks Run Model and waits until the progress thread has ended. */
    static void run() {
        // Comparing against the previous progress thread keeps an earlier, finished run from
        // ending the wait at once.
        Thread before = Global.t2;
        Gui.click(menu(), "Run Model");
        Gui.waitFor("the run", 120, () -> Global.t2 != before && !Global.t2.isAlive());
    }

    /** Waits for the file dialog titled title, saves under the name it proposes in dir, returns the message that follows. */
    static String saveAs(String title, File dir) {
        FileDialog[] fd = new FileDialog[1];
        Gui.waitFor(title, 20, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof FileDialog && w.isShowing() && title.equals(((FileDialog) w).getTitle())) {
                    fd[0] = (FileDialog) w;
                    return true;
                }
            }
            return false;
        });
        // The proposed name is kept and only the directory changes, so callers find the file under
        // the program's own name.
        Gui.run(() -> {
            String name = fd[0].getFile();
            fd[0].setDirectory(dir.getPath());
            fd[0].setFile(name);
        });
        Button save = button(fd[0]);
        // Posted rather than waited for, because the save is followed by a message that
        // answerDialog has to answer.
        EventQueue.invokeLater(() -> save.dispatchEvent(new ActionEvent(save, ActionEvent.ACTION_PERFORMED, save.getActionCommand())));
        return Gui.answerDialog();
    }

    /**
     * Depth-first search for the AWT Button labelled Save. Returns null if there is none.
     */
    private static Button button(Container c) {
        for (Component k : c.getComponents()) {
            Button b = k instanceof Button && "Save".equals(((Button) k).getLabel()) ? (Button) k
                    : k instanceof Container ? button((Container) k) : null;
            if (b != null) {
                return b;
            }
        }
        return null;
    }
}
