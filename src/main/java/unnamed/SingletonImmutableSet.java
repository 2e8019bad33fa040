/*
 * Serializable immutable set backed by a newly built BackingSet(1). Construction throws
 * IllegalArgumentException if that backing set is not empty.
 */
package unnamed;

import java.io.Serializable;

public final class SingletonImmutableSet extends AbstractImmutableSet implements Serializable {
    public final transient BackingSet set;

    public SingletonImmutableSet() {
        super(0);
        BackingSet backing = new BackingSet(1);
        this.set = backing;
        if (!backing.isEmpty()) {
            throw new IllegalArgumentException();
        }
    }
}
