/*
 * Origin of bytes that read copies into an okio Buffer, with close and a Timeout.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();

    @Override
    void close() throws IOException;
}
