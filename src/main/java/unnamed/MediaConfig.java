/*
 * Configuration message with preset defaults, one shared default instance, and bit flags that
 * record which fields were set. The static block creates the default and hands it to gb1.h before
 * newBuilder or m can return it. m dispatches on an integer code to create a new instance, a
 * builder over the default, the default itself, a bf1 object or a byte.
 */
package unnamed;

public final class MediaConfig extends gb1 implements ce1 {

    /**
     * Presence bits: setPayload sets bit 2 and setOptions sets bit 0x20.
     */
    private int bitField;
    private MediaOptions options;
    private String name_ = "";
    private f91 payload_ = f91.b;
    private SettingsProto extras;
    private int maxItems_ = 10;
    private float threshold_ = (float) 0.5;
    private float rate_ = (float) 0.05;
    private qb1 tags_ = oa1.d;
    private int mode_ = 1;
    private int width_ = 320;
    private int quality_ = 4;
    private int channels_ = 2;

    public static MediaConfigBuilder newBuilder() {
        return (MediaConfigBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setOptions(MediaConfig default_instance, MediaOptions value) {
        default_instance.options = value;
        default_instance.bitField |= 0x20;
    }

    public static void setPayload(MediaConfig default_instance, f91 value) {
        // Calling getClass on null throws NullPointerException, so a null payload is rejected
        // before the bit or the field changes.
        value.getClass();
        default_instance.bitField |= 2;
        default_instance.payload_ = value;
    }
    private static final MediaConfig DEFAULT_INSTANCE;

    @Override
    public final Object m(int methodToInvoke, gb1 arg) {
        switch (methodToInvoke) {
            case 4:
                return new MediaConfig();
            case 5:
                return new MediaConfigBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 3: {
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new bf1(DEFAULT_INSTANCE, "", objects);
            }
            case 1: {
                // Code 1 answers with byte 1, and any code not listed gets null.
                return (byte) 1;
            }
            default:
                return null;
        }
    }

    static {
        MediaConfig default_instance = new MediaConfig();
        DEFAULT_INSTANCE = default_instance;
        gb1.h(MediaConfig.class, default_instance);
    }
}
