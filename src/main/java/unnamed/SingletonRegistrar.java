/*
 * Loading the class registers two Declaration annotations with Registry, tags 1 and 2 at default
 * cardinality; fail never returns and always throws the error built from its object.
 */
package unnamed;

public final class SingletonRegistrar implements ClassRegistrationMarker {

  public static final SingletonRegistrar INSTANCE = new SingletonRegistrar();

  static {
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
    Registry.register(Registry.annotated(Declaration.class, new ProtobufTagAnnotation(2, Cardinality.DEFAULT)));
  }

  @Override
  public final void fail(Object object, Object errorProneResult) {
    throw Errors.forObject(object);
  }
}
