/*
 * Exposes every row of the sleep_music table as Room LiveData, built from the DaoHolder that
 * MusicRepository holds; the invalidation tracker re-runs the query whenever sleep_music is
 * written, so observers get the updated list.
 */
package app.alarm2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.norsadex.sleep.utils.MyApplication;

import app.alarm.task.QueryCallable;
import app.sleepdata.DaoHolder;

public final class SleepMusicViewModel extends ViewModel {
    public final MusicRepository repository;
    public final LiveData sleepMusic;

    public SleepMusicViewModel(MyApplication myApplication, MusicRepository musicRepository) {
        super();
        this.repository = musicRepository;
        DaoHolder dao = musicRepository.database;
        // With no ORDER BY, row order is whatever SQLite returns and can't be relied on.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sleep_music", 0);
        RoomDatabase db = dao.database;
        String[] tables = {"sleep_music"};
        QueryCallable callable = new QueryCallable(dao, 2, query);
        this.sleepMusic = db.getInvalidationTracker().createLiveData(tables, callable);
    }
}
