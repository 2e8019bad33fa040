/*
 * Value type for one logged event: wall-clock and uptime timestamps, an optional event code, an
 * optional source extension as bytes or as JSON text, a timezone offset in seconds, and network
 * details. equals, hashCode and toString each cover the same seven fields. They compare and hash
 * the byte array by content, and two null fields count as equal.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends EventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs,
             byte[] sourceExtension, String sourceExtensionJsonProto3,
             long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventBase) {
            EventBase event = (EventBase) obj;
            LogEvent otherEvent = (LogEvent) event;
            if (this.eventTimeMs == otherEvent.eventTimeMs && ((this.eventCode != null ? this.eventCode.equals(otherEvent.eventCode) : otherEvent.eventCode == null) && this.eventUptimeMs == otherEvent.eventUptimeMs)) {
                byte[] other;
                if (event instanceof LogEvent) {
                    other = ((LogEvent) event).sourceExtension;
                } else {
                    other = otherEvent.sourceExtension;
                }
                // Arrays.equals compares content, so two distinct arrays holding the same bytes
                // match, and so do two null arrays.
                if (Arrays.equals(this.sourceExtension, other)) {
                    if ((this.sourceExtensionJsonProto3 != null ? this.sourceExtensionJsonProto3.equals(otherEvent.sourceExtensionJsonProto3) : otherEvent.sourceExtensionJsonProto3 == null) && this.timezoneOffsetSeconds == otherEvent.timezoneOffsetSeconds) {
                        NetworkConnectionInfo info = this.networkConnectionInfo;
                        NetworkConnectionInfo info2 = otherEvent.networkConnectionInfo;
                        // Network details match when both are null or when equals on this side
                        // holds.
                        return info == null ? info2 == null : info.equals(info2);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timeMs = this.eventTimeMs;
        // Each field is XORed in and the total is multiplied by 1000003. A long first folds its
        // high 32 bits into its low ones: for example, 0x100000001 folds to 0x100000000, which
        // becomes 0 when cast to int. A null eventCode contributes 0.
        int hashCode = (((((int) ((timeMs >>> 32) ^ timeMs)) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        long uptimeMs = this.eventUptimeMs;
        // Arrays.hashCode hashes by content, which matches the content comparison in equals. A
        // null array or null JSON string contributes 0.
        int hashCode2 = (((((hashCode ^ ((int) ((uptimeMs >>> 32) ^ uptimeMs))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        long offsetSeconds = this.timezoneOffsetSeconds;
        return ((hashCode2 ^ ((int) ((offsetSeconds >>> 32) ^ offsetSeconds))) * 1000003) ^ (this.networkConnectionInfo != null ? this.networkConnectionInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as a list, such as [1, 2], and null fields print as
        // null.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
