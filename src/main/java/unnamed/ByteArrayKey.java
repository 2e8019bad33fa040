/*
 * Key built from a name, a byte array and attributes, compared by value: equals checks the name,
 * the array contents and the attributes, and hashCode mixes the same three parts so that equal
 * keys hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey extends KeyedPayload {
    public final String name;
    public final byte[] bytes;
    public final PayloadAttributes attributes;

    /**
     * The array reference is stored as given, so a later change to the caller's array changes this
     * key's equality and hash.
     */
    public ByteArrayKey(String name, byte[] bytes, PayloadAttributes attributes) {
        this.name = name;
        this.bytes = bytes;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof ByteArrayKey) {
            KeyedPayload other = (KeyedPayload)object;
            ByteArrayKey otherKey = (ByteArrayKey)other;
            if (this.name.equals(otherKey.name)) {
                byte[] otherBytes;
                if (other instanceof ByteArrayKey) {
                    otherBytes = otherKey.bytes;
                } else {
                    otherBytes = ((ByteArrayKey)other).bytes;
                }

                if (Arrays.equals(this.bytes, otherBytes) && this.attributes.equals(otherKey.attributes)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one part's hash and multiplies by 1000003, wrapping on int overflow;
        // Arrays.hashCode hashes the contents, which matches Arrays.equals in equals.
        return ((this.name.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.bytes)) * 1000003 ^ this.attributes.hashCode();
    }
}
