/*
 * Holds the DaoHolder whose database and DAO SleepMusicViewModel uses to build its sleep_music
 * query.
 */
package app.alarm2;

import com.norsadex.sleep.utils.MyApplication;

import app.sleepdata.DaoHolder;

public final class MusicRepository {
    public final DaoHolder database;

    public MusicRepository(MyApplication myApplication, DaoHolder daoHolder) {
        this.database = daoHolder;
    }
}
