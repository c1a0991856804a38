// The rules the runs rest on: ERBModelRun's conversions into model units, and the scenarios' terms in Derivn1.

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the model directly, without its windows.
 */
public class ERBModelRulesTest {

    @Before
    public void fresh() {
        // A new ERBVarsUI for each test, so every test starts from the defaults, such as 286.78 K.
        Global.modelGui = new ERBVarsUI();
        Global.resetXYSeries();
        Global.resetDerivn1();
    }

    @Test
    public void modelRunConvertsTheWindowsUnitsAndKeepsTheirValues() {
        Global.modelGui.setRunTime(0.03); // ky
        Global.modelGui.setRecordInterval(3); // y
        int runs = Global.getRunCount();
        new ERBModelRun().run();
        // The window gives run time in ky and the model works in years, so 0.03 ky becomes 30 y.
        // The areas are multiplied by 1e12 and AV by 1e18.
        assertEquals(30.0, Global.modelSim.getRunTime(), 1e-9);
        assertEquals(3.0, Global.modelSim.getRecordInterval(), 0);
        assertEquals(361e12, Global.modelSim.getOA(), 1e3);
        assertEquals(149e12, Global.modelSim.getLA(), 1e3);
        assertEquals(180e18, Global.modelSim.getAV(), 1e9);
        assertEquals(361.0, Global.modelGui.getOA(), 0); // the window's values are left as they were
        assertEquals(0.03, Global.modelGui.getRunTime(), 0);
        assertEquals(runs + 1, Global.getRunCount());
        assertFalse(Global.getLock());
        // records from time 0 every 3 y to the run's end, and the final state after them
        assertEquals(11, Global.seriesTS.getItemCount());
        assertEquals(0.0, Global.seriesTS.getX(0).doubleValue(), 0);
        assertEquals(0.03, Global.seriesTS.getX(10).doubleValue(), 0.001);
        assertEquals(Global.seriesTA.getY(10).doubleValue() + 273.15, Global.modelSim.getN(3), 0.01);
        assertEquals(286.78, Global.modelGui.getY(0), 0); // the initial state is not the run's
    }

    /**
     * Clears the series so that the record made by this single derivn call is item 0.
     */
    private static double at(double x, org.jfree.data.xy.XYSeries s) {
        Global.resetXYSeries();
        Global.modelSim.setTimecounter(x); // records this call
        Global.dn.derivn(x, Global.modelSim.getArrayY(), 1);
        return s.getY(0).doubleValue();
    }

    @Test
    public void scenariosChangeTheSunAndTheAerosols() {
        Global.copy();
        Global.modelSim.setOA(361e12);
        Global.modelSim.setLA(149e12);
        Global.modelSim.setAV(180e18);
        assertEquals(1370.0, at(0, Global.seriesS), 1e-9); // no scenario
        assertEquals(0.01, at(0, Global.seriesALBA), 1e-12);
        double radIn = at(0, Global.seriesRADIN);

        Global.modelSim.setFYSun(true); // 4.6 billion years in 46 ky: 1/(1 + 0.4 (1 - t/4.6))
        assertEquals(1370.0 / 1.4, at(0, Global.seriesS), 1e-9);
        assertEquals(1370.0 / (1 + 0.4 * 0.5), at(23000, Global.seriesS), 1e-9);
        assertEquals(1370.0, at(46000, Global.seriesS), 1e-9);

        Global.modelSim.setFYSun(false);
        Global.modelSim.setVolcano(true); // SO2 of 10^VEI halving every year after the eruption at 5 y
        Global.modelSim.setVEI(6);
        // VEI 6 gives 10^6. Ten years after the eruption that amount has halved ten times, so it
        // is divided by 1024.
        assertEquals(1 - Math.pow(1 - 1e-8, 4 * 1e6), at(5, Global.seriesALBA), 1e-12);
        assertEquals(1 - Math.pow(1 - 1e-8, 4 * 1e6 / 1024), at(15, Global.seriesALBA), 1e-12);
        assertEquals(0.0, at(4.9, Global.seriesALBA), 0); // no SO2 before the eruption
        assertTrue(at(5, Global.seriesRADIN) < radIn - 0.1);
    }

    @Test
    public void aCloneHasItsOwnStateVariables() {
        ERBVarsUI copy = (ERBVarsUI) Global.modelGui.clone();
        copy.setY(0, 300.0);
        copy.n[0] = 300.0;
        assertEquals(286.78, Global.modelGui.getY(0), 0);
        assertEquals(0.0, Global.modelGui.getN(0), 0);
    }

    @Test
    public void aRunRecordsOneRowPerIntervalThoughTheSolversStepsGrowPastIt() {
        // 0.01 ky is 10 y, which at 0.01 y per record gives 1000 intervals plus the start, or 1001
        // rows. Row 500 falls at 5 y = 0.005 ky.
        Global.modelGui.setRunTime(0.01); // ky, every 0.01 y
        Global.modelGui.setRecordInterval(0.01);
        new ERBModelRun().run();
        assertEquals(1001, Global.seriesTS.getItemCount());
        assertEquals(0.005, Global.seriesTS.getX(500).doubleValue(), 1e-12);
    }
}
