/**
 * Holds one model run's settings: physical and chemical parameters, run timing, fossil-release
 * settings and a state vector y of Global.nequ values. The constructor calls defaults(), which
 * fills y, the time fields, the parameters and the fossil settings in that order. The same reset
 * methods can be called again later. The narrower setPO4Defaults, setCO2Defaults, setALKDefaults
 * and setISOTOPEDefaults each restore only their own slice of y (plus some delta fields). Some
 * accessors are synchronized and others, such as the plain getters and setters and getY/setY, take
 * no lock. clone() gives a shallow copy that shares the arrays with the original.
 */
public class CVarsUI implements Cloneable {

	/**
	 * Run length behind setRunTime/getRunTime; setTimeDefaults sets it to 3000.
	 */
	private double TIME;
	/**
	 * Record interval behind setRecordInterval/getRecordInterval; setTimeDefaults sets it to 10.
	 */
	private double OUTFREQ;
	/**
	 * Only its own accessors write this; setTimeDefaults leaves it alone, so it survives a call to
	 * defaults().
	 */
	private double timecounter;
	private double modelTime = 0d;
	private double SD;
	private double MD;
	private double DD;
	private double OA;
	private double KMD;
	private double RP;
	private double SRP;
	private double SFP;
	private double DRP;
	private double MRP;
	private double KSM;
	private double M;
	/**
	 * Starts at 0 and no defaults method assigns it, so a value set through setLYSCL survives
	 * defaults().
	 */
	private double LYSCL = 0d;
	private double CP_ORG;
	private double NP_ORG;
	private double SFC;
	private double MRC;
	private double SRC;
	private double DRC;
	private double SHALL_SC;
	private double MD_CAL;
	private double SD_CAL;
	private double RR;
	private double PR;
	private double RC;
	private double RA;
	private double AN;
	private double RN;
	private double D13CS;
	private double D13CM;
	private double D13CD;
	private double D13CA;
	private double D13CEMM;
	private double D13CR;
	private double D13CHYD;
	private double FRACPOC;
	private double FRACPIC;
	private double FRACASG;
	private double FRACSAG;
	private double DTEMP;
	private double SAL;
	private double DPRESS;
	private double AV;
	private double SPRESS;
	private double TEMP;
	/**
	 * No defaults method assigns SC; only setSC does. Because setParameterDefaults reads it to
	 * derive DD_CAL, the result depends on whatever SC holds at that moment.
	 */
	private double SC;
	private double DD_CAL;
	private boolean V_CALFLAG;

	private double CALC_N;
	private double PO4H;
	private boolean F_LYSO_DFLAG;
	private boolean SATCALCNFLAG;
	private double F_LYSO_D;
	private double MUMAX;
	private double CALIONCON;
	private boolean FOSSILFLAG;
	private boolean FOSSILTYPE;
	private int FOSSILSTART;
	private int FOSSILEND;
	private double FOSSILAMOUNT;
	private double FOSSILTBURN;

	/**
	 * These public starting values get no defaults here and stay 0 until a caller assigns them.
	 */
	public double P_0;
	public double C12_0;
	public double C13_0;
	public double C_0;
	public double A_0;
	public double POC_0;
	/**
	 * Stays null until a caller assigns it.
	 */
	public double[] sres;

	/**
	 * setInitialDefaults writes indices 0 to 16, so Global.nequ must be at least 17 or the
	 * constructor throws ArrayIndexOutOfBoundsException.
	 */
	private double y[] = new double[Global.nequ];
	/**
	 * Public and zero-filled; within this class it is only read, through getN.
	 */
	public double n[] = new double[Global.nequ];

	public CVarsUI() {
		defaults();
	}

	public synchronized void setParameterDefaults() {
		SD = 100d;
		MD = 400d;
		// Derived from SD and MD set on the two lines above, so it must come after them: 3730 -
		// 100 - 400 = 3230. A later setSD or setMD does not update DD.
		DD = 3730d - SD - MD;
		OA = 361d;
		KMD = 3d;
		KSM = 0.05d;
		SRP = .85d;
		MRP = .12d;
		SFP = .00104348d;
		// The remainder that makes the four fractions sum to 1: 1 - 0.85 - 0.12 - 0.00104348 =
		// 0.02895652. setSRP and the other setters do not recompute it.
		DRP = 1d - SRP - MRP - SFP;
		M = 0.2d;
		PO4H = 0.03d;
		CP_ORG = 106d;
		NP_ORG = 16d;
		SRC = .8d;
		MRC = 0.17d;
		SFC = .00104348d;
		// Remainder of the same kind: 1 - 0.8 - 0.17 - 0.00104348 = 0.02895652.
		DRC = 1d - SRC - MRC - SFC;
		SHALL_SC = 0.05d;
		SD_CAL = 0.0d;
		MD_CAL = 0.3d;
		// Reads SC, which this method does not set. On a fresh object SC is 0, so the result is 1
		// - 0 - 0.3 - 0 = 0.7. If setSC(0.1) ran before a later reset, the result would be 0.6.
		DD_CAL = 1d - SD_CAL - MD_CAL - SC;
		RP = .0001045310d;
		RC = .0554017d;
		RA = .0994702d;
		RN = .0055d;
		RR = .149737d;
		PR = .0299474d;
		AN = 0.007d;
		D13CS = 2.5d;
		D13CM = 1.2d;
		D13CD = 0.15d;
		D13CA = -6.4d;
		D13CR = -1.7d;
		D13CEMM = -22d;
		D13CHYD = -60d;
		FRACPOC = -25d;
		FRACPIC = 1d;
		FRACASG = -1.6d;
		FRACSAG = -10.5d;
		TEMP = 17d;
		DTEMP = 4d;
		SPRESS = 1d;
		DPRESS = 210d;
		AV = 180d;
		SAL = 35d;
		CALC_N = 2d;
		V_CALFLAG = false;
		F_LYSO_DFLAG = false;
		SATCALCNFLAG = false;
		FOSSILFLAG = false;
		// FOSSILTYPE is reset only here. setFossilDefaults does not touch it, although both
		// methods clear FOSSILFLAG.
		FOSSILTYPE = false;

		F_LYSO_D = 2.42d;
		MUMAX = 0.25d;
		CALIONCON = 10.28d;
	}

	/**
	 * The steps write disjoint fields except FOSSILFLAG, which is cleared by both the parameter
	 * and the fossil step. The order therefore does not change the result. LYSCL, SC, timecounter
	 * and the public fields are not reset.
	 */
	public void defaults() {
		setInitialDefaults();
		setTimeDefaults();
		setParameterDefaults();
		setFossilDefaults();
	}

	public void setCALIONCON(double CALIONCON) {
		this.CALIONCON = CALIONCON;
	}

	public void setF_LYSO_D(double F_LYSO_D) {
		this.F_LYSO_D = F_LYSO_D;
	}

	public void setMUMAX(double MUMAX) {
		this.MUMAX = MUMAX;
	}

	public void setPO4H(double PO4H) {
		this.PO4H = PO4H;
	}

	public void setCALC_N(double CALC_N) {
		this.CALC_N = CALC_N;
	}

	public void setSATCALCNFLAG(boolean SATCALCNFLAG) {
		this.SATCALCNFLAG = SATCALCNFLAG;
	}

	public void setF_LYSO_DFLAG(boolean F_LYSO_DFLAG) {
		this.F_LYSO_DFLAG = F_LYSO_DFLAG;
	}

	public void setV_CALFLAG(boolean V_CALFLAG) {
		this.V_CALFLAG = V_CALFLAG;
	}

	public void setAN(double AN) {
		this.AN = AN;
	}

	public void setAV(double AV) {
		this.AV = AV;
	}

	public void setCP_ORG(double CP_ORG) {
		this.CP_ORG = CP_ORG;
	}

	public void setC_0(double C_0) {
		this.C_0 = C_0;
	}

	public void setD13CA(double D13CA) {
		this.D13CA = D13CA;
	}

	public void setD13CD(double D13CD) {
		this.D13CD = D13CD;
	}

	public void setD13CEMM(double D13CEMM) {
		this.D13CEMM = D13CEMM;
	}

	public void setD13CHYD(double D13CHYD) {
		this.D13CHYD = D13CHYD;
	}

	public void setD13CM(double D13CM) {
		this.D13CM = D13CM;
	}

	public void setD13CR(double D13CR) {
		this.D13CR = D13CR;
	}

	public void setD13CS(double D13CS) {
		this.D13CS = D13CS;
	}

	public void setDD(double DD) {
		this.DD = DD;
	}

	public void setDD_CAL(double DD_CAL) {
		this.DD_CAL = DD_CAL;
	}

	public void setDPRESS(double DPRESS) {
		this.DPRESS = DPRESS;
	}

	public void setDRC(double DRC) {
		this.DRC = DRC;
	}

	public void setDRP(double DRP) {
		this.DRP = DRP;
	}

	public void setDTEMP(double DTEMP) {
		this.DTEMP = DTEMP;
	}

	public void setFRACASG(double FRACASG) {
		this.FRACASG = FRACASG;
	}

	public void setFRACPIC(double FRACPIC) {
		this.FRACPIC = FRACPIC;
	}

	public void setFRACPOC(double FRACPOC) {
		this.FRACPOC = FRACPOC;
	}

	public void setFRACSAG(double FRACSAG) {
		this.FRACSAG = FRACSAG;
	}

	public void setKMD(double KMD) {
		this.KMD = KMD;
	}

	public void setKSM(double KSM) {
		this.KSM = KSM;
	}

	public void setLYSCL(double LYSCL) {
		this.LYSCL = LYSCL;
	}

	public void setM(double M) {
		this.M = M;
	}

	public void setMD(double MD) {
		this.MD = MD;
	}

	public void setMD_CAL(double MD_CAL) {
		this.MD_CAL = MD_CAL;
	}

	public void setMRC(double MRC) {
		this.MRC = MRC;
	}

	public void setMRP(double MRP) {
		this.MRP = MRP;
	}

	public void setNP_ORG(double NP_ORG) {
		this.NP_ORG = NP_ORG;
	}

	public void setOA(double OA) {
		this.OA = OA;
	}

	public void setPR(double PR) {
		this.PR = PR;
	}

	public void setP_0(double P_0) {
		this.P_0 = P_0;
	}

	public void setRA(double RA) {
		this.RA = RA;
	}

	public void setRC(double RC) {
		this.RC = RC;
	}

	public void setRN(double RN) {
		this.RN = RN;
	}

	public void setRP(double RP) {
		this.RP = RP;
	}

	public void setRR(double RR) {
		this.RR = RR;
	}

	public void setSAL(double SAL) {
		this.SAL = SAL;
	}

	public void setSC(double SC) {
		this.SC = SC;
	}

	public void setSD(double SD) {
		this.SD = SD;
	}

	public void setSD_CAL(double SD_CAL) {
		this.SD_CAL = SD_CAL;
	}

	public void setSFC(double SFC) {
		this.SFC = SFC;
	}

	public void setSFP(double SFP) {
		this.SFP = SFP;
	}

	public void setSHALL_SC(double SHALL_SC) {
		this.SHALL_SC = SHALL_SC;
	}

	public void setSPRESS(double SPRESS) {
		this.SPRESS = SPRESS;
	}

	public void setSRC(double SRC) {
		this.SRC = SRC;
	}

	public void setSRP(double SRP) {
		this.SRP = SRP;
	}

	public void setTEMP(double TEMP) {
		this.TEMP = TEMP;
	}

	public double getAN() {
		return AN;
	}

	public double getAV() {
		return AV;
	}

	public double getCP_ORG() {
		return CP_ORG;
	}

	public double getD13CA() {
		return D13CA;
	}

	public double getD13CD() {
		return D13CD;
	}

	public double getD13CEMM() {
		return D13CEMM;
	}

	public double getD13CHYD() {
		return D13CHYD;
	}

	public double getD13CM() {
		return D13CM;
	}

	public double getD13CR() {
		return D13CR;
	}

	public double getD13CS() {
		return D13CS;
	}

	public double getDD() {
		return DD;
	}

	public double getDD_CAL() {
		return DD_CAL;
	}

	public double getDPRESS() {
		return DPRESS;
	}

	public double getDRC() {
		return DRC;
	}

	public double getDRP() {
		return DRP;
	}

	public double getDTEMP() {
		return DTEMP;
	}

	public double getFRACASG() {
		return FRACASG;
	}

	public double getFRACPIC() {
		return FRACPIC;
	}

	public double getFRACPOC() {
		return FRACPOC;
	}

	public double getFRACSAG() {
		return FRACSAG;
	}

	public double getKMD() {
		return KMD;
	}

	public double getKSM() {
		return KSM;
	}

	public double getLYSCL() {
		return LYSCL;
	}

	public double getM() {
		return M;
	}

	public double getMD() {
		return MD;
	}

	public double getMD_CAL() {
		return MD_CAL;
	}

	public double getMRC() {
		return MRC;
	}

	public double getMRP() {
		return MRP;
	}

	public double getNP_ORG() {
		return NP_ORG;
	}

	public double getOA() {
		return OA;
	}

	public double getPR() {
		return PR;
	}

	public double getRA() {
		return RA;
	}

	public double getRC() {
		return RC;
	}

	public double getRN() {
		return RN;
	}

	public double getRP() {
		return RP;
	}

	public double getRR() {
		return RR;
	}

	public double getSAL() {
		return SAL;
	}

	public double getSC() {
		return SC;
	}

	public double getSD() {
		return SD;
	}

	public double getSD_CAL() {
		return SD_CAL;
	}

	public double getSFC() {
		return SFC;
	}

	public double getSFP() {
		return SFP;
	}

	public double getSHALL_SC() {
		return SHALL_SC;
	}

	public double getSPRESS() {
		return SPRESS;
	}

	public double getSRC() {
		return SRC;
	}

	public double getSRP() {
		return SRP;
	}

	public double getTEMP() {
		return TEMP;
	}

	public boolean getV_CALFLAG() {
		return V_CALFLAG;
	}

	public boolean getSATCALCNFLAG() {
		return SATCALCNFLAG;
	}

	public boolean getF_LYSO_DFLAG() {
		return F_LYSO_DFLAG;
	}

	public double getCALC_N() {
		return CALC_N;
	}

	public double getPO4H() {
		return PO4H;
	}

	public double getF_LYSO_D() {
		return F_LYSO_D;
	}

	public double getMUMAX() {
		return MUMAX;
	}

	public double getCALIONCON() {
		return CALIONCON;
	}

	/**
	 * The time accessors are synchronized, so a reader on another thread sees the latest value
	 * written through them.
	 */
	public synchronized void setModelTime(double timeIn) {
		modelTime = timeIn;
	}

	public synchronized double getModelTime() {
		return modelTime;
	}

	public synchronized void setRunTime(double timein) {
		TIME = timein;
	}

	public synchronized double getRunTime() {
		return TIME;
	}

	public synchronized void setRecordInterval(double recordIntervalin) {
		OUTFREQ = recordIntervalin;
	}

	public synchronized double getRecordInterval() {
		return OUTFREQ;
	}

	public synchronized void setTimecounter(double timecounterIn) {
		timecounter = timecounterIn;
	}

	public synchronized double getTimecounter() {
		return timecounter;
	}

	/**
	 * Resets run length, current model time and record interval only; timecounter keeps its value.
	 */
	public synchronized void setTimeDefaults() {
		TIME = 3000d; // run time
		modelTime = 0d; // current time
		OUTFREQ = 10d;
	}

	public synchronized void setFossil(boolean fossilIn) {
		FOSSILFLAG = fossilIn;
	}

	public synchronized void setFossilType(boolean fossilTypeIn) {
		FOSSILTYPE = fossilTypeIn;
	}

	public synchronized boolean getFossil() {
		return FOSSILFLAG;
	}

	public synchronized boolean getFossilType() {
		return FOSSILTYPE;
	}

	public synchronized void setFossilStart(int fossilsIn) {
		FOSSILSTART = fossilsIn;
	}

	public synchronized int getFossilStart() {
		return FOSSILSTART;
	}

	public synchronized void setFossilEnd(int fossilendIn) {
		FOSSILEND = fossilendIn;
	}

	public synchronized int getFossilEnd() {
		return FOSSILEND;
	}

	public synchronized void setFossilAmount(double fossilaIn) {
		FOSSILAMOUNT = fossilaIn;
	}

	public synchronized void setFossilTBurn(double fossilaIn) {
		FOSSILTBURN = fossilaIn;
	}

	public synchronized double getFossilAmount() {
		return FOSSILAMOUNT;
	}

	public synchronized double getFossilTBurn() {
		return FOSSILTBURN;
	}

	/**
	 * Leaves FOSSILTYPE unchanged; that field is reset only by setParameterDefaults.
	 */
	public synchronized void setFossilDefaults() {
		FOSSILFLAG = false;
		FOSSILSTART = 1900;
		FOSSILEND = 2300;
		FOSSILAMOUNT = 4000d;
		FOSSILTBURN = 1000d;
	}

	/**
	 * Returns the live array rather than a copy, so writes through the result change this object's
	 * state directly.
	 */
	public synchronized double[] getArrayY() {
		return y;
	}

	/**
	 * Replaces the array reference without checking its length. Later default methods then write
	 * into the caller's array, and indices 0 to 16 must exist in it.
	 */
	public synchronized void setArrayY(double[] yIN) {
		y = yIN;
	}

	/**
	 * Neither this nor setY takes the lock used by the synchronized array accessors. An index
	 * outside y throws ArrayIndexOutOfBoundsException.
	 */
	public double getY(int dydxNum) {
		return y[dydxNum];
	}

	public void setY(int dydxNum, double stateVarIn) {
		y[dydxNum] = stateVarIn;
	}

	/**
	 * Fills indices 0 to 16. The narrower reset methods below reuse the same values for their
	 * subsets.
	 */
	public synchronized void setInitialDefaults() {
		y[0] = 13.72265;
		y[1] = 0.12000000000000001;
		y[2] = 0.937632;
		y[3] = 1.90454;

		y[4] = 1438.7969999999998;
		y[5] = 15.804260000000001;

		y[6] = 1.978709;
		y[7] = 0.02229074;
		y[8] = 2.301;

		y[9] = 2.10828;
		y[10] = 0.0237196;
		y[11] = 2.318;

		y[12] = 2.268505;
		y[13] = 0.02549546;
		y[14] = 2.421;
		y[15] = 278.8862;
		y[16] = 3.113843;
	}

	/**
	 * Restores only y[0] to y[3], with the same values setInitialDefaults uses.
	 */
	public synchronized void setPO4Defaults() {
		y[0] = 13.72265;
		y[1] = 0.12000000000000001;
		y[2] = 0.937632;
		y[3] = 1.90454;
	}

	/**
	 * Restores y[6], y[7], y[9], y[10], y[12], y[13], y[15] and y[16]. It skips y[8], y[11] and
	 * y[14], which setALKDefaults restores.
	 */
	public synchronized void setCO2Defaults() {
		y[6] = 1.978709;
		y[7] = 0.02229074;

		y[9] = 2.10828;
		y[10] = 0.0237196;

		y[12] = 2.268505;
		y[13] = 0.02549546;
		y[15] = 278.8862;
		y[16] = 3.113843;
	}

	/**
	 * Restores the three indices that setCO2Defaults skips, using the setInitialDefaults values.
	 */
	public synchronized void setALKDefaults() {
		y[8] = 2.301;
		y[11] = 2.318;
		y[14] = 2.421;
	}

	/**
	 * Resets four delta fields (D13CS, D13CM, D13CD, D13CA) to their setParameterDefaults values,
	 * plus y[4] and y[5]. D13CR, D13CEMM and D13CHYD keep their current values.
	 */
	public synchronized void setISOTOPEDefaults() {
		D13CS = 2.5;
		D13CM = 1.2;
		D13CD = 0.15;
		D13CA = -6.4;

		y[4] = 1438.7969999999998;
		y[5] = 15.804260000000001;
	}

	public synchronized double getN(int dydxNum) {
		return n[dydxNum];
	}

	// Clone method
	public Object clone() {

		try {
			// Object.clone copies each field as it stands, so primitives are independent but y, n
			// and sres are shared. setY on the clone therefore changes the original's y, while
			// setArrayY on the clone only repoints the clone.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Error is unchecked, so callers need no catch. It is reached only if the class stops
			// implementing Cloneable.
			throw new Error("This should not occur since this class implements Cloneable");
		}
	}
}
