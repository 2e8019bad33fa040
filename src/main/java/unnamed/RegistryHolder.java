/*
 * A single static HashMap shared by all callers; HashMap itself does no locking.
 */
package unnamed;

import java.util.HashMap;

public abstract class RegistryHolder {
   public static final HashMap cache = new HashMap<>();
}
