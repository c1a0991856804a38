// Fossil fuel emissions as a sine wave and from the historic and SRES records, then their runs.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import javax.swing.text.JTextComponent;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Tests run in name order (a_, b_sres, b_total, c_), and each one relies on the settings the one
 * before left in the shared model and window.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CFossilTest {

    static final String TITLE = "C_Model Fossil Fuel Parameters";

    @BeforeClass
    public static void start() {
        // One program start for the whole class, so every test works in the same main menu and
        // model.
        CGui.start();
    }

    private static JTextComponent field(Window w, String text) {
        // Finds a field by the text it shows at that moment; get() throws NoSuchElementException
        // if no field shows that text.
        return Gui.fields(w).stream().filter(t -> t.getText().equals(text)).findFirst().get();
    }

    @Test
    public void a_sineWave() {
        CGui.runFor("100", "1");
        Window w = CGui.open("Add Fossil Fuels", TITLE);
        Gui.click(w, "On");
        Gui.type(field(w, "1900"), "10");
        Gui.type(field(w, "2300"), "60");
        Gui.type(field(w, "4000"), "50");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        CGui.run();
        double total = 0;
        for (int i = 0; i < Global.seriesFossilOut.getItemCount(); i++) {
            total += Global.seriesFossilOut.getY(i).doubleValue();
        }
        // The yearly emissions recorded over the whole run must add up to 50, within 0.5.
        assertEquals(50, total, 0.5);
        assertEquals(2, Global.seriesFossilOut.getY(35).doubleValue(), 0.01);
        assertTrue(Global.seriesATM.getY(60).doubleValue() > Global.seriesATM.getY(0).doubleValue() + 5);
    }

    @Test
    public void b_sresAfterTheHistoricRecord() {
        CGui.runFor("2300", "10");
        Window w = CGui.open("Add Fossil Fuels", TITLE);
        Gui.click(w, "Data");
        Gui.click(w, "B1");
        Gui.click(w, "Direct Link");
        // Direct Link opens a dialog whose text must end with that name, and answering it closes
        // it before Apply and Close.
        assertTrue(Gui.answerDialog().endsWith("Carbon_Dioxide_Emissions_Scenarios_png"));
        Gui.click(w, "Apply and Close"); // the emissions after 2100 go on past the run's end
        // The first Apply and Close is refused with a warning answered by option 1, and the window
        // stays open; the second is answered by option 0 and closes it.
        assertTrue(Gui.answerDialog(1).contains("exceeds the run time"));
        assertTrue(w.isShowing());
        Gui.click(w, "Apply and Close");
        Gui.answerDialog(0);
        CGui.closed(w);
        CGui.run();
        // Tolerance 0: the recorded value has to equal the historic record exactly.
        assertEquals(Global.historicemmissions[149], Global.seriesFossilOut.getY(190).doubleValue(), 0);
        assertEquals(Global.b1[50], Global.seriesFossilOut.getY(205).doubleValue(), 0.2);
        double after = Global.seriesFossilOut.getY(225).doubleValue();
        assertTrue(after > 0 && after < Global.b1[99]);
        // Example: 2000 / b1[99] = 2000 / 5.29 ≈ 378.07, rounded up to 379, so the end is 2100 +
        // 379 - 1 = 2478.
        assertEquals(2100 + Math.ceil(2000 / Global.b1[99]) - 1, Global.modelSim.getFossilEnd(), 0);
    }

    @Test
    public void b_totalBurnTakenWithoutEnter() {
        Window w = CGui.open("Add Fossil Fuels", TITLE);
        Gui.type(field(w, "1000"), "500"); // Gt C after 2100
        Gui.click(w, "Apply and Close"); // the emissions now end before the run does
        CGui.closed(w);
        // Checked on modelGui because there is no run here; 1000 / 5.29 ≈ 189.03 rounds up to 190,
        // so the end is 2289.
        assertEquals(2100 + Math.ceil(1000 / Global.b1[99]) - 1, Global.modelGui.getFossilEnd(), 0);
    }

    @Test
    public void c_defaultsAndOff() {
        Window w = CGui.open("Add Fossil Fuels", TITLE);
        // The start year is still 1751, left by the data choice in the previous tests.
        assertEquals(1751, Global.modelGui.getFossilStart());
        Gui.click(w, "Set to Defaults");
        // Waits up to 20 seconds for the default start year instead of checking it right away.
        Gui.waitFor("defaults", 20, () -> Global.modelGui.getFossilStart() == 1900);
        Gui.click(w, "Off");
        Gui.click(w, "Apply and Close");
        CGui.closed(w);
        assertFalse(Global.modelGui.getFossil());
    }
}
