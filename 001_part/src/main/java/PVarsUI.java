/**
 * Holds every input a simulation run needs: run length and record interval, model parameters,
 * start values for three state variables, scenario flags and a student id. The constructor fills
 * each group with its defaults, and callers then change single values through the accessors, most
 * of which are synchronized on the instance. The value dr is derived as 1 - sr - sf whenever sr or
 * sf is set. Resetting the scenarios also resets the time settings.
 */
public class PVarsUI {
	private double time, recordInterval;										// SIMULATION LENGTH
	private int studentId;
	private double sd,dd,tvol,tarea,k,rp,sr, sf, dr, mu_o,kp,m;			// PARAMETER VALUES.
	
	/**
	 * The array length comes from Global.nequ, but the accessors only touch indices 0 to 2, so
	 * that length must be at least 3 or getY2 and setY2 throw.
	 */
	private double[] y = new double[Global.nequ];							// INITIAL CONDITIONS
	private boolean follmi, comet, follmiFast, randomscen;								// ENVIRONMENTAL SCENARIO SELECTION
	private double speedFollmi;
	
	
	public PVarsUI(){
		studentId = 99; // default student id
		setInitialDefaults();
		// setScenariosDefaults below calls setTimeDefaults again with the same values, so this
		// order leaves the same result.
		setTimeDefaults();
		setParameterDefaults();
		setScenariosDefaults();
	}


	/* TIME */

	public synchronized void setRunTime(double timein){
		time = timein;
	}
	public synchronized double getRunTime(){
		return time;
	}
	public synchronized void setRecordInterval(double recordIntervalin){
		recordInterval = recordIntervalin;
	}
	public synchronized double getRecordInterval(){
		return recordInterval;
	}
	public synchronized void setTimeDefaults(){
		time = 200;
		recordInterval = 1000;
	}
	
	/* PARAMETERS */
	
	public synchronized void setSD(double sdIn){
		sd=sdIn;	
	}
	public synchronized double getSD(){
		return sd;	
	}
	public synchronized void setDD(double ddIn){
		dd=ddIn;	
	}
	public synchronized double getDD(){
		return dd;	
	}
	public synchronized double getTVOL(){
		return tvol;	
	}
	public synchronized void setTVOL(double tvolIn){
		tvol=tvolIn;
	}
	public synchronized double getTAREA(){
		return tarea;	
	}
	public synchronized void setTAREA(double tareaIn){
		tarea=tareaIn;	
	}
	public synchronized void setK(double kIn){
		k=kIn;	
	}
	public synchronized double getK(){
		return k;	
	}
	public synchronized void setRP(double rpIn){
		rp=rpIn;	
	}	
	public synchronized double getRP(){
		return rp;	
	}
	public synchronized void setSR(double srIn){
		sr=srIn;
		// Keeps dr as the remainder so that sr + sf + dr is 1; with the defaults sr .95 and sf
		// .002 this gives dr .048.
		dr=1-sr-sf;
	}
	public synchronized double getSR(){
		return sr;	
	}
	public synchronized void setSF(double sfIn){
		sf=sfIn;
		dr=1-sr-sf;
	}
	public synchronized double getSF(){
		return sf;	
	}
	public synchronized double getDR(){
		return dr;	
	}
	public synchronized void setDR(double drIn){
		// A value set here lasts only until the next setSR or setSF, which recomputes dr from sr
		// and sf.
		dr=drIn;
	}
	
	public synchronized void setMU_O(double mu_oIn){
		mu_o=mu_oIn;	
	}
	public synchronized double getMU_O(){
		return mu_o;	
	}
	public synchronized void setKP(double kpIn){
		kp=kpIn;	
	}	
	public synchronized double getKP(){
		return kp;	
	}
	public synchronized void setM(double mIn){
		m=mIn;	
	}	
	public synchronized double getM(){
		return m;	
	}
	public synchronized void setParameterDefaults(){
		sd=500;
		// dd is taken so that sd + dd is 3730, here 500 + 3230; setSD does not recompute dd later.
		dd=3730-sd;
		tvol=1.35e+18;
		tarea=362;
		k=3;
		rp=.2;
		sr=.95;
		sf=.002;
		dr=1-sr-sf;
		mu_o=.25;
		kp=.03;
		m=.2;
	}
	
	/* INITIAL CONDITIONS */
	
	public synchronized double getY0(){
		return y[0];
	}
	public synchronized void setY0(double y0In){
		y[0]=y0In;
	}
	public synchronized double getY1(){
		return y[1];
	}
	public synchronized void setY1(double y1In){
		y[1]=y1In;	
	}
	public synchronized double getY2(){
		return y[2];
	}		
	public synchronized void setY2(double y2In){
		y[2]=y2In;	
	}
	
	/**
	 * Only the first three entries are reset; any further entries of y keep their values.
	 */
	public synchronized void setInitialDefaults(){
		y[0]=2.74;
		y[1]=.12;
		y[2]=1.72;
	}
	
	/* ENVIRONMENTAL SCENARIOS */
	
	public synchronized void setFollmi(boolean follmiIn){
		follmi=follmiIn;	
	}
	public synchronized boolean getFollmi(){
		return follmi;
	}
	public synchronized void setComet(boolean cometIn){
		comet=cometIn;	
	}
	public synchronized boolean getComet(){
		return comet;
	}
	public void setRandomScen(boolean randomscenIn){
		randomscen=randomscenIn;	
	}
	public boolean getRandomScen(){
		return randomscen;
	}
	
	public synchronized void setSpeedFollmi(double speedFollmiIn){
		speedFollmi=speedFollmiIn;	
	}
	public synchronized double getSpeedFollmi(){
		return speedFollmi;
	}
	public synchronized void setScenariosDefaults(){
		follmi=false;
		follmiFast=false;
		comet=false;
		randomscen=false;
		// Because this also restores time 200 and record interval 1000, resetting the scenarios
		// discards any run time or interval set earlier.
		setSpeedFollmi(10000);
		setTimeDefaults();
	}
	
	/* STUDENT IDENTIFICATION */
	
	public void setStudentId(int studentIdIn) {
		studentId = studentIdIn;
	}
	public int getStudentId() {
		return studentId;
	}

}
