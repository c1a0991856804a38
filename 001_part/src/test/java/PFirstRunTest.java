// The jobs that need a fresh program: the messages before any run, Show Final State after one, and Exit Model.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import javax.swing.JLabel;
import org.junit.Test;

/**
 * Suppresses the removal-deprecation warning for System.setSecurityManager, which is called at the
 * end of the test.
 */
@SuppressWarnings("removal")
public class PFirstRunTest {

    @Test
    public void job09FinalStateAndJob12Exit() {
        Window menu = PTestGui.start();
        Gui.click(menu, "Show Final State");
        assertTrue(Gui.answerDialog().startsWith("There are no model results"));
        Gui.click(menu, "Save Simulation");
        assertTrue(Gui.answerDialog().startsWith("There are no model results"));

        // A 10 ky run recorded every 1000 y gives records at 0 to 10 ky, so item 10 of seriesDP is
        // the final state.
        PTestGui.runParameters(menu, "10", "1000");
        PTestGui.run(menu);
        Window w = Gui.open(menu, "Show Final State", "P_Model Final State");
        StringBuilder labels = new StringBuilder();
        Gui.all(w, JLabel.class).forEach(l -> labels.append(l.getText()).append('|'));
        assertTrue(labels.toString().contains("State variable values at 10.0 ky"));
        // The pipe delimiters make the rounded deep value match a whole label, not part of a
        // longer one.
        assertTrue(labels.toString().contains("|" + Global.roundDouble(Global.modelSim.getN2() * 1000, 6) + "|"));
        assertEquals(Global.seriesDP.getY(10).doubleValue(), Global.modelSim.getN2() * 1000, 1e-3);

        String[] exit = new String[1];
        // Records the message of any exception that escapes a thread, so the wait below can look
        // for "exit 0".
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> exit[0] = e.getMessage());
        Gui.trapExit();
        Gui.click(menu, "Exit Model");
        Gui.waitFor("the exit", 10, () -> "exit 0".equals(exit[0]) && !menu.isShowing());
        System.setSecurityManager(null); // lets the test JVM end
    }
}
