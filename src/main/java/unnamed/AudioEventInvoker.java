/*
 * Adapts one audio-track event for delivery through a media3 ListenerSet. The event time and audio
 * track config are captured at construction. When the set calls invoke for each registered
 * listener, the listener is cast to AnalyticsListener and all three values go to one of two static
 * DefaultAnalyticsCollector methods, chosen by the kind number.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventInvoker implements ListenerSet.Event {
    /**
     * Kind 0 selects DefaultAnalyticsCollector.M; any other value, including negatives, selects W.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig config;

    public AudioEventInvoker(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.config = audioTrackConfig;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        AudioSink.AudioTrackConfig audioTrackConfig = this.config;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The listener set must hold only AnalyticsListener instances, or this cast throws
        // ClassCastException.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.M(eventTime, audioTrackConfig, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.W(eventTime, audioTrackConfig, analyticsListener);
                return;
        }
    }
}
