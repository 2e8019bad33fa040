/*
 * Stores a theme's two backgrounds, title, font name, four float settings and a mode, each with a
 * default value. One DEFAULT_INSTANCE is built and passed to gb1.h when the class loads, and
 * newBuilder and m derive builders and new objects from it. The static setters record in bitField
 * which backgrounds were set.
 */
package unnamed;

public final class ThemeConfig extends gb1 implements ce1 {
    private static final ThemeConfig DEFAULT_INSTANCE;
    private int bitField;
    private Background primaryBackground;
    private Background secondaryBackground;
    private String title = "";
    private String fontName = "";
    private float padding = 0.25f;
    private float spacing = 0.25f;
    private float scaleFactor = 0.5f;
    private float alpha = 0.85f;
    private int mode = 1;

    public ThemeConfig() {
        // Both backgrounds start as the same shared Background.DEFAULT object.
        DefaultBackground defaultBackground = (DefaultBackground) Background.DEFAULT;
        this.primaryBackground = defaultBackground;
        this.secondaryBackground = defaultBackground;
    }

    public static ThemeConfigBuilder newBuilder() {
        return (ThemeConfigBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setPrimaryBackground(ThemeConfig themeConfig, Background background) {
        // getClass rejects a null background with NullPointerException before any state changes,
        // so bit 2 is only set for a real value.
        background.getClass();
        themeConfig.bitField |= 2;
        themeConfig.primaryBackground = background;
    }

    public static void setSecondaryBackground(ThemeConfig themeConfig, Background background) {
        background.getClass();
        // Bit 8 is independent of bit 2, so setting both backgrounds leaves bitField at 10.
        themeConfig.bitField |= 8;
        themeConfig.secondaryBackground = background;
    }

    @Override
    public final Object m(int methodToInvoke, gb1 other) {
        Object obj = null;
        // Codes shift down by one: 1 gives byte 1, 3 the bf1 layout, 4 a new instance, 5 a builder
        // and 6 the default instance; 2 and any other code give null.
        switch (methodToInvoke - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 2:
                obj = new bf1(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
                break;
            case 3:
                obj = new ThemeConfig();
                break;
            case 4:
                obj = new ThemeConfigBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            default:
                break;
        }
        return obj;
    }

    static {
        // The default instance is assigned before gb1.h receives it, so it exists by the time
        // newBuilder or m read it.
        ThemeConfig themeConfig = new ThemeConfig();
        DEFAULT_INSTANCE = themeConfig;
        gb1.h(ThemeConfig.class, themeConfig);
    }
}
