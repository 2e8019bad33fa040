/*
 * Collection that also exposes its distinct elements as a Set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface MultisetCollection extends Collection {
    Set elementSet();
}
