/*
 * Holds the ringtone database; QueryCallable kind 0 reads its database field to run ringtone
 * queries.
 */
package app.alarm.task;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

public final class RingtoneDao {
    public final AlarmDatabase_Impl database;

    public RingtoneDao(AlarmDatabase_Impl database) {
        this.database = database;
        new EntityInsertAdapter(database, 0);
        new EntityDeleteUpdateAdapter(database, 0);
    }
}
