/*
 * Mixes an object's hashCode by multiply, rotate left 15 bits and multiply again, with null
 * hashing from 0; int overflow simply wraps.
 */
package unnamed;

public abstract class HashUtils {
    public static int hashObject(Object obj) {
        int iHashCode = obj == null ? 0 : obj.hashCode();
        return (int) (Integer.rotateLeft((int) (iHashCode * (-862048943)), 15) * 461845907);
    }
}
