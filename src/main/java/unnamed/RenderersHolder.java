/*
 * Exposes a shared array holding the first and second RendererDefaults renderers.
 */
package unnamed;

public abstract class RenderersHolder {
    public static final Renderer[] renderers = {RendererDefaults.first, RendererDefaults.second};
}
