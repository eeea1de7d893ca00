/*
 * Adapts java.io streams and sockets to this package's Source and Sink so Buffering can wrap them.
 * Each adapter owns a new Timeout that is checked only before a read or write starts, so a reached
 * deadline stops the next call but not one already blocked; its InterruptedIOException is wrapped
 * like any other IOException.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;

import okio.Buffer;
import okio.Timeout;

/**
 * Sources and sinks over java.io streams and sockets. Read, write and flush declare no checked exception, so
 * the stream's IOException leaves them as UncheckedIOException.
 */
public final class StreamAdapters {
    /**
     * Largest array one source read allocates, so a read returns at most this many bytes.
     */
    private static final int CHUNK = 8192;

    private StreamAdapters() {
    }

    /**
     * Android's socket can fail with an AssertionError whose message says getsockname failed: an I/O failure.
     */
    public static boolean isSocketAssertionError(AssertionError error) {
        String message = error.getMessage();
        return message != null && message.contains("getsockname failed");
    }

    /**
     * The output stream is fetched here, so its failure surfaces at creation rather than on the
     * first write.
     */
    public static Sink sink(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        Timeout timeout = new Timeout();
        return new Sink() {
            @Override
            public void write(Buffer buffer, long byteCount) {
                try {
                    timeout.throwIfReached();
                    buffer.writeTo(out, byteCount);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public void flush() {
                try {
                    out.flush();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public Timeout timeout() {
                return timeout;
            }

            // Closes the whole socket rather than its output stream, which also ends a source made
            // from the same socket.
            @Override
            public void close() {
                try {
                    socket.close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }

    public static Source source(InputStream in) {
        Timeout timeout = new Timeout();
        return new Source() {
            @Override
            public long read(Buffer buffer, long byteCount) {
                // Asking for nothing never touches the stream.
                if (byteCount == 0) {
                    return 0;
                }
                // Sized per read: byteCount 100 gets a 100-byte array, byteCount 20000 one of
                // 8192.
                byte[] chunk = new byte[(int) Math.min(byteCount, CHUNK)];
                try {
                    timeout.throwIfReached();
                    // May fill less than the array; only the count read is copied into the buffer.
                    int read = in.read(chunk);
                    if (read == -1) {
                        return -1;
                    }
                    buffer.write(chunk, 0, read);
                    return read;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public Timeout timeout() {
                return timeout;
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }

    /**
     * Closing the source closes the socket, as closing the socket's input stream does.
     */
    public static Source source(Socket socket) throws IOException {
        return source(socket.getInputStream());
    }
}
