/*
 * Holds the bytes of the standard Base64 alphabet, ending in + and /, taken once in the static
 * initializer from the taskId field of the encodeUtf8 result.
 */
package unnamed;

public abstract class Base64Alphabet {
    public static final byte[] BASE64_ALPHABET;

    static {
        Encoding encoding = Encoding.DEFAULT;
        BASE64_ALPHABET = Base64.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").taskId;
        // URL-safe alphabet; the result is not kept.
        Base64.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
