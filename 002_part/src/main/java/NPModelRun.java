/**
 * Copies the current GUI inputs into the shared simulation object, scaling several of them, then
 * integrates the model from x0 with an adaptive Cash-Karp Runge-Kutta solver. The global lock is
 * held for the whole run, and the run counter is bumped before any values change.
 */
public class NPModelRun implements Runnable {
    @Override
    public void run() {
        final double h = 0.1;
        final double x0 = 0.0;
        // The lock stays set until the solver returns, and it is cleared only on that normal path.
        Global.setLock(true);
        Global.setRunCount(Global.getRunCount() + 1);
        // GUI values are rescaled before storage: a Y0 entry of 5 becomes 5.0E-6, and Y2 through
        // Y5 are divided by 1000.
        Global.modelSim.setY0(Global.modelGui.getY0() / 1.0E6);
        Global.modelSim.setY1(Global.modelGui.getY1() / 1.0E6);
        Global.modelSim.setY2(Global.modelGui.getY2() / 1000.0);
        Global.modelSim.setY3(Global.modelGui.getY3() / 1000.0);
        Global.modelSim.setY4(Global.modelGui.getY4() / 1000.0);
        Global.modelSim.setY5(Global.modelGui.getY5() / 1000.0);
        Global.modelSim.setMU_o(Global.modelGui.getMU_O() * 365.0);
        Global.modelSim.setM(Global.modelGui.getM() * 365.0);
        Global.modelSim.setSD(Global.modelGui.getSD());
        Global.modelSim.setDD(Global.modelGui.getDD());
        Global.modelSim.setTVOL(Global.modelGui.getTVOL());
        Global.modelSim.setTAREA(Global.modelGui.getTAREA() * 1.0E12);
        Global.modelSim.setK(Global.modelGui.getK());
        Global.modelSim.setSR(Global.modelGui.getSR());
        Global.modelSim.setSF(Global.modelGui.getSF());
        Global.modelSim.setRP(Global.modelGui.getRP() / 1000.0);
        Global.modelSim.setKP(Global.modelGui.getKP() / 1000.0);
        Global.modelSim.setMU_NF(Global.modelGui.getMU_NF() * 365.0);
        Global.modelSim.setRORG(Global.modelGui.getRORG());
        Global.modelSim.setRN(Global.modelGui.getRN());
        Global.modelSim.setAN(Global.modelGui.getAN());
        Global.modelSim.setDN(Global.modelGui.getDN());
        Global.modelSim.setDNS(Global.modelGui.getDNS());
        Global.modelSim.setKN(Global.modelGui.getKN());
        // The time counter is reset so that every run starts from zero.
        Global.modelSim.setTimecounter(0.0);
        Global.modelSim.setRunTime(Global.modelGui.getRunTime() * 1000.0);
        Global.modelSim.setRecordInterval(Global.modelGui.getRecordInterval());
        // The end point reaches one record interval past the run time: a GUI run time of 2 becomes
        // 2000, and with an interval of 10 this gives xn = 2010.
        final double xn = Global.modelSim.getRunTime() + Global.modelSim.getRecordInterval();
        final int numberoffunctioncalls = 1000000000;
        // Step size h, both tolerances and the function-call cap are fixed here, and the solver's
        // result is stored in n.
        Global.modelSim.n = RungeKutta.cashKarpByInterval(Global.dn, x0, Global.modelSim.getArrayY(), xn,
                Global.modelSim.getRunTime(), Global.modelSim.getRecordInterval(), h, 1.0E-12, 1.0E-6,
                numberoffunctioncalls);
        Global.setLock(false);
    }
}
