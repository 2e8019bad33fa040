/*
 * Pairs display metrics with a serial number drawn from a shared static counter.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DisplayInfo {
    /**
     * Counting starts at Integer.MIN_VALUE, so the first instance gets -2147483648 and the second
     * -2147483647.
     */
    public static int nextId = Integer.MIN_VALUE;
    public final DisplayMetrics metrics;
    public final int serial;

    public DisplayInfo(DisplayMetrics displayMetrics) {
        this.metrics = displayMetrics;
        this.serial = nextId++;
    }
}
