/*
 * When the class first loads, its static block registers RegisteredMessage three times, once for
 * each RegistrationKey number from 1 to 3, all in DEFAULT mode. INSTANCE is the single shared
 * object. fail rejects every pair by throwing an encoding error built only from the left-hand
 * value.
 */
package unnamed;

public final class DefaultSchemaHolder implements ClassRegistrationMarker {

    public static final DefaultSchemaHolder INSTANCE = new DefaultSchemaHolder();

    static {
        // 依次注册编号 1、2、3 的默认条目
        Class<RegisteredMessage> messageClass = RegisteredMessage.class;
        DefaultMode defaultMode = DefaultMode.DEFAULT;
        Registry.build(Registry.annotate(messageClass, new RegistrationKey(1, defaultMode)));
        Class<RegisteredMessage> messageClass2 = RegisteredMessage.class;
        DefaultMode defaultMode2 = DefaultMode.DEFAULT;
        Registry.build(Registry.annotate(messageClass2, new RegistrationKey(2, defaultMode2)));
        Class<RegisteredMessage> messageClass3 = RegisteredMessage.class;
        DefaultMode defaultMode3 = DefaultMode.DEFAULT;
        Registry.build(Registry.annotate(messageClass3, new RegistrationKey(3, defaultMode3)));
    }

    @Override
    public final void fail(Object leftHandSide, Object rightHandSide) {
        throw Errors.encodingError(leftHandSide);
    }
}
