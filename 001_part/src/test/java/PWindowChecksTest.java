// The checks of the windows that edit the model's values: what they refuse, what they ask, what they show.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import org.junit.BeforeClass;
import org.junit.Test;

public class PWindowChecksTest {

    /**
     * Both tests share one program start, so windows and stored values carry over from one test to
     * the other.
     */
    static Window menu;

    @BeforeClass
    public static void startProgram() {
        menu = PTestGui.start();
    }

    @Test
    public void parametersAskAboutTheDepthAndRefuseBadValues() {
        Window w = Gui.open(menu, "Model Parameters", "P_Model Parameters");
        // Field 10 shows DR and cannot be edited; 0.048 follows from the default SR and SF.
        assertEquals("0.048", PTestGui.field(w, 10).getText());
        assertTrue(!PTestGui.field(w, 10).isEditable());
        // SD 600 with the default DD 3230 sums to 3830, so the window asks before storing.
        Gui.type(PTestGui.field(w, 1), "600");
        Gui.click(w, "Apply and Close");
        // Answering with option 1 keeps SD at 500.
        assertTrue(Gui.answerDialog(1).startsWith("SD and DD do not sum to 3730m"));
        assertEquals(500, Global.modelGui.getSD(), 0);
        Gui.type(PTestGui.field(w, 1), "600");
        Gui.type(PTestGui.field(w, 3), "0");
        Gui.click(w, "Apply and Close");
        // Option 0 accepts the new depth, which is stored even though the K check then fails.
        Gui.answerDialog(0);
        assertTrue(Gui.answerDialog().contains("Mixing Coefficient (K) cannot be less than or equal to 0"));
        assertEquals(600, Global.modelGui.getSD(), 0);
        assertEquals(3, Global.modelGui.getK(), 0);
        // Each row holds a field index, a bad value and part of the expected message. Clicking
        // Default before each row makes that field the only bad one.
        for (String[] bad : new String[][] {{"0", "0", "area of the ocean"}, {"2", "-1", "box (DD)"}, {"5", "0", "(M)"},
                {"6", "0", "(KP)"}, {"7", "-1", "(RP)"}, {"9", "-0.1", "SR and SF"}, {"4", "x", "valid number"}}) {
            Gui.click(w, "Default");
            Gui.type(PTestGui.field(w, Integer.parseInt(bad[0])), bad[1]);
            Gui.click(w, "Apply and Close");
            assertTrue(bad[2], Gui.answerDialog().contains(bad[2]));
        }
        Gui.click(w, "Default");
        // SR 0.9 and SF 0.1 sum to 1, which is accepted, so DR becomes 0 and the window closes.
        Gui.type(PTestGui.field(w, 8), "0.9");
        Gui.type(PTestGui.field(w, 9), "0.1");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        assertEquals(0.0, Global.modelGui.getDR(), 1e-12);
        // The reopened window is still read through w, so it is the same object, now showing DR as
        // 0.0.
        Gui.open(menu, "Model Parameters", "P_Model Parameters");
        assertEquals("0.0", PTestGui.field(w, 10).getText());
    }

    @Test
    public void scenariosRefuseBadOptionsAndSetTheirRunTime() {
        Window w = Gui.open(menu, "Scenarios", "P_Model Scenarios");
        Gui.click(w, "F\u00f6llmi river input");
        // A Föllmi speed of 0 is refused.
        Gui.type(PTestGui.field(w, 0), "0");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("cannot be less than or equal to 0"));
        Gui.click(w, "Random");
        // Student ids outside 0 to 9 get the range message, and non-numbers get the number
        // message.
        for (String bad : new String[] {"10", "-1", "x"}) {
            Gui.type(PTestGui.field(w, 1), bad);
            Gui.click(w, "Apply and Close");
            assertTrue(Gui.answerDialog().contains(bad.equals("x") ? "valid number" : "from 0 to 9"));
        }
        // Refused options leave neither scenario switched on.
        assertTrue(!Global.modelGui.getFollmi() && !Global.modelGui.getRandomScen());
        Gui.click(w, "F\u00f6llmi river input");
        Gui.type(PTestGui.field(w, 0), "500");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        // Accepting Föllmi with speed 500 also sets the run time to 500 ky.
        assertEquals(500, Global.modelGui.getRunTime(), 0);
        assertEquals(500, Global.modelGui.getSpeedFollmi(), 0);

        Window s = Gui.open(menu, "Run Parameters", "P_Model Simulation Parameters");
        assertEquals("500.0", PTestGui.field(s, 0).getText());
        // A non-numeric record interval is refused.
        Gui.type(PTestGui.field(s, 1), "y");
        Gui.click(s, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("valid number"));
        Gui.type(PTestGui.field(s, 1), "0.5");
        Gui.click(s, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !s.isShowing());
        Gui.open(menu, "Run Parameters", "P_Model Simulation Parameters");
        assertEquals("0.5", PTestGui.field(s, 1).getText());
        Gui.click(s, "Default");
        Gui.click(s, "Close");

        Gui.open(menu, "Scenarios", "P_Model Scenarios");
        // The scenario window still shows Föllmi selected when it is reopened.
        assertTrue(Gui.button(w, "F\u00f6llmi river input").isSelected());
        Gui.click(w, "Comet");
        Gui.click(w, "Apply and Close");
        Gui.waitFor("the window to close", 10, () -> !w.isShowing());
        // Choosing Comet switches Föllmi off and sets the run time to 200 ky.
        assertTrue(Global.modelGui.getComet() && !Global.modelGui.getFollmi());
        assertEquals(200, Global.modelGui.getRunTime(), 0);
    }
}
