/*
 * Registers RegisteredMessage ten times in Registry when the class is loaded, once for each
 * RegistrationKey number from 1 to 10, all with DefaultMode.DEFAULT. The static block runs on
 * first use of the class, such as reading INSTANCE, so the registrations exist only from then on
 * and are made once per class loader. fail builds an exception from its first argument and throws
 * it.
 */
package unnamed;

public final class SchemaRegistrar10 implements ClassRegistrationMarker {
    public static final SchemaRegistrar10 INSTANCE = new SchemaRegistrar10();

    static {
        // Each block repeats the same three steps with only the key number changing, and
        // registrations happen in ascending key order.
        Class<RegisteredMessage> messageClass = RegisteredMessage.class;
        DefaultMode policy = DefaultMode.DEFAULT;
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
        Class<RegisteredMessage> messageClass4 = RegisteredMessage.class;
        DefaultMode policy4 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass4, new RegistrationKey(5, policy4)));
        Class<RegisteredMessage> messageClass5 = RegisteredMessage.class;
        DefaultMode policy5 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass5, new RegistrationKey(6, policy5)));
        Class<RegisteredMessage> messageClass6 = RegisteredMessage.class;
        DefaultMode policy6 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass6, new RegistrationKey(7, policy6)));
        Class<RegisteredMessage> messageClass7 = RegisteredMessage.class;
        DefaultMode policy7 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass7, new RegistrationKey(8, policy7)));
        Class<RegisteredMessage> messageClass8 = RegisteredMessage.class;
        DefaultMode policy8 = DefaultMode.DEFAULT;
        Registry.register(Registry.createRegistration(messageClass8, new RegistrationKey(9, policy8)));
        Class<RegisteredMessage> messageClass9 = RegisteredMessage.class;
        DefaultMode policy9 = DefaultMode.DEFAULT;
        // The last key is 10, so keys 1 through 10 are covered with no gaps.
        Registry.register(Registry.createRegistration(messageClass9, new RegistrationKey(10, policy9)));
    }

    @Override
    public final void fail(Object value, Object other) {
        // Always throws the exception built from value, so this method never returns normally.
        throw Errors.createException(value);
    }
}
