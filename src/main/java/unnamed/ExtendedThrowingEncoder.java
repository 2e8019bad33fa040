/*
 * Encoder singleton. Its static block passes two ad1 values, built from 1 and 2 with jd1.DEFAULT
 * for md1, through x11.f and x11.i. Its a method throws whatever fe.e builds from the value.
 */
package unnamed;

public final class ExtendedThrowingEncoder implements ec0 {
    public static final ExtendedThrowingEncoder INSTANCE = new ExtendedThrowingEncoder();

    static {
        Class<md1> annotationType = md1.class;
        jd1 encoding = jd1.DEFAULT;
        x11.i(x11.f(annotationType, new ad1(1, encoding)));
        Class<md1> annotationType2 = md1.class;
        jd1 encoding2 = jd1.DEFAULT;
        x11.i(x11.f(annotationType2, new ad1(2, encoding2)));
    }

    // Always fails for the given value
    @Override
    public final void a(Object value, Object target) {
        throw fe.e(value);
    }
}
