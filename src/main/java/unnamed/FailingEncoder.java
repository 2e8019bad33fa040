/*
 * Encoder whose a method never returns normally: it throws whatever Errors.e yields for the first
 * argument. Loading the class builds tag annotations 1 to 3 with default cardinality for
 * Declaration and passes each through EncoderRegistry.f and then EncoderRegistry.i, keeping no
 * result.
 */
package unnamed;

public final class FailingEncoder implements ec0 {
    @Override
    public final void a(Object object, Object object2) {
        throw Errors.e(object);
    }

    public static final FailingEncoder INSTANCE = new FailingEncoder();

    static {
        ProtobufTagAnnotation protobufTagAnnotation = new ProtobufTagAnnotation(1, Cardinality.DEFAULT);
        Class<Declaration> clazz = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz, protobufTagAnnotation));
        ProtobufTagAnnotation protobufTagAnnotation2 = new ProtobufTagAnnotation(2, Cardinality.DEFAULT);
        Class<Declaration> clazz2 = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz2, protobufTagAnnotation2));
        ProtobufTagAnnotation protobufTagAnnotation3 = new ProtobufTagAnnotation(3, Cardinality.DEFAULT);
        Class<Declaration> clazz3 = Declaration.class;
        EncoderRegistry.i(EncoderRegistry.f(clazz3, protobufTagAnnotation3));
    }
}
