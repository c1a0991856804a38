import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RungeKuttaTest {

    @Test
    public void reachesTheKnownSolutionWithinTolerance() {
        // y' = -2y, y(0) = 1, and y2' = cos x: exact exp(-2x) and sin x
        DerivnFunction g = (x, y, rkStep) -> new double[] {-2.0 * y[0], Math.cos(x)};
        // The expected values are exp(-6), about 0.00248, and sin 3.
        double[] y = RungeKutta.cashKarp(g, 0.0, new double[] {1.0, 0.0}, 3.0, 0.1, 1e-10, 1e-8, 100000);
        assertEquals(Math.exp(-6.0), y[0], 1e-7);
        assertEquals(Math.sin(3.0), y[1], 1e-7);
    }

    @Test
    public void firstStageOnceAtEachAcceptedPointAndInputUnchanged() {
        // a stiff start forces rejected steps; the points of rkStep 1 must rise and never repeat
        List<Double> firstStages = new ArrayList<>();
        List<Double> allX = new ArrayList<>();
        DerivnFunction g = (x, y, rkStep) -> {
            assertTrue(rkStep >= 1 && rkStep <= 6);
            allX.add(x);
            if (rkStep == 1) {
                firstStages.add(x);
            }
            // The rate of 50, with a start at 5 far from cos 0 = 1, forces rejected steps early
            // on.
            return new double[] {-50.0 * (y[0] - Math.cos(x))};
        };
        double[] y0 = {5.0};
        double[] y = RungeKutta.cashKarp(g, 0.0, y0, 2.0, 1.0, 1e-9, 1e-7, 100000);
        // The input array is left unchanged, and a new array is returned.
        assertEquals(5.0, y0[0], 0.0);
        assertNotSame(y0, y);
        assertEquals(0.0, firstStages.get(0), 0.0);
        for (int i = 1; i < firstStages.size(); i++) {
            assertTrue(firstStages.get(i) > firstStages.get(i - 1));
        }
        assertTrue(firstStages.get(firstStages.size() - 1) < 2.0);
        // every call other than the first stages is one of five stages of a step
        assertTrue(allX.size() - firstStages.size() > 5 * firstStages.size() - 5);
        // For y' = -50(y - cos x), the steady solution is (2500 cos x + 50 sin x) / 2501. By x = 2
        // the part from the start has decayed by e^-100.
        assertEquals((2500.0 * Math.cos(2.0) + 50.0 * Math.sin(2.0)) / 2501.0, y[0], 1e-6);
    }

    @Test
    public void lastStepEndsExactlyAtTheEnd() {
        List<Double> xs = new ArrayList<>();
        DerivnFunction g = (x, y, rkStep) -> {
            xs.add(x);
            return new double[] {1.0};
        };
        // A step of 0.3 does not divide 1, so the last step has to be shortened to land on 1.
        double[] y = RungeKutta.cashKarp(g, 0.0, new double[] {0.0}, 1.0, 0.3, 1e-11, 1e-6, 1000);
        assertEquals(1.0, y[0], 1e-12);
        assertTrue(xs.stream().allMatch(x -> x <= 1.0));
    }

    @Test(expected = ArithmeticException.class)
    public void tooManyStepsThrows() {
        DerivnFunction g = (x, y, rkStep) -> new double[] {Math.cos(100.0 * x)};
        // Ten steps cannot cover 100 units of cos(100x) at these tolerances.
        RungeKutta.cashKarp(g, 0.0, new double[] {0.0}, 100.0, 0.1, 1e-12, 1e-10, 10);
    }

    @Test
    public void nonFiniteErrorIsRejected() {
        // the derivative is NaN beyond x = 0.5: a step over it is retried smaller, never accepted
        DerivnFunction g = (x, y, rkStep) -> new double[] {x > 0.5 ? Double.NaN : 1.0};
        try {
            RungeKutta.cashKarp(g, 0.0, new double[] {0.0}, 1.0, 0.4, 1e-9, 1e-6, 200);
            fail("expected the steps to run out");
        } catch (ArithmeticException e) {
            // The message names the step limit of 200.
            assertTrue(e.getMessage().contains("200"));
        }
    }
}
