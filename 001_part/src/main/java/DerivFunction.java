/**
 * Interface for an object that computes the derivative of the xy tuple.
 */
interface DerivFunction {
    double deriv(double x, double y);
}
