package unnamed;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ByteBuffer helpers: a shared scratch buffer and a stream view over a buffer.
 */
public final class ByteBufferUtil {
    public static final AtomicReference<byte[]> bufferReference = new AtomicReference<>();

    /** Reads a ByteBuffer from its position up to its limit. */
    public static final class ByteBufferInputStream extends InputStream {
        private final ByteBuffer byteBuffer;
        private int markPos = -1;

        public ByteBufferInputStream(ByteBuffer byteBuffer) {
            this.byteBuffer = byteBuffer;
        }

        @Override
        public int available() {
            return byteBuffer.remaining();
        }

        @Override
        public int read() {
            return byteBuffer.hasRemaining() ? byteBuffer.get() & 0xFF : -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            if (!byteBuffer.hasRemaining()) {
                return -1;
            }
            int toRead = Math.min(length, available());
            byteBuffer.get(buffer, offset, toRead);
            return toRead;
        }

        @Override
        public synchronized void mark(int readLimit) {
            markPos = byteBuffer.position();
        }

        @Override
        public boolean markSupported() {
            return true;
        }

        @Override
        public synchronized void reset() throws java.io.IOException {
            if (markPos == -1) {
                throw new java.io.IOException("Cannot reset to unset mark position");
            }
            byteBuffer.position(markPos);
        }

        @Override
        public long skip(long byteCount) {
            if (!byteBuffer.hasRemaining()) {
                return -1;
            }
            long toSkip = Math.min(byteCount, available());
            byteBuffer.position((int) (byteBuffer.position() + toSkip));
            return toSkip;
        }
    }
}
