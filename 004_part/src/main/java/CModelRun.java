/**
 *Executes the runge kutta cashkarp algoritm
 * provides 'numerical integration' of the ordinary diffential equations and
 * pre and post simumation mass balace checks 
 *
 **/
public class CModelRun implements Runnable
{   
     
    /**
     * Runs the simulation, checks the mass balances and prints the final state variable values
     */
    public void run()
    {
        
        
        Global.setLock(true);
                   
        Global.setRunCount(Global.getRunCount()+1);
        // modelSim is cleared and then Global.copy() runs, and every later step dereferences
        // Global.modelSim, so the copy step has to leave it set or preProcess fails with a
        // NullPointerException.
        Global.modelSim=null;
        Global.copy();
        // preProcess must come before preMBCheck because the starting totals read the scaled state
        // and the scaled AV and OA that preProcess writes.
        preProcess();
        preMBCheck();
        
        double h=0.1; //Starting step size for integration
        double x= 0.0; //stating  value
        // The end point is one record interval past the run time, e.g. a run time of 100 and an
        // interval of 10 give xn = 110, with integration starting from x = 0.
        double xn=Global.modelSim.getRunTime()+Global.modelSim.getRecordInterval(); //end point for integration
               
        // The integrator receives Global.dn, the start state from getArrayY(), the span, run time
        // and record interval, the first step h and three further numeric settings; its returned
        // array becomes modelSim.n, which postMBCheck and the printout below read as the end
        // state.
        Global.modelSim.n = RungeKutta.cashKarpByInterval(Global.dn,x,Global.modelSim.getArrayY(),xn,
                Global.modelSim.getRunTime(),Global.modelSim.getRecordInterval(),h,0.00000000001,0.000001,1000000000);
        
        // postMBCheck only prints its findings, so the final values below are printed whether or
        // not a check fails.
        postMBCheck();
       
        // Run time is divided by 1000 for the ky heading, e.g. 5000 prints as 5.0 ky.
        double  timeky = Global.modelSim.getRunTime()/1000;
        System.out.println("State variable values at "+timeky+" ky");
        // Algae and the three phosphate pools are multiplied by 1000000 and 1000, reversing the
        // division done in preProcess; entries 6 to 15 print as stored, since preProcess copied
        // them unscaled.
        System.out.println("Algae " + "\t\t\t" +1000000*Global.modelSim.n[0]+ "");
        System.out.println("Surface Phosphate " + "\t" +1000*Global.modelSim.n[1]+ "");
        System.out.println("Middle Phosphate " + "\t" +1000*Global.modelSim.n[2]+ "");
        System.out.println("Deep Phosphate " + "\t\t" +1000*Global.modelSim.n[3]+ "");
        System.out.println("Algae C12 " + "\t\t" +1000*Global.modelSim.n[4]+ "");
        System.out.println("Algae C13 " + "\t\t" +1000*Global.modelSim.n[5]+ "");
        System.out.println("Surface C12 " + "\t\t" +Global.modelSim.n[6]+ "");
        System.out.println("Surface C13 " + "\t\t" +Global.modelSim.n[7]+ "");
        System.out.println("Surface alk " + "\t\t" +Global.modelSim.n[8]+ "");
        System.out.println("Middle C12 " + "\t\t" +Global.modelSim.n[9]+ "");
        System.out.println("Middle C13 " + "\t\t" +Global.modelSim.n[10]+ "");
        System.out.println("Middle alk " + "\t\t" +Global.modelSim.n[11]+ "");
        System.out.println("Deep C12 " + "\t\t" +Global.modelSim.n[12]+ "");
        System.out.println("Deep C13 " + "\t\t" +Global.modelSim.n[13]+ "");
        System.out.println("Deep alk " + "\t\t" +Global.modelSim.n[14]+ "");
        System.out.println("Atm. C12 " + "\t\t" +Global.modelSim.n[15]+ "");
        
        // The file counter advances once per completed run, after the printout and before the lock
        // is released.
        Global.setFileCount( Global.getFileCount()+1);
        
        // unlock the Model
        Global.setLock(false);
        
        
    }
    
    /**
     * Records starting totals of phosphate, C12, C13, summed carbon, alkalinity and particulate
     * carbon in modelSim fields, which postMBCheck later compares with the end state.
     */
    private void preMBCheck()
    {
        double SD = Global.modelSim.getSD();
        double MD = Global.modelSim.getMD();
        double DD = Global.modelSim.getDD();
        double AV = Global.modelSim.getAV();
        double OA = Global.modelSim.getOA();
        double NP_ORG = Global.modelSim.getNP_ORG();
        // Each pool is weighted by SD, MD or DD for its layer; for example y[0]=0.001, y[1]=0.002,
        // y[2]=0.003, y[3]=0.004 with SD=10, MD=20, DD=30 give P_0 = 0.03 + 0.06 + 0.12 = 0.21.
        double[] y = Global.modelSim.getArrayY();

        //There is no calcite, volume of water is proportional to surface area (though a small amount is diverted to dissolution)

        //total phosphate
        Global.modelSim.P_0 = (y[0] + y[1]) * SD + y[2] * MD + y[3] * DD;
        //total carbon
        Global.modelSim.C12_0 = (y[4]+y[6])*SD + y[9]*MD + y[12]*DD +y[15]*AV/OA/1000000;
        // The C13 total mirrors C12 using the other index of each pair, and its atmospheric term
        // scales y[16] by AV/OA/1000000 just as y[15] is scaled for C12.
        Global.modelSim.C13_0 = (y[5]+y[7])*SD + y[10]*MD + y[13]*DD +y[16]*AV/OA/1000000;
        // C_0 is the sum of both isotope totals and is used only in the carbon line of
        // postMBCheck's detailed printout.
        Global.modelSim.C_0 = Global.modelSim.C12_0+Global.modelSim.C13_0;
        //total alkalinity
        Global.modelSim.A_0 =
            -y[0]*NP_ORG*SD
            +y[8]*SD
            +y[11]*MD
            +y[14]*DD;
        
        //POC
        Global.modelSim.POC_0 = (y[4]+y[5])*SD;
        
    }
        
    /**
     * Function that does the mass balance checks and outputs the results 
     * to the screen
     */
    private void postMBCheck()
    {
        
        double SD = Global.modelSim.getSD();
        double MD = Global.modelSim.getMD();
        double DD = Global.modelSim.getDD();
        double AV = Global.modelSim.getAV();
        double OA = Global.modelSim.getOA();
        double NP_ORG = Global.modelSim.getNP_ORG();
        double[] y = Global.modelSim.n; // the end state; getArrayY() still holds the start

        //There is no calcite, volume of water is proportional to surface area (though a small amount is diverted to dissolution)

        double pend = (y[0] + y[1])*SD + y[2]*MD + y[3]*DD;
        // These end totals repeat the formulas of preMBCheck term for term, so a change to a
        // formula there has to be made here too or the checks report differences that are not
        // real.
        double c12end = (y[4]+y[6])*SD + y[9]*MD + y[12]*DD +y[15]*AV/OA/1000000;
        double c13end = (y[5]+y[7])*SD + y[10]*MD + y[13]*DD +y[16]*AV/OA/1000000;
        double cend = c12end + c13end;
        double aend = -NP_ORG*y[0]*SD
            +y[8]*SD
            +y[11]*MD
            +y[14]*DD;
         double pocend = (y[4]+y[5])*SD;
        // Both calcite totals are fixed at zero, so caldiff reduces to the absolute value of
        // y[28].
        double cal_0=0.0;
        double calend=0.0;
         
        // Each difference is |start total + accumulated term − end total|, with y[24] to y[29] as
        // the accumulated terms for P, C12, C13, alkalinity, calcite and POC. For example P_0=5,
        // y[24]=0.2 and pend=5.1 give pdiff=0.1: under the 1 that triggers the detailed printout,
        // but over the 0.05 that flags P below.
        double pdiff=Math.abs(Global.modelSim.P_0 + y[24] - pend );
        double c12diff=Math.abs(Global.modelSim.C12_0 + y[25] - c12end );
        double c13diff=Math.abs(Global.modelSim.C13_0 + y[26] - c13end );
        // cdiff adds the two absolute isotope differences instead of differencing summed carbon,
        // so opposite errors in C12 and C13 do not cancel out.
        double cdiff=c12diff + c13diff;
        double adiff=Math.abs(Global.modelSim.A_0 + y[27] - aend );
        double caldiff=Math.abs(cal_0 + y[28] - calend );
        double pocdiff=Math.abs(Global.modelSim.POC_0 + y[29] - pocend );

        // Any difference above 1 prints, for each quantity, the start plus accumulated value, the
        // end value and the difference; this block is independent of the 0.05 messages that
        // follow.
        if ( (pdiff > 1) ||
            (c12diff >1 ) ||
            (c13diff > 1) ||
            (adiff > 1) ||
            (caldiff > 1) ||
            (pocdiff > 1))
        {
            System.out.println("error \n Conservation of Mass Check");
            System.out.println("Phosphate : " + (Global.modelSim.P_0 + y[24]) + " " 
                               + pend + " " + pdiff);
            System.out.println("Carbon :  " + (Global.modelSim.C_0 + y[25]+ y[26]) + " " 
                            + cend + " " + cdiff);
            System.out.println("C12 :   " + (Global.modelSim.C12_0 + y[25]) + " " 
                            + c12end + " " + c12diff);
            System.out.println("C13 :   " + (Global.modelSim.C13_0 + y[26]) + " " 
                            + c13end + " " + c13diff);
            System.out.println("Alkalinity :  " + (Global.modelSim.A_0 + y[27]) + " " 
                               + aend + " " + adiff);
            System.out.println("POC :  " + (Global.modelSim.POC_0 + y[29]) + " " + pocend +" "+ pocdiff);
            
        }

        
        // Only the first quantity over 0.05 is reported, tested in the order P, C, C12, C13,
        // alkalinity, CaCO3, POC; the pass message appears only when all seven differences are at
        // most 0.05.
        if (pdiff > 0.05)
        {
            System.out.println ("mass balance problem encountered in P");
        }
        else if (cdiff > 0.05)
        {
            System.out.println ("mass balance problem encountered in C");
        }
        else if (c12diff > 0.05)
        {
            System.out.println ("mass balance problem encountered in C12");
        }
        else if (c13diff > 0.05)
        {
            System.out.println ("mass balance problem encountered in C13");
        }
        else if (adiff > 0.05)
        {
            System.out.println ("mass balance problem encountered in Alkalinity");
        }
        else if (caldiff > 0.05)
        {
            System.out.println ("mass balance problem encountered in CaCo3");
        }
        else if (pocdiff > 0.05)
        {
            System.out.println ("mass balance problem encountered in POC");
        }
        else
        {
            System.out.println ("mass balance checks passed successfully");
        }
    }
   
    /**
     * Assigned pre-processed values (such as scaling) to the reduced model, from the Gui.
     */
    private void preProcess()
    {
        // Entries 0 to 5 are scaled below and each index from 6 to Global.nequ − 1 is copied
        // unchanged; with Global.nequ at 6 or less the loop copies nothing.
        int end = Global.nequ;
        // Algae and algal carbon are divided by 1000000 and the phosphates by 1000, e.g. a GUI
        // algae value of 2.5 is stored as 0.0000025.
        Global.modelSim.setY(0, Global.modelGui.getY(0)/1000000);  // algae
        Global.modelSim.setY(1, Global.modelGui.getY(1)/1000);  // SP
        Global.modelSim.setY(2, Global.modelGui.getY(2)/1000);  // MP
        Global.modelSim.setY(3, Global.modelGui.getY(3)/1000);  // DP
        Global.modelSim.setY(4, Global.modelGui.getY(4)/1000000);  // Algal C12
        Global.modelSim.setY(5, Global.modelGui.getY(5)/1000000);  // Algal C13                
        
        for (int i=6;i<end;i++)  // use GUI number
        {
        Global.modelSim.setY(i, Global.modelGui.getY(i));
        }

        // Multiplying by 365 turns a per-day rate into a per-year one, e.g. 0.1 becomes 36.5.
        Global.modelSim.setM(Global.modelGui.getM()*365);                              //1/d -> 1/y
        Global.modelSim.setMUMAX(Global.modelGui.getMUMAX()*365);                      //1/d -> 1/y   
        Global.modelSim.setKSM(Global.modelGui.getKSM()*365);                          //1/d -> 1/y
        // DRC and DRP take what remains of 1 after three GUI values, e.g. 0.2, 0.3 and 0.1 leave
        // 0.4; inputs summing above 1 give a negative result.
        Global.modelSim.setDRC(1-Global.modelGui.getSRC() - Global.modelGui.getMRC()- Global.modelGui.getSFC() );                  //Drc
        Global.modelSim.setDRP(1-Global.modelGui.getSRP() - Global.modelGui.getMRP()- Global.modelGui.getSFP() );                  //Drp
        // PR is RR × (1 − SRC) / (1 − SD_CAL), e.g. RR=2, SRC=0.2, SD_CAL=0.5 give 3.2; an SD_CAL
        // of exactly 1 divides by zero, which in double arithmetic yields infinity or NaN rather
        // than an exception.
        Global.modelSim.setPR(Global.modelGui.getRR()*(1-Global.modelGui.getSRC())/(1-Global.modelGui.getSD_CAL()));        //1/y
        Global.modelSim.setCALIONCON(Global.modelGui.getCALIONCON()/1000);           // umol Ca+ /g -> mol Ca/kg
        Global.modelSim.setPO4H(Global.modelGui.getPO4H()/1000);                       // umol po4/g -> mol po4/g                 

        // In Java 10E17 is 10 × 10^17, i.e. 10^18, and 10E11 below is 10^12; the mass balance
        // checks divide by the scaled OA, so a GUI OA of zero makes their atmospheric terms
        // non-finite.
        Global.modelSim.setAV(Global.modelGui.getAV()*10E17); //  km3
        Global.modelSim.setOA(Global.modelGui.getOA()*10E11);

        Global.modelSim.setTimecounter(0);        
        
        
        // Run time and record interval are copied unscaled, and run() reads them back to set the
        // integration end point.
        Global.modelSim.setRunTime(Global.modelGui.getRunTime());
        Global.modelSim.setRecordInterval(Global.modelGui.getRecordInterval());  
        
    }

}
