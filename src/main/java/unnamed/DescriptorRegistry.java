/*
 * Loading the class creates INSTANCE and then registers six Declaration entries, tagged 1 through
 * 6, each with default encoding. The fail hook ignores its type argument and always throws the
 * error built from the descriptor, so it never returns normally.
 */
package unnamed;

public final class DescriptorRegistry implements ClassRegistrationMarker {

    public static final DescriptorRegistry INSTANCE = new DescriptorRegistry();

    static {
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(1, TagEncoding.DEFAULT)));
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(2, TagEncoding.DEFAULT)));
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(3, TagEncoding.DEFAULT)));
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(4, TagEncoding.DEFAULT)));
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(5, TagEncoding.DEFAULT)));
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(6, TagEncoding.DEFAULT)));
    }

    @Override
    public final void fail(Object descriptor, Object type) {
        throw Errors.create(descriptor);
    }
}
