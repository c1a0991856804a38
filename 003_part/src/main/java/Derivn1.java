// calculates derivative and records results in time series arrays

class Derivn1 implements DerivnFunction {

	//******************************************************************
	// Calculates derivative for Runge-Kutta calculation
	//******************************************************************
	public double[] derivn(double x, double[] y, int rkStep) {

		// y = values
		// ts: surface temperature
		// tm: mixed layer temperature (Kelvin)
		// td: deep ocean temperature (Kelvin)
		// ta: atmospheric temperature (Kelvin)
		// ni: internal energy of the oceans
		double[] dydx = new double[y.length];
 
		//x: time
		// dydx = derivatives
		
		double ts = y[0];
		double tm = y[1];
		double td = y[2];
		double ta = y[3];
		double ni = y[4];
				
		
		//Depth of land(ocean) surface layer
		double SD = Global.modelSim.getSD();

		//Depth of mixed layer
		double MD = Global.modelSim.getMD();

		//Depth of deep ocean
		double DD = Global.modelSim.getDD();
				
		//Exchange coefficient between 'MD' and 'DD' layers
		double KMD = Global.modelSim.getKMD();
				
		//Exchange coefficient between 'SD' and 'MD' layers
		double KSM = Global.modelSim.getKSM();

		//Specific latent heat of vaporization for water (J/kg)
		double LAMBDA = Global.modelSim.getLAMBDA();
				
		//Solar constant (W/m2)
		double S = Global.modelSim.getS();
				 
		//Heat capacity of water (J/kg)
		double CW = Global.modelSim.getCW();

		//Heat capacity of air (J/kg)
		double CA = Global.modelSim.getCA();
		
		//Greenhouse warming parameter (repesents increases in greenhouse
		// gas concentrations (oC)
		double G = Global.modelSim.getG();

		
		//Stefan-Boltzman constant
		double SB = 5.6704E-8;
		
		//Area of the ocean (m2)
		double OA = Global.modelSim.getOA();
		//Area of the land (m2)
		double LA = Global.modelSim.getLA();
		
		//Mass of air in the atmosphere (kg)
		double AV = Global.modelSim.getAV();
		
		
		//Total area of land and ocean surface
		double EA = OA + LA;
		
		//Overall albedo (starting values, may be recalculated)
		double ALBA = Global.modelSim.getALBA();
		double ALBC = Global.modelSim.getALBC();
		double ALBL = Global.modelSim.getALBL();
		double ALBO = Global.modelSim.getALBO();
		// The area-weighted surface albedo needs EA to be nonzero.
		double ALBS = (LA * ALBL + OA * ALBO) / EA;
		
		//Model possible future increases in the Sun's solar output.
		if (Global.modelSim.getFYSun()) {
			// For example, x = 46000 gives xbillion = 4.6 and S = 1370, while x = 0 gives S = 1370
			// / 1.4 ≈ 978.6.
			double xbillion = x / 1e4;
			S = 1.37e3 / (1 + 0.4 * (1 - xbillion / 4.6));
		}
		
		if (Global.modelSim.getGW()) {
		}
		
		if (Global.modelSim.getDIM()) {
		}
		
		//Volcanic eruption: SO2 load set by the explosivity index halves every
		//time unit after the eruption (none before it) and raises the atmospheric albedo
		if (Global.modelSim.getVolcano()) {
			double texplode = 5.0;
			// For example, VEI 4 at x = 7 gives so2 = 1e4 * 0.5^2 = 2500, so ALBA ≈ 1 - (1 -
			// 1e-8)^10000 ≈ 1e-4.
			double so2 = x < texplode ? 0.0 : Math.pow(10.0, Global.modelSim.getVEI()) * Math.pow(0.5, x - texplode);
			double K1 = Math.pow(10.0, -8.0);
			double K2 = 4.0;
			ALBA = 1.0 - Math.pow(1.0 - K1, K2 * so2);
		}
		
		//Convert per-second quantities to per-year (seconds in a year)
		double tc = 3600 * 24 * 365.25;
		S = S * tc;
		SB = SB * tc;
		LAMBDA = LAMBDA * tc;
		// G is a temperature offset subtracted from te, so it is not scaled by tc.
		G = Global.modelSim.getG();
		
		//Effective temperature: area-weighted mean of the air temperature over land and the surface temperature over the ocean
		double te = (LA * ta + OA * ts) / EA;
				
		//Calculate radiation and through layers
		double rad_in  = (S / 4) * (1 - ALBC - ALBA) * (1 - ALBS);  // Radiation in
		double rad_out = SB * Math.pow(te - G, 4);  //Radiation out (greenhouse warming reduces this)
		// A positive q warms the surface (t6) and cools the air (t12).
		double q = LAMBDA * (ta - ts); //Net latent heat transfer between the land and sea below, and the atmosphere above.
				
		//Derivative functions
		//derivative of land surface temperature
		double t5 = (rad_in - rad_out) / (CW * SD);
		double t6 = q / (CW * SD);
		double t7 = KSM * (ts - tm) * (1 / SD);
		// The dydx indices must follow the same order as y.
		dydx[0] = t5 + t6 - t7;
		
		
		//derivative of mixed layer temperature
		double t8 = KSM * (ts - tm) * (1 / (MD));
		double t9 = KMD * (tm - td) * (1 / MD);
		dydx[1] = t8 - t9;
		
		
		//derivative of deep ocean temperature
		double t10 = KMD * (tm - td) * (1 / (DD));
		dydx[2] = t10;
		
		
		//derivative: air temperature
		double t11 = (rad_in - rad_out) / (CA * AV);
		double t12 = q * OA / (CA * AV);
		dydx[3] = t11 - t12;
		
		
		
		//derivative: internal energy
		double t13 = (rad_in - rad_out) * EA;
		dydx[4] = t13;
		
		
		
		//store values in time series if this is called by RK loop 1
		if ( rkStep == 1) {
			// Points are recorded only on RK stage 1, so the intermediate Runge-Kutta stages never
			// add samples, and only once x reaches the time counter.
			if (x >= Global.modelSim.getTimecounter()) {
				double time = x / 1e3;
				// Kelvin is converted to Celsius for the series.
				Global.seriesTS.add(time, ts - 273.15);
				Global.seriesTM.add(time, tm - 273.15);
				Global.seriesTD.add(time, td - 273.15);
				Global.seriesTA.add(time, ta - 273.15);
				Global.seriesTE.add(time, te - 273.15);
				// Per-year fluxes are divided by tc to report them per second again.
				Global.seriesRADIN.add(time, rad_in / tc);
				Global.seriesRADOUT.add(time, rad_out / tc);
				Global.seriesNETRAD.add(time, (rad_in - rad_out) / tc);
				Global.seriesG.add(time, G);
				Global.seriesQ.add(time, q / tc);
				Global.seriesALBS.add(time, ALBS);
				Global.seriesALBA.add(time, ALBA);
				Global.seriesS.add(time, S / tc);
				
				Global.seriesSplanet.add(time, (S / 4) / tc);
				Global.seriesTRSunlight.add(time, ((S / 4) - rad_in) / tc);
				Global.seriesBBRadSurface.add(time, (SB * Math.pow(te,4))/tc);
				
				// Advancing the counter by the record interval spaces the samples; without it,
				// every stage-1 call after the first sample would record.
				Global.modelSim.setTimecounter(Global.modelSim.getTimecounter() + Global.modelSim.getRecordInterval());
				Global.modelSim.setModelTime(x);
			}	
		}
		
		// return values
		return dydx;

	} // method derivn

}
