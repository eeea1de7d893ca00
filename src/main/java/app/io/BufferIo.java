/*
 * Static entry points that only pass their argument on. The buffer methods delegate to Buffering,
 * and the stream and socket adapters delegate to StreamAdapters. Callers depend on this class
 * rather than on either helper.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class BufferIo {
    public static final BufferedSink buffer(Sink sink) {
        return Buffering.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return Buffering.buffer(source);
    }

    public static final boolean isSocketAssertionError(AssertionError error) {
        return StreamAdapters.isSocketAssertionError(error);
    }

    public static final Sink sinkForSocket(Socket socket) throws IOException {
        return StreamAdapters.sink(socket);
    }

    public static final Source sourceForStream(InputStream inputStream) {
        return StreamAdapters.source(inputStream);
    }

    public static final Source sourceForSocket(Socket socket) throws IOException {
        return StreamAdapters.source(socket);
    }
}
