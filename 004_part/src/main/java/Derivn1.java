/**
 * Box functional model to calculate the derivatives for the following
 * state variables:
 * 
 *     y[0]={Chl Alg}
 *     y[1]={Surface PO4}
 *     y[2]={Middle PO4}
 *     y[3]={Deep PO4}
 *     y[4]={11.5 Alg C12}
 *     y[5]={11.5 Alg C13}
 *     y[6]={Surface A DIC-12}
 *     y[7]={Surface A DIC-13}
 *     y[8]={Surface A ALK}
 *     y[9]={Middle A DIC-12}
 *     y[10]={Middle A DIC-13}
 *     y[11]={Middle A ALK}
 *     y[12]={Deep A DIC-12}
 *     y[13]={Deep A DIC-13}
 *     y[14]={Deep A ALK}
 *     y[15]={pCO2-12}
 *     y[16]={pCO2-13}
 *     y[24]={POP - dissolved phosphorus}
 *     y[25]={Particulate C12 - dissolved carbon}
 *     y[26]={Particulate C13 - dissolved carbon}
 *     y[27]={Dissolved Alkalinity}
 *
 */
class Derivn1 implements DerivnFunction {
    
/**
 * Returns the rate of change of every state for time x. The array y must hold at least 30 entries
 * because dy[28] and dy[29] are written. The method also has a side effect: when rkStep is 1 and x
 * has reached the model's time counter, it appends one sample to each Global plotting series and
 * moves the counter forward.
 */
public double [] derivn(double x, double[] y, int rkStep) {
	// dy takes its length from y, and slots 17 to 23 are never assigned, so they stay 0.0 and
	// those states do not change.
	double [] dy = new double[y.length];
    double atm_c13;    
    double atm_c12;    
	
	// make convenient names for the state variables
	var oalg = y[0];      // Chl Alg
	var ps = y[1];        // Surface PO4
	var pm = y[2];        // Middle PO4
	var pd = y[3];        // Deep PO4
	
	var o_c12 = y[4];     // 11.5 Alg C12
	var o_c13 = y[5];     // 11.5 Alg C13
	var c12s = y[6];      // Surface A DIC-12 
	var c13s = y[7];      // Surface A DIC-13
	var alks = y[8];      // Surface A ALK
	var c12m = y[9];      // Middle A DIC-12
	var c13m = y[10];     // Middle A DIC-13
	var alkm = y[11];     // Middle A ALK
	var c12d = y[12];     // Deep A DIC-12
	var c13d = y[13];     // Deep A DIC-13
	var alkd = y[14];     // Deep A ALK
	    atm_c12 = y[15];    // pCO2-12
	    atm_c13 = y[16];    // pCO2-13
	
	// local copies of global variables
	var SD = Global.modelSim.getSD();
	var MD = Global.modelSim.getMD();
	var DD = Global.modelSim.getDD();
	var KMD = Global.modelSim.getKMD();
	var KSM = Global.modelSim.getKSM();
	var OA = Global.modelSim.getOA();
	var SRP = Global.modelSim.getSRP();
	var SFP = Global.modelSim.getSFP();
	var MRP = Global.modelSim.getMRP();
	var DRP = Global.modelSim.getDRP();
	var SRC = Global.modelSim.getSRC();
	var SFC = Global.modelSim.getSFC();
	var MRC = Global.modelSim.getMRC();
	// DRC is derived as the remainder, so SRC, MRC, SFC and DRC always sum to 1. For example, SRC
	// 0.7, MRC 0.2 and SFC 0.05 give DRC 0.05.
	var DRC = 1 - Global.modelSim.getSRC() - Global.modelSim.getMRC() - Global.modelSim.getSFC();
	var CP_ORG = Global.modelSim.getCP_ORG();
	var NP_ORG = Global.modelSim.getNP_ORG();
	var SDCAL = Global.modelSim.getSD_CAL();
	var MDCAL = Global.modelSim.getMD_CAL();
	var PR = Global.modelSim.getPR();
	var RC = Global.modelSim.getRC();
	var RA = Global.modelSim.getRA();
	var RN = Global.modelSim.getRN();
	var AN = Global.modelSim.getAN();
	var TEMP = Global.modelSim.getTEMP();
	var SAL = Global.modelSim.getSAL();
	var DTEMP = Global.modelSim.getDTEMP();
	var SPRESS = Global.modelSim.getSPRESS();
	var DPRESS = Global.modelSim.getDPRESS();
	var AV = Global.modelSim.getAV();
	var RP = Global.modelSim.getRP();
	var M = Global.modelSim.getM();
	var PO4H = Global.modelSim.getPO4H();
	var MUMAX = Global.modelSim.getMUMAX();
	var CALIONCON = Global.modelSim.getCALIONCON();
	var CALC_N = Global.modelSim.getCALC_N();
	var V_CALFLAG = Global.modelSim.getSATCALCNFLAG();
	
	// carbonate species and saturation states
	var csysS = Modules.csys(c12s+c13s,alks,TEMP,SAL, SPRESS);  
	// csys returns {co2,hco3,co3,pco2,solub,ph,kspc,kspa}
	var ch2co3s=csysS[0]; 		var chco3s=csysS[1];
	var cco3s=csysS[2];			var cpco2s=csysS[3];
	var solubs=csysS[4];		var phs=csysS[5];
	var kspcs=csysS[6];			var kspas=csysS[7];
	// Air-Sea geochemical flux calculations:
	var calcasgFlux = Modules.calcasg(atm_c12 + atm_c13,ch2co3s,solubs,TEMP, SAL);
	var asg = calcasgFlux[0];
	var sag = calcasgFlux[1];

	// Carbonate species and saturation states for the deep ocean:
	var csysD = Modules.csys(c12d+c13d,alkd,DTEMP,SAL,DPRESS);
	var ch2co3d= csysD[0];
	var cco3d=csysD[2];
	var phd=csysD[5];
	var kspcd=csysD[6];
	var kspad=csysD[7];	
	Modules.calclys(cco3d);
	
	var SC = Global.modelSim.getSC();
	var DDCAL = Global.modelSim.getDD_CAL();
	
	// Fractionation calculations
	var c12c13Results = Modules.c12c13(y, ch2co3s);
	var pr12_upt = c12c13Results[0];
    var pr13_upt = c12c13Results[1];
    var pr12_phy = c12c13Results[2];
    var pr13_phy = c12c13Results[3];
    var pr12_cal = c12c13Results[4];
    var pr13_cal = c12c13Results[5];
    var pr12_riv = c12c13Results[8];
    var pr13_riv = c12c13Results[9];
    var pr12_asg = c12c13Results[10];
    var pr13_asg = c12c13Results[11];
    var pr12_sag = c12c13Results[12];
    var pr13_sag = c12c13Results[13];
				
    // CAL_M scales every calcification flux and stays 1 when the flag is off. With the flag on,
    // CAL_M is ((ocals-1)/3.84)^CALC_N, so ocals 4.84 gives 1 for any CALC_N. For a non-integer
    // CALC_N, an ocals below 1 makes Math.pow return NaN.
    double CAL_M = 1;
    if (V_CALFLAG){
        var ocals = CALIONCON*(cco3s/1024)/kspcs;
        CAL_M = Math.pow(((ocals-1)),CALC_N)/Math.pow(3.84,CALC_N);
    } 
  
	// biochemical effects:
	var mort_o = oalg*M;
	// Phosphate-limited growth: at ps equal to PO4H, mu is MUMAX/2, and at ps 0, growth stops.
	var mu = MUMAX * (ps/(ps+PO4H));
	var o_growth = oalg*mu;
	var new_rp = RP;
	
    dy[0] = o_growth - mort_o; // chl alg
    // The mixing term KSM*(pm-ps) is added to the surface and subtracted from the middle layer,
    // each divided by its own depth. This keeps the exchange conserved. Mortality terms for lower
    // layers are scaled by SD/MD or SD/DD to move a surface-layer amount into the receiving
    // layer's volume.
    dy[1] = -o_growth + mort_o*SRP + (KSM * (pm - ps)/SD) + (new_rp/SD);
    dy[2] = mort_o*MRP*(SD/MD) + (KMD * (pd - pm)/MD) - (KSM * (pm - ps)/MD);
    dy[3] = mort_o*DRP*(SD/DD) - (KMD * (pd - pm)/DD);
					
	// stable isotope calculations
	
	// surface layer
		//phytoplankton-C12
    	var prod_c12 = (o_growth)*CP_ORG*pr12_upt*SD;
    	var morts_c12 = mort_o*SRC*CP_ORG*pr12_phy*SD;
    	var mortm_c12 = mort_o*MRC*CP_ORG*pr12_phy*SD;
    	var mortd_c12 = mort_o*DRC*CP_ORG*pr12_phy*SD;
    	var mortf_c12 = mort_o*SFC*CP_ORG*pr12_phy*SD;
    dy[4] = (prod_c12 - morts_c12 - mortm_c12 - mortd_c12 - mortf_c12)/SD;
		//phytoplankton-C13
    	var prod_c13 = (o_growth)*CP_ORG*pr13_upt*SD;
    	var morts_c13 = mort_o*SRC*CP_ORG*pr13_phy*SD;
	   	var mortm_c13 = mort_o*MRC*CP_ORG*pr13_phy*SD;
   		var mortd_c13= mort_o*DRC*CP_ORG*pr13_phy*SD;
    	var mortf_c13= mort_o*SFC*CP_ORG*pr13_phy*SD;
    dy[5] = (prod_c13 - morts_c13 - mortm_c13 - mortd_c13 - mortf_c13)/SD;  
		//Inorganic Carbon-C12
  	  	var riv_c12 = RC*pr12_riv;
    	var mixms_c12 = (c12m-c12s)*KSM;
    	var hyd_c12 = 0;
    	// Calcite carbon is removed from surface DIC in three shares. The MDCAL and DDCAL parts
    	// are added back at 201 and 212, while the SC part is added to no layer and instead feeds
    	// dy[25], dy[28] and picburial.
    	var calcarbm_c12 = o_growth*CP_ORG*PR*CAL_M*MDCAL*pr12_cal*SD;
    	var calcarbd_c12 = o_growth*CP_ORG*PR*CAL_M*DDCAL*pr12_cal*SD;
    	var calcarbf_c12 = o_growth*CP_ORG*PR*CAL_M*SC*pr12_cal*SD;
		var fad12 = asg*pr12_asg;
		var fda12 = sag*pr12_sag;
    dy[6] = (-prod_c12+morts_c12+mixms_c12+riv_c12-calcarbm_c12-calcarbd_c12-calcarbf_c12 + hyd_c12 - fda12 + fad12)/SD;
		// Inorganic Carbon-C13
    	var riv_c13 = RC*pr13_riv;
    	var mixms_c13 = (c13m-c13s)*KSM;
    	var hyd_c13 = 0;
    	var calcarbm_c13 = o_growth*CP_ORG*PR*CAL_M*MDCAL*pr13_cal*SD;
    	var calcarbd_c13= o_growth*CP_ORG*PR*CAL_M*DDCAL*pr13_cal*SD;
    	var calcarbf_c13 = o_growth*CP_ORG*PR*CAL_M*SC*pr13_cal*SD;
		var fad13 = asg*pr13_asg;
		var fda13 = sag*pr13_sag;
    dy[7] = (-prod_c13+morts_c13+mixms_c13+riv_c13-fda13+fad13-calcarbm_c13-calcarbd_c13-calcarbf_c13 + hyd_c13)/SD;
   		// Alkalinity
   		var prod_alk = o_growth*NP_ORG*SD;
   		var riv_alk = RA-RN;
   		var mixms_alk = (alkm-alks)*KSM;
   		var morts_alk = mort_o*SRP*NP_ORG*SD;
   		var atm_alk = AN;
   		var calcarbm_alk = 2*o_growth*CP_ORG*PR*CAL_M*MDCAL*SD;
   		var calcarbd_alk = 2*o_growth*CP_ORG*PR*CAL_M*DDCAL*SD;
   		var calcarbf_alk = 2*o_growth*CP_ORG*PR*CAL_M*SC*SD;
   	dy[8] = (prod_alk+riv_alk+mixms_alk-morts_alk-atm_alk-calcarbm_alk-calcarbd_alk-calcarbf_alk)/SD;
	
	// middle layer 
  	// Inorganic Carbon-C12
		var mixdm_c12=(c12d-c12m)*KMD;
	dy[9] = (mortm_c12+calcarbm_c12+mixdm_c12-mixms_c12)/MD;
		// Inorganic Carbon-C13
    	var mixdm_c13=(c13d-c13m)*KMD;
	dy[10] = (mortm_c13+calcarbm_c13+mixdm_c13-mixms_c13)/MD;
    	// Alkalinity
    	var mixdm_alk = (alkd-alkm)*KMD;
    	var mortm_alk = mort_o*MRP*NP_ORG*SD;
    dy[11] = (calcarbm_alk-mortm_alk+mixdm_alk-mixms_alk)/MD;
    
	// deep layer
		// Inorganic Carbon-C12 
	    dy[12] = (mortd_c12+calcarbd_c12-mixdm_c12)/DD;
		// Inorganic Carbon-C13
	    dy[13] = (mortd_c13+calcarbd_c13-mixdm_c13)/DD;
        // Alkalinity
    	var mortd_alk = mort_o*DRP*NP_ORG*SD;
	dy[14] = (calcarbd_alk-mortd_alk-mixdm_alk)/DD;
	
	// Solution for stable isotope in atmosphere
	
    var fda1215=sag*pr12_sag;
    var fad1215=asg*pr12_asg;
    	double femissions = 0, femissions12 = 0, femissions13 = 0;
	var fflag = Global.modelSim.getFossil(); 
 	// The window test uses the truncated time t. With fs 100 and fe 200, x = 200.7 gives t = 200,
 	// which is still inside the window.
 	int t=(int) x;
	if (fflag){
		var fs = Global.modelSim.getFossilStart();
		var fe = Global.modelSim.getFossilEnd();
		var fa = Global.modelSim.getFossilAmount();
		
		var fd = fe-fs;	
		if (t<fs || t>fe){
			femissions12=0; femissions13=0;
		} else {
			double currentTime=x;
			if (Global.modelSim.getFossilType() == false){
				// This raised-cosine pulse is zero at fs and fe and integrates to fa over the
				// window. For example, fa 1000 and fd 100 peak at fs+50 with 1000*2/100 = 20 per
				// unit time.
				femissions = fa * (1 - Math.cos(2*Math.PI*(currentTime-fs)/(fd)))/(fd);
			} else {  
				// The cast applies to currentTime before fs is subtracted, so the series index is
				// the whole number of time units since fs.
				femissions = Global.seriesFossil.getY((int) currentTime-fs).doubleValue();
			}
			// Both isotopes are split using the same emission d13C, so that value sets the C13/C12
			// ratio of the added carbon.
			femissions12 = femissions * Modules.del_pr12(Global.modelSim.getD13CEMM())/2.16;
			femissions13 = femissions * Modules.del_pr13(Global.modelSim.getD13CEMM())/2.16;
		}
	} 
	var fab1215 = 0;
    dy[15] = ((fda1215 - fad1215 - fab1215)*1E6*(OA)/(AV) + femissions12); // C12  update ATM main box
    var fda1316 = sag*pr13_sag;
   	var fad1316 = asg*pr13_asg;
	var fab13 = 0;
    dy[16] = ((fda1316 - fad1316 - fab13)*1E6*(OA)/(AV) + femissions13);

    //Total dissolved P
    var fjdp24 = RP;
    var ficp24 = y[0]*M*SFP*SD;
    dy[24] = fjdp24 - ficp24;
    //y[25]=dpc12, y[26]=dpc13
    var fhd1225=0;
    var fjd1225 = RC*pr12_riv;
    var fic1225 = y[0]*M*SFC*CP_ORG*pr12_phy*SD;
    var fdc1225 = y[0]*mu*CP_ORG*PR*CAL_M*SC*pr12_cal*SD;
    // The emission term is multiplied by AV/OA/1E6, the inverse of the factor used at 246, which
    // puts it back in ocean units.
    dy[25] = fhd1225 + fjd1225 - fic1225 - fdc1225 + femissions12*AV/OA/1E6;
    var fhd1326=0;
    var fjd1326 = RC*pr13_riv;
    var fic1326 = y[0]*M*SFC*CP_ORG*pr13_phy*SD;
    var fdc1326 = y[0]*mu*CP_ORG*PR*CAL_M*SC*pr13_cal*SD;
    dy[26] = fhd1326 + fjd1326 - fic1326 - fdc1326 + femissions13*AV/OA/1E6;
    
    //alkalinity 
    var fjda27 = RA-RN;
    var fica27 = y[0]*M*SFP*NP_ORG*SD;
    var fdca27 = 2*y[0]*mu*CP_ORG*PR*CAL_M*SC*SD;
    var fada27 = AN;
    dy[27] = fjda27 + fica27 - fdca27 - fada27;

    //Calc-carb
    var fdcalc = y[0]*mu*CP_ORG*PR*CAL_M*SD;
	var fcaldc = y[0]*mu*SDCAL*CP_ORG*PR*CAL_M*SD;
    var fcalec = y[0]*mu*MDCAL*CP_ORG*PR*CAL_M*SD;
    var fcalfc = y[0]*mu*DDCAL*CP_ORG*PR*CAL_M*SD;
    var fcalcc = y[0]*mu*SC*CP_ORG*PR*CAL_M*SD;
    // This equals fdcalc*(1 - SDCAL - MDCAL - DDCAL - SC), so it is zero only when the five shares
    // sum to 1.
    dy[28] = fdcalc - fcaldc - fcalec - fcalfc - fcalcc;

    //organic carbon
    var fdic = y[0]*mu*CP_ORG*SD;
    var fidc = y[0]*M*SRC*CP_ORG*SD;
    var fiec = y[0]*M*MRC*CP_ORG*SD;
    var fifc = y[0]*M*DRC*CP_ORG*SD;
    var ficc = y[0]*M*SFC*CP_ORG*SD;
    // Because the four mortality shares sum to 1 (see 70), this reduces to y[0]*CP_ORG*SD*(mu -
    // M), which is the net growth carbon.
    dy[29] = fdic - fidc - fiec - fifc -ficc;
	
	// Recording happens only on the first Runge-Kutta stage and once x reaches the counter. A
	// single call advances the counter by one interval, so if x has passed several intervals, only
	// one sample is taken.
	if ((rkStep == 1) && (x >= Global.modelSim.getTimecounter())){
		// Series time is x divided by 1000.
		double time = x/1000;
		// Inputs and both burials use the same 12E-15 scaling, so sumin and sumout at 315 to 317
		// can be compared directly.
		double sumin = RC * OA * 12E-15;
		// Burial is computed from phytoplankton carbon y[4]+y[5] times mortality, not from the
		// algae state y[0].
		double pocburial = (y[4]+y[5])*M*OA*SD*SFC*12E-15; // organic C12 and C13 buried out of the surface
		double picburial = (y[4]+y[5])*M*OA*SD*(PR*CAL_M*SC)*12E-15; // inorganic C12 and C13 buried out of the surface
		Global.seriesPOCBURIAL.add(time,pocburial);
		Global.seriesPICBURIAL.add(time,picburial);

		// ocean and atmosphere isotopes D13C = DEL (vs PDB)
		var dels = Modules.get_del(y[6],y[7]);
		var delm = Modules.get_del(y[9],y[10]);
		var deld = Modules.get_del(y[12],y[13]);
		var dela = Modules.get_del(y[15],y[16]);
		Global.seriesDELS.add(time,dels);
		Global.seriesDELM.add(time,delm);
		Global.seriesDELD.add(time,deld);
		Global.seriesDELA.add(time,dela);
		Global.seriesDELPF.add(time,dels);
		Global.seriesDELBF.add(time,deld);
		Global.seriesDELBC.add(time,dels);
		var delphyto= Modules.get_del(y[4],y[5]);
		Global.seriesDELPHYTO.add(time,delphyto);	
		var delr  = Global.modelSim.getD13CR();
		Global.seriesDELR.add(time,delr);
		var sumout = pocburial + picburial;
		Global.seriesSUMIN.add(time,sumin);
		Global.seriesSUMOUT.add(time,sumout);
		var tpp = y[0]*mu*106*12*OA*SD/1e15;  // total phyto production
		var tpc = tpp*PR*CAL_M;
		Global.seriesTPP.add(time,tpp);
		Global.seriesTCP.add(time,tpc);
		
		// saturation states for calcite and aragonite
		var ocals = 0.01028*(cco3s/1024)/kspcs;
		var ocald = 0.01028*(cco3d/1024)/kspcd;
		var oarags = 0.01028*(cco3s/1024)/kspas;
		var oaragd = 0.01028*(cco3d/1024)/kspad;

		// femissions stays 0 when fossil input is off or t lies outside the window, so a zero is
		// recorded for those times.
		Global.seriesFossilOut.add(time,femissions);
		Global.seriesOCALS.add(time,ocals);
		Global.seriesOCALD.add(time,ocald);
		Global.seriesOARAGS.add(time,oarags);
		Global.seriesOARAGD.add(time,oaragd);
		Global.seriesCCO3s.add(time,cco3s);
		Global.seriesCCO3D.add(time,cco3d);
		
		//series for plotting csys outputs
		Global.seriesCPO2S.add(time,ch2co3s);
		Global.seriesCPCO2D.add(time,ch2co3d);		
		
		// record the state variables and advance the timecounter
		Global.seriesA.add(time,oalg*1000000);
		Global.seriesSP.add(time,ps*1000);
		Global.seriesMP.add(time,pm*1000);
		Global.seriesDP.add(time,pd*1000);
		Global.seriesOC12.add(time,o_c12*1000000);
		Global.seriesOC13.add(time,o_c13*1000000);
		Global.seriesSC12.add(time,c12s);
		Global.seriesSC13.add(time,c13s);
		Global.seriesSALK.add(time,alks);
		Global.seriesMC12.add(time,c12m);
		Global.seriesMC13.add(time,c13m);
		Global.seriesMALK.add(time,alkm);
		Global.seriesDC12.add(time,c12d);
		Global.seriesDC13.add(time,c13d);
		Global.seriesDALK.add(time,alkd);
		Global.seriesPCO2.add(time,atm_c12);
		Global.seriesPCO2_13.add(time,atm_c13);
		Global.seriesTDICS.add(time,c12s+c13s);
		Global.seriesTDICM.add(time,c12m+c13m);
		Global.seriesTDICD.add(time,c12d+c13d);
		Global.seriesATM.add(time,atm_c12+atm_c13);
		Global.seriesPhSurface.add(time,phs);
		Global.seriesPhDeep.add(time,phd);
		
		Global.seriesLYSCL.add(time,Global.modelSim.getLYSCL());
		
		// Advancing the counter here is what limits recording to once per record interval. The
		// model time is set to the x of the recorded sample.
		Global.modelSim.setTimecounter(Global.modelSim.getTimecounter() + Global.modelSim.getRecordInterval());
		Global.modelSim.setModelTime(x);
	}
	return dy;
  }  
}
