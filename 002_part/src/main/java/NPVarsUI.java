// Holds variables that are used by more than one runnable, and need to be shared
// Also holds any getters or setters
public class NPVarsUI {

    /**
     * Simulated run length; setTimeDefaults sets it to 50, and setScenariosDefaults also calls
     * setTimeDefaults, so resetting scenarios resets this too.
     */
    private double time;
    private double recordInterval;
    private double sd;
    private double dd;
    private double tvol;  // epilimnion volume
    private double tarea;  // epilimnion area
    private double k;
    private double rp;
    private double sr;
    private double sf;
    /**
     * Derived as 1 - sr - sf and recomputed by setSR and setSF. With the defaults, 1 - 0.95 -
     * 0.002 = 0.048.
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
    private boolean follmi;
    private double speedFollmi;
    private boolean comet;
    private boolean follmiFast;
    /**
     * Starts at 99 and is left unchanged by every defaults method, so only setStudentId changes
     * it.
     */
    private int studentId = 99;
    private boolean randomscen;
    /**
     * Sized by Global.nequ, but the Y accessors and setInitialDefaults use indices 0 to 5.
     * Global.nequ must therefore be at least 6, or those calls throw
     * ArrayIndexOutOfBoundsException.
     */
    private double y[] = new double[Global.nequ];

    /**
     * Fills state, time, parameters, then scenarios. setScenariosDefaults calls setTimeDefaults a
     * second time, so the time values end up the same either way.
     */
    public NPVarsUI(){
        setInitialDefaults();
        setTimeDefaults();
        setParameterDefaults();
        setScenariosDefaults();
    }

    /**
     * Every accessor locks this object, so each single read or write is atomic and visible to
     * other runnables. A sequence of calls, such as several parameter sets, is not atomic as a
     * whole.
     */
    public synchronized void setRunTime(double timein){time = timein;}
    public synchronized double getRunTime(){return time;}

    public synchronized void setRecordInterval(double recordIntervalin){recordInterval = recordIntervalin;}
    public synchronized double getRecordInterval(){return recordInterval;}

    public synchronized void setTimeDefaults(){
        time=50d;
        recordInterval=1000d;
    }

    /**
     * Changing sd does not update dd; dd keeps whatever value was last set or defaulted.
     */
    public synchronized void setSD(double sdIn){sd = sdIn;}
    public synchronized double getSD(){return sd;}
    public synchronized void setDD(double ddIn){dd = ddIn;}
    public synchronized double getDD(){return dd;}
    public synchronized double getTVOL(){return tvol;}
    public synchronized void setTVOL(double tvolIn){tvol = tvolIn;}

    public synchronized double getTAREA(){return tarea;}
    public synchronized void setTAREA(double tareaIn){tarea = tareaIn;}

    public synchronized void setK(double kIn){k = kIn;}
    public synchronized double getK(){return k;}
    public synchronized void setRP(double rpIn){rp = rpIn;}
    public synchronized double getRP(){return rp;}
    /**
     * dr is recomputed from the current sf, so any value set earlier with setDR is discarded. For
     * example, sr = 0.9 with sf = 0.002 gives dr = 0.098.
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
    /**
     * Stores dr directly, without checking that it equals 1 - sr - sf. A later setSR or setSF
     * overwrites it.
     */
    public synchronized void setDR(double drIn){dr = drIn;}
    public synchronized void setMU_O(double mu_oIn){mu_o = mu_oIn;}
    public synchronized double getMU_O(){return mu_o;}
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
     * dd is derived once from sd here: 3730 - 500 = 3230.
     */
    public synchronized void setParameterDefaults(){
        sd = 500d;
        dd = 3730d - sd;
        tvol = 1.35e18;  // epilimnion volume
        tarea = 362d;  // epilimnion area
        k = 3d;
        rp = 0.2d;
        sr = 0.95d;
        sf = 0.002d;
        // Must come after sr and sf are assigned, since it reads both.
        dr = 1d-sr-sf;
        mu_o = 0.25d;
        kp = 0.03d;
        m = 0.2d;
        mu_nf = 0.24d;
        rorg = 16d;
        rn = 0.006d;
        an = 0.0075d;
        dn = 0.015d;
        dns = 0.75d;
        kn = 0.0005d;
    }

    public synchronized double getY0(){return y[0];}
    public synchronized void setY0(double y0In){y[0]=y0In;}

    public synchronized double getY1(){return y[1];}
    public synchronized void setY1(double y1In){y[1]=y1In;}

    public synchronized double getY2(){return y[2];}
    public synchronized void setY2(double y2In){y[2]=y2In;}

    public synchronized double getY3(){return y[3];}
    public synchronized void setY3(double y3In){y[3]=y3In;}

    public synchronized double getY4(){return y[4];}
    public synchronized void setY4(double y4In){y[4]=y4In;}

    public synchronized double getY5(){return y[5];}
    public synchronized void setY5(double y5In){y[5]=y5In;}

    /**
     * Writes only the first six entries of y; any further entries keep their existing values.
     */
    public synchronized void setInitialDefaults(){
        y[0] = 2.82d;
        y[1] = 0.02d;
        y[2] = 0.12d;
        y[3] = 1.67d;
        y[4] = 1.72d;
        y[5] = 25.3d;
    }

    public synchronized void setFollmi(boolean follmiIn){follmi = follmiIn;}
    public synchronized boolean getFollmi(){return follmi;} // true for the Follmi scenario
    public synchronized void setComet(boolean cometIn){comet = cometIn;}
    public synchronized boolean getComet(){return comet;} // true for the comet scenario
    public synchronized void setRandomScen(boolean randomscenIn){randomscen = randomscenIn;}
    public synchronized boolean getRandomScen(){return randomscen;} // true for a random scenario

    public synchronized void setSpeedFollmi(double speedFollmiIn){speedFollmi = speedFollmiIn;}
    public synchronized double getSpeedFollmi(){return speedFollmi;}

    /**
     * Clears all four scenario flags and sets the Follmi speed back to 10000. It also restores run
     * time and record interval through setTimeDefaults. The nested synchronized calls work because
     * Java monitors are reentrant.
     */
    public synchronized void setScenariosDefaults(){
        follmi = false;
        follmiFast = false;
        comet = false;
        randomscen = false;
        setSpeedFollmi(10000d);
        setTimeDefaults();
    }

    public synchronized void setStudentId(int studentIdIn){studentId = studentIdIn;}
    public synchronized int getStudentId(){return studentId;}

}
