/*
 * Creates the singleton at class load and registers four encoder descriptors for Declaration,
 * tagged 1 to 4 with default cardinality.
 */
package unnamed;

public final class ReflectionRegistrar implements EncoderConfig {
    public static final ReflectionRegistrar INSTANCE;

    static {
        ReflectionRegistrar registrar = new ReflectionRegistrar();
        INSTANCE = registrar;
        EncoderRegistry.register(EncoderRegistry.describe(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Declaration.class, new ProtobufTagAnnotation(2, Cardinality.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Declaration.class, new ProtobufTagAnnotation(3, Cardinality.DEFAULT)));
        EncoderRegistry.register(EncoderRegistry.describe(Declaration.class, new ProtobufTagAnnotation(4, Cardinality.DEFAULT)));
    }

    @Override // unnamed.EncoderConfig
    public final void fail(Object obj, Object obj2) {
        // Every call throws the exception built by Errors.unsupported from the first argument; the
        // second is ignored.
        throw Errors.unsupported(obj);
    }
}
