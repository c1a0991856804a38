/**
 * Executes the runge kutta cashkarp algoritm:
 * copies the gui values into the simulation instance in model units and integrates the equations
 */
public class ERBModelRun implements Runnable {

    public void run() {

        Global.setLock(true);

        Global.setRunCount(Global.getRunCount() + 1);
        Global.copy();

        Global.modelSim.setRunTime(Global.modelGui.getRunTime() * 1000); // ky -> y
        Global.modelSim.setRecordInterval(Global.modelGui.getRecordInterval()); // y
        Global.modelSim.setOA(Global.modelGui.getOA() * 10E11); // 10^12 m2 -> m2
        Global.modelSim.setLA(Global.modelGui.getLA() * 10E11); // 10^12 m2 -> m2
        Global.modelSim.setAV(Global.modelGui.getAV() * 10E17); // 10^18 mol -> mol
        Global.modelSim.setTimecounter(0);
        Global.modelSim.setModelTime(0);

        double h = 0.1; //Starting step size for integration
        double x = 0.0; //stating value
        double xn = Global.modelSim.getRunTime() + Global.modelSim.getRecordInterval(); //end point for integration

        // one record interval at a time, handing on y, so that each record time starts a step, where Derivn1
        // records it; from the first record time at or past the run time, the last piece goes on to xn
        double interval = Global.modelSim.getRecordInterval();
        int last = (int) Math.ceil(Global.modelSim.getRunTime() / interval - 1.0E-6);
        double[] y = Global.modelSim.getArrayY();
        for (int k = 1; x < xn; k++) {
            double end = k < last ? x + interval : k == last ? Math.max(x + interval, Global.modelSim.getRunTime()) : xn;
            y = RungeKutta.cashKarp(Global.dn, x, y, end, h, 0.00000000001, 0.000001, 1000000000);
            x = end;
        }
        Global.modelSim.n = y;

        // unlock the Model
        Global.setLock(false);
    }

}
