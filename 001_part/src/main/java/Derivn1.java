class Derivn1 implements DerivnFunction {

    @Override
    public double[] derivn(double x, double[] y, int rkStep) {

        //in this outer code block you can get and set the default parameter values in the model
        double sd = Global.modelSim.getSD();        // surface layer depth
        double dd = Global.modelSim.getDD();        // deep layer depth
        double TVOL = Global.modelSim.getTVOL();    // total volume
        double Tarea = Global.modelSim.getTAREA();  // total area
        double k = Global.modelSim.getK();          // mixing rate
        double sr = Global.modelSim.getSR();        // Phosphorus Recycling Proportion
        double sf = Global.modelSim.getSF();        // Flux to Sediments Proportion
        double dr = Global.modelSim.getDR();        // Deep Recycling Proportion
        double rp = Global.modelSim.getRP();        // River Input Flux
        double mu_o = Global.modelSim.getMU_o();    // Ocean Algae Maximum Growth Rate
        double kp = Global.modelSim.getKP();        // Ocean Algae Phosphorus Half Saturation Value
        double m = Global.modelSim.getM();          // Ocean Algae Mortality

        double[] dydx = new double[y.length];
        //here are local copies of y
        double o = y[0];
        double ps = y[1];
        double pd = y[2];

        //this set of code will be applied to the random scenario
        //each int will represent a different random scenario for the outputs
        if (Global.modelGui.getRandomScen() == true) {
            //ints are named different scenarios
            //switch on/off different parameters at different times
            int studentNum = Global.modelGui.getStudentId();
            //scale factors may be different as well
            //scen 1
            if (x > 200000 && x < 400000) {
                switch (studentNum) {
                    case 0:
                        k = k * 2.0;
                        break;
                    case 1:
                        k = k * 2.0;
                        break;
                    case 2:
                        k = k * 0.5;
                         break;
                    case 3:
                        k = k * 0.5;
                        break;
                    case 4:
                        k = k * 2.0;
                        break;
                    case 5:
                        k = k * 0.5;
                        break;
                    case 6:
                        k = k * 2.0;
                        break;
                    case 7:
                        k = k * 2.0;
                        break;
                    case 8:
                        k = k * 0.5;
                        break;
                    case 9:
                        k = k * 0.5;
                        break;
                    default:
                        System.out.println("Error in Random Scenario");
                            break;
                }
                //scen 2
            } else if (x > 600000 && x < 800000 ) {
                switch (studentNum) {
                    case 0:
                        rp = rp * 0.5;
                        break;
                    case 1:
                        rp = rp * 2.0;
                        break;
                    case 2:
                        rp = rp * 0.5;
                         break;
                    case 3:
                        rp = rp * 0.5;
                        break;
                    case 4:
                        rp = rp * 0.5;
                        break;
                    case 5:
                        rp = rp * 0.5;
                        break;
                    case 6:
                        rp = rp * 2.0;
                        break;
                    case 7:
                        rp = rp * 2.0;
                        break;
                    case 8:
                        rp = rp * 2.0;
                        break;
                    case 9:
                        rp = rp * 2.0;
                        break;
                    default:
                        System.out.println("Error in Random Scenario");
                            break;
                }
                //scen 3
            } else if (x > 1000000 && x < 1200000) {
                switch (studentNum) {
                    case 0:
                        sf = sf * 0.5;
                        break;
                    case 1:
                        sf = sf * 2.0;
                        break;
                    case 2:
                        dr = dr * 2.0;
                        break;
                    case 3:
                        sf = sf * 0.5;
                        break;
                    case 4:
                        dr = dr * 0.5;
                        break;
                    case 5:
                        sf = sf * 0.5;
                        break;
                    case 6:
                        sf = sf * 0.5;
                        break;
                    case 7:
                        dr = dr * 2.0;
                        break;
                    case 8:
                        dr = dr * 2.0;
                        break;
                    case 9:
                        dr = dr * 0.5;
                        break;
                    default:
                        System.out.println("Error in Random Scenario");
                            break;
                    }
                    sr = 1 - dr - sf;

                    //scen 4
            } else if (x > 1400000 && x < 1600000) {
                switch (studentNum) {
                    case 0:
                        dr = dr * 2.0;
                        break;
                    case 1:
                        dr = dr * 0.5;
                        break;
                    case 2:
                        sf = sf * 2.0;
                        break;
                    case 3:
                        dr = dr * 2.0;
                        break;
                    case 4:
                        sf = sf * 2.0;
                        break;
                    case 5:
                        dr = dr * 2.0;
                        break;
                    case 6:
                        dr = dr * 0.5;
                        break;
                    case 7:
                        sf = sf * 2.0;
                        break;
                    case 8:
                        sf = sf * 0.5;
                        break;
                    case 9:
                        sf = sf * 2.0;
                        break;
                    default:
                        System.out.println("Error in Random Scenario");
                            break;
                }
                sr = 1 - dr - sf;
            }
        }

        //locally used variables
        double kf = 1.e-9;

        //very small threshold below which algae are not lost to mortality
        double o_thresh = kf / 1000;
        double plim = ps / (ps + kp);
        double o_lim = plim;
        //makes ocean algae growth rate
        double o_growth = mu_o * o_lim * o;
        //makes ocean algae mortality rate scale with algae biomass
        double mort_o = m * ((o - o_thresh) / (o - o_thresh + kf)) * (o - o_thresh);
        //turn off growth rate (comet) if switched on
        if (Global.modelGui.getComet() == true) {
            if (x > 50000 && x < 100000) {
                o_growth = 0.0;
                mort_o = m * ((o - o_thresh) / (o - o_thresh + kf)) * (o - o_thresh);
            }
        }
        //river input flux
        //allows for follmi data river input instead of single value read in from model
        double new_rp;
        //apply follmi data
        if (Global.modelGui.getFollmi() == true) {
            //calc the new value
            double rx = x / Global.modelGui.getSpeedFollmi();
            //index of the data point before rx
            int ix = (int) Math.floor(rx);
            //use the remainder in the calcs later on
            double dx = rx - Math.floor(rx);
            if (ix < 1000) {
                double old_follmi = Global.modelSim.follmiData[ix];
                double new_follmi = Global.modelSim.follmiData[ix + 1];

                //linear interpolation between neighbouring data points
                new_rp = ((1 - dx) * old_follmi + (dx * new_follmi));

            } else {
                //use the last value in the array again
                new_rp = Global.modelSim.follmiData[1000];
            }
        } else {
            new_rp = rp;
        }
        //this is where you can play with the differential equations for each variable

        //(1) change in algae biomass = algae growth - mortality;
        double t1 = o_growth;
        double t2 = mort_o;
        dydx[0] = t1 - t2;

        //(2) change in surface phosphate = algae growth + individual flux values
        double t3 = mu_o * o_lim * o;
        double t4 = mort_o * sr;
        double t5 = k * (pd - ps) / sd;
        double t6 = new_rp / sd;
        dydx[1] = -t1 + t4 + t5 + t6;

        //(3) change in deep phosphate = deep remineralisation - mixing
        double t7 = mort_o * dr * (sd / dd);
        double t8 = k * (pd - ps) / dd;
        dydx[2] = t7 - t8;

        if (rkStep == 1) {
            //rkStep == 1 means that a step has been completed by rk4 model
            if (x >= Global.modelSim.getTimecounter()) {
                //record values with this block

                // fluxes are calculated for record using data from the y values

                //use sd in metres, to compliment rp
                double sdTarea = Global.modelSim.getSD() * Global.modelSim.getTAREA() / 1.e12;
                //need to look into following calc in more depth
                double f01 = t1 * sdTarea * 106.0 * 12.0 / 1000;

                // river input of phosphate into the surface
                double f02 = new_rp * Tarea;

                // sediment flux of phosphate from the surface
                double f03 = mort_o * sf * sdTarea;

                // surface remineralisation of phosphate
                double f04 = mort_o * sr * sdTarea;

                // deep remineralisation of phosphate
                double f05 = mort_o * dr * sdTarea;

                // water column mixing flux of phosphate
                double f06 = k * (pd - ps) / sd;

                // export production (primary production not recycled in the surface)
                double f10 = f01 * (1.0 - sr);

                // algal phosphorus growth
                double f11 = o_growth * sdTarea;

                //River input Flux for recording
                double f15 = new_rp * Tarea / 1.e12;
                //mixing flux of phosphate between the deep and surface layers for recording
                double f16 = k * (pd - ps) * Tarea / 1.e12;

                //correct to days for final model output
                double time = x / 1000;

                Global.seriesA.add(time, y[0] * 1000000);
                Global.seriesSP.add(time, y[1] * 1000);
                Global.seriesDP.add(time, y[2] * 1000);
                //flux series
                Global.seriesFD01.add(time, f11);
                Global.seriesFD02.add(time, f04);
                Global.seriesFD03.add(time, f05);
                Global.seriesFD04.add(time, f03);
                Global.seriesFD05.add(time, f15);
                Global.seriesFD06.add(time, f16);
                Global.seriesFD07.add(time, f01);
                Global.seriesFD08.add(time, f10);
                Global.seriesFD09.add(time, f03);
                //advance the next recording time
                Global.modelSim.setTimecounter(Global.modelSim.getTimecounter() + Global.modelSim.getRecordInterval());
            }
        }
        return dydx;
    }
}
