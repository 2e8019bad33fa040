/*
 * Holds a single constant 0, set in a static initializer that also fetches and discards this
 * class's loader.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int ZERO;

    static {
        final int i = 0;
        ZERO = i;
        ZeroConstants.class.getClassLoader();
    }
}
