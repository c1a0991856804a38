public class PModelRun implements Runnable
{
    /**
     * Runnable - solves equations
     */
    public void run()
    {
        // Set up time points
        double h = 0.1;
        double x0 = 0;

        // LOCK OTHER USE
        Global.setLock( true );

        // Increment model run counter
        Global.setRunCount( Global.getRunCount() + 1 );

        //Load data into simulation object from class ModelGui
        //change units
        // y0    =  µmol[P] * 10^-6
        // y1    =  mmol[P] * 10^-3
        // y2    =  mmol[P] * 10^-3
        // MU_o = mol P.y^-1.m^-3
        // m      = 1.y^1
        // SD(deep sea depth) = m
        // DD (upwelling depth) = m
        // TVOL(total ocean volume) = m^3
        // TAREA(total ocean area) = 10^12 * m²
        // K      dimensionless
        // SR     mol P.y^-1.m^-3
        // SF     mol P.y^-1.m^-3
        // RP(Phospate concentration in upwelling) = mmol[P] * (10^-3)
        // KP(Phospate concentration in mixing) = mmol[P] * (10^-3)
        Global.modelSim.setY0( Global.modelGui.getY0() / 1.0E6 );
        Global.modelSim.setY1( Global.modelGui.getY1() / 1.0E3 );
        Global.modelSim.setY2( Global.modelGui.getY2() / 1.0E3 );
        Global.modelSim.setMU_o( Global.modelGui.getMU_O() * 365.0 );
        Global.modelSim.setM( Global.modelGui.getM() * 365.0 );
        Global.modelSim.setSD( Global.modelGui.getSD() );
        Global.modelSim.setDD( Global.modelGui.getDD() );
        Global.modelSim.setTVOL( Global.modelGui.getTVOL() );
        Global.modelSim.setTAREA( Global.modelGui.getTAREA() * 1.0E12 );
        Global.modelSim.setK( Global.modelGui.getK() );
        Global.modelSim.setSR( Global.modelGui.getSR() );
        Global.modelSim.setSF( Global.modelGui.getSF() );
        Global.modelSim.setRP( Global.modelGui.getRP() / 1.0E3 );
        Global.modelSim.setKP( Global.modelGui.getKP() / 1.0E3 );
        Global.modelSim.setTimecounter( 0.0 );

        //load run settings into simulation object
        // runtime in ky
        Global.modelSim.setRunTime( Global.modelGui.getRunTime() * 1.0E3 );
        Global.modelSim.setRecordInterval( Global.modelGui.getRecordInterval() );

        // Send Y value and runtime to cashKarp methods
        double xn = Global.modelSim.getRunTime() + Global.modelSim.getRecordInterval();

        // Declare cashKarp and return array of results
        Global.modelSim.n = RungeKutta.cashKarpByInterval( Global.dn, x0,
                                                           Global.modelSim.getArrayY(),
                                                           xn, Global.modelSim.getRunTime(),
                                                           Global.modelSim.getRecordInterval(),
                                                           h, 1.0E-11, 1.0E-6, 1000000000 );

        // UNLOCK OTHER USE
        Global.setLock( false );
    }
}
