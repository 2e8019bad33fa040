/*
 * Holds one shared log helper tagged for image utilities, plus a singleton instance.
 */
package unnamed;

public final class ImageUtilsConstants {

    public static final ReplyCallback LOGGER = new ReplyCallback("MLKitImageUtils", "");

    public static final ImageUtilsConstants INSTANCE = new ImageUtilsConstants();
}
