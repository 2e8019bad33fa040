/*
 * A message class shaped like a generated protobuf-lite message, holding an owner, settings, a
 * list of items and a bit field. A default instance is created and registered when the class
 * loads. dynamicMethod then answers the runtime by number with the init status, schema info, a new
 * instance, a holder for the default, or the default itself.
 */
package unnamed;

public final class ProfileProto extends GeneratedMessage implements MessageOrBuilder {
    private static final ProfileProto DEFAULT_INSTANCE;

    private OwnerProto owner_;

    private ProfileSettingsProto settings_;

    /**
     * items_ starts as the shared empty list constant rather than a new list.
     */
    private ItemList items_ = EmptyLists.EMPTY;

    private int bitField0_;

    static {
        ProfileProto proto = new ProfileProto();
        DEFAULT_INSTANCE = proto;
        GeneratedMessage.registerDefaultInstance(ProfileProto.class, proto);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        // The switch is on method - 1. Method 1 gives 1, 3 the schema, 4 a new instance, 5 the
        // holder and 6 the default; method 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", VisibilityProto.class, "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new ProfileProto();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
