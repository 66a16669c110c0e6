package s5;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream and ignores a failure to close.
 */
public final class g_2 {
    private g_2() {
    }

    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
