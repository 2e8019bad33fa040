/*
 * Generated message holding a list of items and a string label, initially empty. One default
 * instance is created and registered with the message runtime when the class loads, and dispatch
 * returns it or builds a new instance when the runtime asks.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private ItemList items_ = EmptyLists.EMPTY;
    private String label_ = "";

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    // Answers the runtime's numbered requests: init check, message info, new instance, parser, default instance.
    @Override
    public final Object dispatch(int i, GeneratedMessage generatedMessage) {
        // Request numbers start at 1. For example, i = 4 gives i2 = 3 and returns a new instance,
        // while i = 6 returns the shared default.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            // Any number without a case, including i = 2, returns null.
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceHolder(DEFAULT_INSTANCE);
                }
                return new ProtoMessage2();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        // i = 1 returns the byte 1.
        return (byte) 1;
    }
}
