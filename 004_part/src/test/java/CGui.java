// Test helper for the carbon model's GUI tests: starts the program, opens its windows from the main
// menu, answers its file dialogs and waits for its runs.

import java.awt.Window;
import java.util.List;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

public class CGui {

    static Window menu;

    static Window start() {
        // The program is started through its main, as its start command does.
        Gui.run(() -> CModel.main(new String[0]));
        // Kept for open() and run(), which act on the main menu.
        return menu = Gui.window("Carbon Model");
    }

    /** Clicks the main menu's button and returns the window of that title. */
    static Window open(String button, String title) {
        return Gui.open(menu, button, title);
    }

    static void closed(Window w) {
        Gui.waitFor("window to close", 20, () -> !w.isShowing());
    }

    /** The text fields of the tab'th tab of the window's tabbed pane. */
    static List<JTextComponent> tab(Window w, int tab) {
        // The tab is selected first, so the fields read next are those of that tab.
        Gui.run(() -> Gui.all(w, JTabbedPane.class).get(0).setSelectedIndex(tab));
        return Gui.fields(w);
    }

    /** Sets the run duration and output frequency through their window. */
    static void runFor(String years, String every) {
        Window w = open("Set Run Duration and Output Frequency", "C_Model Simulation Parameters");
        List<JTextComponent> f = Gui.fields(w);
        // Field 0 is the duration and field 1 the output frequency.
        Gui.type(f.get(0), years);
        Gui.type(f.get(1), every);
        Gui.click(w, "Apply and Close");
        closed(w);
    }

    /** Clicks Run Model and waits for the end of the run and for its plots. */
    static Window run() {
        // t2 is noted before the click so the wait can tell this run from an earlier finished one.
        Thread before = Global.t2;
        Gui.click(menu, "Run Model");
        Gui.waitFor("the run", 120, () -> Global.t2 != before && !Global.t2.isAlive() && !Global.t1.isAlive());
        return Gui.window("Carbon Model Plots");
    }

    /** Clicks an item of the plots window's File menu. */
    static void menuItem(Window plots, String item) {
        Gui.click(plots, "File");
        Gui.click(plots, item);
    }
}
