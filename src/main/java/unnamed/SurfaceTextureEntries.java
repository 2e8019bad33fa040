/*
 * Static hooks that pair a texture entry with a callback or listener; calling either one registers
 * nothing and leaves the entry untouched.
 */
package unnamed;

import io.flutter.view.TextureRegistry;

public abstract class SurfaceTextureEntries {
    // Intentionally does nothing.
    public static void attachCallback(TextureRegistry.SurfaceTextureEntry entry, SurfaceCallback callback) {
    }

    // Intentionally does nothing.
    public static void attachListener(TextureRegistry.SurfaceTextureEntry entry, SurfaceListener listener) {
    }
}
