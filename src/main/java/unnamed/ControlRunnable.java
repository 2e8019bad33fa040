/*
 * Runs one of two camera-control actions chosen by the `type` given at construction.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class ControlRunnable implements Runnable {
    public final int type;
    public final Camera2CameraControlImpl controller;

    public ControlRunnable(Camera2CameraControlImpl controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Type 0 calls the controller's static `b`; every other value updates the session
        // configuration synchronously.
        switch (this.type) {
            case 0:
                Camera2CameraControlImpl.b(this.controller);
                break;
            default:
                this.controller.updateSessionConfigSynchronous();
        }
    }
}
