import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// The rules the jobs rest on: NPVarsSim's derived DR and the scenarios' effect on Derivn1's equations.
public class NPRulesTest {

    @Test
    public void drIsWhatSrAndSfLeave() {
        // DR = 1 − SR − SF. So 1 − 0.9 − 0.02 = 0.08, and 1 − 0.5 − 0.02 = 0.48.
        NPVarsSim sim = new NPVarsSim();
        sim.setSR(0.9);
        sim.setSF(0.02);
        assertEquals(0.08, sim.getDR(), 1e-12);
        sim.setSR(0.5);
        assertEquals(0.48, sim.getDR(), 1e-12);
    }

    /** dP/dt of surface phosphate at time years, from the state of a short run with the default values. */
    private static double dSurfaceP(double years) {
        // Index 2 of the state is surface phosphate. The result depends on whichever run last left
        // the state.
        return Global.dn.derivn(years, Global.modelSim.getArrayY(), 2)[2];
    }

    @Test
    public void scenariosChangeTheEquationsOnlyWhenAndAsTheySay() {
        Global.modelGui.setRunTime(0.001);
        new NPModelRun().run();
        double sd = Global.modelSim.getSD();
        double rp = Global.modelSim.getRP();
        // 100 ky falls inside the comet and 300 ky inside the doubled river input. 5500 y lies
        // between Follmi records and 2e7 y past them.
        double[] none = {dSurfaceP(100000.0), dSurfaceP(300000.0), dSurfaceP(5500.0), dSurfaceP(2.0e7)};

        // the comet stops all growth, hence all uptake of phosphate, from 50 to 150 ky
        Global.modelGui.setComet(true);
        double[] y = Global.modelSim.getArrayY();
        double mu = Global.modelSim.getMU_o(), kp = Global.modelSim.getKP(), kn = Global.modelSim.getKN();
        // Algae grow under the scarcer of P and N, nitrogen fixers under P alone. The comet
        // removes both terms.
        double uptake = mu * Math.min(y[2] / (y[2] + kp), y[3] / (y[3] + kn)) * y[0]
                + Global.modelSim.getMU_NF() * y[2] / (y[2] + kp) * y[1];
        assertEquals(none[0] + uptake, dSurfaceP(100000.0), 1e-12);
        assertEquals(none[1], dSurfaceP(300000.0), 0.0);
        Global.modelGui.setComet(false);

        // Follmi's record, one value per speed years and linear in between, then its last value
        Global.modelGui.setFollmi(true);
        Global.modelGui.setSpeedFollmi(1000.0);
        assertEquals(1001, Global.modelSim.follmiData.length);
        assertEquals(2.0e-4, Global.modelSim.follmiData[1000], 0.0);
        // Halfway between 1.0e-3 and 3.0e-3 gives 2.0e-3 at 5500 y, which takes the place of rp.
        Global.modelSim.follmiData[5] = 1.0e-3;
        Global.modelSim.follmiData[6] = 3.0e-3;
        assertEquals(none[2] + (2.0e-3 - rp) / sd, dSurfaceP(5500.0), 1e-12);
        // The last record, 2.0e-4, equals the default rp, so past the record nothing changes.
        assertEquals(none[3], dSurfaceP(2.0e7), 1e-12);
        Global.modelGui.setFollmi(false);

        // student 1's mystery: the river input of phosphate doubles from 200 to 400 ky
        Global.modelGui.setRandomScen(true);
        Global.modelGui.setStudentId(1);
        assertArrayEquals(new double[] {none[0], none[1] + rp / sd},
                new double[] {dSurfaceP(100000.0), dSurfaceP(300000.0)}, 1e-12);
    }

    @Test
    public void aRunRecordsOneRowPerIntervalThoughTheSolversStepsGrowPastIt() {
        Global.resetXYSeries();
        // 1000 intervals of 1 y plus the starting row give 1001 rows, with row 500 at 0.5 ky.
        Global.modelGui.setRunTime(1.0); // ky, every 1 y
        Global.modelGui.setRecordInterval(1.0);
        new NPModelRun().run();
        assertEquals(1001, Global.seriesA.getItemCount());
        assertEquals(0.5, Global.seriesA.getX(500).doubleValue(), 0.0);
    }

    @Test
    public void theNitrogenFixersPFluxesAreRecordedInTmolPerYearAsTheirNFluxes() {
        Global.resetXYSeries();
        Global.modelGui.setRunTime(0.01);
        new NPModelRun().run();
        int i = Global.seriesF05.getItemCount() - 1;
        double rorg = Global.modelSim.getRORG(), sr = Global.modelSim.getSR();
        double dnSurf = Global.modelSim.getDNS() * Global.modelSim.getDN();
        // growth and surface remineralisation in mol P, their nitrogen fixation and remineralisation in mol N
        assertEquals(Global.seriesF15.getY(i).doubleValue() / rorg, Global.seriesF05.getY(i).doubleValue(), 1e-9);
        // Relative to F06 × rorg, F16 carries the factor (sr − DNS × DN) / sr.
        assertEquals(Global.seriesF16.getY(i).doubleValue() * sr / ((sr - dnSurf) * rorg), Global.seriesF06.getY(i).doubleValue(), 1e-9);
    }
}
