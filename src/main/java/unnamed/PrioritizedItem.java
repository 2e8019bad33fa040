/*
 * Pairs a FieldType with an int priority and orders items ascending by priority through
 * subtraction; for example, 3 compared with 7 gives -4.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {
    public final FieldType item;
    public final int priority;

    public PrioritizedItem(int i, FieldType fieldType) {
        this.priority = i;
        this.item = fieldType;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedItem other = (PrioritizedItem) obj;
        return this.priority - other.priority;
    }
}
