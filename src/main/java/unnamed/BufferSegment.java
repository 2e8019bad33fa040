/*
 * A fixed 8192-byte chunk whose readable bytes run from pos up to limit, linked to its neighbours
 * in a circular doubly linked list through next and prev. push inserts a segment after this one
 * and pop unlinks this one. sharedCopy lets a second, non-owning segment read the same array, and
 * once that happens the array can no longer be compacted. writeTo moves bytes into a sink segment,
 * which must be an owner.
 */
package unnamed;

public final class BufferSegment {

    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * Set once another segment sees the same array. After that, writeTo refuses to shift this
     * segment's bytes when it is the sink.
     */
    public boolean shared;
    public final boolean owner;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment pop() {
        // A segment alone in the ring points to itself, so popping it returns null rather than
        // itself.
        BufferSegment result = next == this ? null : next;
        BufferSegment prevSegment = prev;
        s10.c(prevSegment); // 断言 prev 不为 null
        prevSegment.next = next;

        BufferSegment nextSegment = next;
        s10.c(nextSegment); // 断言 next 不为 null
        nextSegment.prev = prev;

        next = null;
        prev = null;
        return result;
    }

    public void push(BufferSegment segment) {
        s10.f(segment, "segment");
        segment.prev = this;
        segment.next = this.next;

        BufferSegment thisNext = next;
        s10.c(thisNext); // 断言 this.next 不为 null
        thisNext.prev = segment;

        next = segment;
    }

    public BufferSegment sharedCopy() {
        shared = true;
        return new BufferSegment(data, pos, limit, true, false);
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        s10.f(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public void writeTo(BufferSegment sink, int byteCount) {
        BufferSegment otherSegment = sink;
        int count = byteCount;
        s10.f(otherSegment, "sink");
        if (!otherSegment.owner) {
            throw new IllegalStateException("only owner can write");
        }
        // When the bytes do not fit after limit, the sink is compacted if its readable bytes plus
        // count still fit in 8192. Example: pos 1000, limit 8000, count 500 gives 8500, which is
        // over, but only 7500 bytes are readable, so limit becomes 7000, pos becomes 0, and limit
        // ends at 7500.
        if (otherSegment.limit + count > 8192) {
            if (otherSegment.shared) {
                throw new IllegalArgumentException();
            }
            if ((otherSegment.limit + count) - otherSegment.pos > 8192) {
                throw new IllegalArgumentException();
            }
            ByteArrays.f(otherSegment.data, 0, otherSegment.pos, otherSegment.data, otherSegment.limit);
            otherSegment.limit -= otherSegment.pos;
            otherSegment.pos = 0;
        }
        ByteArrays.f(this.data, otherSegment.limit, this.pos, otherSegment.data, this.pos + count);
        otherSegment.limit += count;
        this.pos += count;
    }
}
