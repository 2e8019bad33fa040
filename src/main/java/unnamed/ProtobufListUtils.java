/*
 * Returns a mutable copy of a LongList with capacity newSize, via mutableCopyWithCapacity.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

public abstract class ProtobufListUtils {
    public static Internal.ProtobufList copyWithCapacity(Internal.LongList longList, int newSize) {
        return longList.mutableCopyWithCapacity(newSize);
    }
}
