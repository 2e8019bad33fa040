/*
 * Encoder registration whose shared INSTANCE never writes a value: fail always throws the
 * exception that Errors.failure builds for the given value.
 */
package unnamed;

public final class ReadOnlyIntSerializer implements ClassRegistrationMarker {
   public static final ReadOnlyIntSerializer INSTANCE = new ReadOnlyIntSerializer();

    static {
        // Builds unmodifiable single-entry maps keyed by ProtobufTag.class for tags 1 through 6,
        // all with default number encoding.
        EncoderMaps.unmodifiableCopy(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        EncoderMaps.unmodifiableCopy(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
        EncoderMaps.unmodifiableCopy(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT)));
        EncoderMaps.unmodifiableCopy(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(4, NumberEncoding.DEFAULT)));
        EncoderMaps.unmodifiableCopy(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(5, NumberEncoding.DEFAULT)));
        EncoderMaps.unmodifiableCopy(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(6, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void fail(Object value, Object context) {
        // Nothing is written to the context; the caller receives the thrown failure instead.
        throw Errors.failure(value);
    }
}
