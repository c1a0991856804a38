/**
 * Callback contract mapping a double, a double array and an integer to a new double array.
 */
interface DerivnFunction {
	 public double[] derivn(double x, double[] y, int rkStep);
}
