/*
 * Null-safe equality: identical references, including two nulls, are equal; otherwise
 * first.equals(second) decides.
 */
package unnamed;

public abstract class EqualityUtils {
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || first != null && first.equals(second);
    }
}
