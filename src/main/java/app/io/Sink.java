/*
 * Destination for bytes taken from an okio Buffer, with flush, close and a Timeout.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {
    void write(Buffer buffer, long byteCount);

    @Override
    void flush();

    Timeout timeout();

    @Override
    void close();
}
