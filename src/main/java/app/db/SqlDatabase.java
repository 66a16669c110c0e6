package app.db;

import java.io.Closeable;

import app.sqlite.ViewHolder;

public interface SqlDatabase extends Closeable {
    ViewHolder getDatabase();
    void setWriteAheadLoggingEnabled(boolean enabled);
}
