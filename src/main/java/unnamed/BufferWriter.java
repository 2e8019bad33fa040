/*
 * Contract to write a ByteBuffer and answer through a ReplyHandler; it may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BufferWriter {
    void write(ByteBuffer buffer, ReplyHandler reply) throws IOException;
}
