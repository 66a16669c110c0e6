package app.core;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds a kind tag and a size fixed at construction; subclasses only supply bind.
 */
public abstract class RowBinder {
    public final int kind;
    public final int  size;
    public RowBinder(int k, int s){ kind = k; size = s; }
    public abstract void bind(SupportSQLiteDatabase vh);
}
