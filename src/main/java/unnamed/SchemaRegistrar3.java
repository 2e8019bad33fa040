/*
 * Registers RegisteredMessage in Registry under RegistrationKey 1, 2 and 3 with
 * DefaultMode.DEFAULT when the class loads, and fail always throws.
 */
package unnamed;

public final class SchemaRegistrar3 implements ClassRegistrationMarker {
    public static final SchemaRegistrar3 INSTANCE = new SchemaRegistrar3();

    static {
        Class<RegisteredMessage> messageClass = RegisteredMessage.class;
        DefaultMode policy = DefaultMode.DEFAULT;
        // Keys are registered in ascending order, one per block, all with the same default policy.
        Registry.register(Registry.createRegistration(messageClass, new RegistrationKey(1, policy)));
        Class<RegisteredMessage> messageClass1 = RegisteredMessage.class;
        DefaultMode policy1 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass1, new RegistrationKey(2, policy1)));
        Class<RegisteredMessage> messageClass2 = RegisteredMessage.class;
        DefaultMode policy2 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass2, new RegistrationKey(3, policy2)));
    }

    @Override
    public final void fail(Object value, Object other) {
        throw Errors.createException(value);
    }
}
