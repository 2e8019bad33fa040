/*
 * Holds a generated message with two string fields, name and version, both starting empty, plus a
 * bit field and a memoized flag. One default instance is built when the class loads and registered
 * with GeneratedMessage. dynamicMethod answers the runtime's numbered requests by returning the
 * flag, schema info, a fresh instance, a default-instance holder or the default itself.
 */
package unnamed;

public final class AppInfo extends GeneratedMessage implements MessageOrBuilder {
    private static final AppInfo DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Starts at 2 and is changed only by the default branch of dynamicMethod, to 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String version = "";

    static {
        AppInfo appInfo = new AppInfo();
        DEFAULT_INSTANCE = appInfo;
        GeneratedMessage.registerDefaultInstance(AppInfo.class, appInfo);
    }

    public static AppInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // The selector is shifted down by one, so case 0 answers request 1 and case 5 answers
        // request 6. Request 2, and any value outside 1 to 6, falls to the default branch, which
        // sets the flag to 1 when an argument is given and to 0 when it is null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", ""};
                AppInfo appInfo2 = DEFAULT_INSTANCE;
                return new MessageInfo(appInfo2, "", objArr);
            case 3:
                return new AppInfo();
            case 4:
                return new DefaultInstanceMethod(6, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getVersion() {
        return this.version;
    }
}
