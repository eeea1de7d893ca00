/*
 * A Source with its own Buffer, plus methods to read bytes, strings, lines and numbers, to search,
 * skip and peek. It is also a ReadableByteChannel, and inputStream() offers it as an InputStream.
 */
package app.io;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer getBuffer();

    Buffer getBufferReference();

    /**
     * request reports through its boolean result. require declares EOFException for the same kind
     * of byte-count check.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean exhausted();

    ByteString readByteString(long byteCount) throws EOFException;

    long readDecimalLong() throws EOFException;

    String readString(Charset charset);

    String readUtf8Line() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    /**
     * Matches the upcoming bytes against an okio Options set and returns an int for the matched
     * option.
     */
    int select(Options options);

    void skip(long byteCount);

    BufferedSource peek();

    InputStream inputStream();

    long indexOf(ByteString byteString);

    long indexOfElement(ByteString byteString);
}
