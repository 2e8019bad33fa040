/*
 * Holds one server reply envelope: a success flag, two optional message strings, an optional error
 * code and an optional payload of type T, with value equality, hashing and a readable toString.
 * The nested $serializer reads and writes it through kotlinx.serialization. It must be built with
 * the serializer for T, which Companion.serializer supplies, because the payload element is read
 * and written only by that serializer. Decoding records which elements appeared in a bit mask and
 * hands it to the mask constructor, which gives every missing element its default. Encoding skips
 * elements still at their default unless the format asks for defaults.
 */
package com.teldelio.schedule.http;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApiResponse<T> {

	public static final Companion Companion = new Companion();
	/**
	 * Defaults when an element is absent from the input: false for success and null for every
	 * other field.
	 */
	public final boolean success;
	public final String msg;
	public final String msgForDebug;
	public final String errorCode;
	public final T data;

	static {
		PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.teldelio.schedule.http.ApiResponse", null, 5);
		generatedSerialDescriptor.addElement("success", true);
		generatedSerialDescriptor.addElement("msg", true);
		generatedSerialDescriptor.addElement("msgForDebug", true);
		generatedSerialDescriptor.addElement("errorCode", true);
		generatedSerialDescriptor.addElement("data", true);
	}

	// Each bit of seenMask tells whether the matching field was present; absent ones take their defaults.
	public ApiResponse(int seenMask, boolean success, String msg, String msgForDebug, String errorCode, T data) {
		// Example: input holding only success=true and data gives mask 1|16 = 17, so msg,
		// msgForDebug and errorCode end up null whatever arguments were passed for them.
		if ((seenMask & 1) == 0) {
			this.success = false;
		} else {
			this.success = success;
		}
		if ((seenMask & 2) == 0) {
			this.msg = null;
		} else {
			this.msg = msg;
		}
		if ((seenMask & 4) == 0) {
			this.msgForDebug = null;
		} else {
			this.msgForDebug = msgForDebug;
		}
		if ((seenMask & 8) == 0) {
			this.errorCode = null;
		} else {
			this.errorCode = errorCode;
		}
		if ((seenMask & 16) == 0) {
			this.data = null;
		} else {
			this.data = data;
		}
	}

	/**
	 * Mixes fields in the same order equals compares them, so equal objects hash alike; a null
	 * field contributes 0.
	 */
	@Override
	public final int hashCode() {
		int successHash;
		int msgHash;
		int msgForDebugHash;
		int errorCodeHash;
		if (this.success) {
			// 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example:
			// success=true with all other fields null gives 1231*31 = 38161, then 1182991,
			// 36672721, 1136854351, and adding 0 for data returns 1136854351.
			successHash = 1231;
		} else {
			successHash = 1237;
		}
		int successPart = successHash * 31;
		String msg = this.msg;
		int dataHash = 0;
		if (msg == null) {
			msgHash = 0;
		} else {
			msgHash = msg.hashCode();
		}
		int msgPart = (msgHash + successPart) * 31;
		String msgForDebug = this.msgForDebug;
		if (msgForDebug == null) {
			msgForDebugHash = 0;
		} else {
			msgForDebugHash = msgForDebug.hashCode();
		}
		int msgForDebugPart = (msgPart + msgForDebugHash) * 31;
		String errorCode = this.errorCode;
		if (errorCode == null) {
			errorCodeHash = 0;
		} else {
			errorCodeHash = errorCode.hashCode();
		}
		int errorCodePart = (msgForDebugPart + errorCodeHash) * 31;
		Object data = this.data;
		if (data != null) {
			dataHash = data.hashCode();
		}
		return errorCodePart + dataHash;
	}

	/**
	 * Compares success first, then msg, msgForDebug, errorCode and data, stopping at the first
	 * difference. Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
	 * left value.
	 */
	@Override
	public final boolean equals(Object obj) {
		boolean areEqual;
		if (this == obj) {
			return true;
		}
		// Only the type is checked, not T, so responses with different payload types can be equal
		// when their data values are equal.
		if (!(obj instanceof ApiResponse)) {
			return false;
		}
		ApiResponse apiResponse = (ApiResponse) obj;
		boolean otherSuccess = apiResponse.success;
		if (this.success != otherSuccess) {
			return false;
		}
		if (Intrinsics.areEqual(this.msg, apiResponse.msg)) {
			areEqual = true;
		} else {
			areEqual = false;
		}
		if (!areEqual) {
			return false;
		}
		if (Intrinsics.areEqual(this.msgForDebug, apiResponse.msgForDebug)) {
			areEqual = true;
		} else {
			areEqual = false;
		}
		if (!areEqual) {
			return false;
		}
		if (Intrinsics.areEqual(this.errorCode, apiResponse.errorCode)) {
			areEqual = true;
		} else {
			areEqual = false;
		}
		if (!areEqual) {
			return false;
		}
		if (Intrinsics.areEqual(this.data, apiResponse.data)) {
			areEqual = true;
		} else {
			areEqual = false;
		}
		if (!areEqual) {
			return false;
		}
		return true;
	}

	/**
	 * Null fields print as the text null; data is printed through its own toString.
	 */
	@Override
	public final String toString() {
		boolean success = this.success;
		String msg = this.msg;
		String msgForDebug = this.msgForDebug;
		String errorCode = this.errorCode;
		Object data = this.data;
		StringBuilder sb = new StringBuilder("ApiResponse(success=");
		sb.append(success);
		sb.append(", msg=");
		sb.append(msg);
		sb.append(", msgForDebug=");
		sb.append(msgForDebug);
		sb.append(", errorCode=");
		sb.append(errorCode);
		sb.append(", data=");
		sb.append(data);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Reads and writes ApiResponse for one payload type, held in typeSerial0.
	 */
	public static final class $serializer<T> implements GeneratedSerializer {

		private final SerialDescriptor descriptor;
		/**
		 * Serializer for T; it stays null after the private constructor and is set only by the
		 * public one.
		 */
		private KSerializer typeSerial0;

		private $serializer() {
			// Element indexes 0 to 4 follow the order added here, and deserialize and serialize
			// rely on that order; true marks each element optional.
			PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.teldelio.schedule.http.ApiResponse", this, 5);
			generatedSerialDescriptor.addElement("success", true);
			generatedSerialDescriptor.addElement("msg", true);
			generatedSerialDescriptor.addElement("msgForDebug", true);
			generatedSerialDescriptor.addElement("errorCode", true);
			generatedSerialDescriptor.addElement("data", true);
			this.descriptor = generatedSerialDescriptor;
		}

		private final KSerializer getTypeSerial0() {
			return this.typeSerial0;
		}

		/**
		 * Exposes the per-element serializers in index order; the three strings and the payload
		 * are wrapped as nullable, so null is a valid value for each.
		 */
		@Override
		public final KSerializer[] childSerializers() {
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
			KSerializer nullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
			KSerializer nullable3 = BuiltinSerializersKt.getNullable(stringSerializer);
			return new KSerializer[]{BooleanSerializer.INSTANCE, nullable, nullable2, nullable3,
				BuiltinSerializersKt.getNullable(typeSerial0)};
		}

		/**
		 * Reads elements in whatever order the input gives them until the decoder reports the end,
		 * then builds the object through the mask constructor.
		 */
		@Override
		public final ApiResponse<T> deserialize(Decoder decoder) {
			SerialDescriptor serialDescriptor = this.descriptor;
			CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
			int seenMask = 0;
			int reading = 1;
			boolean success = false;
			String msg = null;
			String msgForDebug = null;
			String errorCode = null;
			Object data = null;
			while (reading != 0) {
				int index = composite.decodeElementIndex(serialDescriptor);
				// -1 is the decoder's signal that no elements remain.
				if (index == -1) {
					reading = 0;
				} else {
					if (index != 0) {
						if (index != 1) {
							if (index == 2) {
								msgForDebug = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, msgForDebug);
								seenMask |= 4;
							} else if (index == 3) {
								errorCode = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, errorCode);
								seenMask |= 8;
							} else {
								if (index != 4) {
									// Any index outside 0 to 4 aborts decoding with
									// UnknownFieldException.
									throw new UnknownFieldException(index);
								}
								// The payload is decoded only through typeSerial0, so a serializer
								// built without it cannot read data.
								data = composite.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) typeSerial0, data);
								seenMask |= 16;
							}
						} else {
							msg = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, msg);
							seenMask |= 2;
						}
					} else {
						success = composite.decodeBooleanElement(serialDescriptor, 0);
						seenMask |= 1;
					}
				}
			}
			composite.endStructure(serialDescriptor);
			// The unchecked cast to T relies on typeSerial0 having produced a value of that type.
			return new ApiResponse<>(seenMask, success, msg, msgForDebug, errorCode, (T) data);
		}

		/**
		 * Writes elements in index order, omitting any still at its default unless the encoder
		 * asks for defaults. Example: with defaults off, success=false and msg="ok" writes only
		 * msg.
		 */
		public final void serialize(Encoder encoder, ApiResponse<T> apiResponse) {
			SerialDescriptor serialDescriptor = this.descriptor;
			CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
			KSerializer typeSerial0 = this.typeSerial0;
			// Fields holding their default value are written only when defaults are encoded.
			boolean encodeDefaults = composite.shouldEncodeElementDefault(serialDescriptor, 0);
			boolean success = apiResponse.success;
			// false is the default for success, so only true is written when defaults are off.
			if (encodeDefaults || success) {
				// The boolean goes through encodeElement followed by encodeBoolean on the encoder,
				// which requires it to be an AbstractEncoder.
				AbstractEncoder elementEncoder = (AbstractEncoder) composite;
				elementEncoder.encodeElement(serialDescriptor, 0);
				elementEncoder.encodeBoolean(success);
			}
			boolean encodeMsgDefault = composite.shouldEncodeElementDefault(serialDescriptor, 1);
			String msg = apiResponse.msg;
			if (encodeMsgDefault || msg != null) {
				composite.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, msg);
			}
			boolean encodeMsgForDebugDefault = composite.shouldEncodeElementDefault(serialDescriptor, 2);
			String msgForDebug = apiResponse.msgForDebug;
			if (encodeMsgForDebugDefault || msgForDebug != null) {
				composite.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, msgForDebug);
			}
			boolean encodeErrorCodeDefault = composite.shouldEncodeElementDefault(serialDescriptor, 3);
			String errorCode = apiResponse.errorCode;
			if (encodeErrorCodeDefault || errorCode != null) {
				composite.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, errorCode);
			}
			boolean encodeDataDefault = composite.shouldEncodeElementDefault(serialDescriptor, 4);
			Object data = apiResponse.data;
			if (encodeDataDefault || data != null) {
				composite.encodeNullableSerializableElement(serialDescriptor, 4, (SerializationStrategy) typeSerial0, data);
			}
			composite.endStructure(serialDescriptor);
		}

		@Override
		public final KSerializer[] typeParametersSerializers() {
			return new KSerializer[]{typeSerial0};
		}

		/**
		 * this() must run first to build the descriptor; the payload serializer is stored
		 * afterwards.
		 */
		public $serializer(KSerializer kSerializer) {
			this();
			this.typeSerial0 = kSerializer;
		}

		@Override
		public void serialize(Encoder encoder, Object obj) {
			// Any argument that is not an ApiResponse fails here with ClassCastException.
			ApiResponse apiResponse = (ApiResponse) obj;
			serialize(encoder, apiResponse);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
	}

	public static final class Companion {
		/**
		 * Each call returns a new serializer bound to the given payload serializer.
		 */
		public final <T> KSerializer serializer(KSerializer kSerializer) {
			return new $serializer<>(kSerializer);
		}
	}

}
