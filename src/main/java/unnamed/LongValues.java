/*
 * Holds six Long values copied from a Record's fields; each cast throws if a field holds a
 * non-Long, while null passes through.
 */
package unnamed;

public final class LongValues {
    public final Long first;
    public final Long second;
    public final Long third;
    public final Long fourth;
    public final Long fifth;
    public final Long sixth;

    public LongValues(Record record) {
        this.first = (Long) record.first;
        this.second = (Long) record.second;
        this.third = (Long) record.third;
        this.fourth = (Long) record.fourth;
        this.fifth = (Long) record.fifth;
        this.sixth = (Long) record.sixth;
    }
}
