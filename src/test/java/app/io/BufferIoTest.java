package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import okio.ByteString;
import okio.Options;

/**
 * A buffered source reads what a stream holds, past its reader's chunks, and tells the end apart from a short
 * read; a buffered sink reaches the socket's other end once flushed.
 */
public class BufferIoTest {
    @Test
    public void aBufferedStreamReadsPastItsChunksAndReportsTheEnd() throws Exception {
        StringBuilder longLine = new StringBuilder();
        for (int i = 0; i < 10000; i++) {
            longLine.append('x');
        }
        byte[] data = ("first\r\n" + longLine + "\n-42 ab\0\0\1\2tail").getBytes(StandardCharsets.UTF_8);
        BufferedSource source = BufferIo.buffer(BufferIo.sourceForStream(new ByteArrayInputStream(data)));
        assertEquals("first", source.readUtf8Line());
        assertEquals(longLine.length(), source.indexOfElement(ByteString.encodeUtf8("\n")));
        assertEquals(longLine.toString(), source.readUtf8Line());
        assertEquals("-42", source.peek().readUtf8(3));
        assertEquals(-42, source.readDecimalLong());
        assertEquals(1, source.select(Options.of(ByteString.encodeUtf8(" b"), ByteString.encodeUtf8(" a"))));
        assertEquals(2, source.indexOf(ByteString.of((byte) 0, (byte) 1)));
        source.skip(1);
        assertEquals(0x00000102, source.readInt());
        assertFalse(source.request(5));
        try {
            source.require(5);
            throw new AssertionError("require past the end");
        } catch (EOFException expected) {
            assertEquals("tail", source.readUtf8Line());
        }
        assertTrue(source.exhausted());
        assertNull(source.readUtf8Line());
    }

    @Test
    public void aBufferedSinkReachesTheSocketsOtherEndOnFlush() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket accepted = server.accept()) {
            BufferedSink sink = BufferIo.buffer(BufferIo.sinkForSocket(client));
            sink.writeUtf8("n=").writeDecimalLong(7).writeByte('\n').writeShort(258);
            sink.flush();
            InputStream in = accepted.getInputStream();
            byte[] read = new byte[6];
            for (int n = 0; n < read.length; ) {
                n += in.read(read, n, read.length - n);
            }
            assertEquals("n=7\n\u0001\u0002", new String(read, StandardCharsets.UTF_8));
            sink.close();
            assertEquals(-1, in.read());
        }
    }
}
