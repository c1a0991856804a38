/**
 * Holds one complete set of model settings: the run length and output interval, a model clock,
 * energy-flow parameters, scenario flags, and a state array y plus an array n, both sized by
 * Global.nequ. The constructor calls defaults, which fills the first four state entries, the time
 * settings and the parameters. Global keeps two instances: modelGui, edited by the windows, and
 * modelSim, which Global.copy makes with clone so that a run works on its own arrays. The time
 * accessors are synchronized, while most of the parameter accessors are not.
 */
public class ERBVarsUI implements Cloneable {

    private double TIME; //length of the run
    private double OUTFREQ; //frequency of outputs written by simulation
    private double timecounter; //counter triggering file writes
    private double modelTime = 0.0;

    // energy flow parameters
    private double SD; //depth of surface reservoir
    private double MD; //depth of middle reservoir
    private double DD; //depth of deep reservoir
    private double OA;
    private double LA;
    private double KMD;
    private double KSM;
    private double AV;
    private double ALBA; //aerosol albedo
    private double ALBC; //albedo of cloud cover
    private double ALBL; //albedo of land
    private double ALBO; //albedo of open ocean
    private double LAMBDA;
    private double S; //solar constant
    private double CW; //heat capacity of water * density of water
    private double CA; //heat capacity of air
    private double G; //greenhouse gas effect
    private boolean FYSun; //fixed sun=false, evolving sun=true
    private boolean GW; //global warming event
    private boolean DIM;
    private boolean Volcano; //volcanic events
    private int VEI; //volcano size

    // parameterised array of state variables
    private double[] y = new double[Global.nequ];
    /**
     * No method of this class writes n, so its entries stay 0.0 unless code writes the public
     * field directly.
     */
    public double[] n = new double[Global.nequ];

    public ERBVarsUI() {
        // Fills the state, time and parameter fields, so a new object is ready without further
        // setup.
        defaults();
    }

    //sets default model parameters (these can be changed using the gui)
    public synchronized void setParameterDefaults() {
        this.SD = 100.0;
        this.MD = 400.0;
        // Derived once from the other two depths: 3730 - 100 - 400 = 3230. Later calls to setSD or
        // setMD do not update it; setDD must be called separately.
        this.DD = 3730 - this.SD - this.MD;
        this.AV = 180.0;
        this.LA = 149.0;
        this.OA = 361.0;
        this.KMD = 3.0;
        this.KSM = 0.05;
        this.ALBA = 0.01;
        this.ALBC = 0.19;
        this.ALBL = 0.4;
        this.ALBO = 0.035;
        this.LAMBDA = 40.0;
        this.S = 1370.0;
        this.CW = 4200000;
        this.CA = 29.2;
        this.G = 33.0;
        this.FYSun = false;
        this.GW = false;
        this.DIM = false;
        this.Volcano = false;
    }

    //sets the defaults for all available parameters to the class.
    public void defaults() {
        // The three calls set disjoint fields, so their order does not change the result. VEI and
        // timecounter are set by none of them: they start at 0 on a new object and keep their
        // current values when defaults is called again.
        setInitialDefaults();
        setTimeDefaults();
        setParameterDefaults();
    }

    public void setG(double G) {
        this.G = G;
    }

    public double getG() {
        return this.G;
    }

    public void setCW(double CW) {
        this.CW = CW;
    }

    public double getCW() {
        return this.CW;
    }

    public void setCA(double CA) {
        this.CA = CA;
    }

    public double getCA() {
        return this.CA;
    }

    public void setLAMBDA(double LAMBDA) {
        this.LAMBDA = LAMBDA;
    }

    public double getLAMBDA() {
        return this.LAMBDA;
    }

    public void setS(double S) {
        this.S = S;
    }

    public double getS() {
        return this.S;
    }

    public void setAV(double AV) {
        this.AV = AV;
    }

    public double getAV() {
        return this.AV;
    }

    public double getDD() {
        return DD;
    }

    public void setMD(double MD) {
        this.MD = MD;
    }

    public void setDD(double DD) {
        this.DD = DD;
    }

    public void setOA(double OA) {
        this.OA = OA;
    }

    public void setLA(double LA) {
        this.LA = LA;
    }

    public void setSD(double SD) {
        this.SD = SD;
    }

    public double getMD() {
        return MD;
    }

    public double getOA() {
        return this.OA;
    }

    public double getLA() {
        return this.LA;
    }

    public double getSD() {
        return this.SD;
    }

    public void setKMD(double KMD) {
        this.KMD = KMD;
    }

    public void setKSM(double KSM) {
        this.KSM = KSM;
    }

    public double getKMD() {
        return this.KMD;
    }

    public double getKSM() {
        return this.KSM;
    }

    public void setALBA(double ALBA) {
        this.ALBA = ALBA;
    }

    public void setALBC(double ALBC) {
        this.ALBC = ALBC;
    }

    public void setALBO(double ALBO) {
        this.ALBO = ALBO;
    }

    public void setALBL(double ALBL) {
        this.ALBL = ALBL;
    }

    public double getALBA() {
        return this.ALBA;
    }

    public double getALBC() {
        return this.ALBC;
    }

    public double getALBL() {
        return this.ALBL;
    }

    public double getALBO() {
        return this.ALBO;
    }

    public synchronized void setModelTime(double timeIn) {
        modelTime = timeIn;
    }

    public synchronized double getModelTime() {
        return modelTime;
    }

//sets the time over which the simulation will run. 
    public synchronized void setRunTime(double timein) {
        TIME = timein;
    }

    public synchronized double getRunTime() {
        return TIME;
    }

//sets the time interval at which results are recorded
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

    public synchronized void setTimeDefaults() {
        // Resets modelTime along with the run length and output interval; timecounter is left
        // unchanged.
        this.TIME = 10;
        this.modelTime = 0.0;
        this.OUTFREQ = 10;
    }

    public void setFYSun(boolean FYSunIn) {
        FYSun = FYSunIn;
    }

    public boolean getFYSun() {
        return FYSun;
    }

    public void setGW(boolean GWIn) {
        GW = GWIn;
    }

    public boolean getGW() {
        return GW;
    }

    public void setDIM(boolean DIMIn) {
        DIM = DIMIn;
    }

    public boolean getDIM() {
        return DIM;
    }

    public void setVolcano(boolean VolcanoIn) {
        Volcano = VolcanoIn;
    }

    public boolean getVolcano() {
        return Volcano;
    }

    public void setVEI(int VEIIn) {
        VEI = VEIIn;
    }

    public int getVEI() {
        return VEI;
    }

    /**
     * Empty, so calling it changes nothing.
     */
    public synchronized void setScenarioDefaults() {
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes this object's
     * state.
     */
    public synchronized double[] getArrayY() {
        return this.y;
    }

    public synchronized void setArrayY(double[] yIN) {
        // Stores the given reference without copying; Global.copy passes in a clone for this
        // reason.
        y = yIN;
    }

    public double getY(int dydxNum) {
        return this.y[dydxNum];
    }

    public void setY(int dydxNum, double stateVarIn) {
        this.y[dydxNum] = stateVarIn;
    }

    public synchronized void setInitialDefaults() {
        // Only indices 0 to 3 are set; index 4 stays 0.0 on a new object and keeps its current
        // value on later calls.
        this.y[0] = 286.78;
        this.y[1] = 286.78;
        this.y[2] = 286.78;
        this.y[3] = 286.78;
    }

    public synchronized double getN(int dydxNum) {
        return this.n[dydxNum];
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies every field shallowly, so the two arrays would be shared; the
            // next two lines give the copy its own arrays, and writes during a run then leave the
            // original untouched.
            ERBVarsUI copy = (ERBVarsUI) super.clone();
            copy.y = y.clone(); // the copy's own state variables
            copy.n = n.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, because the class implements Cloneable and super.clone
            // therefore does not throw.
            throw new Error("This should not occur since this class implements Cloneable");
        }
    }
}
