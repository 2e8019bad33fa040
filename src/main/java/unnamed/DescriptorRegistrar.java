/*
 * Registers five Declaration entries with Registry, each carrying a ProtobufTagAnnotation with
 * default cardinality. INSTANCE is the one shared object. Every call to fail throws.
 */
package unnamed;

/**
 * Builds the descriptors for tags 1 to 5; encoding through this instance always fails.
 */
public final class DescriptorRegistrar implements ClassRegistrationMarker {

  public static final DescriptorRegistrar INSTANCE = new DescriptorRegistrar();

  static {
    // Runs once, at class initialization. INSTANCE is assigned before this block because its
    // initializer comes first in the text.
    Registry.register(
        Registry.createEntry(Declaration.class,
            new ProtobufTagAnnotation(1, Cardinality.DEFAULT))
    );
    Registry.register(
        Registry.createEntry(Declaration.class,
            new ProtobufTagAnnotation(2, Cardinality.DEFAULT))
    );
    Registry.register(
        Registry.createEntry(Declaration.class,
            new ProtobufTagAnnotation(3, Cardinality.DEFAULT))
    );
    Registry.register(
        Registry.createEntry(Declaration.class,
            new ProtobufTagAnnotation(4, Cardinality.DEFAULT))
    );
    Registry.register(
        Registry.createEntry(Declaration.class,
            new ProtobufTagAnnotation(5, Cardinality.DEFAULT))
    );
  }

  @Override
  public final void fail(Object clazz, Object qualifier) {
    // The qualifier argument is ignored, and only clazz is passed to the thrown failure.
    throw Errors.failure(clazz);
  }

}
