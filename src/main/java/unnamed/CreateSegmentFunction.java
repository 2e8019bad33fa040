/*
 * Two-argument function object that builds the next ChannelSegment. The first argument is read as
 * a long id and the second as the previous segment. The previous segment's channel must be
 * non-null, and the new segment shares it. INSTANCE carries createSegment's name and JVM signature
 * as its reference metadata.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceBase implements Function2 {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        ChannelSegment prev = (ChannelSegment) obj2;
        ChannelSegment nullSegment = ChannelSegments.NULL_SEGMENT;
        SegmentChannel channel = prev.channel;
        NullChecks.checkNotNull(channel);
        return new ChannelSegment(longValue, prev, channel, 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
