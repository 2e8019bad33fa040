/*
 * Builds one shared instance and registers tag annotations 1 to 3, all with the default
 * cardinality, when the class is first loaded. Calling fail always ends in a throw of the error
 * that Errors.encodingError makes from the item.
 */
package unnamed;

import java.util.HashMap;

public final class ExceptionEncoder implements EncoderConfig {
    public static final ExceptionEncoder INSTANCE;
    static {
        ExceptionEncoder obj = new ExceptionEncoder();
        INSTANCE = obj;
        Cardinality kind = Cardinality.DEFAULT;
        // Each tag gets its own map and register call, made in ascending order.
        HashMap tagOne = EncoderRegistry.mapOf(Declaration.class, new ProtobufTagAnnotation(1, kind));
        EncoderRegistry.register(tagOne);
        HashMap tagTwo = EncoderRegistry.mapOf(Declaration.class, new ProtobufTagAnnotation(2, kind));
        EncoderRegistry.register(tagTwo);
        HashMap tagThree = EncoderRegistry.mapOf(Declaration.class, new ProtobufTagAnnotation(3, kind));
        EncoderRegistry.register(tagThree);
    }

    @Override
    public final void fail(Object item, Object context) {
        throw Errors.encodingError(item);
    }
}
