/**
 * Holds the settings of one simulation: run length and timing values, model parameters, the
 * initial state, the final state of the last run and the Föllmi record. Each accessor is
 * synchronized on the instance, so a thread reading a value never sees it halfway through a write.
 */
public class PVarsSim {
	private double time, recordInterval, timecounter;						// SIMULATION LENGTH (y)
	private double sd,dd,tvol,tarea,k,rp,sr, sf, dr, mu_o,kp,m;			// PARAMETER VALUES IN MODEL UNITS

	private double[] y = new double[Global.nequ];							// INITIAL CONDITIONS
	public double[] n = new double[Global.nequ];							// FINAL STATE OF THE LAST RUN
	/**
	 * Read when the object is built, since field initializers run before any constructor code.
	 */
	public double[] follmiData = FollmiRecord.read();							// FOLLMI RIVER INPUT RECORD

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
	public synchronized void setTimecounter(double timecounterIn){
		timecounter = timecounterIn;
	}
	public synchronized double getTimecounter(){
		return timecounter;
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
	public synchronized void setTVOL(double tvolIn){
		tvol=tvolIn;
	}
	public synchronized double getTVOL(){
		return tvol;
	}
	public synchronized void setTAREA(double tareaIn){
		tarea=tareaIn;
	}
	public synchronized double getTAREA(){
		return tarea;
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
		// Either setter recomputes dr from both fractions: with sr 0.2 and sf 0.3 it is 0.5, but
		// after only setSR(0.2) sf is still 0 and dr is 0.8.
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
	public synchronized void setMU_o(double mu_oIn){
		mu_o=mu_oIn;
	}
	public synchronized double getMU_o(){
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

	/* INITIAL CONDITIONS */

	public synchronized void setY0(double y0In){
		// Indexes 0 to 2 need Global.nequ to be at least 3; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		y[0]=y0In;
	}
	public synchronized void setY1(double y1In){
		y[1]=y1In;
	}
	public synchronized void setY2(double y2In){
		y[2]=y2In;
	}
	/**
	 * Returns the array itself, so writes through it change the stored initial conditions outside
	 * the lock.
	 */
	public synchronized double[] getArrayY(){
		return y;
	}

	/* FINAL STATE */

	public synchronized double getN0(){
		return n[0];
	}
	public synchronized double getN1(){
		return n[1];
	}
	public synchronized double getN2(){
		return n[2];
	}
}
