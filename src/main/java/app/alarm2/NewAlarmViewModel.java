package app.alarm2;

import androidx.lifecycle.D_2;
import androidx.lifecycle.ViewModel;

import app.alarmdata.AlarmData;

public final class NewAlarmViewModel extends ViewModel {
    public final D_2 alarmLiveData = new D_2();

    public NewAlarmViewModel() {
        super();
        D_2 alarmLiveData = this.alarmLiveData;

        // 65499 is the flag mask selecting which constructor defaults apply; the arguments given
        // are placeholders.
        AlarmData defaultAlarm = new AlarmData(
                0, null, false, null, false, I6.t_2.y, false, 0, 0, null, null, 0, null, null, null, 65499
        );

        // The default alarm is posted once so observers start with a value.
        alarmLiveData.j(defaultAlarm);
    }
}
