/*
 * At class load, DefaultCodec.INSTANCE is passed through TypeChecks.checkArity with 3 and then
 * published as a static field.
 */
package unnamed;

public abstract class CodecHolder {
    public static final DefaultCodec defaultCodec;

    static {
        DefaultCodec codec = DefaultCodec.INSTANCE;
        TypeChecks.checkArity(3, codec);
        defaultCodec = codec;
    }
}
