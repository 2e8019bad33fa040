/*
 * KSerializer for a type with no values: getDescriptor returns the shared NothingDescriptor, and
 * deserialize and serialize both throw ValidationException2 on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NothingSerializer implements KSerializer<Void> {
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Void deserialize(Decoder decoder) {
        throw new ValidationException2("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final void serialize(Encoder encoder, Void value) {
        // This check on value runs before the ValidationException2 is thrown.
        Intrinsics.checkNotNullParameter(value, "value");
        throw new ValidationException2("'kotlin.Nothing' cannot be serialized");
    }

    public static final NothingSerializer INSTANCE = new NothingSerializer();
    /**
     * Set after INSTANCE in textual order. The constructor does not read it, so that order causes
     * no issue.
     */
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;
}
