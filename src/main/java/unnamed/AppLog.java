/*
 * Static logging facade that records lines into one shared SdkHelper. Nothing is recorded until
 * init has built that helper, and before then every log call returns at once. The info, debug,
 * warning and error variants, and logThrowable, all build the same kind of line from a tag, a
 * sub-tag and a message, then append it with appendLine, so the output does not tell levels apart.
 * flush hands the buffered text to flushBuffer.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public abstract class AppLog {
    /**
     * Copied into SdkHelper.flushOnMainThread by init, so it takes effect only if it is set before
     * init runs.
     */
    public static boolean enabled = true;
    public static SdkHelper logger;

    static {
        new LinkedList<>();
    }

    public static void logInfo(String str, String str2) {
        logWithTag(str, "", str2);
    }

    public static void logWithTag(String str, String str2, String str3) {
        // Reads logger once, so the null check and the append act on the same helper even if init
        // runs at the same time.
        SdkHelper sdkHelper = logger;
        if (sdkHelper == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(str);
        sb.append("");
        sb.append(str2);
        sb.append(" ");
        sb.append(str3);
        sdkHelper.appendLine(sb.toString());
    }

    public static void logDebug(String str, String str2) {
        logDebugWithTag(str, "", str2);
    }

    public static void logDebugWithTag(String str, String str2, String str3) {
        SdkHelper sdkHelper = logger;
        if (sdkHelper == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(str);
        sb.append("");
        sb.append(str2);
        sb.append(" ");
        sb.append(str3);
        sdkHelper.appendLine(sb.toString());
    }

    public static void logThrowable(Throwable th) {
        // The full stack trace text becomes the message, under a fixed tag.
        logDebug("handle_throwable", Log.getStackTraceString(th));
    }

    public static void logError(String str, String str2) {
        logDebug(str, str2);
    }

    public static synchronized void init(Context context) {
        // Only the first call builds a helper; later calls, which also hold the class lock, leave
        // the existing one in place.
        if (logger == null) {
            SdkHelper sdkHelper = new SdkHelper(11, false);
            // Set before the try so that if getApplicationContext throws, the helper is still
            // installed, with no context.
            sdkHelper.secondary = null;
            StringBuffer stringBuffer = new StringBuffer();
            sdkHelper.primary = stringBuffer;
            try {
                sdkHelper.secondary = context.getApplicationContext();
                new SimpleDateFormat("", Locale.US);
            } catch (Exception unused) {
                new SimpleDateFormat("");
            }
            logger = sdkHelper;
            SdkHelper.flushOnMainThread = enabled;
        }
    }

    public static void logWarning(String str, String str2) {
        logWarningWithTag(str, "", str2);
    }

    public static void logWarningWithTag(String str, String str2, String str3) {
        SdkHelper sdkHelper = logger;
        if (sdkHelper == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(str);
        sb.append("");
        sb.append(str2);
        sb.append(" ");
        sb.append(str3);
        sdkHelper.appendLine(sb.toString());
    }

    public static synchronized void flush() {
        SdkHelper sdkHelper = logger;
        if (sdkHelper != null) {
            sdkHelper.flushBuffer();
        }
    }
}
