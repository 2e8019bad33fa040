/*
 * Supplies CameraX with its camera factory: each newInstance call builds a new
 * Camera2CameraFactory from the given context, thread configuration and camera selector, so camera
 * access goes through the Camera2 layer.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class CameraFactoryProvider implements CameraFactory.Provider {

  @Override
  public CameraFactory newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector selector) throws InitializationException {
    return new Camera2CameraFactory(context, threadConfig, selector);
  }
}
