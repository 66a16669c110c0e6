package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds a kind tag and a size fixed at construction; subclasses only supply bind.
 */
public abstract class RowBinder extends Migration {
    public final int kind;
    public final int  size;
    public RowBinder(int k, int s){ super(k, s); kind = k; size = s; }
    public abstract void bind(SupportSQLiteDatabase vh);

    /** Room runs a migration through migrate; the step itself is bind. */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
        bind(db);
    }
}
