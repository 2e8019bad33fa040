/*
 * Encoder singleton. Its static block passes an ad1 built from 1 and jd1.DEFAULT for md1 through
 * x11.f and x11.i.
 */
package unnamed;

public final class ThrowingEncoder implements ec0 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        Class<md1> annotationType = md1.class;
        jd1 encoding = jd1.DEFAULT;
        x11.i(x11.f(annotationType, new ad1(1, encoding)));
    }

    // Always fails for the given value
    @Override
    public final void a(Object value, Object target) {
        throw fe.e(value);
    }
}
