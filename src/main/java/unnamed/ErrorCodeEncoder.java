/*
 * Writes an ErrorEvent's errorCode into an encoder context under one field descriptor built at
 * class load. The descriptor is named "errorCode" and carries a tag annotation with number 1 and
 * the default cardinality. It is stored in an unmodifiable copy of the annotation map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements EncoderConfig {
    public static final ErrorCodeEncoder INSTANCE;
    public static final FieldInfo ERROR_CODE_FIELD;
    static {
        ErrorCodeEncoder obj = new ErrorCodeEncoder();
        INSTANCE = obj;
        Cardinality kind = Cardinality.DEFAULT;
        HashMap hashMap = EncoderRegistry.mapOf(Declaration.class, new ProtobufTagAnnotation(1, kind));
        ERROR_CODE_FIELD = new FieldInfo("errorCode", EncoderRegistry.unmodifiableCopy(hashMap));
    }

    @Override
    public final void fail(Object item, Object context) throws IOException {
        // item must be an ErrorEvent and context an EncoderContext; any other types fail these
        // casts.
        ErrorEvent event = (ErrorEvent) item;
        EncoderContext encoderContext = (EncoderContext) context;
        ErrorCode errorCode = event.errorCode;
        encoderContext.add(ERROR_CODE_FIELD, errorCode);
    }
}
