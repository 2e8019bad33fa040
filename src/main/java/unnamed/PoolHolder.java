/*
 * Holds a single ResultHolder, built with argument 4 at class initialization.
 */
package unnamed;

public abstract class PoolHolder {
   public static final ResultHolder POOL = new ResultHolder(4);
}
