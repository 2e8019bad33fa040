/*
 * Contract for turning method-call envelopes, call headers, arguments, error details and results
 * into ByteBuffers and back.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MessageCodec {
    MethodInvocation decodeEnvelope(ByteBuffer envelope);

    ByteBuffer encodeEnvelope(MethodInvocation envelope);

    ByteBuffer encodeCall(String channel, String method) throws IOException;

    ByteBuffer encodeArgs(Object args);

    ByteBuffer encodeErrorDetails(String code, String message, Object details);

    Object decodeResult(ByteBuffer buffer);
}
