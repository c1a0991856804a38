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

        Global.modelSim.n = RungeKutta.cashKarpByInterval(Global.dn, x, Global.modelSim.getArrayY(), xn,
                Global.modelSim.getRunTime(), Global.modelSim.getRecordInterval(), h, 0.00000000001, 0.000001, 1000000000);

        // unlock the Model
        Global.setLock(false);
    }

}
