/*
 * Starts androidx trace sections with names capped at 124 characters plus an ellipsis.
 */
package unnamed;

import androidx.tracing.Trace;

public abstract class TraceSections implements AutoCloseable {
    public static String truncate(String section) {
        // A 200-character name becomes its first 124 characters plus three dots, 127 in all.
        if (section.length() < 124) {
            return section;
        }
        return section.substring(0, 124) + "...";
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(truncate(sectionName));
    }
}
