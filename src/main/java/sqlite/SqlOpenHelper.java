/*
 * Database wrapper built on the framework SQLite open helper. The constructor only assembles the
 * configuration and creates the helper; the database file is opened on the first getDatabase call.
 */
package sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.db.SqlDatabase;

/**
 * A database opened on the platform SQLite through the framework open helper, from the settings
 * that MultiTypeFactory.create reads out of its AdsConnectionHelper.
 */
public final class SqlOpenHelper implements SqlDatabase {
    private final SupportSQLiteOpenHelper helper;

    public SqlOpenHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(callback)
                .noBackupDirectory(useNoBackupDirectory)
                .allowDataLossOnRecovery(allowDataLossOnRecovery)
                .build();
        // The helper is owned by this object and is released only through close.
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    @Override
    public SupportSQLiteDatabase getDatabase() {
        // Opens or creates the database for writing, so schema callbacks run here, and failures to
        // open reach the caller.
        return helper.getWritableDatabase();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public void close() {
        helper.close();
    }
}
