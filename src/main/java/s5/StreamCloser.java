/*
 * Closes a stream that may be null: null is skipped and only IOException is swallowed, so runtime
 * exceptions from close still propagate.
 */
package s5;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream and ignores a failure to close.
 */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
