/*
 * Returns the last value reached when stepping from start toward end by step without passing end.
 * For a positive step, end minus ((end - start) mod step) is returned; for a negative step, the
 * matching gap is added to end. If start equals end or lies past it in the step's direction, end
 * is returned unchanged. A zero step throws.
 */
package unnamed;

public abstract class StepMath {
    public static final int nextStepValue(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Remainders are shifted into 0..step-1 because Java's % keeps the dividend's
                // sign. Example: start 0, end 10, step 3 gives endMod 1, startMod 0, difference 1,
                // result 9.
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int difference = ((endMod - startMod) % step) < 0 ? ((endMod - startMod) % step) + step : (endMod - startMod) % step;
                return end - (difference < 0 ? difference + step : difference);
            }
        } else if (step < 0) {
            if (start > end) {
                // Example with step -3: start 10, end 0 gives startMod 1, endRemainder 0,
                // difference 1, result 1.
                int endMod = end % (-step);
                int startMod = start % (-step);
                if (startMod < 0) {
                    startMod += -step;
                }
                int endRemainder = endMod < 0 ? endMod + (-step) : endMod;
                int difference = ((startMod - endRemainder) % (-step)) < 0 ? ((startMod - endRemainder) % (-step)) + (-step) : (startMod - endRemainder) % (-step);
                return (difference < 0 ? difference + (-step) : difference) + end;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }
}
