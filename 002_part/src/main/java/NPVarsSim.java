// Holds the values of a run in model units (mol, years), set by NPModelRun and read by Derivn1,
// the progress window and the result windows
public class NPVarsSim {

    /**
     * Every scalar field below is read and written only through synchronized methods of this
     * object, so all of those calls share one lock.
     */
    private double timecounter;
    private double runTime;
    private double recordInterval;
    private double time;
    private double sd;
    private double dd;
    private double tvol;
    private double tarea;
    private double k;
    private double rp;
    private double sr;
    private double sf;
    /**
     * dr has no setter. It always equals 1 - sr - sf and is recomputed by setSR and setSF.
     */
    private double dr;
    private double mu_o;
    private double kp;
    private double m;
    private double mu_nf;
    private double rorg;
    private double rn;
    private double an;
    private double dn;
    private double dns;
    private double kn;
    /**
     * Sized by Global.nequ. setY0 to setY5 write indices 0 to 5, so nequ must be at least 6 or
     * those setters throw ArrayIndexOutOfBoundsException.
     */
    private double y[] = new double[Global.nequ];
    /**
     * Public, so callers can replace or write it directly without going through the lock. getN0 to
     * getN5 read whichever array it holds when they are called.
     */
    public double[] n = new double[Global.nequ];   // state at the end of the last run
    /**
     * Filled once, when this object is constructed, not once per run.
     */
    public double[] follmiData = FollmiRecord.read();     // riverine P input, mol P m-2 y-1

    public synchronized void setTimecounter(double timecounterIn){timecounter = timecounterIn;}
    public synchronized double getTimecounter(){return timecounter;}
    public synchronized void setRunTime(double runTimeIn){runTime = runTimeIn;}
    public synchronized double getRunTime(){return runTime;}
    public synchronized void setRecordInterval(double recordIntervalIn){recordInterval = recordIntervalIn;}
    public synchronized double getRecordInterval(){return recordInterval;}
    public synchronized void setTime(double timeIn){time = timeIn;}
    public synchronized double getTime(){return time;}

    public synchronized void setSD(double sdIn){sd = sdIn;}
    public synchronized double getSD(){return sd;}
    public synchronized void setDD(double ddIn){dd = ddIn;}
    public synchronized double getDD(){return dd;}
    public synchronized void setTVOL(double tvolIn){tvol = tvolIn;}
    public synchronized double getTVOL(){return tvol;}
    public synchronized void setTAREA(double tareaIn){tarea = tareaIn;}
    public synchronized double getTAREA(){return tarea;}
    public synchronized void setK(double kIn){k = kIn;}
    public synchronized double getK(){return k;}
    public synchronized void setRP(double rpIn){rp = rpIn;}
    public synchronized double getRP(){return rp;}
    /**
     * Each of these two setters recomputes dr from the current value of the other share. If sf was
     * still 0, setSR(0.3) gives dr 0.7, and a following setSF(0.2) gives 0.5, so getDR is
     * meaningful only after both are set.
     */
    public synchronized void setSR(double srIn){
        sr=srIn;
        dr=1.0-sr-sf;
    }
    public synchronized double getSR(){return sr;}
    public synchronized void setSF(double sfIn){
        sf=sfIn;
        dr=1.0-sr-sf;
    }
    public synchronized double getSF(){return sf;}
    public synchronized double getDR(){return dr;}
    public synchronized void setMU_o(double mu_oIn){mu_o = mu_oIn;}
    public synchronized double getMU_o(){return mu_o;}
    public synchronized void setKP(double kpIn){kp = kpIn;}
    public synchronized double getKP(){return kp;}
    public synchronized void setM(double mIn){m = mIn;}
    public synchronized double getM(){return m;}
    public synchronized void setMU_NF(double mu_nfIn){mu_nf = mu_nfIn;}
    public synchronized double getMU_NF(){return mu_nf;}
    public synchronized void setRORG(double rorgIn){rorg = rorgIn;}
    public synchronized double getRORG(){return rorg;}
    public synchronized void setRN(double rnIn){rn = rnIn;}
    public synchronized double getRN(){return rn;}
    public synchronized void setAN(double anIn){an = anIn;}
    public synchronized double getAN(){return an;}
    public synchronized void setDN(double dnIn){dn = dnIn;}
    public synchronized double getDN(){return dn;}
    public synchronized void setDNS(double dnsIn){dns = dnsIn;}
    public synchronized double getDNS(){return dns;}
    public synchronized void setKN(double knIn){kn = knIn;}
    public synchronized double getKN(){return kn;}

    /**
     * Each setter writes one slot of y, the array that getArrayY returns.
     */
    public synchronized void setY0(double y0In){y[0]=y0In;}
    public synchronized void setY1(double y1In){y[1]=y1In;}
    public synchronized void setY2(double y2In){y[2]=y2In;}
    public synchronized void setY3(double y3In){y[3]=y3In;}
    public synchronized void setY4(double y4In){y[4]=y4In;}
    public synchronized void setY5(double y5In){y[5]=y5In;}
    /**
     * Returns the field itself, not a copy, so a caller that writes into it changes this object's
     * y outside the lock.
     */
    public synchronized double[] getArrayY(){return y;}

    /**
     * These read n at indices 0 to 5 and throw if n has fewer than 6 entries.
     */
    public synchronized double getN0(){return n[0];}
    public synchronized double getN1(){return n[1];}
    public synchronized double getN2(){return n[2];}
    public synchronized double getN3(){return n[3];}
    public synchronized double getN4(){return n[4];}
    public synchronized double getN5(){return n[5];}

}
