/*
 * Holds alarm state for the UI: from AlarmRepository's DAOs it builds Room LiveData that re-runs
 * its query whenever the named table changes, plus savingState, which SaveAlarmCoroutine sets to
 * true. The application context kept here is what the scheduling coroutines pass to
 * AlarmScheduler.
 */
package app.alarm2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.ViewModel;

import com.norsadex.sleep.utils.MyApplication;

import app.alarm.db.AlarmDao;
import app.alarm.db.AlarmQueryCallable;
import app.alarm.task.QueryCallable;
import app.alarm.task.RingtoneDao;

public final class AlarmViewModel extends ViewModel {
    public final MyApplication context;
    public final AlarmRepository repository;
    public final LiveData alarms;
    public final MutableLiveData savingState;

    public AlarmViewModel(MyApplication myApplication, AlarmRepository alarmRepository) {
        super();
        this.context = myApplication;
        this.repository = alarmRepository;
        AlarmDao alarmDao = alarmRepository.alarmDao;
        // Enabled alarms come first (isEnabled DESC), each group sorted by earliest alarmTime; 0
        // means the query binds no arguments.
        RoomSQLiteQuery alarmsQuery = RoomSQLiteQuery.acquire("SELECT * FROM alarms ORDER BY isEnabled DESC, alarmTime ASC", 0);
        RoomDatabase alarmDb = alarmDao.database;
        String[] alarmTables = {"alarms"};
        AlarmQueryCallable alarmsCallable = new AlarmQueryCallable(alarmDao, alarmsQuery, 1);
        // createLiveData watches the listed tables, so any write to alarms makes active observers
        // receive a freshly queried list.
        this.alarms = alarmDb.getInvalidationTracker().createLiveData(alarmTables, alarmsCallable);
        // the ringtone live data is built but not kept
        RingtoneDao ringtoneDao = alarmRepository.ringtoneDao;
        RoomSQLiteQuery ringtoneQuery = RoomSQLiteQuery.acquire("SELECT * FROM ringtone ORDER BY name ASC", 0);
        RoomDatabase ringtoneDb = ringtoneDao.database;
        String[] ringtoneTables = {"ringtone"};
        QueryCallable ringtoneCallable = new QueryCallable(ringtoneDao, 0, ringtoneQuery);
        ringtoneDb.getInvalidationTracker().createLiveData(ringtoneTables, ringtoneCallable);
        // Starts with no value, so observers get nothing until the first post.
        this.savingState = new MutableLiveData();
    }
}
