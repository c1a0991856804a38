// The chemistry that the runs rest on: the carbonate system against the DOE handbook's check values
// (S = 35, 25 C), the isotope helpers against the model's default pairs, the air-sea fluxes and the lysocline;
// and a run's record, one row per interval up to the run time, and its mass balance check.

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Tests share Global state. Several replace Global.modelSim with a new CVarsUI, so that the
 * helpers they call read default values.
 */
public class ModulesTest {

    @Test
    public void carbonateSystemOfStandardSeawater() {
        double[] c = Modules.csys(2.0 * 1.024, 2.3 * 1.024, 25, 35, 0); // 2000 umol/kg DIC, 2300 ueq/kg alkalinity
        double h = Math.pow(10, -c[5]);
        // The first three results add up to the DIC given. Their ratios, together with h =
        // 10^-c[5], give the two dissociation constants checked next.
        assertEquals(2.0 * 1.024, c[0] + c[1] + c[2], 1e-12);
        assertEquals(-3.5617, Math.log(c[4] / 1.024e-3), 1e-4);   // K0, Weiss 1974
        assertEquals(-5.8472, Math.log10(c[1] * h / c[0]), 1e-4);  // K1, Lueker et al. 2000
        assertEquals(-8.9660, Math.log10(c[2] * h / c[1]), 1e-4);  // K2
        assertEquals(4.27e-7, c[6], 0.005e-7);                     // calcite, Mucci 1983
        assertEquals(6.48e-7, c[7], 0.005e-7);                     // aragonite
        // c[3] is c[0] divided by the solubility c[4].
        assertEquals(c[0] / c[4], c[3], 1e-9);
        // For the same water, a last argument of 400 more than doubles c[6] compared with 0.
        assertTrue(Modules.csys(2.048, 2.355, 2, 35, 400)[6] > 2 * Modules.csys(2.048, 2.355, 2, 35, 0)[6]);
    }

    @Test
    public void defaultSurfaceWaterIsInEquilibriumWithTheDefaultAtmosphere() {
        double[] y = new CVarsUI().getArrayY();
        // Surface DIC is the pair 6 and 7, and alkalinity is index 8. The resulting c[3] must
        // match the atmospheric pair 15 and 16 to within 1.
        double[] c = Modules.csys(y[6] + y[7], y[8], 17, 35, 1);
        assertEquals(y[15] + y[16], c[3], 1);
        double[] f = Modules.calcasg(c[3], c[0], c[4], 17, 35);
        // With equal partial pressures, the two fluxes are equal, and doubling the first argument
        // doubles f[0].
        assertEquals(f[0], f[1], 1e-12);
        assertEquals(2 * f[0], Modules.calcasg(2 * c[3], c[0], c[4], 17, 35)[0], 1e-12);
    }

    @Test
    public void isotopeHelpersReproduceTheDefaultPairs() {
        CVarsUI v = new CVarsUI();
        double[] y = v.getArrayY();
        assertEquals(0.0112372, Modules.del2rat(0), 0);
        // del_pr12 and del_pr13 split a delta into two fractions that add up to one, and get_del
        // reverses the split.
        assertEquals(1, Modules.del_pr12(-25) + Modules.del_pr13(-25), 1e-15);
        assertEquals(-25, Modules.get_del(Modules.del_pr12(-25), Modules.del_pr13(-25)), 1e-9);
        assertEquals(v.getD13CS(), Modules.get_del(y[6], y[7]), 1e-3);
        assertEquals(v.getD13CM(), Modules.get_del(y[9], y[10]), 1e-3);
        assertEquals(v.getD13CD(), Modules.get_del(y[12], y[13]), 1e-3);
        assertEquals(v.getD13CA(), Modules.get_del(y[15], y[16]), 1e-3);
        // The organic pair 4 and 5 sits at the surface delta plus FRACPOC.
        assertEquals(v.getD13CS() + v.getFRACPOC(), Modules.get_del(y[4], y[5]), 1e-3);
        assertEquals(y[6], (y[6] + y[7]) * Modules.del_pr12(v.getD13CS()), 1e-6);
    }

    @Test
    public void fluxFractionsFollowTheirDeltas() {
        Global.modelSim = new CVarsUI();
        double[] y = Global.modelSim.getArrayY();
        // c12c13 returns seven pairs of fractions, with pair i at 2i and 2i + 1. Pair 3 is not
        // checked.
        double[] pr = Modules.c12c13(y, 0.01);
        double dels = Modules.get_del(y[6], y[7]);
        double[] del = {dels - 25, Modules.get_del(y[4], y[5]), dels + 1, 0, -1.7, Modules.get_del(y[15], y[16]) - 1.6, dels - 10.5};
        for (int i = 0; i < 7; i++) {
            if (i != 3) {
                assertEquals(del[i], Modules.get_del(pr[2 * i], pr[2 * i + 1]), 1e-9);
                assertEquals(1, pr[2 * i] + pr[2 * i + 1], 1e-15);
            }
        }
    }

    @Test
    public void lysoclineSetsTheBurialOfCaCO3() {
        // calclys writes the lysocline and the burial fractions into Global.modelSim, so v must be
        // that object.
        CVarsUI v = Global.modelSim = new CVarsUI();
        double[] y = v.getArrayY();
        double co3 = Modules.csys(y[12] + y[13], y[14], 4, 35, 210)[2];
        double lys = Modules.calclys(co3);
        assertEquals(lys, v.getLYSCL(), 0);
        assertTrue(lys > 4 && lys < 5);
        // At depth lys * 100, the calcite solubility must equal 0.01028 times co3 / 1024.
        assertEquals(0.01028 * co3 / 1024, Modules.csys(1, 1, 4, 35, lys * 100)[6], 1e-12);
        // DD_CAL is what remains after the other three fractions.
        assertEquals(1 - v.getSD_CAL() - v.getMD_CAL() - v.getSC(), v.getDD_CAL(), 1e-15);
        double sc = v.getSC();
        assertTrue(sc > v.getSHALL_SC() && sc < 1 - v.getSD_CAL() - v.getMD_CAL());

        // Less carbonate moves the lysocline up and lowers SC. At 0.01 the lysocline reaches 0 and
        // SC falls to SHALL_SC.
        Modules.calclys(0.8 * co3);
        assertTrue(v.getLYSCL() < lys && v.getSC() < sc);
        Modules.calclys(0.01); // undersaturated at the surface: nothing but the shallow burial
        assertEquals(0, v.getLYSCL(), 1e-9);
        assertEquals(v.getSHALL_SC(), v.getSC(), 1e-15);

        // With the flag set, the lysocline is held at F_LYSO_D whatever the carbonate, while the
        // fractions still add up to one.
        v.setF_LYSO_DFLAG(true);
        Modules.calclys(co3);
        assertEquals(v.getF_LYSO_D(), v.getLYSCL(), 0);
        assertEquals(1 - v.getSD_CAL() - v.getMD_CAL() - v.getSC(), v.getDD_CAL(), 1e-15);
        assertTrue(v.getSC() < sc);
    }

    @Test
    public void aRunRecordsOneRowPerIntervalThoughTheSolversStepsGrowPastIt() {
        Global.modelGui.setRunTime(100); // y, every 0.1 y
        Global.modelGui.setRecordInterval(0.1);
        new CModelRun().run();
        // 100 years at 0.1 gives 1001 records, and record 500 lies at 50 years, that is, 0.05 ky.
        assertEquals(1001, Global.seriesATM.getItemCount());
        assertEquals(0.05, Global.seriesATM.getX(500).doubleValue(), 1e-12);
        assertEquals(100.0, Global.modelSim.getModelTime(), 0.0); // not 1000 x 0.1, where the progress window waits
    }

    @Test
    public void aRunWithItsOwnOrganicCarbonBurialPassesTheMassBalanceCheck() {
        Global.modelGui = new CVarsUI();
        Global.modelGui.setSFC(0.002); // SFP stays 0.00104348
        Global.modelGui.setRunTime(100);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The run prints its mass balance result, so output is captured and restored in finally
        // even if the run throws.
        System.setOut(new PrintStream(printed));
        try {
            new CModelRun().run();
        } finally {
            System.setOut(out);
            Global.resetXYSeries(); // the other run counts its record from empty
        }
        assertTrue(printed.toString(), printed.toString().contains("mass balance checks passed successfully"));
    }
}
