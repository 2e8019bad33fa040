/*
 * Holds a single HeldObject reference that is fixed at construction.
 */
package unnamed;

public final class ReferenceHolder {
    public final HeldObject delegate;


    public ReferenceHolder(HeldObject delegate) {
        this.delegate = delegate;
    }
}
