/*
 * Serializes a ByteArrayValue wrapper as a collection of single bytes, building on
 * ArrayCollectionSerializer. Encoding writes each byte as an inline element at its index. Decoding
 * turns an existing value into a ByteArrayValueBuilder via toBuilder, then appends one decoded
 * byte per insertElement call at the builder's position cursor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class ByteArrayValueSerializer extends ArrayCollectionSerializer {
    public static final ByteArrayValueSerializer INSTANCE = new ByteArrayValueSerializer(BuiltinSerializers.BYTE);

    @Override
    public final int getSize(Object obj) {
        byte[] bytes = ((ByteArrayValue) obj).bytes;
        // The reported size is the raw array length, so an empty array gives zero elements.
        NullChecks.checkParameter(bytes, "$this$collectionSize");
        return bytes.length;
    }

    @Override
    public final void insertElement(ElementDecoder decoder, int i, Object obj) {
        ByteArrayValueBuilder builder = (ByteArrayValueBuilder) obj;
        NullChecks.checkParameter(builder, "builder");
        byte element = decoder.decodeInline(this.descriptor, i).readByte();
        // Room is checked before the write so the store at position cannot run past the buffer;
        // the cursor then advances by one, e.g. position 3 stores at index 3 and becomes 4.
        ArrayUtils.ensureRoom(builder);
        int i2 = builder.position;
        builder.position = i2 + 1;
        builder.buffer[i2] = element;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] toMutable = ((ByteArrayValue) obj).bytes;
        NullChecks.checkParameter(toMutable, "$this$toBuilder");
        ByteArrayValueBuilder builder = new ByteArrayValueBuilder();
        // The builder starts on the same array object, with position set to its length so new
        // bytes are appended after the existing ones.
        builder.buffer = toMutable;
        builder.position = toMutable.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        byte[] emptyArray = new byte[0];
        return new ByteArrayValue(emptyArray);
    }

    @Override
    public final void writeContent(Encoder2 encoder, Object obj, int i) {
        byte[] content = ((ByteArrayValue) obj).bytes;
        NullChecks.checkParameter(encoder, "encoder");
        // Only the first i bytes are written, so the caller must pass a count no larger than the
        // array length.
        for (int i2 = 0; i2 < i; i2++) {
            ((ElementEncoder) encoder).encodeInline(this.descriptor, i2).writeByte(content[i2]);
        }
    }

    public ByteArrayValueSerializer(KSerializer kSerializer) {
        super(kSerializer);
    }
}
