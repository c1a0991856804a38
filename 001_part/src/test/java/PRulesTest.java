// The rules the jobs rest on: PVarsSim's derived DR and Föllmi record, and the scenarios' effect on the equations.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class PRulesTest {

    // the default state in model units, as PModelRun sets it
    final double[] y = {2.74e-6, 0.12e-3, 1.72e-3};

    @Before
    public void defaults() {
        // Each test gets a fresh PVarsUI and PVarsSim, so scenario flags and record values set by
        // one test do not reach the next.
        Global.modelGui = new PVarsUI();
        Global.modelSim = new PVarsSim();
        Global.modelSim.setSD(500);
        Global.modelSim.setDD(3230);
        Global.modelSim.setTAREA(362e12);
        Global.modelSim.setK(3);
        Global.modelSim.setSR(0.95);
        Global.modelSim.setSF(0.002);
        Global.modelSim.setRP(2e-4);
        Global.modelSim.setMU_o(0.25 * 365);
        Global.modelSim.setKP(0.03e-3);
        Global.modelSim.setM(0.2 * 365);
    }

    double[] d(double years) {
        // derivn is called at the given time on a copy of y, so every call starts from the same
        // state whatever derivn does with its array.
        return Global.dn.derivn(years, y.clone(), 2);
    }

    @Test
    public void drFollowsSrAndSfInEitherOrderAndTheRecordIsLoaded() {
        // 0.048 is 1 - 0.95 - 0.002, from the SR and SF set in defaults().
        assertEquals(0.048, Global.modelSim.getDR(), 1e-12);
        PVarsSim s = new PVarsSim();
        s.setSF(0.1);
        s.setSR(0.7);
        // SF is set before SR here, and DR still comes out as 1 - 0.7 - 0.1 = 0.2. Raising SF to
        // 0.3 then gives 1 - 0.7 - 0.3 = 0.
        assertEquals(0.2, s.getDR(), 1e-12);
        s.setSF(0.3);
        assertEquals(0.0, s.getDR(), 1e-12);
        assertEquals(1001, s.follmiData.length);
        // The record has 1001 entries, and the last entry of a new PVarsSim equals the 2e-4 used
        // as RP in defaults().
        assertEquals(2.0e-4, s.follmiData[1000], 0);
        assertEquals(0.0, s.getN0(), 0);
    }

    @Test
    public void cometStopsAlgalGrowthFrom50To100ky() {
        Global.modelGui.setComet(true);
        // This is the growth term the comet removes: MU_o · y[1] / (y[1] + KP) · y[0], using the
        // MU_o and KP set in defaults().
        double uptake = 0.25 * 365 * y[1] / (y[1] + 0.03e-3) * y[0];
        for (double years : new double[] {49000, 101000}) {
            // Outside the 50 to 100 ky window the term returns, so the rate for y[0] is higher and
            // the rate for y[1] lower by exactly that amount.
            assertEquals(d(75000)[0] + uptake, d(years)[0], 1e-15);
            assertEquals(d(75000)[1] - uptake, d(years)[1], 1e-15);
        }
        assertTrue(d(75000)[0] < 0);
    }

    @Test
    public void follmiRiverInputIsInterpolatedFromTheRecord() {
        double[] off = d(1500);
        Global.modelGui.setFollmi(true);
        Global.modelGui.setSpeedFollmi(1000);
        for (int i = 0; i < 1001; i++) {
            // Entry i becomes i · 1e-6, so every interpolated value is easy to predict.
            Global.modelSim.follmiData[i] = i * 1e-6;
        }
        // With speed 1000, 1500 years falls at index 1.5, which interpolates to 1.5e-6. That value
        // replaces RP 2e-4, and the difference, divided by SD 500, shows up in the rate for y[1].
        assertEquals((1.5e-6 - 2e-4) / 500, d(1500)[1] - off[1], 1e-15);
        // 5e6 years maps to index 5000, past the end of the record, so the last entry, 1000e-6, is
        // used.
        assertEquals((1000e-6 - 2e-4) / 500, d(5e6)[1] - off[1], 1e-15);
    }

    @Test
    public void randomScenarioPerturbsTheStudentsParametersInItsWindows() {
        double[] plain = d(300000);
        Global.modelGui.setRandomScen(true);
        Global.modelGui.setStudentId(3);
        // This is the mixing term between the boxes, with K = 3.
        double mixing = 3 * (y[2] - y[1]);
        assertEquals(plain[2] + mixing / 2 / 3230, d(300000)[2], 1e-15); // k halved, 200 - 400 ky
        assertEquals(plain[1] - 1e-4 / 500, d(700000)[1], 1e-15);          // rp halved, 600 - 800 ky
        assertEquals(plain[2], d(500000)[2], 0);                             // nothing between the windows
        assertEquals(plain[2], d(1700000)[2], 0);                            // nor after 1600 ky
        Global.modelGui.setStudentId(9);
        double deep = d(1100000)[2] - plain[2];                              // dr halved, 1000 - 1200 ky
        assertEquals(-0.5 * plain[2] - 0.5 * mixing / 3230, deep, 1e-12);
    }

    @Test
    public void aRunRecordsOneRowPerIntervalThoughTheSolversStepsGrowPastIt() {
        Global.resetXYSeries();
        // One ky recorded every year gives rows at 0, 1, … 1000 years, which is 1001 items, and
        // row 500 sits at 0.5 on the ky axis.
        Global.modelGui.setRunTime(1); // ky, every 1 y
        Global.modelGui.setRecordInterval(1);
        new PModelRun().run();
        assertEquals(1001, Global.seriesA.getItemCount());
        assertEquals(0.5, Global.seriesA.getX(500).doubleValue(), 0);
    }
}
