/*
 * Singleton handler whose fail method always throws the error built from the marker. Loading the
 * class also builds two encoder descriptors for Declaration, one tagged 1 and one tagged 2, both
 * with default cardinality.
 */
package unnamed;

public final class ThrowingHandler implements ClassRegistrationMarker {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        EncoderRegistry.build(EncoderRegistry.describe(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
        ProtobufTagAnnotation protobufTagAnnotation = new ProtobufTagAnnotation(2, Cardinality.DEFAULT);
        EncoderRegistry.build(EncoderRegistry.describe(Declaration.class, protobufTagAnnotation));
    }

    @Override
    public final void fail(final Object marker, Object issue) {
        // Only the marker goes into the thrown error; the issue argument is ignored.
        throw Errors.unexpected(marker);
    }
}
