/*
 * Listens for display changes and, when the display with id 0 changes, recomputes the frame period
 * from its refresh rate and passes the rate to Flutter's JNI bridge. Adding and removing displays
 * are ignored.
 */
package unnamed;

import android.hardware.display.DisplayManager;

import io.flutter.embedding.engine.FlutterJNI;

public final class DisplayRefreshListener implements DisplayManager.DisplayListener {
    public final VsyncState vsyncState;
    public final DisplayManager displayManager;

    public DisplayRefreshListener(VsyncState vsyncState, DisplayManager displayManager) {
        this.vsyncState = vsyncState;
        this.displayManager = displayManager;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            float refreshRate = this.displayManager.getDisplay(0).getRefreshRate();
            VsyncState vsyncState = this.vsyncState;
            // Period in nanoseconds is one second divided by the rate, truncated: 60 Hz gives
            // 16666666 and 120 Hz gives 8333333; a rate of 0 gives infinity, which the cast turns
            // into Long.MAX_VALUE.
            vsyncState.refreshPeriodNanos = (long) ((1.0E9d / ((double) refreshRate)));
            ((FlutterJNI) vsyncState.flutterJni).setRefreshRateFPS(refreshRate);
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
    }
}
