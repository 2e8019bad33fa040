/*
 * Static helpers that join strings, numbers and builders into text, plus one-call wrappers that
 * log an exception message, pass an error to a FlutterMethodChannelModel, raise a UiError on an
 * IUiListener and store a boolean preference. The helpers that take a StringBuilder change the
 * caller's builder and return a snapshot of its contents.
 */
package unnamed;

import android.content.SharedPreferences;

import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.teldelio.schedule.flutter.FlutterMethodChannelModel;

import java.util.List;

public abstract class CrashReporter {

    /**
     * Appends to the caller's builder, so whatever it already holds comes first; a null message is
     * appended as the text "null".
     */
    public static void logErrorWithMessage(Exception exception, StringBuilder prebuilt, String tag) {
        prebuilt.append(exception.getMessage());
        Log.e(tag, prebuilt.toString());
    }

    public static void reportWechatError(Throwable throwable, String prefix, FlutterMethodChannelModel channel, String tag) {
        // The text sent is the prefix followed by Suppressor.describe of the throwable, under the
        // given tag.
        channel.wechatReportGeneral(tag, prefix.concat(Suppressor.describe(throwable)));
    }

    public static Object getFromEnd(int index, List list) {
        // The index counts from the end. For a list of size 4, index 1 returns element 3 (the
        // last) and index 4 returns element 0; index 0, or an index larger than the size, throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - index);
    }

    public static String concatTwoInts(int a, int b, String prefix, String separator, String suffix) {
        // Example: (3, 7, "[", ",", "]") gives "[3,7]".
        return new StringBuilder(prefix).append(a).append(separator).append(b).append(suffix).toString();
    }

    public static String concatInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatIntPair(String prefix, int first, String separator, int second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatStrings(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concat3(String first, String middle, String last) {
        return new StringBuilder(first).append(middle).append(last).toString();
    }

    public static String concat4(String prefix1, String prefix2, String suffix1, String suffix2) {
        return new StringBuilder(prefix1).append(prefix2).append(suffix1).append(suffix2).toString();
    }

    public static String concat5(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5).toString();
    }

    public static String appendIntChar(StringBuilder prebuilt, int number, char suffix) {
        prebuilt.append(number);
        prebuilt.append(suffix);
        return prebuilt.toString();
    }

    public static String appendLongString(StringBuilder prebuilt, long number, String suffix) {
        prebuilt.append(number);
        prebuilt.append(suffix);
        return prebuilt.toString();
    }

    public static String appendStringInt(StringBuilder prebuilt, String prefix, int number) {
        // The number is appended before the string argument, so a builder holding "n=" with ("x",
        // 5) yields "n=5x".
        prebuilt.append(number);
        prebuilt.append(prefix);
        return prebuilt.toString();
    }

    public static String appendTwoStrings(StringBuilder prebuilt, String first, String second) {
        prebuilt.append(first);
        prebuilt.append(second);
        return prebuilt.toString();
    }

    public static StringBuilder newBuilderIntPair(int start, int end, String prefix, String middle, String suffix) {
        // Returns the builder rather than a string so callers can keep appending; (2, 9, "(", "-",
        // ")") holds "(2-9)".
        return new StringBuilder(prefix).append(start).append(middle).append(end).append(suffix);
    }

    public static StringBuilder newBuilderFrom(String source) {
        return new StringBuilder().append(source);
    }

    public static StringBuilder newBuilderLong(String prefix, long module, String suffix) {
        return new StringBuilder(prefix).append(module).append(suffix);
    }

    public static StringBuilder newBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderTriple(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Joins all five arguments in order.
     */
    public static StringBuilder newBuilderQuad(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static void notifyUiError(int code, String localized, String raw, IUiListener listener) {
        listener.onError(new UiError(code, localized, raw));
    }

    public static void saveBoolean(SharedPreferences prefs, String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, reporting no result.
        prefs.edit().putBoolean(key, value).apply();
    }
}
