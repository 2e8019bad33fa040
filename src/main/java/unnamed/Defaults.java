/*
 * Exposes ContextKey.INSTANCE as the shared DEFAULT_CONFIG constant.
 */
package unnamed;

public interface Defaults {
    public static final ContextKey DEFAULT_CONFIG = ContextKey.INSTANCE;
}
