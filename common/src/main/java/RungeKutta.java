// Adaptive Runge-Kutta integrator with the embedded 4th/5th-order Cash-Karp pair
// (J. R. Cash and A. H. Karp, ACM Trans. Math. Software 16, 1990), shared by all four models.

public class RungeKutta {

    // nodes, coupling coefficients and the two sets of weights of the Cash-Karp tableau
    private static final double[] C = {0.0, 1.0 / 5.0, 3.0 / 10.0, 3.0 / 5.0, 1.0, 7.0 / 8.0};
    private static final double[][] A = {
        {},
        {1.0 / 5.0},
        {3.0 / 40.0, 9.0 / 40.0},
        {3.0 / 10.0, -9.0 / 10.0, 6.0 / 5.0},
        {-11.0 / 54.0, 5.0 / 2.0, -70.0 / 27.0, 35.0 / 27.0},
        {1631.0 / 55296.0, 175.0 / 512.0, 575.0 / 13824.0, 44275.0 / 110592.0, 253.0 / 4096.0}};
    private static final double[] B5 = {37.0 / 378.0, 0.0, 250.0 / 621.0, 125.0 / 594.0, 0.0, 512.0 / 1771.0};
    private static final double[] B4 = {2825.0 / 27648.0, 0.0, 18575.0 / 48384.0, 13525.0 / 55296.0,
        277.0 / 14336.0, 1.0 / 4.0};

    private static final double SAFETY = 0.9;
    private static final double MAXGROW = 5.0;
    private static final double MAXSHRINK = 0.1;

    /**
     * Integrates dy/dx = g.derivn(x, y, rkStep) from x0 to xn, starting with step h.
     * A step is accepted when every component's error is within abstol + reltol * |y|.
     * g is called with rkStep 1 once at each accepted point (x0 included, xn not),
     * and with 2 to 6 for the other stages.
     * Returns y at xn in a new array; y0 is left unchanged.
     * Throws ArithmeticException when more than maxiter steps would be needed.
     */
    public static double[] cashKarp(DerivnFunction g, double x0, double[] y0, double xn, double h,
            double abstol, double reltol, int maxiter) {
        int n = y0.length;
        double[] y = y0.clone();
        double[] yt = new double[n];
        double[] y5 = new double[n];
        double[][] k = new double[6][];
        double x = x0;
        int steps = 0;
        k[0] = g.derivn(x, y, 1);
        while (x < xn) {
            if (++steps > maxiter) {
                throw new ArithmeticException("RungeKutta.cashKarp: more than " + maxiter + " steps needed");
            }
            boolean last = x + h >= xn;
            double step = last ? xn - x : h;
            for (int s = 1; s < 6; s++) {
                for (int i = 0; i < n; i++) {
                    double sum = 0.0;
                    for (int j = 0; j < s; j++) {
                        sum += A[s][j] * k[j][i];
                    }
                    yt[i] = y[i] + step * sum;
                }
                k[s] = g.derivn(x + C[s] * step, yt, s + 1);
            }
            double err = 0.0;
            for (int i = 0; i < n; i++) {
                double d5 = 0.0;
                double d4 = 0.0;
                for (int s = 0; s < 6; s++) {
                    d5 += B5[s] * k[s][i];
                    d4 += B4[s] * k[s][i];
                }
                y5[i] = y[i] + step * d5;
                err = Math.max(err, Math.abs(step * (d5 - d4)) / (abstol + reltol * Math.abs(y[i])));
            }
            if (Double.isNaN(err) || Double.isInfinite(err) || err > 1.0) {
                double shrink = Double.isFinite(err) ? SAFETY * Math.pow(err, -0.25) : MAXSHRINK;
                h = step * Math.max(shrink, MAXSHRINK);
                continue;
            }
            x = last ? xn : x + step;
            System.arraycopy(y5, 0, y, 0, n);
            if (x < xn) {
                k[0] = g.derivn(x, y, 1);
            }
            double grow = err == 0.0 ? MAXGROW : SAFETY * Math.pow(err, -0.2);
            if (!last) {
                h = step * Math.min(grow, MAXGROW);
            }
        }
        return y;
    }

    /**
     * Integrates with cashKarp one record interval at a time, from x0 to xn, handing on y, so that each record
     * time x0, x0 + interval, ... starts a step: there a model's Derivn1 records, when x has reached its time
     * counter, which it then advances by interval. The last record time is the first at or past runTime
     * (runTime itself where rounding leaves the sum just short of it), and the last piece goes on from it to xn.
     * Returns y at xn.
     */
    public static double[] cashKarpByInterval(DerivnFunction g, double x0, double[] y0, double xn, double runTime,
            double interval, double h, double abstol, double reltol, int maxiter) {
        int last = (int) Math.ceil((runTime - x0) / interval - 1.0E-6);
        double[] y = y0;
        double x = x0;
        for (int k = 1; x < xn; k++) {
            double end = k < last ? x + interval : k == last ? Math.max(x + interval, runTime) : xn;
            y = cashKarp(g, x, y, end, h, abstol, reltol, maxiter);
            x = end;
        }
        return y;
    }
}
