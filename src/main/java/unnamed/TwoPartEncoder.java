/*
 * Holds one shared instance and, when the class loads, registers tag annotations 1 and 2 with the
 * default cardinality. fail does no encoding; it throws the error from Errors.encodingError for
 * the item.
 */
package unnamed;

import java.util.HashMap;

public final class TwoPartEncoder implements EncoderConfig {
    public static final TwoPartEncoder INSTANCE;
    static {
        TwoPartEncoder obj = new TwoPartEncoder();
        INSTANCE = obj;
        Cardinality kind = Cardinality.DEFAULT;
        HashMap tagOne = EncoderRegistry.mapOf(Declaration.class, new ProtobufTagAnnotation(1, kind));
        EncoderRegistry.register(tagOne);
        HashMap tagTwo = EncoderRegistry.mapOf(Declaration.class, new ProtobufTagAnnotation(2, kind));
        EncoderRegistry.register(tagTwo);
    }

    @Override
    public final void fail(Object item, Object context) {
        throw Errors.encodingError(item);
    }
}
