/*
 * Closeable statement taking long, double, string, blob or null arguments by parameter index.
 */
package app.db;

import java.io.Closeable;

public interface SqlStatement extends Closeable {
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
    void bindNull(int index);
}
