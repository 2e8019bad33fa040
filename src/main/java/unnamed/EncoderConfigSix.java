/*
 * Singleton encoder config whose static block registers six EncoderEntry objects against Event in
 * EncoderRegistry, numbered 1 through 6 in ascending order, each with Policy.DEFAULT. The block
 * runs once, when the class is first initialized, for example on the first access to INSTANCE.
 */
package unnamed;

public final class EncoderConfigSix implements EncoderConfig {
    public static final EncoderConfigSix INSTANCE = new EncoderConfigSix();

    static {
        Policy policy = Policy.DEFAULT;
        Class<Event> eventClass = Event.class;
        EncoderEntry entry = new EncoderEntry(1, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));

        policy = Policy.DEFAULT;
        eventClass = Event.class;
        entry = new EncoderEntry(2, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));

        policy = Policy.DEFAULT;
        eventClass = Event.class;
        entry = new EncoderEntry(3, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));

        policy = Policy.DEFAULT;
        eventClass = Event.class;
        entry = new EncoderEntry(4, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));

        policy = Policy.DEFAULT;
        eventClass = Event.class;
        entry = new EncoderEntry(5, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));

        policy = Policy.DEFAULT;
        eventClass = Event.class;
        entry = new EncoderEntry(6, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));
    }

    /**
     * Always throws the exception that Errors.unsupported builds from obj, and wrapper is ignored.
     */
    @Override
    public final void fail(Object obj, Object wrapper) {
        throw Errors.unsupported(obj);
    }
}
