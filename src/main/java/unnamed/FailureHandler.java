/*
 * Singleton handler whose `fail` always throws; loading the class registers `RegisteredMessage`
 * once, under key 1 in `DEFAULT` mode.
 */
package unnamed;

public final class FailureHandler implements ClassRegistrationMarker {
   public static final FailureHandler INSTANCE;

   @Override
   public final void fail(Object token, Object result) {
      throw Errors.unexpected(token);
   }

   static {
      FailureHandler instance = new FailureHandler();
      INSTANCE = instance;
      Class<RegisteredMessage> messageClass = RegisteredMessage.class;
      DefaultMode mode = DefaultMode.DEFAULT;
      Registry.register(Registry.entry(messageClass, new RegistrationKey(1, mode)));
   }
}
