/*
 * Registers RegisteredMessage in Registry under RegistrationKey 1 and 2 with DefaultMode.DEFAULT
 * when the class loads, and throws from fail.
 */
package unnamed;

public final class SchemaRegistrar2 implements ClassRegistrationMarker {
    public static final SchemaRegistrar2 INSTANCE = new SchemaRegistrar2();

    static {
        Class<RegisteredMessage> messageClass = RegisteredMessage.class;
        DefaultMode policy = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass, new RegistrationKey(1, policy)));
        Class<RegisteredMessage> messageClass1 = RegisteredMessage.class;
        DefaultMode policy1 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass1, new RegistrationKey(2, policy1)));
    }

    @Override
    public final void fail(Object value, Object other) {
        // Always throws the exception built from value.
        throw Errors.createException(value);
    }
}
