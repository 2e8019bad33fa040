/*
 * Value wrapper whose equality and hash depend only on the KeyData taken from a TbsManager's
 * target.
 */
package unnamed;

import java.util.Arrays;

public final class KeyHolder {
    public final KeyData value;

    public KeyHolder(TbsManager keyValueBuilder) {
        value = (KeyData) keyValueBuilder.target;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof KeyHolder)) {
            return false;
        }
        KeyHolder other = (KeyHolder) object;
        return Equality.same(value, other.value);
    }

    @Override
    public final int hashCode() {
        // The hash of a one-element array is 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{value});
    }
}
