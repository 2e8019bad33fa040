/*
 * A generated-style message class with mode, details and visibility fields plus two int bit
 * fields. At class load one default instance is made and registered. dynamicMethod serves that
 * default, fresh instances, schema info and a DefaultInstanceMethod wrapper, selected by a number.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessage implements MessageOrBuilder {
    private static final SettingsProto DEFAULT_INSTANCE;

    private ModeProto mode_;
    private ProfileProto details_;
    private VisibilityProto visibility_;

    private int bitField0_;
    private int bitField;

    static {
        SettingsProto proto = new SettingsProto();
        DEFAULT_INSTANCE = proto;
        GeneratedMessage.registerDefaultInstance(SettingsProto.class, proto);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        // method - 1 is switched on. So 1 returns 1, 3 the schema, 4 a new message, 5 the wrapper
        // and 6 the default, while 2 and unlisted numbers return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", ProtoFieldType.VERIFIER, "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsProto();
            case 4:
                return new DefaultInstanceMethod(14, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
