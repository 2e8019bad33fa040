/*
 * Static default behaviours for a MediaSource: there is no initial timeline, timeline updates are
 * reported as supported, and media-item updates are refused and ignored. prepareSourceInternal
 * forwards to prepareSource with PlayerId.UNSET, so no specific player identity is attached.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class MediaSourceHelper {
    public static void updateMediaItem(MediaSource source, MediaItem mediaItem) {}
    public static Timeline getInitialTimeline(MediaSource source) { return null; }
    public static boolean supportsTimelineUpdates(MediaSource source) { return true; }
    public static boolean canUpdateMediaItem(MediaSource source, MediaItem item) { return false; }

    public static void prepareSourceInternal(MediaSource source, MediaSource.MediaSourceCaller caller, TransferListener listener) {
        source.prepareSource(caller, listener, PlayerId.UNSET);
    }

}
