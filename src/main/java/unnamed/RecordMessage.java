/*
 * A generated message type with thirteen private fields and one default instance, which is
 * registered with GeneratedMessage when the class loads. String fields start out non-null.
 */
package unnamed;

public final class RecordMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final RecordMessage DEFAULT_INSTANCE;
    private int bitField;
    private int count;
    private int size;
    private Timestamp timestamp;
    private boolean enabled;
    private String name = "";
    private String label = "";
    private int level;
    private String description = "";
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private long durationMillis;

    static {
        RecordMessage recordMessage = new RecordMessage();
        DEFAULT_INSTANCE = recordMessage;
        GeneratedMessage.registerDefaultInstance(RecordMessage.class, recordMessage);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dispatchMethod(int method, GeneratedMessage param1) {
        // Method codes are shifted down by one: code 1 returns byte 1, 3 a MessageInfo, 4 a fresh
        // instance, 5 a holder of the default, 6 the default itself, and any other code null.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                // The schema array carries the two FieldVerifiers entries at fixed positions,
                // beside the default instance.
                Object[] objArr = {"", "", "", "", "", FieldVerifiers.primary, "", "", "", "", FieldVerifiers.secondary, "", "",
                        "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            if (i == 3) {
                return new RecordMessage();
            }
            if (i == 4) {
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            }
            if (i != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return (byte) 1;
    }
}
