/*
 * Builds a wk0, stores in its d field what IntrinsicsUtil.a returns for the iterator and block,
 * then returns it.
 */
package unnamed;

public abstract class CoroutineIteratorFactory {
    public static wk0 create(fv block) {
        wk0 iterator = new wk0();
        iterator.d = IntrinsicsUtil.a(iterator, iterator, block);
        return iterator;
    }
}
