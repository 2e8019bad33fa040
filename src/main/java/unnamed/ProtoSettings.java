/*
 * Generated-message class holding an optional MediaConfig and ThemeConfig, each marked present by
 * a bit in bitField. A singleton default instance is created and registered when the class loads.
 * newBuilder gets its builders from that instance. dispatch answers the runtime's numbered method
 * requests.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField;
    private MediaConfig config;
    private ThemeConfig metadata;

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ProtoSettings settings, MediaConfig config) {
        settings.config = config;
        // Bit 1 marks config as present and setMetadata uses bit 2, so setting both leaves
        // bitField at 3.
        settings.bitField |= 1;
    }

    public static void setMetadata(ProtoSettings settings, ThemeConfig metadata) {
        settings.metadata = metadata;
        settings.bitField |= 2;
    }

    @Override
    public final Object dispatch(int method, GeneratedMessage arg) {
        // Method codes are shifted down by one: 1 gives the initialized marker byte 1, 3 gives the
        // MessageInfo, 4 a new message, 5 a new builder and 6 DEFAULT_INSTANCE. Any other code,
        // for example 2 or 7, yields null.
        int switchIndex = method - 1;
        if (switchIndex != 0) {
            if (switchIndex != 2) {
                if (switchIndex != 3) {
                    if (switchIndex != 4) {
                        if (switchIndex != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoSettings();
            }
            Object[] objects = {"", "", ""};
            ProtoSettings DEFAULT_INSTANCE = ProtoSettings.DEFAULT_INSTANCE;
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }
}
