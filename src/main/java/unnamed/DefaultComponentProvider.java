/*
 * Supplies one media3 object chosen by kind: 0 gives DataSourceBitmapLoader.b(), 1 gives
 * DefaultPlaybackSessionManager.a(), 2 gives a new DefaultLoadControl, and any other kind throws
 * IllegalStateException on get.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

public final class DefaultComponentProvider implements to0 {
    public final int kind;

    public DefaultComponentProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.to0
    public final Object get() {
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultPlaybackSessionManager.a();
            case 2:
                // Case 2 constructs a new DefaultLoadControl on every call.
                return new DefaultLoadControl();
            default:
                throw new IllegalStateException();
        }
    }
}
