/*
 * Registers five q31 entries for z31, numbered 1 to 5, when the class loads; its one callback
 * always throws what fe.e builds from marker.
 */
package unnamed;

public final class ExtendedEncoderConfig implements ec0 {
    static {
        x11.i(x11.e(z31.class, new q31(1, x31.DEFAULT)));
        x11.i(x11.e(z31.class, new q31(2, x31.DEFAULT)));
        x11.i(x11.e(z31.class, new q31(3, x31.DEFAULT)));
        x11.i(x11.e(z31.class, new q31(4, x31.DEFAULT)));
        x11.i(x11.e(z31.class, new q31(5, x31.DEFAULT)));
    }

    @Override
    public void a(Object marker, Object resolver) {
        throw fe.e(marker);
    }

    /**
     * Static initializers run in source order, so all five registrations finish before this shared
     * instance is created.
     */
    public static final ExtendedEncoderConfig INSTANCE = new ExtendedEncoderConfig();
}
