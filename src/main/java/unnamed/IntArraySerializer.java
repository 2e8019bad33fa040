/*
 * Serializes int arrays with kotlinx.serialization, using a growable IntArrayBuilder while
 * decoding and element-by-element writes while encoding. Decoding starts from toBuilder, which
 * wraps an existing array. Then appendElement adds each decoded int at the builder's current
 * position. writeContent writes the first i ints, each tagged with its index.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class IntArraySerializer extends CollectionSerializer {
    /**
     * One shared instance, built on the int element descriptor.
     */
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerialDescriptor.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        int[] array = (int[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void appendElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        int value = compositeDecoder.decodeIntElement(this.descriptor, i);
        // Capacity is grown before the write so that buffer[position] exists; e.g. position 3
        // stores the value at buffer[3] and leaves position at 4.
        ArrayUtils.ensureCapacity(builder);
        int position = builder.position;
        builder.position = position + 1;
        builder.buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder starts from the given array, with position at its length, so appended ints
        // follow the existing ones; e.g. [1, 2] gives position 2.
        intArrayBuilder.buffer = array;
        intArrayBuilder.position = array.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeContent(Encoder2 encoder, Object obj, int i) {
        int[] array = (int[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // Only indexes below i are written, so i must not exceed the array length; an i of 0
        // writes nothing.
        for (int index = 0; index < i; index++) {
            int value = array[index];
            CompositeEncoder compositeEncoder = (CompositeEncoder) encoder;
            TypeDescriptor descriptor = this.descriptor;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            compositeEncoder.encodeElement(descriptor, index);
            compositeEncoder.encodeInt(value);
        }
    }

    public IntArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
