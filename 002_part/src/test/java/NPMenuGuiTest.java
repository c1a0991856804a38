/*
 * Drives the main menu through the GUI: the warnings from the result buttons before any run, the
 * Model Description window's image and links, and Exit Model. NAME_ASCENDING runs the tests in the
 * order of their letter prefixes, so the no-results checks come first and the exit test, which
 * ends the program, comes last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import javax.swing.JLabel;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The main menu, Model Description, the no-results messages before any run, Exit Model.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NPMenuGuiTest {

    @Test
    public void aMenuOpensAndSaysThereAreNoResultsBeforeAnyRun() {
        Window menu = NPGui.menu();
        Gui.click(menu, "Show Final State");
        // This message is expected only while no run has stored results, so the test must run
        // before any run in this JVM.
        assertTrue(Gui.answerDialog().startsWith("There are no model results"));
        Gui.click(menu, "Save Simulation");
        assertTrue(Gui.answerDialog().startsWith("There are no model results"));
    }

    @Test
    public void bDescriptionShowsItsImageAndHandsItsLinksToTheBrowser() {
        Window desc = Gui.open(NPGui.menu(), "Model Description", "NP _Model Description");
        assertTrue(Gui.all(desc, JLabel.class).stream().anyMatch(l -> l.getIcon() != null && l.getIcon().getIconWidth() > 0));
        String url = "http://wiki.example/index.php/Nitrogen-phosphorus_model";
        // Each link text is paired with the address that the failure message is expected to name,
        // so the test passes only when no browser can be opened.
        String[][] links = {{"What this model contains", url + "_pros"}, {"What it doesn't", url + "_cons"},
            {"detailed model description online", url}};
        for (String[] link : links) {
            Gui.click(desc, link[0]);
            assertEquals("Could not open a web browser for\n" + link[1], Gui.answerDialog());
        }
    }

    @Test
    public void zExitModelEndsTheProgram() {
        Window menu = NPGui.menu();
        Gui.trapExit();
        Throwable[] exit = new Throwable[1];
        // The handler records any throwable that reaches it, and the trapped exit is expected to
        // arrive this way with a message carrying the status.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> exit[0] = e);
        Gui.click(menu, "Exit Model");
        Gui.waitFor("System.exit", 20, () -> exit[0] != null);
        assertEquals("exit 0", exit[0].getMessage());
        // A displayable of false means the menu was disposed, not merely hidden.
        assertFalse(menu.isDisplayable());
    }
}
