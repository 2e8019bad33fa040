/*
 * Declares a read contract for a byte source that is also a ReadableByteChannel, so
 * implementations serve both these typed reads and NIO channel reads. It covers fixed-width
 * numbers, decimal and hexadecimal text numbers, byte arrays, Encoding values and strings, and
 * exposes a Buffer through getBuffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
    Encoding readByteString(long byteCount);

    byte[] readByteArray();

    boolean exhausted();

    long readDecimalLong() throws EOFException;

    String readString(Charset charset);

    Encoding readByteStringAll();

    long readAllTo(Buffer sink);

    boolean rangeEquals(long offset, Encoding bytes);

    int select(IndexedEntryList options);

    BufferedSource2 peek();

    long readHexadecimalUnsignedLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;
    InputStream inputStream();

    Buffer getBuffer();

    String readUtf8Bytes(long byteCount) throws EOFException;

    void readFullyTo(Buffer sink, long byteCount) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    /**
     * Reports the outcome as a boolean, unlike require below, which returns void.
     */
    boolean request(long byteCount);

    short readShort() throws EOFException;

    byte readByte();

    void skip(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    /**
     * Returns nothing, so it can signal a shortfall only by throwing.
     */
    void require(long byteCount);
}
