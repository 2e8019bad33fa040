/*
 * Immutable value with two long settings and a set of flags. Two instances are equal when both
 * longs match and the sets are equal, so flags must be non-null for equals and hashCode.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj==this) return true;
        if (obj instanceof ConfigValue) {
            ConfigValue that = (ConfigValue) obj;
            return this.delta == that.delta && this.maxAllowedDelay == that.maxAllowedDelay && this.flags.equals(that.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        long maxDelay = this.maxAllowedDelay;
        // Folds each long to an int by xoring its high and low halves, mixes them in turn with the
        // multiplier 1000003, then xors in the set's hash. Int overflow just wraps.
        return (((((int) ((delta >>> 32) ^ delta))^1000003) * 1000003) ^ ((int) ((maxDelay >>> 32) ^ maxDelay))) * 1000003 ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
