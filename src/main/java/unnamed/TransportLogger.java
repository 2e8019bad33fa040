/*
 * Logs at debug level under the tag "TransportRuntime." plus the given suffix, formatting one
 * argument into the message.
 */
package unnamed;

import android.util.Log;

public abstract class TransportLogger {
    public static void logDebug(String str, String str2, Object obj) {
        Log.d("TransportRuntime.".concat(str), String.format(str2, obj));
    }
}
