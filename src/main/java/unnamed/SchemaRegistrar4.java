/*
 * Registers RegisteredMessage in Registry under RegistrationKey 1 to 4 with DefaultMode.DEFAULT
 * when the class is first used, and fail throws an exception built from its first argument.
 */
package unnamed;

public final class SchemaRegistrar4 implements ClassRegistrationMarker {
    public static final SchemaRegistrar4 INSTANCE = new SchemaRegistrar4();

    static {
        Class<RegisteredMessage> messageClass = RegisteredMessage.class;
        DefaultMode policy = DefaultMode.DEFAULT;
        // Each block differs only in its key number; keys 1 to 4 are registered in ascending
        // order.
        Registry.register(Registry.createRegistration(messageClass, new RegistrationKey(1, policy)));
        Class<RegisteredMessage> messageClass1 = RegisteredMessage.class;
        DefaultMode policy1 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass1, new RegistrationKey(2, policy1)));
        Class<RegisteredMessage> messageClass2 = RegisteredMessage.class;
        DefaultMode policy2 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass2, new RegistrationKey(3, policy2)));
        Class<RegisteredMessage> messageClass3 = RegisteredMessage.class;
        DefaultMode policy3 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass3, new RegistrationKey(4, policy3)));
    }

    @Override
    public final void fail(Object value, Object other) {
        // Always throws, so callers never get a normal return.
        throw Errors.createException(value);
    }
}
