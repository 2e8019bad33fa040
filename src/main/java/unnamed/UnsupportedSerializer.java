/*
 * Serializer placeholder that reports one child serializer, the element serializer it was given,
 * but throws IllegalStateException from its descriptor, serialize and deserialize methods. Only
 * childSerializers and typeParametersSerializers return normally, so it can be inspected for its
 * children but cannot read or write data.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnsupportedSerializer implements ChildSerializersProvider {
    public final KSerializer elementSerializer;

    public UnsupportedSerializer(KSerializer elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Builds a new one-element array on each call.
        return new KSerializer[]{this.elementSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported".toString());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported".toString());
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        throw new IllegalStateException("unsupported".toString());
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared default array from SerializerDefaults instead of building one.
        return SerializerDefaults.typeParameters;
    }
}
