// The main menu opens, the description and link buttons hand their URLs on, Exit ends.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Methods run in name order because they share one program: a starts it and leaves its menu window
 * in CGui.menu for b, and c must come last since it closes that window.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CMenuTest {

    @Test
    public void a_menuOpensWithItsButtons() {
        Window menu = CGui.start();
        for (String b : new String[]{"View Model Description", "Set Initial Conditions", "Set Run Duration and Output Frequency",
            "Model Parameters", "Add Fossil Fuels", "Run Model", "Show Final State", "Save Simulation", "Exit Model"}) {
            // The button text doubles as the failure message, so a failed check names the button
            // that was not enabled.
            assertTrue(b, Gui.button(menu, b).isEnabled());
        }
    }

    @Test
    public void b_descriptionAndLinks() {
        Window desc = CGui.open("View Model Description", "C_Model Description");
        String wiki = "http://models.example/wiki/index.php";
        String[][] links = {{"What this model contains", "?title=Carbon_model_pros"}, {"What it doesn't", "/Carbon_model_cons"},
            {"detailed model description online", "/Carbon_model"}};
        for (String[] l : links) {
            Gui.click(desc, l[0]);
            // answerDialog waits for the dialog the link opens, presses its first button and
            // returns the message; only the end of that message is compared with the page address.
            assertTrue(Gui.answerDialog().endsWith(wiki + l[1]));
        }
        Gui.click(desc, "Close");
        CGui.closed(desc);
        Gui.click(CGui.menu, "What this model contains");
        assertTrue(Gui.answerDialog().endsWith(wiki + links[0][1]));
        Gui.click(CGui.menu, "What it doesn't");
        assertTrue(Gui.answerDialog().endsWith(wiki + links[1][1]));
    }

    @Test
    @SuppressWarnings("removal")
    public void c_exitEndsTheProgram() {
        // Once the trap is in place, the program's System.exit on the event thread throws
        // SecurityException("exit " + status). That exception reaches the default handler set on
        // the next lines, which stores its message.
        Gui.trapExit();
        String[] exit = new String[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> exit[0] = e.getMessage());
        try {
            Gui.click(CGui.menu, "Exit Model");
            Gui.waitFor("exit", 20, () -> exit[0] != null);
        } finally {
            System.setSecurityManager(null); // lets the test JVM end
        }
        // The trap builds this message from status 0.
        assertEquals("exit 0", exit[0]);
        assertTrue(!CGui.menu.isShowing());
    }
}
