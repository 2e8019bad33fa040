/*
 * Concrete MessageAdapterBase built from a MessageSchema; it adds no members of its own.
 */
package unnamed;

public final class ReflectiveAdapter extends MessageAdapterBase implements ReadableMessage {
   public ReflectiveAdapter(MessageSchema schema) {
      super(schema);
   }
}
