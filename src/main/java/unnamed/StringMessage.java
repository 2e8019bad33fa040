/*
 * A lite generated-style message with an int flags field and a text field that starts empty. The
 * static initializer builds and registers the shared default instance, and dispatch answers
 * framework requests by method code.
 */
package unnamed;

public final class StringMessage extends LiteMessage implements MessageAccess {
    private static final StringMessage DEFAULT_INSTANCE;
    private int flags_;
    private String text_ = "";

    static {
        StringMessage stringMessage = new StringMessage();
        DEFAULT_INSTANCE = stringMessage;
        LiteMessage.registerDefault(StringMessage.class, stringMessage);
    }

    @Override
    public final Object dispatch(int method, LiteMessage arg) {
        // Codes are shifted down by one, so method 4 becomes case 3 and returns a new empty
        // message, while method 0 or any code above 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new StringMessage();
            case 4:
                // Wraps the shared default instance rather than creating a new message.
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
