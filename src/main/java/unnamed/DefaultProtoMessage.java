/*
 * Protobuf message with string, list and nested-message fields whose generic operations are chosen
 * by number in dynamicMethod. A static block creates the one default instance, registers it with
 * GeneratedMessage and builds PARSER as a MessageExtension for field number 308676116 of message
 * type.
 */
package unnamed;

public final class DefaultProtoMessage extends GeneratedMessage implements MessageOrBuilder {
    private String name = "";
    private String description = "";
    private ProtoItemList items = EmptyProtoLists.EMPTY;
    private String path = "";
    private String url = "";
    private int bitField;
    private NestedMessage nestedMessage;
    private DescriptorInfo descriptorInfo;

    private static final DefaultProtoMessage DEFAULT_INSTANCE;
    private static final Parser DEFAULT_PARSER = new PushMessageCodec();
    public static final MessageExtension PARSER;
    /**
     * Starts at 2. Operation 1 of dynamicMethod returns it, and the default branch overwrites it
     * with 1 or 0.
     */
    private byte memoizedIsInitialized = (byte) 2;

    static {
        DEFAULT_INSTANCE = new DefaultProtoMessage();
        GeneratedMessage.registerDefaultInstance(DefaultProtoMessage.class, DEFAULT_INSTANCE);

        DescriptorInfo info = DescriptorInfo.builder();
        PrioritizedItem tag = new PrioritizedItem(308676116, FieldType.MESSAGE);
        PARSER = new MessageExtension(info, DEFAULT_INSTANCE, DEFAULT_INSTANCE, tag);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage other) {
        int ordinal;
        byte b = 1;
        // Operations are numbered from 1. For example, methodToInvoke 4 gives ordinal 3 and
        // returns a new instance. methodToInvoke 2 (ordinal 1) and any value outside 1 to 6 reach
        // the default branch.
        ordinal = methodToInvoke - 1;
        switch (ordinal) {
            case 0:
                return memoizedIsInitialized;

            case 2:
                Object[] objArr = new Object[]{"", "", "", "", ProtoFieldType.DEFAULT_MESSAGE_FIELD, "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new DefaultProtoMessage();

            case 4:
                return new DefaultInstanceMethod(5, DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            default:
                // Stores 1 when other is non-null and 0 when it is null, then returns null.
                if (other == null) {
                    b = (byte) 0;
                }
                memoizedIsInitialized = b;
                return null;
        }
    }
}
