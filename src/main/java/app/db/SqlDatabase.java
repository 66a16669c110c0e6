/*
 * Closeable handle exposing the underlying database and a write-ahead-logging switch.
 */
package app.db;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SqlDatabase extends Closeable {
    SupportSQLiteDatabase getDatabase();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
