/*
 * Singleton encoder config whose static block registers six Event entries, numbered 1 to 6 with
 * the default policy.
 */
package unnamed;

public final class SixEntryRegistry implements EncoderConfig {
    public static final SixEntryRegistry INSTANCE = new SixEntryRegistry();

    static {
        {
            // The registrations run once when the class initializes, so the first touch of
            // INSTANCE triggers all six.
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(1, Policy.DEFAULT)));
        }
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(2, Policy.DEFAULT)));
        }
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(3, Policy.DEFAULT)));
        }
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(4, Policy.DEFAULT)));
        }
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(5, Policy.DEFAULT)));
        }
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(6, Policy.DEFAULT)));
        }
    }

    @Override
    public final void fail(Object o, Object o1) {
        // Ignores the second argument and always throws the error built from the first, so it
        // never returns.
        throw Errors.create(o);
    }
}
