/*
 * Exposes an ImmutableList as an IndexedSource, passing the list size and i to the super
 * constructor and reading elements by index.
 */
package unnamed;

public final class IndexedListView extends IndexedSource {
    public final ImmutableList list;

    public IndexedListView(int i, ImmutableList list) {
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object getElement(int i) {
        return this.list.get(i);
    }
}
