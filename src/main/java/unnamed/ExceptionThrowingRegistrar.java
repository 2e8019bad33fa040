/*
 * A shared ClassRegistrationMarker whose fail always throws Errors.unexpected of its first
 * argument and ignores the second. Loading the class registers three annotation chains on
 * Declaration, with tags 1, 2 and 3, all at default cardinality.
 */
package unnamed;

public final class ExceptionThrowingRegistrar implements ClassRegistrationMarker {
    /**
     * Static initializers run in textual order, so this instance exists before the registrations
     * below happen.
     */
    public static final ExceptionThrowingRegistrar INSTANCE = new ExceptionThrowingRegistrar();

    static {
        Class<Declaration> cls = Declaration.class;
        ProtobufTagAnnotation annotation = new ProtobufTagAnnotation(1, Cardinality.DEFAULT);
        AnnotationChain chain = Registry.create(cls, annotation);
        Registry.register(chain);
        Class<Declaration> cls2 = Declaration.class;
        ProtobufTagAnnotation annotation2 = new ProtobufTagAnnotation(2, Cardinality.DEFAULT);
        AnnotationChain chain2 = Registry.create(cls2, annotation2);
        Registry.register(chain2);
        Class<Declaration> cls3 = Declaration.class;
        ProtobufTagAnnotation annotation3 = new ProtobufTagAnnotation(3, Cardinality.DEFAULT);
        AnnotationChain chain3 = Registry.create(cls3, annotation3);
        Registry.register(chain3);
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object arg1, Object arg2) {
        throw Errors.unexpected(arg1);
    }
}
