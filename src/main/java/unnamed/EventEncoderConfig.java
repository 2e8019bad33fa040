/*
 * Registers three q31 entries for z31, numbered 1 to 3, when the class loads; its one callback
 * always throws what fe.e builds from marker.
 */
package unnamed;

public final class EventEncoderConfig implements ec0 {
    static {
        x11.i(x11.e(z31.class, new q31(1, x31.DEFAULT)));
        x11.i(x11.e(z31.class, new q31(2, x31.DEFAULT)));
        x11.i(x11.e(z31.class, new q31(3, x31.DEFAULT)));
    }

    @Override
    public void a(Object marker, Object resolver) {
        throw fe.e(marker);
    }

    public static final EventEncoderConfig INSTANCE = new EventEncoderConfig();
}
