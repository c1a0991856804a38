/**
 * Derivn1 contains the set of differential equations which determine the algal/nitrogen fixer 
 * growth, reminerlisation/transport of biogenic material and nitrogen/phosphorus concentrations within 
 * the two boxes. Also uses the Follmi data to set riverine phosphorus input to the surface ocean. 
 * The derivn() method records the fluxes of the equations to the graph series.
 *
 **/
class Derivn1 implements DerivnFunction{

      /**
 	 * This function contains the set of differential equations that are solved at each time-step
 	 * using fourth order Runge-Kutta.
 	 * @param n the current time value
 	 * @param y variables; array of dimension [6], containing the concentrations of algae, nitrogen fixers and nutrients
 	 * @param rk4_step the current rk4 step, which determines if some values should be recorded or not
 	 * @return dydx the array of derivatives
 	 */
 	
      public double[] derivn(double n, double y[],int rk4_step)  
      {   
        	double mu_o, mu_nf, rn,k;
	        double sr, dr, sf, sd, dd, m, kp, kf;
	        double o,nf, ps, pd, ns, nd;
	        double kn, dns, dnd;
	        double o_thresh, nf_thresh;
	        double rp;
	        double rorg, dn, an;
	  	
	        // Converts per-volume rates in the surface box into whole-ocean fluxes for the graphs;
	        // it is read once per call, so parameter changes take effect on the next call.
	        double sdTarea=Global.modelSim.getSD()* Global.modelSim.getTAREA()/1.0e12;
	        //local vars are used to calculate the rates for the graphs
	
	        double[] dydx=new double[y.length];

	        double F00,F01,F02,F03,F04,F05,F06,F07,F08,F09,F10,F11,F12,F13,F14,F15,F16,F17,F18,F19,F20,F21,F22,F23,F24;
       
	        sd = Global.modelSim.getSD();
	        dd=Global.modelSim.getDD();
	        k=Global.modelSim.getK();
	        sr=Global.modelSim.getSR();
	        sf=Global.modelSim.getSF();
	        dr=Global.modelSim.getDR();
	        rp=Global.modelSim.getRP();
	        mu_o=Global.modelSim.getMU_o();
	        kp=Global.modelSim.getKP();
	        m=Global.modelSim.getM();
	        mu_nf=Global.modelSim.getMU_NF();
	        rorg=Global.modelSim.getRORG();
	        rn=Global.modelSim.getRN();
	        an=Global.modelSim.getAN();
	        dn=Global.modelSim.getDN();
	        dns=Global.modelSim.getDNS();
	        kn=Global.modelSim.getKN();
        
	        // The denitrification share not taken in the surface box is taken in the deep box; a
	        // dns outside 0..1 makes one share negative.
	        dnd = 1.0 - dns;
	        
	        if(Global.modelGui.getRandomScen())
	        {
		        // Only ids 0 to 9 have a scenario; any other id prints an error on every call
		        // inside a window and leaves the parameters unchanged.
		        int studentNo = Global.modelGui.getStudentId();
		        // Window bounds are exclusive; a parameter changed here lasts only for this call
		        // and reverts once n leaves the window.
		        if(n>200000.0 && n<400000.0 )
		        {
			        switch(studentNo)
			        {
			        	case 0: rn*=2.0;break;
			        	// When Follmi data is on, rp is overwritten further down, so rp scenarios
			        	// only show with manual river input.
			        	case 1: rp*=2.0;break;
			        	case 2: k*=2.0;break;
			        	case 3: dn*=0.5;break;
			        	case 4: rn*=2.0;break;
			        	case 5: rp*=0.5;break;
			        	case 6: k*=2.0;break;
			        	case 7: dn*=0.5;break;
			        	case 8: rn*=0.5;break;
			        	case 9: rp*=0.5;break;
			        	default: System.out.println("Error in Random Scenario");
			        }			        	
		        }
		        else if(n>600000.0 && n<800000.0)
		        {
			        switch(studentNo)
			        {
			        	case 0: rp*=0.5;break;
			        	case 1: k*=2.0;break;
			        	case 2: dn*=0.5;break;
			        	case 3: rn*=2.0;break;
			        	case 4: rp*=0.5;break;
			        	case 5: k*=0.5;break;
			        	case 6: dn*=2.0;break;
			        	case 7: rn*=2.0;break;				        	
			        	case 8: rp*=2.0;break;				        	
			        	case 9: k*=2.0;break;
			        	default: System.out.println("Error in Random Scenario");
			        }
		        }
		        else if(n>1000000.0 && n<1200000.0) {
			        switch(studentNo) {
			        	case 0: k*=2.0;break;
			        	case 1: dn*=0.5;break;
			        	case 2: rn*=2.0;break;
			        	case 3: rp*=2.0;break;
			        	case 4: k*=0.5;break;
			        	case 5: dn*=2.0;break;
			        	case 6: rn*=0.5;break;
			        	case 7: rp*=2.0;break;
			        	case 8: k*=0.5;break;
			        	case 9: dn*=2.0;break;
			        	default: System.out.println("Error in Random Scenario");
			        }
		        }
		        else if(n>1400000.0 && n<1600000.0) {
			        switch(studentNo) {
			        	case 0: dn*=0.5;break;
			        	case 1: rn*=0.5;break;
			        	case 2: rp*=0.5;break;
			        	case 3: k*=0.5;break;
			        	case 4: dn*=2.0;break;
			        	case 5: rn*=2.0;break;
			        	case 6: rp*=0.5;break;
			        	case 7: k*=0.5;break;
			        	case 8: dn*=2.0;break;
			        	case 9: rn*=0.5;break;
			        	default: System.out.println("Error in Random Scenario");
			        }
		        }
		        
	        }		        

	        // Mortality acts only on biomass above a small floor, so neither population can be
	        // driven to exactly zero; here the floors are 1e-13 for algae and 1e-15 for nitrogen
	        // fixers.
	        kf = 1e-10;
	        o_thresh = kf/1000.0;
	        nf_thresh = o_thresh/100.0; 

	        //Estimate limitations
	        o = y[0];
	        nf = y[1];
	        ps = y[2];
	        ns = y[3];
	        pd = y[4];
	        nd = y[5];

	        // Saturating limitation between 0 and 1; for example, ps equal to kp gives 0.5.
	        double plim = ps/(ps+kp);
	        double nlim = ns/(ns+kn);
	        // Nitrogen fixers are limited by phosphate alone, because they do not depend on
	        // dissolved nitrate.
	        double nflim = plim;
	        // Ordinary algae grow at the rate set by whichever nutrient is scarcer.
	        double o_lim = Math.min(plim,nlim);

	        double temp_o = Math.max(0.0,o-o_thresh);
	        double temp_nf = Math.max(0.0,nf-nf_thresh);
	        
	        // Growth rate of normal algae
	        double POP_growth = mu_o*o_lim*o;
        
	        // Growth rate of nitrogen fixer
	        double nfPOP_growth = mu_nf*nflim*nf;

// When comet is go through the model, growth equations set to 0 in this time window
	        if(Global.modelGui.getComet() && n > 50000.0 && n < 150000.0) {
		         // Only growth stops; mortality continues, so both populations decline during the
		         // window.
		         POP_growth = 0;
		         nfPOP_growth = 0;
	        }

	        // Rate of transport of normal algae to deep layer
	        double POP_mort_surf = m*(temp_o/(temp_o+kf))*temp_o;
	        // Rate of transport of nitrogen fixer to deep layer
	        double nfPOP_mort_surf = m*(temp_nf/(temp_nf+kf))*temp_nf;
            
	        // If Follmi data is to be used for the riverine phosphate input
	        // Otherwise the value of input river flux can be set manually in the model interface
	        if(Global.modelGui.getFollmi()){
		        // Interpolate linearly between neighbouring data points
		        double rx = n/Global.modelGui.getSpeedFollmi();
		        // For example, rx = 2.25 gives index 2 and dx 0.25, so rp = 0.75*data[2] +
		        // 0.25*data[3]. This needs n >= 0 and at least 1001 data points.
		        int index = (int) Math.floor(rx);
		        double dx = rx - Math.floor(rx);
					
		        if(index < 1000){
			        double lowerValue = Global.modelSim.follmiData[index];
			        double upperValue =	Global.modelSim.follmiData[index+1];
					
			        rp = (1.0-dx)*lowerValue + dx*upperValue;
		        }
		        else{
			        // Past the end of the data, the last value is held.
			        rp = Global.modelSim.follmiData[1000];
		        }
	        }
	        
	        // Fluxes for graph, and differential equations for each box
        
	        // Output of normal algae 
        	dydx[0] = POP_growth-POP_mort_surf;
        	
	        // Output of nitrogen fixer
	        dydx[1] = nfPOP_growth-nfPOP_mort_surf;

	        // Equation for phosphate in surface layer;
	        // gains from surface regeneration of oragnic phosphate,
	        // upwelling from deep reservoir to surface layer, and addition of riverine phosphate;
	        // losses from uptake from algae and nitrogen fixers.
        	dydx[2] = -POP_growth-nfPOP_growth+sr*POP_mort_surf+sr*nfPOP_mort_surf + k*(pd-ps)/sd + rp/sd;

	        // Equation for nitrate in surface layer;
	        // gains from surface regeneration of organic nitrogen from direct mortality of algae, and of nitrogen fixers,
	        // upwelling from deep reservoir to surface layer, addition of riverine nitrogen, and atmospheric nitrogen inputs;
	        // losses from uptake by normal algae
	        dydx[3] = -POP_growth*rorg+POP_mort_surf*(sr-dns*dn)*rorg+nfPOP_mort_surf*(sr-dns*dn)*rorg+k*(nd-ns)/sd + rn/sd + an/sd;

	        // Equation for phosphate in deep layer;
	        // gains from sedimentation of organic phosphate;
	        // exchange with the surface layer by mixing

	        dydx[4] = POP_mort_surf*dr*(sd/dd)+nfPOP_mort_surf*dr*(sd/dd)-k*(pd-ps)/dd;

	        // Equation for nitrogen in deep layer;
	        // gains from sedimentation of organic nitrogen from normal algae and nitrogen fixers, minus the fraction lost to denitrification;
	        // exchange with the surface layer by mixing
	        dydx[5] = POP_mort_surf*(dr-dnd*dn)*rorg*(sd/dd)+nfPOP_mort_surf*(dr-dnd*dn)*rorg*(sd/dd)-k*(nd-ns)/dd;
// Local variables for each graph function
		
			// Primary production (P equivalent)
			F00 = ((POP_growth+nfPOP_growth)*sdTarea*106.0*12.0)/1000.0;
				
			// P uptake - normal algae
			F01 = POP_growth*sdTarea;		
			// P recycling algal
			F02 = POP_mort_surf*sr*sdTarea;
			// Algal P carried to the deep box.
			F03 = POP_mort_surf*dr*sdTarea;
			// P output from dead algae
			F04 = POP_mort_surf*sf*sdTarea;

			// P uptake - nitrogen fixer
			F05 = nfPOP_growth*sdTarea;
			// P recycling from nitrogen fixer
			F06 = nfPOP_mort_surf*sr*sdTarea; 
			// Nitrogen fixer P carried to the deep box.
			F07 = nfPOP_mort_surf*dr*sdTarea;
			// P output from dead nitrogen fixer
			F08 = nfPOP_mort_surf*sf*sdTarea;
			// P riverine input
			F09 = (rp/sd)*sdTarea;
			// P mixing from deep to surface
			F10 = k*(pd-ps)/sd*sdTarea;

			// N uptake - normal algae
			F11 = POP_growth*rorg*sdTarea;
			// Surface N regeneration net of the surface denitrification share.
			F12 = POP_mort_surf*(sr-dns*dn)*rorg*sdTarea;
			// Deep N regeneration net of the deep denitrification share.
			F13 = POP_mort_surf*(dr-dnd*dn)*rorg*sdTarea;
			F14 = POP_mort_surf*sf*rorg*sdTarea;

			// N uptake - nitrogen fixer
			F15 = nfPOP_growth*rorg*sdTarea;
			// Same split as for algae, applied to nitrogen fixers.
			F16 = nfPOP_mort_surf*(sr-dns*dn)*rorg*sdTarea;
			F17 = nfPOP_mort_surf*(dr-dnd*dn)*rorg*sdTarea;
			F18 = nfPOP_mort_surf*sf*rorg*sdTarea;

			// N riverine input and atmospheric input
			F19 = ((rn + an)/sd)*sdTarea; 
			// N mixing from deep to surface
			F20 = k*(nd-ns)/sd*sdTarea;

			// N loss from denitrification of normal algae and nitrogen fixers 
			F21 = (POP_mort_surf + nfPOP_mort_surf)*dn*rorg*sdTarea;
			
			// Plain double division, so a zero phosphate gives Infinity or NaN rather than an
			// exception.
			F22 = ns/ps;
			F23 = nd/pd;

			// Export production
			F24 = F00*(1.0-sr);
	
			// Points are recorded only on the first RK4 sub-step, and only once n reaches the
			// counter, so each call adds at most one point.
			if(rk4_step==1&&n>=Global.modelSim.getTimecounter() ){

			// For example, n = 250000 is plotted at 250.
			double time=n/1000.0;
			
				// Biomass is plotted at ×1e6 and nutrients at ×1000.
				Global.seriesA.add(time,y[0]*1000000);
				Global.seriesNF.add(time,y[1]*1000000);
				Global.seriesSP.add(time,y[2]*1000);
				Global.seriesSN.add(time,y[3]*1000);
				Global.seriesDP.add(time,y[4]*1000);
				Global.seriesDN.add(time,y[5]*1000);

			  	Global.seriesF00.add(time,F00);
				Global.seriesF01.add(time,F01);
				Global.seriesF02.add(time,F02);
				Global.seriesF03.add(time,F03);
				Global.seriesF04.add(time,F04);
				Global.seriesF05.add(time,F05);
				Global.seriesF06.add(time,F06);
				
				// "N Uptake" is fed the same flux as seriesF11.
				Global.seriesF07.add(time,F11);
				// N output sums sedimentation from both populations plus denitrification.
				Global.seriesF08.add(time, F14+F18+F21);
				
				Global.seriesF09.add(time,F09);
				Global.seriesF10.add(time,F10);

				Global.seriesF11.add(time,F11);
				Global.seriesF12.add(time,F12);
				Global.seriesF13.add(time,F13);
				Global.seriesF14.add(time,F14);

				Global.seriesF15.add(time,F15);
				Global.seriesF16.add(time,F16);
				Global.seriesF17.add(time,F17);
				Global.seriesF18.add(time,F18);	

				// N input includes nitrogen fixation alongside river and atmospheric input.
				Global.seriesF19.add(time, F19+F15);
				Global.seriesF20.add(time, F20);

				Global.seriesF21.add(time, F21);
				Global.seriesF22.add(time, F22);
				Global.seriesF23.add(time, F23);

				Global.seriesF24.add(time, F24);	 	
			
			// The counter advances by one interval from its previous value, not from n, so after a
			// long step it can trail n for several recordings.
			Global.modelSim.setTimecounter(Global.modelSim.getTimecounter()+Global.modelSim.getRecordInterval());
			Global.modelSim.setTime(n);
			}

		return dydx;
      }


}
