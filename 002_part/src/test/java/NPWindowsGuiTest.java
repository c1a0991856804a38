/*
 * Drives the Scenarios, Initial Conditions and Model Parameters windows and checks that each
 * choice reaches Global.modelGui and shows in the next run's recorded series. Fields are typed
 * into by their index in the window, and an invalid entry is expected to raise a message dialog
 * and leave the window open for a corrected value. Because the settings live in shared static
 * state, the tests put back the defaults they changed before they end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;
import java.util.stream.Collectors;
import javax.swing.text.JTextComponent;
import org.jfree.data.xy.XYSeries;
import org.junit.Test;

// The Scenarios, Initial Conditions and Model Parameters (with Phosphate and Nitrate) windows.
public class NPWindowsGuiTest {

    /** The value of series s at the first record at or after time ky. */
    private static double at(XYSeries s, double ky) {
        // The scan starts at record 0 and needs a record at or past ky, or getX is asked for an
        // index beyond the series.
        int i = 0;
        while (s.getX(i).doubleValue() < ky) {
            i++;
        }
        return s.getY(i).doubleValue();
    }

    private static List<String> texts(Window w) {
        return Gui.fields(w).stream().map(JTextComponent::getText).collect(Collectors.toList());
    }

    /**
     * The window is returned still open, so the caller can edit its fields before applying.
     */
    private static Window scenarios(String choice) {
        Window w = Gui.open(NPGui.menu(), "Scenarios", "NP_Model Scenarios");
        Gui.click(w, choice);
        return w;
    }

    @Test
    public void eachScenarioIsAppliedAndShowsInTheNextRun() {
        NPGui.apply(scenarios("Comet"));
        // Choosing Comet also sets the run to 300 ky, which covers the comet's span.
        assertEquals(300.0, Global.modelGui.getRunTime(), 0.0);
        NPGui.run();
        assertTrue(at(Global.seriesA, 40) > 1.0);
        // At 140 ky the comet is still active, and the algae record is expected to be zero.
        assertEquals(0.0, at(Global.seriesA, 140), 1e-3);

        Window random = scenarios("Random");
        Gui.type(Gui.fields(random).get(2), "12");
        Gui.click(random, "Apply and Close");
        // 12 lies outside 0 to 9, so the window stays open and the field is retyped below.
        assertTrue(Gui.answerDialog().startsWith("The student number must be one of 0 to 9"));
        Gui.type(Gui.fields(random).get(2), "1");
        NPGui.apply(random);
        // The random scenario sets 2000 ky, and setRun shortens it to 300 ky so the test runs
        // faster.
        assertEquals(2000.0, Global.modelGui.getRunTime(), 0.0);
        NPGui.setRun("300", "1000");
        NPGui.run();
        // student 1: the river input of phosphate doubles from 200 to 400 ky
        assertEquals(2.0e-4 * 362, at(Global.seriesF09, 100), 1e-9);
        // The river phosphate flux recorded in F09 is 2.0e-4 × 362 before 200 ky and twice that at
        // 250 ky.
        assertEquals(2 * 2.0e-4 * 362, at(Global.seriesF09, 250), 1e-9);

        // Follmi's record (2.0e-4 mol P m-2 y-1 throughout) replaces a river input of 0
        Window params = Gui.open(NPGui.menu(), "Model Parameters", "NP_Model Parameters");
        Window p = Gui.open(params, "Phosphate Parameters", "NP_Model Phosphate Parameters");
        // Field 0 of the phosphate window is set to a river input of 0, so any flux seen in the
        // next run comes from the record.
        Gui.type(Gui.fields(p).get(0), "0");
        NPGui.apply(p);
        Window follmi = scenarios("F\u00f6llmi river input");
        // Field 1 sets the run length; a value of 10 gives a 10 ky run, as the maximum time below
        // confirms.
        Gui.type(Gui.fields(follmi).get(1), "10");
        NPGui.apply(follmi);
        // Choosing the river-record scenario leaves the comet off.
        assertTrue(Global.modelGui.getFollmi() && !Global.modelGui.getComet());
        NPGui.run();
        assertEquals(10.0, Global.seriesA.getMaxX(), 0.1);
        // The flux at 5 ky matches the constant record even though the parameter is 0.
        assertEquals(2.0e-4 * 362, at(Global.seriesF09, 5), 1e-9);

        Window restore = Gui.open(params, "Phosphate Parameters", "NP_Model Phosphate Parameters");
        Gui.click(restore, "Default");
        NPGui.apply(restore);
        Window w = scenarios("Default");
        Gui.click(w, "Default");
        NPGui.apply(w);
        assertFalse(Global.modelGui.getRandomScen() || Global.modelGui.getFollmi());
        // The default scenario brings the run time back to 50 ky.
        assertEquals(50.0, Global.modelGui.getRunTime(), 0.0);
    }

    @Test
    public void initialConditionsApplyRandSetLastAndDefault() {
        Window w = Gui.open(NPGui.menu(), "Initial Conditions", "NP_Model Initial Conditions");
        List<String> defaults = texts(w);
        Gui.type(Gui.fields(w).get(0), "0");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().startsWith("The value for Algae cannot be less than or equal to 0"));
        // The rejected 0 leaves every field as it was.
        assertEquals(defaults, texts(w));
        Gui.click(w, "Rand");
        Gui.waitFor("random values", 20, () -> !texts(w).equals(defaults));
        Gui.click(w, "Default");
        Gui.waitFor("the defaults", 20, () -> texts(w).equals(defaults));
        Gui.type(Gui.fields(w).get(0), "3.5");
        NPGui.apply(w);
        NPGui.run();
        // The first algae record is the initial value just applied.
        assertEquals(3.5, Global.seriesA.getY(0).doubleValue(), 1e-9);

        Window last = Gui.open(NPGui.menu(), "Initial Conditions", "NP_Model Initial Conditions");
        Gui.click(last, "Set Last");
        // Set Last fills the fields from the end of the last run, so field 0 no longer reads 3.5.
        Gui.waitFor("the last state", 20, () -> !texts(last).get(0).equals("3.5"));
        assertEquals(Double.toString(Global.roundDouble(Global.modelSim.n[5] * 1000.0, 5)), texts(last).get(5));
    }

    @Test
    public void parameterWindowsApplyRejectAndRestoreDefaults() {
        Window params = Gui.open(NPGui.menu(), "Model Parameters", "NP_Model Parameters");
        // Field 6 of the main window feeds M, which is later read back as 0.3 × 365 = 109.5.
        Gui.type(Gui.fields(params).get(6), "0.3");
        Window p = Gui.open(params, "Phosphate Parameters", "NP_Model Phosphate Parameters");
        List<JTextComponent> f = Gui.fields(p);
        // Field 4 shows DR, which is derived and cannot be typed into.
        assertFalse(f.get(4).isEditable());
        Gui.type(f.get(2), "0.9");
        Gui.type(f.get(3), "0.2");
        Gui.click(p, "Apply and Close");
        // 0.9 + 0.2 = 1.1 exceeds 1, so the apply is refused and DR still shows 0.048.
        assertTrue(Gui.answerDialog().contains("SR + SF cannot be more than 1"));
        assertEquals("0.048", f.get(4).getText());
        Gui.type(f.get(0), "0.4");
        Gui.type(f.get(2), "0.9");
        NPGui.apply(p);
        // With DR = 1 − SR − SF, 0.098 at SR 0.9 leaves SF at 0.002, not the rejected 0.2.
        assertEquals(0.098, Global.modelGui.getDR(), 1e-12);

        Window n = Gui.open(params, "Nitrate Parameters", "NP_Model Nitrate Parameters");
        Gui.type(Gui.fields(n).get(4), "1.5");
        Gui.click(n, "Apply and Close");
        // 1.5 is outside the allowed 0 to 1 for DNS, so that field is left as it was and the
        // window stays open.
        assertTrue(Gui.answerDialog().contains("(DNS) must be between 0 and 1"));
        Gui.type(Gui.fields(n).get(0), "0.012");
        NPGui.apply(n);
        // The sub-windows are applied first and the main window last, and the run then reads all
        // of them.
        NPGui.apply(params);
        NPGui.run();
        assertEquals(0.3 * 365.0, Global.modelSim.getM(), 1e-9);
        // Field 0 was typed as 0.4 and is stored divided by 1000, giving 0.0004.
        assertEquals(0.4 / 1000.0, Global.modelSim.getRP(), 1e-12);
        assertEquals(0.098, Global.modelSim.getDR(), 1e-12);
        assertEquals(0.012, Global.modelSim.getRN(), 0.0);

        for (String[] w : new String[][] {{"Phosphate Parameters", "NP_Model Phosphate Parameters", "0.2"},
            {"Nitrate Parameters", "NP_Model Nitrate Parameters", "0.006"}}) {
            Window d = Gui.open(Gui.open(NPGui.menu(), "Model Parameters", "NP_Model Parameters"), w[0], w[1]);
            Gui.click(d, "Default");
            // Waits until field 0 shows that window's default, 0.2 for phosphate and 0.006 for
            // nitrate.
            Gui.waitFor("the default", 20, () -> Gui.fields(d).get(0).getText().equals(w[2]));
            NPGui.apply(d);
        }
        assertEquals(0.048, Global.modelGui.getDR(), 1e-12);
        assertEquals(0.006, Global.modelGui.getRN(), 0.0);
        // The sub-window defaults leave M at its applied value, and only the main window's Default
        // puts it back to 0.2.
        assertNotEquals(0.2, Global.modelGui.getM(), 0.0);
        Window all = Gui.open(NPGui.menu(), "Model Parameters", "NP_Model Parameters");
        Gui.click(all, "Default");
        NPGui.apply(all);
        assertEquals(0.2, Global.modelGui.getM(), 0.0);
    }
}
