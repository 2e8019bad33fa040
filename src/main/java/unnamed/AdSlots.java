/*
 * Maps ad slot names to a per-slot string, with a static enabled flag that starts false.
 */
package unnamed;

public abstract class AdSlots {
    public static boolean enabled = false;

    public static String lookupAdSlot(String str) {
        // A null name throws NullPointerException, since a string switch calls hashCode on it
        // first.
        switch (str) {
            case "ad_banner_appwidget_list":
                return "";
            case "ad_banner_setting":
                return "";
            case "ad_banner_schedule_detail":
                return "";
            case "ad_splash":
                return "";
            case "ad_banner_schedule_edit":
                return "";
            case "ad_banner_me":
                return "";
            case "ad_banner_about_us":
                return "";
            // Any name not listed, including a misspelt one, yields null rather than a string.
            default:
                return null;
        }
    }

}
