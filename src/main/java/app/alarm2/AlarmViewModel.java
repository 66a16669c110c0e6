package app.alarm2;

import androidx.lifecycle.D_2;
import androidx.lifecycle.ViewModel;

import com.norsadex.sleep.utils.MyApplication;

import app.alarmdata.AlarmDao;
import app.alarmdata.AlarmsCallable;
import app.database.QueryCallable;
import app.database.RingtoneDao;

/**
 * Exposes alarms sorted with enabled ones first and earliest time next, plus a saving flag.
 */
public final class AlarmViewModel extends ViewModel {
    public final MyApplication context;
    public final AlarmRepository repository;
    public final J0.B_2 alarms;
    public final D_2 savingState;

    public AlarmViewModel(MyApplication myApplication, AlarmRepository alarmRepository) {
        super();
        this.context = myApplication;
        this.repository = alarmRepository;
        AlarmDao alarmDao = alarmRepository.alarmDao;
        // Ordering: enabled alarms come first, then ascending alarm time, so disabled alarms sink
        // to the bottom.
        J0.y_2 alarmsQuery = J0.y_2.f(0, "SELECT * FROM alarms ORDER BY isEnabled DESC, alarmTime ASC");
        J0.u_2 alarmDb = alarmDao.db;
        String[] alarmTables = {"alarms"};
        AlarmsCallable alarmsCallable = new AlarmsCallable(alarmDao, alarmsQuery, 1);
        // Tied to the alarms table, so the list refreshes whenever that table changes.
        this.alarms = alarmDb.e.a(alarmTables, alarmsCallable);
        // the ringtone live data is built but not kept
        RingtoneDao ringtoneDao = alarmRepository.ringtoneDao;
        J0.y_2 ringtoneQuery = J0.y_2.f(0, "SELECT * FROM ringtone ORDER BY name ASC");
        J0.u_2 ringtoneDb = ringtoneDao.db;
        String[] ringtoneTables = {"ringtone"};
        QueryCallable ringtoneCallable = new QueryCallable(ringtoneDao, 0, ringtoneQuery);
        ringtoneDb.e.a(ringtoneTables, ringtoneCallable);
        // Starts with no value until a save posts TRUE.
        this.savingState = new D_2();
    }
}
