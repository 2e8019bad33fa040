/*
 * Holds a clock and a per-priority table of delay settings, and computes how long to wait before a
 * task runs again. The result is an exponential backoff from the priority's delta, kept at least
 * as long as the time left until attemptCount and capped at that priority's maxAllowedDelay.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerBackoffConfig {
    public final TimeSource clock;
    public final HashMap values;

    public SchedulerBackoffConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * Worked example with delta 1000 and attemptNumber 2: logBase times (attemptNumber - 1) is
     * 1000, and log(10000)/log(1000) is about 1.33, so 3 * 1000 * 1.33 gives about 4000. With
     * attemptNumber 1 the log term is negative infinity, the multiplier falls back to 1, and the
     * delay is delta. A priority missing from values throws NullPointerException.
     */
    public final long computeDelay(TaskPriority priority, long attemptCount, int attemptNumber) {
        long timeDelta = attemptCount - this.clock.getTime();
        DelayConfig config = (DelayConfig) this.values.get(priority);
        long delta = config.delta;
        long logBase = delta > 1 ? delta : 2L;
        double logMultiplier = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * (attemptNumber - 1)));
        long calculatedDelay = (long) (Math.pow(3.0, attemptNumber - 1) * delta * logMultiplier);
        return Math.min(Math.max(calculatedDelay, timeDelta), config.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SchedulerBackoffConfig)) {
            return false;
        }
        SchedulerBackoffConfig other = (SchedulerBackoffConfig) obj;
        if (this.clock.equals(other.clock) && this.values.equals(other.values)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.clock.hashCode() ^ 1000003) * 1000003) ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
