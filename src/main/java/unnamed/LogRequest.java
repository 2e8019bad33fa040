/*
 * Holds one log request: two times, client info, an optional numeric log source and source name,
 * the event list, and optional extra tags. equals, hashCode and toString cover all seven fields.
 * They treat the source, name and extras as nullable but call clientInfo and logEvents directly.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final ClientInfo clientInfo;
    public final QosTags extras;
    public final ArrayList logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    public LogRequest(long j, long j2, ClientInfo clientInfo2, Integer num, String str, ArrayList arrayList, QosTags qosTags) {
        requestTimeMs = j;
        requestUptimeMs = j2;
        clientInfo = clientInfo2;
        logSource = num;
        logSourceName = str;
        logEvents = arrayList;
        extras = qosTags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBase) {
            LogRequest logRequest = (LogRequest) ((LogRequestBase) obj);
            Integer num = this.logSource;
            String str = this.logSourceName;
            // clientInfo and logEvents are compared without null checks, so both must be non-null.
            // logSource and logSourceName also match when both sides are null.
            if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo) && (num == null ? logRequest.logSource == null : num.equals(logRequest.logSource)) && (str == null ? logRequest.logSourceName == null : str.equals(logRequest.logSourceName)) && this.logEvents.equals(logRequest.logEvents)) {
                QosTags qosTags = this.extras;
                QosTags qosTags2 = logRequest.extras;
                if (qosTags != null ? qosTags.equals(qosTags2) : qosTags2 == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Folds each field in turn with XOR and then multiplies by 1000003. Each long is reduced
        // to an int by XORing its high and low 32 bits, as Long.hashCode does.
        int hashCode = ((((int) (j ^ (j >>> 32)) ^ 1000003) * 1000003 ^ (int) (j2 ^ (j2 >>> 32))) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        // A null optional field contributes 0, matching equals, which treats two nulls as equal.
        int hashCode2 = (hashCode ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode3 = ((hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003 ^ this.logEvents.hashCode()) * 1000003;
        QosTags qosTags = this.extras;
        return hashCode3 ^ (qosTags != null ? qosTags.hashCode() : 0);
    }

    @Override
    public final String toString() {
        ClientInfo clientInfo2 = this.clientInfo;
        QosTags qosTags = this.extras;
        Integer num = this.logSource;
        String str2 = this.logSourceName;
        ArrayList arrayList = this.logEvents;
        long j = this.requestTimeMs;
        long j2 = this.requestUptimeMs;
        // Prints the times first, then client, source, name, events and extras, each through its
        // own toString.
        StringBuilder sb = new StringBuilder("LogRequest{requestTimeMs=");
        sb.append(j);
        sb.append(", requestUptimeMs=");
        sb.append(j2);
        sb.append(", clientInfo=");
        sb.append(clientInfo2);
        sb.append(", logSource=");
        sb.append(num);
        sb.append(", logSourceName=");
        sb.append(str2);
        sb.append(", logEvents=");
        sb.append(arrayList);
        sb.append("");
        sb.append(qosTags);
        sb.append("}");
        return sb.toString();
    }
}
