/*
 * Loading the class registers five Declaration annotations with Registry, tags 1 through 5, all at
 * default cardinality, once per class load, with INSTANCE as the usual trigger. fail never
 * returns: it always throws the error Errors.forObject builds from the object.
 */
package unnamed;

public final class ExtendedRegistrar implements ClassRegistrationMarker {

  public static final ExtendedRegistrar INSTANCE = new ExtendedRegistrar();

  static {
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(2, Cardinality.DEFAULT)));
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(3, Cardinality.DEFAULT)));
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(4, Cardinality.DEFAULT)));
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(5, Cardinality.DEFAULT)));
  }

  @Override
  public final void fail(Object object, Object errorProneResult) {
    throw Errors.forObject(object);
  }
}
