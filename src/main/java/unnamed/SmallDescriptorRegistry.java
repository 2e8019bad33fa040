/*
 * Loading the class creates INSTANCE and registers two Declaration entries, tags 1 and 2, with
 * default encoding. Its fail hook ignores the type argument and always throws the error built from
 * the descriptor.
 */
package unnamed;

public final class SmallDescriptorRegistry implements ClassRegistrationMarker {

    public static final SmallDescriptorRegistry INSTANCE = new SmallDescriptorRegistry();

    static {
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(1, TagEncoding.DEFAULT)));
        Descriptors.register(Descriptors.entry(Declaration.class, new ProtobufTagAnnotation(2, TagEncoding.DEFAULT)));
    }

    @Override
    public final void fail(Object descriptor, Object type) {
        throw Errors.create(descriptor);
    }
}
