package app.alarm2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.alarm.db.AlarmData;

import kotlin.collections.CollectionsKt;

public final class NewAlarmViewModel extends ViewModel {
    public final MutableLiveData alarmLiveData = new MutableLiveData();

    public NewAlarmViewModel() {
        super();
        MutableLiveData alarmLiveData = this.alarmLiveData;

        // 65499 is the flag mask selecting which constructor defaults apply; the arguments given
        // are placeholders.
        // The class defaults, except: not enabled and no repeat days.
        AlarmData defaults = new AlarmData();
        AlarmData defaultAlarm = new AlarmData(
                defaults.id, defaults.name, false, defaults.alarmTime, defaults.isRepeatEnabled, CollectionsKt.emptyList(), defaults.isSnoozeEnabled, defaults.totalSnoozeCounts, defaults.snoozeIntervalTime, defaults.currentSnoozeCount, defaults.ringtoneName, defaults.ringtoneUri, defaults.volume, defaults.vibrationPattern, defaults.missionType, defaults.missionParameters
        );

        // The default alarm is set at once: the first intro step reads it when its view is created,
        // before a posted value would arrive.
        alarmLiveData.setValue(defaultAlarm);
    }
}
