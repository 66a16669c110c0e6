/*
 * Implementations may let IOException from the stream escape while writing.
 */
package encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Writes a value to a stream in an encoding of its own. */
public interface StreamEncoder {
    void encode(Object value, OutputStream stream) throws IOException;
}
