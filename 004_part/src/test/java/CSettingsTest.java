// The parameter, run duration and initial condition windows apply, refuse and reset their values.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.util.List;
import java.util.Locale;
import javax.swing.text.JTextComponent;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Methods share one program and run in full-name order; for example, a_runDurationRefuses comes
 * before a_runDurationShows. Settings carry over between tests, so tests that change values press
 * Default before they end. e must run last because it replaces the last run's state.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CSettingsTest {

    @BeforeClass
    public static void start() {
        CGui.start();
    }

    @Test
    public void a_runDurationRefusesTinyValuesAndResets() {
        Window w = CGui.open("Set Run Duration and Output Frequency", "C_Model Simulation Parameters");
        List<JTextComponent> f = Gui.fields(w);
        // The second field holds the output interval. A value below the minimum is refused with a
        // message, and the interval stays at 10, its value before.
        Gui.type(f.get(1), "0.00005");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("cannot be less than"));
        assertEquals(10, Global.modelGui.getRecordInterval(), 0);
        Gui.type(f.get(0), "12");
        Gui.type(f.get(1), "2");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        assertEquals(12, Global.modelGui.getRunTime(), 0);
        assertEquals(2, Global.modelGui.getRecordInterval(), 0);
        w = CGui.open("Set Run Duration and Output Frequency", "C_Model Simulation Parameters");
        Gui.click(w, "Default");
        // Default is handled after click returns, so the test polls until the run time is back to
        // 3000.
        Gui.waitFor("defaults", 20, () -> Global.modelGui.getRunTime() == 3000);
        assertEquals("3000", Gui.fields(w).get(0).getText());
        Gui.click(w, "Close");
        CGui.closed(w);
    }

    @Test
    public void a_runDurationShowsFractionsAfterARefusal() {
        // A fractional interval is set first. After the refusal the fields are refilled, and the
        // Apply at 342 must keep 2.5 from the refilled field, which the assertion at 344 checks.
        CGui.runFor("12", "2.5");
        Window w = CGui.open("Set Run Duration and Output Frequency", "C_Model Simulation Parameters");
        List<JTextComponent> f = Gui.fields(w);
        Gui.type(f.get(0), "0.00001");
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("cannot be less than")); // the fields go back to the values set
        Gui.type(f.get(0), "12");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        assertEquals(2.5, Global.modelGui.getRecordInterval(), 0);
    }

    @Test
    public void b_parametersRefuseFractionsOverOneApplyAndReset() {
        Window w = CGui.open("Model Parameters", "C_Model Parameters");
        Gui.type(CGui.tab(w, 2).get(0), "0.9"); // SRC + MRC + SFC over 1
        Gui.click(w, "Apply and Close");
        // The refusal leaves SRC at 0.8.
        assertTrue(Gui.answerDialog().contains("must be equal to 1"));
        assertEquals(0.8, Global.modelGui.getSRC(), 0);
        Gui.type(CGui.tab(w, 0).get(5), "0.1"); // KSM
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        assertEquals(0.1, Global.modelGui.getKSM(), 0);
        CGui.runFor("4", "2");
        CGui.run();
        // The run uses 365 times the value typed in the window: 0.1 becomes 36.5.
        assertEquals(36.5, Global.modelSim.getKSM(), 1e-9);

        w = CGui.open("Model Parameters", "C_Model Parameters");
        Gui.click(w, "Default");
        // Default must restore both the stored KSM and the field's text.
        Gui.waitFor("defaults", 20, () -> Global.modelGui.getKSM() == 0.05);
        assertEquals("0.05", CGui.tab(w, 0).get(5).getText());
        Gui.click(w, "Close");
    }

    @Test
    public void b_parametersWithDepthsNotAddingUpStillCheckTheRest() {
        Window w = CGui.open("Model Parameters", "C_Model Parameters");
        List<JTextComponent> f = CGui.tab(w, 0);
        // With the depths not adding up and a negative KSM, two dialogs follow, one for each
        // check, and the window stays open.
        Gui.type(f.get(0), "150"); // SD
        Gui.type(f.get(5), "-1"); // KSM
        Gui.click(w, "Apply and Close");
        assertTrue(Gui.answerDialog().contains("3730m"));
        assertTrue(Gui.answerDialog().contains("(KSM)"));
        assertTrue(w.isShowing());
        // Default and Apply restore everything, so later tests start from the defaults.
        Gui.click(w, "Default");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
    }

    @Test
    public void c_saturationDependentCalcification() {
        Window w = CGui.open("Model Parameters", "C_Model Parameters");
        CGui.tab(w, 4);
        // On tab 4, yes turns on the saturation-dependent production.
        Gui.click(w, "yes");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        CGui.run();
        // at the default state the calcite saturation of the surface gives the full production
        double calm = Global.seriesTCP.getY(0).doubleValue() / Global.seriesTPP.getY(0).doubleValue() / Global.modelSim.getPR();
        assertEquals(1, calm, 0.01);

        w = CGui.open("Model Parameters", "C_Model Parameters");
        // The calcium field is found by its default text rather than by its position.
        Gui.type(CGui.tab(w, 4).stream().filter(t -> t.getText().equals("10.28")).findFirst().get(), "5.14"); // calcium halved
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        CGui.run();
        double omega = Global.seriesOCALS.getY(0).doubleValue() / 2;
        calm = Global.seriesTCP.getY(0).doubleValue() / Global.seriesTPP.getY(0).doubleValue() / Global.modelSim.getPR();
        // omega is half the first recorded saturation value. The expected share is ((omega - 1) /
        // 3.84) squared, which here comes below 0.2.
        assertEquals(Math.pow((omega - 1) / 3.84, 2), calm, 1e-9);
        assertTrue(calm < 0.2);
        w = CGui.open("Model Parameters", "C_Model Parameters");
        // No, Default and Apply return the tab to its defaults for the next test.
        Gui.click(w, "no (default)");
        Gui.click(w, "Default");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
    }

    @Test
    public void c_saturationOrderSurvivesARefusal() {
        Window w = CGui.open("Model Parameters", "C_Model Parameters");
        List<JTextComponent> f = CGui.tab(w, 4);
        Gui.click(w, "yes");
        Gui.type(f.get(5), "1.5"); // the reaction order
        Gui.type(f.get(4), "0"); // CALIONCON
        Gui.click(w, "Apply and Close");
        // After the refusal, Apply is pressed again without retyping. The order 1.5, typed before
        // the refusal, must be what gets applied.
        assertTrue(Gui.answerDialog().contains("(CALIONCON)"));
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        assertEquals(1.5, Global.modelGui.getCALC_N(), 0);
    }

    @Test
    public void d_initialConditions() {
        Window w = CGui.open("Set Initial Conditions", "C_Model Set Initial Conditions");
        Gui.type(CGui.tab(w, 0).get(0), "0");
        Gui.click(w, "Apply and Close");
        // A zero starting value is refused, with a message naming the variable.
        assertTrue(Gui.answerDialog().startsWith("The value for Algae cannot be less than or equal to 0"));
        List<JTextComponent> iso = CGui.tab(w, 3);
        Gui.type(iso.get(iso.size() - 1), "-20");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        double[] y = Global.modelGui.getArrayY();
        // Setting the last field of tab 3 sets the delta of the pair 4 and 5. The pair keeps its
        // total at 106 times the value at index 0.
        assertEquals(-20, Modules.get_del(y[4], y[5]), 1e-9);
        assertEquals(y[0] * 106, y[4] + y[5], 1e-9);

        w = CGui.open("Set Initial Conditions", "C_Model Set Initial Conditions");
        Gui.click(w, "Default");
        // The test polls until the exact default of index 4 is back, since the click is handled
        // after click returns.
        Gui.waitFor("defaults", 20, () -> Global.modelGui.getY(4) == 1438.7969999999998);
        Gui.click(w, "Set Last");
        Gui.waitFor("the last state", 20, () -> Global.modelGui.getY(15) == Global.modelSim.n[15]);
        // Set Last copies the last run's state into the fields, with index 0 scaled by 1E6.
        assertEquals(Global.modelSim.n[0] * 1E6, Global.modelGui.getY(0), 0);
        double[] n = Global.modelSim.n;
        // The third field on tab 2 shows the sum of the pair 12 and 13, rounded to five places.
        assertEquals(Global.roundDouble(n[12] + n[13], 5) + "", CGui.tab(w, 2).get(2).getText());
        Gui.click(w, "Apply and Close"); // the next run starts from the last run's isotopes, as the fields show them
        CGui.closed(w);
        y = Global.modelGui.getArrayY();
        // For each isotope pair, the delta after Apply must match the last run's within 1e-5,
        // because the fields show rounded values.
        for (int i : new int[] {6, 9, 12, 15}) {
            assertEquals(Modules.get_del(n[i], n[i + 1]), Modules.get_del(y[i], y[i + 1]), 1e-5);
        }
    }

    @Test
    public void d_isotopesBelowZeroUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Window w = CGui.open("Set Initial Conditions", "C_Model Set Initial Conditions");
            // Under the German locale the fields use a decimal comma, yet a point-typed -0.5 must
            // still be read as -0.5.
            Gui.click(w, "Default"); // refills the fields in this locale
            Gui.type(CGui.tab(w, 3).get(2), "-0.5"); // deep DIC
            Gui.click(w, "Apply and Close");
            CGui.closed(w);
        } finally {
            // The default locale is restored even when the test fails, so later tests do not run
            // under the comma locale.
            Locale.setDefault(locale);
        }
        assertEquals(-0.5, Global.modelGui.getD13CD(), 0);
    }

    @Test
    public void e_setLastNeedsARun() {
        // Setting the last-run state to nequ zeros makes Set Last refuse. This test comes last
        // because it discards the state that other tests read.
        Global.modelSim.n = new double[Global.nequ];
        Window w = CGui.open("Set Initial Conditions", "C_Model Set Initial Conditions");
        Gui.click(w, "Set Last");
        assertTrue(Gui.answerDialog().startsWith("There are no past simulation data available"));
        Gui.click(w, "Close");
    }
}
