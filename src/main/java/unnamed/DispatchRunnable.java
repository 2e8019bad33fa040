/*
 * Packs a target and a time into a Runnable that, when run, passes the time to one of two static
 * helpers picked by kind. Kind 0 treats the target as an audio renderer event dispatcher, and
 * every other kind treats it as a PreloadMediaSource.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long timeUs;

    public DispatchRunnable(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.timeUs = j;
    }

    @Override
    public final void run() {
        // The cast follows kind, so a target of the wrong type fails with ClassCastException when
        // run, not when constructed.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) this.target, this.timeUs);
                return;
            default:
                PreloadMediaSource.d((PreloadMediaSource) this.target, this.timeUs);
                return;
        }
    }
}
