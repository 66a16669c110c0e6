/*
 * Holds a Room database together with two entity adapters built on that same instance;
 * DatabaseTask picks one of them and runs it inside that database's transaction.
 */
package app.sleepdata;

import app.alarm.task.EntityDeleteUpdateAdapter;
import app.alarm.task.EntityInsertAdapter;

import com.norsadex.sleep.database.AlarmDatabase_Impl;

public final class DaoHolder {
    public final AlarmDatabase_Impl database;
    public final EntityInsertAdapter sleepSoundDao;
    public final EntityDeleteUpdateAdapter soundDao;

    public DaoHolder(AlarmDatabase_Impl database) {
        this.database = database;
        this.sleepSoundDao = new EntityInsertAdapter(database, 1);
        this.soundDao = new EntityDeleteUpdateAdapter(database, 2);
    }

}
