/*
 * Singleton handler whose `fail` always throws; loading the class registers `RegisteredMessage`
 * under keys 1 and 2 in `DEFAULT` mode.
 */
package unnamed;

public final class ExtendedFailureHandler implements ClassRegistrationMarker {
   public static final ExtendedFailureHandler INSTANCE;

   @Override
   public final void fail(Object token, Object result) {
      // Never returns normally: the error built from the token is thrown, and the result is
      // ignored.
      throw Errors.unexpected(token);
   }

   static {
      ExtendedFailureHandler instance = new ExtendedFailureHandler();
      INSTANCE = instance;
      Class<RegisteredMessage> messageClass = RegisteredMessage.class;
      DefaultMode mode = DefaultMode.DEFAULT;
      // Two separate registrations for the same class, differing only in the key number.
      Registry.register(Registry.entry(messageClass, new RegistrationKey(1, mode)));
      messageClass = RegisteredMessage.class;
      mode = DefaultMode.DEFAULT;
      Registry.register(Registry.entry(messageClass, new RegistrationKey(2, mode)));
   }
}
