/*
 * Singleton encoder config whose static block registers seven Event entries, numbered 1 to 7 with
 * the default policy. Static initializers run in textual order, so INSTANCE is created before any
 * entry is registered.
 */
package unnamed;

public final class SevenEntryRegistry implements EncoderConfig {
    public static final SevenEntryRegistry INSTANCE = new SevenEntryRegistry();

    static {
        {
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
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(7, Policy.DEFAULT)));
        }
    }

    @Override
    public final void fail(Object o, Object o1) {
        // Ignores the second argument and always throws the error built from the first.
        throw Errors.create(o);
    }
}
