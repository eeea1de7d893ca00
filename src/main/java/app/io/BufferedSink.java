/*
 * A Sink with its own Buffer, plus typed write methods for bytes, strings and numbers. Each write
 * method returns a BufferedSink, so calls can be chained. It is also a WritableByteChannel, so it
 * can be used where NIO channels are expected.
 */
package app.io;

import java.nio.channels.WritableByteChannel;

import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer getBuffer();

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    @Override
    void flush();

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink writeString(String string, int beginIndex, int endIndex);

    BufferedSink writeByte(int i);

    BufferedSink writeShort(int i);

    BufferedSink writeInt(int i);

    BufferedSink writeDecimalLong(long j);
}
