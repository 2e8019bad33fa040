/*
 * Static set helpers: a hash that adds up element hash codes, so element order never changes it,
 * and bulk removal from a MutableSet that chooses which side to loop over from the argument's type
 * and size. Both report their result from a single pass.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionUtils {
    public static int hashCodeSum(Set set) {
        int i = 0;
        for (Object obj : set) {
            // Null elements add 0, and int overflow wraps, so equal sets still give equal sums.
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    public static boolean removeAll(MutableSet set, Collection collection) {
        // Throws NullPointerException on a null collection before anything is removed.
        collection.getClass();
        if (collection instanceof CountedCollection) {
            // A CountedCollection is swapped for its elementSet before any lookup or removal.
            collection = ((CountedCollection) collection).elementSet();
        }
        // Iterate the smaller side when the other collection is a set with fast lookups.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator it = set.iterator();
            collection.getClass();
            boolean z = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
        }
        boolean z2 = false;
        // Fallback path: one remove call per argument element, and the result is true if any call
        // removed something.
        for (Object obj : collection) {
            z2 |= set.remove(obj);
        }
        return z2;
    }
}
