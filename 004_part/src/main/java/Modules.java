/**
 * Modules holds the chemistry of the carbon model: the carbon isotope helpers, the seawater
 * carbonate system, the air-sea gas exchange, the lysocline and the isotope fractions of the fluxes.
 *
 * The constants are the standard ones of the DOE handbook (Dickson, Sabine and Christian 2007),
 * on the total pH scale: K0 Weiss (1974), K1 and K2 Lueker et al. (2000), KB Dickson (1990),
 * KW Millero (1995), Ksp of calcite and aragonite Mucci (1983) with the pressure correction of
 * Millero (1995), total boron Uppstrom (1974).
 */
public class Modules {

    // 13C/12C ratio of the PDB standard
    private static final double RSTD = 0.0112372;
    // density of seawater used to turn mol m-3 into mol kg-1, as in Derivn1
    private static final double RHO = 1024;

    /** 13C/12C ratio of a delta value (per mil vs PDB) */
    public static double del2rat(double del) {
        return RSTD * (1 + del / 1000);
    }

    /** fraction of the carbon that is C12, for a delta value */
    public static double del_pr12(double del) {
        double r = del2rat(del);
        return 1 / (1 + r);
    }

    /** fraction of the carbon that is C13, for a delta value */
    public static double del_pr13(double del) {
        double r = del2rat(del);
        return r / (1 + r);
    }

    /** delta value (per mil vs PDB) of a pair of C12 and C13 amounts */
    public static double get_del(double c12, double c13) {
        return ((c13 / c12) / RSTD - 1) * 1000;
    }

    /**
     * Carbonate system of seawater, from DIC (mol m-3) and total alkalinity (eq m-3, carbonate,
     * borate and water alkalinity) at temp (C), sal and press (bar, for the Ksp only).
     * @return {CO2(aq), HCO3-, CO3-- (mol m-3), pCO2 (ppmv), CO2 solubility (mol m-3 ppmv-1),
     *          pH (total scale), Ksp calcite, Ksp aragonite (mol2 kg-2)}
     */
    public static double[] csys(double dic, double alk, double temp, double sal, double press) {
        double t = temp + 273.15;
        double lnt = Math.log(t);
        double ss = Math.sqrt(sal);
        double k0 = Math.exp(-60.2409 + 93.4517 * (100 / t) + 23.3585 * Math.log(t / 100)
                + sal * (0.023517 - 0.023656 * (t / 100) + 0.0047036 * (t / 100) * (t / 100)));
        double k1 = Math.pow(10, -(3633.86 / t - 61.2172 + 9.6777 * lnt - 0.011555 * sal + 0.0001152 * sal * sal));
        double k2 = Math.pow(10, -(471.78 / t + 25.9290 - 3.16967 * lnt - 0.01781 * sal + 0.0001122 * sal * sal));
        double kb = Math.exp((-8966.90 - 2890.53 * ss - 77.942 * sal + 1.728 * sal * ss - 0.0996 * sal * sal) / t
                + 148.0248 + 137.1942 * ss + 1.62142 * sal
                + (-24.4344 - 25.085 * ss - 0.2474 * sal) * lnt + 0.053105 * ss * t);
        double kw = Math.exp(148.9652 - 13847.26 / t - 23.6521 * lnt
                + (118.67 / t - 5.977 + 1.0495 * lnt) * ss - 0.01615 * sal);
        double kspc = ksp(false, temp, sal, press);
        double kspa = ksp(true, temp, sal, press);

        // solve the alkalinity equation for [H+] by bisection on log [H+]
        double c = dic / RHO;
        double a = alk / RHO;
        double bt = 0.000416 * sal / 35;
        double lo = 1e-11, hi = 1e-5, h = 1e-8;
        for (int i = 0; i < 60; i++) {
            h = Math.sqrt(lo * hi);
            double ta = c * (k1 * h + 2 * k1 * k2) / (h * h + k1 * h + k1 * k2) + bt * kb / (kb + h) + kw / h - h;
            if (ta > a) {
                lo = h;
            } else {
                hi = h;
            }
        }
        double d = h * h + k1 * h + k1 * k2;
        double co2 = c * h * h / d * RHO;
        double hco3 = c * k1 * h / d * RHO;
        double co3 = c * k1 * k2 / d * RHO;
        double solub = k0 * RHO * 1e-6;
        return new double[]{co2, hco3, co3, co2 / solub, solub, -Math.log10(h), kspc, kspa};
    }

    // solubility product (mol2 kg-2) of calcite or aragonite at temp (C), sal and press (bar)
    private static double ksp(boolean aragonite, double temp, double sal, double press) {
        double t = temp + 273.15;
        double ss = Math.sqrt(sal);
        double k = aragonite
                ? Math.pow(10, -171.945 - 0.077993 * t + 2903.293 / t + 71.595 * Math.log10(t)
                + (-0.068393 + 0.0017276 * t + 88.135 / t) * ss - 0.10018 * sal + 0.0059415 * sal * ss)
                : Math.pow(10, -171.9065 - 0.077993 * t + 2839.319 / t + 71.595 * Math.log10(t)
                + (-0.77712 + 0.0028426 * t + 178.34 / t) * ss - 0.07711 * sal + 0.0041249 * sal * ss);
        double dv = -48.76 + 0.5304 * temp + (aragonite ? 2.8 : 0);
        double dk = (-11.76 + 0.3692 * temp) / 1000;
        return k * Math.exp((-dv + 0.5 * dk * press) * press / (83.131 * t));
    }

    /**
     * Gross air-sea CO2 fluxes (mol C m-2 y-1): the plain form F = k (K0 pCO2 - [CO2]), with the
     * piston velocity of Wanninkhof (1992) for long-term mean winds, k = 0.39 u2 (Sc/660)^-0.5 cm/h,
     * at the global mean wind speed u = 7.4 m/s and the seawater Schmidt number of CO2.
     * @return {air to sea, sea to air}
     */
    public static double[] calcasg(double pco2atm, double co2aq, double solub, double temp, double sal) {
        double sc = 2073.1 - 125.62 * temp + 3.6276 * temp * temp - 0.043219 * temp * temp * temp;
        double kw = 0.39 * 7.4 * 7.4 * Math.pow(sc / 660, -0.5) * 0.01 * 24 * 365; // m y-1
        return new double[]{kw * solub * pco2atm, kw * co2aq};
    }

    // global ocean hypsometry, rounded: share of the sea floor shallower than 0, 0.2, 1, 2, ... 7 km
    private static final double[] HYPS_Z = {0, 0.2, 1, 2, 3, 4, 5, 6, 7};
    private static final double[] HYPS_A = {0, 0.075, 0.12, 0.16, 0.24, 0.45, 0.77, 0.99, 1};

    // share of the sea floor shallower than z km, linearly interpolated
    private static double hypsometry(double z) {
        for (int i = 1; i < HYPS_Z.length; i++) {
            if (z < HYPS_Z[i]) {
                return HYPS_A[i - 1] + (HYPS_A[i] - HYPS_A[i - 1]) * (z - HYPS_Z[i - 1]) / (HYPS_Z[i] - HYPS_Z[i - 1]);
            }
        }
        return 1;
    }

    /**
     * Lysocline: the depth (km) at which the deep box's carbonate ion saturates calcite, with
     * 10 m of depth per bar; the CaCO3 that settles on the sea floor of the deep box above it is
     * buried (its share of that sea floor from the hypsometry). Sets LYSCL, SC and DD_CAL on
     * Global.modelSim.
     * @return the lysocline depth (km)
     */
    public static double calclys(double cco3d) {
        CVarsUI v = Global.modelSim;
        double top = hypsometry((v.getSD() + v.getMD()) / 1000);
        double lyscl = v.getF_LYSO_D();
        if (!v.getF_LYSO_DFLAG()) {
            // deepest level (bar) at which the calcite saturation state is still 1 or more
            double lo = 0, hi = 1000;
            for (int i = 0; i < 50; i++) {
                double p = (lo + hi) / 2;
                if (0.01028 * (cco3d / RHO) / ksp(false, v.getDTEMP(), v.getSAL(), p) >= 1) {
                    lo = p;
                } else {
                    hi = p;
                }
            }
            lyscl = lo / 100;
        }
        double above = Math.max(hypsometry(lyscl) - top, 0) / (1 - top);
        double sc = v.getSHALL_SC() + (1 - v.getSD_CAL() - v.getMD_CAL() - v.getSHALL_SC()) * above;
        v.setLYSCL(lyscl);
        v.setSC(sc);
        v.setDD_CAL(1 - v.getSD_CAL() - v.getMD_CAL() - sc);
        return lyscl;
    }

    /**
     * C12 and C13 fractions of the fluxes, with constant fractionations (the plain form; the
     * CO2(aq) dependence of photosynthetic fractionation is not modelled, so ch2co3s is not used).
     * @return {uptake, phytoplankton, calcite, unused, river, air to sea, sea to air}, each a C12, C13 pair
     */
    public static double[] c12c13(double[] y, double ch2co3s) {
        double dels = get_del(y[6], y[7]);
        double delphy = get_del(y[4], y[5]);
        double dela = get_del(y[15], y[16]);
        double[] del = {dels + Global.modelSim.getFRACPOC(), delphy, dels + Global.modelSim.getFRACPIC(),
            Double.NaN, Global.modelSim.getD13CR(), dela + Global.modelSim.getFRACASG(), dels + Global.modelSim.getFRACSAG()};
        double[] pr = new double[14];
        for (int i = 0; i < del.length; i++) {
            if (i != 3) {
                pr[2 * i] = del_pr12(del[i]);
                pr[2 * i + 1] = del_pr13(del[i]);
            }
        }
        return pr;
    }
}
