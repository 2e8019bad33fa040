/*
 * Singleton encoder config whose static block registers five Event entries, numbered 1 to 5 with
 * the default policy, when the class is first initialized.
 */
package unnamed;

public final class FiveEntryRegistry implements EncoderConfig {
    public static final FiveEntryRegistry INSTANCE = new FiveEntryRegistry();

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
    }

    @Override
    public final void fail(Object o, Object o1) {
        // The second argument is ignored; the call always throws the error built from the first,
        // so it never returns.
        throw Errors.create(o);
    }
}
