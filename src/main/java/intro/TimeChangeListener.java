/*
 * Reacts to a TimePicker change in one of three ways chosen by $r8$classId, with f$0 holding a
 * different object for each. Every branch builds a Calendar for today at the picked hour and
 * minute, with seconds and milliseconds zeroed, and moves it one day ahead when it falls before a
 * reference time. Branch 0 stores that Calendar as JSON under BedtimeReminderCalendar, branch 1
 * writes it into the alarm held by the fragment's NewAlarmViewModel, and the last branch writes it
 * into the binding's AlarmDraft.
 */
package intro;

import app.alarm.db.AlarmData;
import app.alarm2.AlarmDraft;
import app.alarm2.NewAlarmViewModel;
import app.binding.AlarmDetailBinding;

import android.content.SharedPreferences;
import android.widget.TimePicker;

import com.norsadex.sleep.intro.IntroTimeSetFragment;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final /* synthetic */ class TimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ TimeChangeListener(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        switch (this.$r8$classId) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, i);
                calendar.set(Calendar.MINUTE, i2);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // The reference here is the Calendar passed at construction, not the current time;
                // e.g. with a reference of 22:30 today, picking 21:00 gives 21:00 tomorrow, while
                // picking 23:00 stays today.
                Calendar calendar2 = (Calendar) this.f$0;
                if (calendar.before(calendar2)) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
                // Gson's built-in Calendar adapter writes the date and time fields as a JSON
                // object, and that is the form stored under BedtimeReminderCalendar.
                String strG = new com.google.gson.Gson().toJson(calendar);
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putString("BedtimeReminderCalendar", strG);
                editorEdit.apply();
                return;
            case 1:
                IntroTimeSetFragment introTimeSetFragment = (IntroTimeSetFragment) this.f$0;
                Intrinsics.checkNotNullParameter(introTimeSetFragment, "this$0");
                // alarmCalendar is changed in place and then put into the copied alarm, so the
                // fragment and the new AlarmData share one Calendar object.
                Calendar calendar3 = introTimeSetFragment.alarmCalendar;
                // Today at the picked time, or tomorrow once that has passed.
                calendar3.setTimeInMillis(System.currentTimeMillis());
                calendar3.set(Calendar.HOUR_OF_DAY, i);
                calendar3.set(Calendar.MINUTE, i2);
                calendar3.set(Calendar.SECOND, 0);
                calendar3.set(Calendar.MILLISECOND, 0);
                if (calendar3.before(Calendar.getInstance())) {
                    calendar3.add(Calendar.DAY_OF_YEAR, 1);
                }
                // The copy keeps every field of the current alarm except the time; a null current
                // alarm fails at the check below.
                NewAlarmViewModel newAlarmViewModel = (NewAlarmViewModel) introTimeSetFragment.viewModel.getValue();
                AlarmData alarmData = (AlarmData) ((NewAlarmViewModel) introTimeSetFragment.viewModel.getValue()).alarmLiveData.getValue();
                Intrinsics.checkNotNull(alarmData);
                newAlarmViewModel.alarmLiveData.setValue(alarmData.copy(alarmData.id, alarmData.name, alarmData.isEnabled, calendar3, alarmData.isRepeatEnabled, alarmData.repeatDays, alarmData.isSnoozeEnabled, alarmData.totalSnoozeCounts, alarmData.snoozeIntervalTime, alarmData.currentSnoozeCount, alarmData.ringtoneName, alarmData.ringtoneUri, alarmData.volume, alarmData.vibrationPattern, alarmData.missionType, alarmData.missionParameters));
                return;
            default:
                AlarmDetailBinding alarmDetailBinding = (AlarmDetailBinding) this.f$0;
                TimePicker timePicker2 = alarmDetailBinding.timePicker;
                Intrinsics.checkNotNullParameter(timePicker2, "view");
                // calendar4 is taken first, so the reference is the moment the callback ran; with
                // now at 07:00, a picker at 06:30 gives 06:30 tomorrow.
                Calendar calendar4 = Calendar.getInstance();
                Calendar calendar5 = Calendar.getInstance();
                // This branch ignores the hour and minute arguments and reads them back from the
                // binding's own picker.
                calendar5.set(Calendar.HOUR_OF_DAY, timePicker2.getHour());
                calendar5.set(Calendar.MINUTE, timePicker2.getMinute());
                calendar5.set(Calendar.SECOND, 0);
                calendar5.set(Calendar.MILLISECOND, 0);
                if (calendar5.before(calendar4)) {
                    calendar5.add(Calendar.DAY_OF_YEAR, 1);
                }
                AlarmDraft alarmDraft = alarmDetailBinding.alarm;
                // The draft is written and notifyPropertyChanged runs only when the time differs,
                // so an equal Calendar triggers no update, and a null draft is skipped.
                if (alarmDraft != null && !Intrinsics.areEqual(alarmDraft.time, calendar5)) {
                    alarmDraft.time = calendar5;
                    alarmDraft.notifyPropertyChanged(2);
                    return;
                }
                return;
        }
    }
}
