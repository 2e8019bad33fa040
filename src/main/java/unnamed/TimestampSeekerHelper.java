/*
 * Holds one static method that accepts a timestamp seeker and does nothing with it.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

public abstract class TimestampSeekerHelper {
    // No-op.
    public static void seekNoop(BinarySearchSeeker.TimestampSeeker timestampSeeker) {
    }
}
