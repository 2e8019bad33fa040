/*
 * Holds one static helper and no state, so callers need no setup or instance.
 */
package unnamed;

import com.mirato.schedule.utils.MD5Util;

public final class UrlUtils {

    /** A file name that stands for the URL: its MD5, so the same URL finds the same file. */
    public static String toFileName(String url) {
        return MD5Util.md5Encrypt(url);
    }
}
