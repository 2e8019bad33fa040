/*
 * Collection-style contract in which each key maps to several values, with entry, value and map
 * views.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

public interface Multimap {
    Map asMap();

    Collection entries();

    Collection get(Object key);

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    int size();

    Collection values();
}
