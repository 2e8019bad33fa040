/*
 * Listener-set event that carries an analytics event time, an old and a new Player.PositionInfo,
 * and an int index. When invoked for an AnalyticsListener, it passes all of them to
 * DefaultAnalyticsCollector.h.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionChangedEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    /**
     * The int comes last in this constructor but is passed second to h, so keep the argument order
     * in mind when calling it.
     */
    public PositionChangedEvent(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.eventTime = eventTime;
        this.eventIndex = i;
        this.oldPosition = positionInfo;
        this.newPosition = positionInfo2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        int i = this.eventIndex;
        Player.PositionInfo oldPosition = this.oldPosition;
        // h receives eventTime, the index, the old position, the new position, and the listener
        // last.
        DefaultAnalyticsCollector.h(this.eventTime, i, oldPosition, this.newPosition, listener);
    }
}
