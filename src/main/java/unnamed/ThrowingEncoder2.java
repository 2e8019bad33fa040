/*
 * Encoder whose a method always throws what Errors.e returns for its first argument, so any
 * attempt to encode through it fails. Loading the class builds tag annotations 1 to 4 for
 * Declaration, each with default cardinality, and passes each through EncoderRegistry.f and then
 * EncoderRegistry.i. No result is kept.
 */
package unnamed;

public final class ThrowingEncoder2 implements ec0 {
    @Override
    public final void a(Object object, Object object2) {
        throw Errors.e(object);
    }

    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        ProtobufTagAnnotation protobufTagAnnotation = new ProtobufTagAnnotation(1, Cardinality.DEFAULT);
        Class<Declaration> clazz = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz, protobufTagAnnotation));
        ProtobufTagAnnotation protobufTagAnnotation2 = new ProtobufTagAnnotation(2, Cardinality.DEFAULT);
        Class<Declaration> clazz1 = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz1, protobufTagAnnotation2));
        ProtobufTagAnnotation protobufTagAnnotation3 = new ProtobufTagAnnotation(3, Cardinality.DEFAULT);
        Class<Declaration> clazz2 = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz2, protobufTagAnnotation3));
        ProtobufTagAnnotation protobufTagAnnotation4 = new ProtobufTagAnnotation(4, Cardinality.DEFAULT);
        Class<Declaration> clazz3 = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz3, protobufTagAnnotation4));
    }
}
