/*
 * Singleton encoder config whose static block registers two EncoderEntry objects, numbered 1 and 2
 * with Policy.DEFAULT, against Event in EncoderRegistry when the class initializes.
 */
package unnamed;

public final class EncoderConfigTwo implements EncoderConfig {
    public static final EncoderConfigTwo INSTANCE = new EncoderConfigTwo();

    static {
        Policy policy = Policy.DEFAULT;
        Class<Event> eventClass = Event.class;
        EncoderEntry entry = new EncoderEntry(1, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));

        policy = Policy.DEFAULT;
        eventClass = Event.class;
        entry = new EncoderEntry(2, policy);
        EncoderRegistry.register(EncoderRegistry.registration(eventClass, entry));
    }

    /**
     * Always throws the exception from Errors.unsupported, whatever obj is.
     */
    @Override
    public final void fail(Object obj, Object wrapper) {
        throw Errors.unsupported(obj);
    }
}
