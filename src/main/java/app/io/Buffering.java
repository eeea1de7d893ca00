/*
 * Gives a plain Sink or Source the buffered calls by keeping its bytes in one okio Buffer per
 * wrapper. On the sink side each write lands in the buffer and emit then passes on only complete
 * segments, so small writes gather until a segment fills, and flush and close pass on the rest. On
 * the source side each read first gets enough bytes buffered, pulling them from the Source one
 * fill at a time, and then lets the Buffer decode them. Neither wrapper synchronizes its buffer or
 * closed flag.
 */
package app.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.Timeout;

/**
 * A BufferedSink or BufferedSource over a Sink or Source: the bytes sit in an okio Buffer. The sink hands on
 * each complete segment at once and the rest on flush or close; the source reads from its Source as the reads
 * need.
 */
public final class Buffering {
    /**
     * Most bytes asked of the Source in one fill; the Source may return fewer, so callers that
     * need a count loop on fill.
     */
    private static final int CHUNK = 8192;

    /**
     * Used as a one-byte set with indexOfElement, to read ahead until a whole line is buffered.
     */
    private static final ByteString NEWLINE = ByteString.encodeUtf8("\n");

    private Buffering() {
    }

    public static BufferedSink buffer(Sink sink) {
        return new SinkBuffer(sink);
    }

    public static BufferedSource buffer(Source source) {
        return new SourceBuffer(source);
    }

    private static final class SinkBuffer implements BufferedSink {
        private final Buffer buffer = new Buffer();
        private final Sink sink;
        private boolean closed;

        SinkBuffer(Sink sink) {
            this.sink = sink;
        }

        /**
         * Writes only the bytes in full segments, so a partly filled tail segment waits for later
         * writes. With okio's 8192-byte segments and 10000 bytes held as 8192 plus 1808, 8192 go
         * out and 1808 stay.
         */
        private BufferedSink emit() {
            long complete = buffer.completeSegmentByteCount();
            if (complete > 0) {
                sink.write(buffer, complete);
            }
            return this;
        }

        @Override
        public Buffer getBuffer() {
            return buffer;
        }

        @Override
        public void write(Buffer source, long byteCount) {
            buffer.write(source, byteCount);
            emit();
        }

        @Override
        public int write(ByteBuffer source) throws IOException {
            int written = buffer.write(source);
            emit();
            return written;
        }

        @Override
        public BufferedSink write(byte[] source) {
            buffer.write(source);
            return emit();
        }

        @Override
        public BufferedSink write(byte[] source, int offset, int byteCount) {
            buffer.write(source, offset, byteCount);
            return emit();
        }

        @Override
        public BufferedSink write(ByteString byteString) {
            buffer.write(byteString);
            return emit();
        }

        @Override
        public BufferedSink writeUtf8(String string) {
            buffer.writeUtf8(string);
            return emit();
        }

        @Override
        public BufferedSink writeString(String string, int beginIndex, int endIndex) {
            buffer.writeUtf8(string, beginIndex, endIndex);
            return emit();
        }

        @Override
        public BufferedSink writeByte(int i) {
            buffer.writeByte(i);
            return emit();
        }

        @Override
        public BufferedSink writeShort(int i) {
            buffer.writeShort(i);
            return emit();
        }

        @Override
        public BufferedSink writeInt(int i) {
            buffer.writeInt(i);
            return emit();
        }

        @Override
        public BufferedSink writeDecimalLong(long j) {
            buffer.writeDecimalLong(j);
            return emit();
        }

        /**
         * Unlike emit, writes the whole buffer including a partial segment, then flushes the Sink
         * so it passes the bytes on too.
         */
        @Override
        public void flush() {
            if (buffer.size() > 0) {
                sink.write(buffer, buffer.size());
            }
            sink.flush();
        }

        @Override
        public Timeout timeout() {
            return sink.timeout();
        }

        @Override
        public boolean isOpen() {
            return !closed;
        }

        /**
         * Later calls return at once. The finally block closes the wrapped Sink even when writing
         * the remaining bytes throws, and that exception then leaves close.
         */
        @Override
        public void close() {
            if (closed) {
                return;
            }
            closed = true;
            try {
                if (buffer.size() > 0) {
                    sink.write(buffer, buffer.size());
                }
            } finally {
                sink.close();
            }
        }
    }

    private static final class SourceBuffer implements BufferedSource {
        private final Buffer buffer = new Buffer();
        private final Source source;
        private boolean closed;

        SourceBuffer(Source source) {
            this.source = source;
        }

        /**
         * One read of at most CHUNK bytes appended to the buffer; false only when the Source
         * answers -1, true for any other count, zero included.
         */
        private boolean fill() {
            return source.read(buffer, CHUNK) != -1;
        }

        /**
         * Searches the bytes read so far, reading more until the bytes are found or the source ends.
         */
        private long find(ByteString bytes, boolean element) {
            try {
                for (long from = 0; ; ) {
                    long index = element ? buffer.indexOfElement(bytes, from) : buffer.indexOf(bytes, from);
                    long scanned = buffer.size();
                    // -1 comes back only after the Source has ended and the whole buffer has been
                    // searched.
                    if (index != -1 || !fill()) {
                        return index;
                    }
                    // Skips what was already searched. A byte search resumes at scanned, but a
                    // sequence may start in the last size - 1 bytes and end in new ones: a 3-byte
                    // search after 10 scanned bytes resumes at 8. Math.max keeps from from moving
                    // back.
                    from = Math.max(from, element ? scanned : scanned - bytes.size() + 1);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public Buffer getBuffer() {
            return buffer;
        }

        @Override
        public Buffer getBufferReference() {
            return buffer;
        }

        /**
         * Fills until at least byteCount bytes are buffered; false when the Source ends first,
         * with the bytes read so far kept.
         */
        @Override
        public boolean request(long byteCount) {
            while (buffer.size() < byteCount) {
                if (!fill()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void require(long byteCount) throws EOFException {
            if (!request(byteCount)) {
                throw new EOFException();
            }
        }

        @Override
        public boolean exhausted() {
            return buffer.exhausted() && !fill();
        }

        @Override
        public long read(Buffer sink, long byteCount) {
            // After at most one fill hands over only what is buffered, so it can return fewer than
            // byteCount bytes.
            return exhausted() ? -1 : buffer.read(sink, Math.min(byteCount, buffer.size()));
        }

        @Override
        public int read(ByteBuffer sink) throws IOException {
            return exhausted() ? -1 : buffer.read(sink);
        }

        @Override
        public ByteString readByteString(long byteCount) throws EOFException {
            require(byteCount);
            return buffer.readByteString(byteCount);
        }

        @Override
        public long readDecimalLong() throws EOFException {
            require(1);
            // Buffers the whole number first so Buffer.readDecimalLong never sees one cut at a
            // fill boundary; '-' counts only at position 0. With "-42x" the loop stops at pos 3.
            for (long pos = 0; request(pos + 1); pos++) {
                byte b = buffer.getByte(pos);
                if ((b < '0' || b > '9') && (pos != 0 || b != '-')) {
                    break;
                }
            }
            return buffer.readDecimalLong();
        }

        @Override
        public String readString(Charset charset) {
            // Reads the Source to its end, then decodes everything buffered at once.
            while (fill()) {
            }
            return buffer.readString(charset);
        }

        @Override
        public String readUtf8Line() throws EOFException {
            // Only buffers up to the first newline or the end; the index is dropped since
            // Buffer.readUtf8Line searches again. Without a newline the rest of the buffer is the
            // line.
            find(NEWLINE, true);
            return buffer.readUtf8Line();
        }

        @Override
        public String readUtf8(long byteCount) throws EOFException {
            require(byteCount);
            return buffer.readUtf8(byteCount);
        }

        @Override
        public byte[] readByteArray(long byteCount) throws EOFException {
            require(byteCount);
            return buffer.readByteArray(byteCount);
        }

        @Override
        public byte readByte() throws EOFException {
            require(1);
            return buffer.readByte();
        }

        @Override
        public int readInt() throws EOFException {
            require(4);
            return buffer.readInt();
        }

        @Override
        public short readShort() throws EOFException {
            require(2);
            return buffer.readShort();
        }

        /**
         * Reads as far as the longest option reaches (or to the end) before the buffer selects.
         */
        @Override
        public int select(Options options) {
            int longest = 0;
            for (ByteString option : options) {
                longest = Math.max(longest, option.size());
            }
            // The result is ignored: near the end of the Source the select runs on the fewer bytes
            // buffered.
            request(longest);
            return buffer.select(options);
        }

        @Override
        public void skip(long byteCount) {
            try {
                while (byteCount > 0) {
                    if (exhausted()) {
                        throw new EOFException();
                    }
                    // Running out throws, with the bytes skipped before staying consumed; it is
                    // wrapped unchecked as skip declares no checked exception.
                    long step = Math.min(byteCount, buffer.size());
                    buffer.skip(step);
                    byteCount -= step;
                }
            } catch (EOFException e) {
                throw new UncheckedIOException(e);
            }
        }

        /**
         * A source that reads ahead of this one without consuming its bytes.
         */
        @Override
        public BufferedSource peek() {
            // Pages in through this source's request and copies out, so bytes seen by the peek
            // stay buffered here for this source's own reads.
            return new SourceBuffer(new Source() {
                private long offset;

                @Override
                public long read(Buffer sink, long byteCount) {
                    // Needs one byte past offset; -1 when this source ends there.
                    if (!request(offset + 1)) {
                        return -1;
                    }
                    long count = Math.min(byteCount, buffer.size() - offset);
                    buffer.copyTo(sink, offset, count);
                    offset += count;
                    return count;
                }

                @Override
                public Timeout timeout() {
                    return source.timeout();
                }

                @Override
                public void close() {
                }
            });
        }

        @Override
        public InputStream inputStream() {
            return new InputStream() {
                @Override
                public int read() {
                    // The mask maps the signed byte to 0-255, so a 0xff byte is not taken for end
                    // of stream.
                    return exhausted() ? -1 : buffer.readByte() & 0xff;
                }

                @Override
                public int read(byte[] data, int offset, int byteCount) {
                    return exhausted() ? -1 : buffer.read(data, offset, byteCount);
                }

                @Override
                public void close() throws IOException {
                    SourceBuffer.this.close();
                }
            };
        }

        @Override
        public long indexOf(ByteString byteString) {
            return find(byteString, false);
        }

        @Override
        public long indexOfElement(ByteString byteString) {
            return find(byteString, true);
        }

        @Override
        public Timeout timeout() {
            return source.timeout();
        }

        @Override
        public boolean isOpen() {
            return !closed;
        }

        @Override
        public void close() throws IOException {
            closed = true;
            source.close();
            buffer.clear();
        }
    }
}
