/*
 * Exposes a single static Object, LOCK, which is created once when the class initializes.
 */
package unnamed;

public abstract class LockHolder {

    public static final Object LOCK = new Object();
}
