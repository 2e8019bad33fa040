/*
 * Singleton encoder config registering two Event entries, numbered 1 and 2 with the default
 * policy, when the class initializes; fail always throws the error built from its first argument.
 */
package unnamed;

public final class TwoEntryRegistry implements EncoderConfig {
    public static final TwoEntryRegistry INSTANCE = new TwoEntryRegistry();

    static {
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(1, Policy.DEFAULT)));
        }
        {
            EncoderRegistry.register(EncoderRegistry.entry(Event.class, new EncoderEntry(2, Policy.DEFAULT)));
        }
    }

    @Override
    public final void fail(Object o, Object o1) {
        throw Errors.create(o);
    }
}
