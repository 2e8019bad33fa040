/*
 * Encodes a BoundingBox into an EncoderContext as five protobuf-tagged fields. Each field
 * descriptor pairs a name with an unmodifiable map holding its ProtobufTag. The descriptors are
 * built once at class load, and the shared INSTANCE writes a box's values against them.
 */
package unnamed;

import java.io.IOException;

public final class BoundingBoxSerializer implements ClassRegistrationMarker {
   public static final BoundingBoxSerializer INSTANCE = new BoundingBoxSerializer();
   public static final EncodedField xMin;
   public static final EncodedField yMin;
   public static final EncodedField xMax;
   public static final EncodedField yMax;
   public static final EncodedField confidenceScore;

    static {
        // Tags run 1 to 5 in declaration order, all with default number encoding; changing a tag
        // number changes the wire format.
        xMin = new EncodedField("xMin", EncoderMaps.unmodifiable(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT))));
        yMin = new EncodedField("yMin", EncoderMaps.unmodifiable(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT))));
        xMax = new EncodedField("xMax", EncoderMaps.unmodifiable(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT))));
        yMax = new EncodedField("yMax", EncoderMaps.unmodifiable(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(4, NumberEncoding.DEFAULT))));
        confidenceScore = new EncodedField("confidenceScore", EncoderMaps.unmodifiable(EncoderMaps.singletonMap(ProtobufTag.class, new ProtobufTagImpl(5, NumberEncoding.DEFAULT))));
    }

    @Override
    public final void fail(Object value, Object context) throws IOException {
        // The value must be a BoundingBox and the context an EncoderContext, or these casts throw
        // ClassCastException; the five fields are then written in tag order.
        BoundingBox box = (BoundingBox) value;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(xMin, box.xMin);
        encoderContext.add(yMin, box.yMin);
        encoderContext.add(xMax, box.xMax);
        encoderContext.add(yMax, box.yMax);
        encoderContext.add(confidenceScore, box.confidenceScore);
    }
}
