/*
 * Runnable that passes a stored boolean to one of two static helpers, chosen by an int kind set at
 * construction. The target is cast to the type that helper expects, so it must match the kind.
 */
package unnamed;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class EnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean enabled;

    public EnableTask(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Only kind 0 goes to the audio dispatcher helper. Every other value, including negatives,
        // treats the target as a camera control.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                AudioRendererEventListener.EventDispatcher.a(dispatcher, this.enabled);
                break;

            default:
                Camera2CameraControl camera2CameraControl = (Camera2CameraControl) this.target;
                Camera2CameraControl.a(camera2CameraControl, this.enabled);
                break;

        }
    }
}
