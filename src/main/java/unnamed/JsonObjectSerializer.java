/*
 * Serializes a kotlinx JsonObject as a map from String keys to JsonElement values. Both directions
 * first pass the decoder or encoder to JsonCodecChecks, then delegate to a map serializer built
 * from the string and element serializers. getDescriptor returns the shared
 * JsonObjectSerialDescriptor.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectSerializer implements KSerializer {
   public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
   public static final JsonObjectSerialDescriptor DESCRIPTOR;

   @Override
   public final Object deserialize(Decoder decoder) {
      JsonCodecChecks.verifyDecoder(decoder);
      // The decoded map is wrapped in a new JsonObject, and a fresh map serializer is built on
      // each call.
      return new JsonObject((Map)SerializerFactory.mapSerializer(StringKSerializer.INSTANCE, JsonElementKSerializer.INSTANCE).decode(decoder));
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object jsonObject) {
      JsonObject value = (JsonObject)jsonObject;
      Intrinsics.checkNotNullParameter(value, "value");
      JsonCodecChecks.verifyEncoder(encoder);
      SerializerFactory.mapSerializer(StringKSerializer.INSTANCE, JsonElementKSerializer.INSTANCE).serialize(encoder, value);
   }

   static {
      DESCRIPTOR = JsonObjectSerialDescriptor.INSTANCE;
   }
}
