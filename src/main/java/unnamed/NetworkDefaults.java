/*
 * Static network settings shared process-wide and mutable by any caller, plus a lookup that turns
 * an APN name into a one-character code string.
 */
package unnamed;

public abstract class NetworkDefaults {
    public static String defaultHost = "203.0.113.10";
    public static String defaultPort = "0";
    public static String username = "";
    public static String password = "";
    public static String proxyHost = "";
    public static int maxRetries = 5;
    public static int unsetValue = -1;

    // Maps an APN name to a carrier code; "0" when the APN is not recognised.
    public static String getNetworkType(String apn) {
        if ("cmnet".equals(apn) || "cmwap".equals(apn)) {
            return "1";
        }
        if ("3gwap".equals(apn) || "uniwap".equals(apn) || "3gnet".equals(apn) || "uninet".equals(apn)) {
            return "3";
        }
        // A null APN returns "0", since each check calls equals on a literal rather than on the
        // argument.
        return "ctnet".equals(apn) || "ctwap".equals(apn) ? "2" : "0";
    }
}
