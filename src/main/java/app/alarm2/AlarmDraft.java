/*
 * Editable, data-binding observable copy of one stored AlarmData record. The constructor copies
 * each persisted field into a public mutable field, bindings register through
 * addOnPropertyChangedCallback, and edits such as toggleRepeatDay replace a field and then fire
 * notifyPropertyChanged so bound views refresh. Callbacks live in this class's own
 * PropertyChangeRegistry, so add, remove and notify all go through that one registry.
 */
package app.alarm2;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import app.alarm.db.AlarmData;
import app.alarm.task.AlarmType;
import app.alarm.task.DismissMode;
import app.alarm.task.RepeatMode;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class AlarmDraft extends BaseObservable {
    public AlarmDraft(AlarmData alarmData) {
        this.alarmId = alarmData.id;
        this.label = alarmData.name;
        this.time = alarmData.alarmTime;
        this.isSnoozeEnabled = alarmData.isSnoozeEnabled;
        this.totalSnoozeCounts = alarmData.totalSnoozeCounts;
        this.snoozeIntervalTime = alarmData.snoozeIntervalTime;
        this.isRepeating = alarmData.isRepeatEnabled;
        this.repeatDays = alarmData.repeatDays;
        this.ringtoneUri = alarmData.ringtoneUri;
        this.ringtoneName = alarmData.ringtoneName;
        this.volume = alarmData.volume;
        this.repeatMode = alarmData.vibrationPattern;
        this.alarmType = alarmData.missionType;
        this.dismissMode = alarmData.missionParameters;
    }

    /**
     * Kept final, so edits never change which record id the draft carries.
     */
    public final int alarmId;
    public final PropertyChangeRegistry observers = new PropertyChangeRegistry();
    /**
     * Always true for every draft; it is not read from AlarmData.
     */
    public final boolean active = true;
    public AlarmType alarmType;
    public DismissMode dismissMode;

    public boolean isRepeating;
    public String label;
    public List repeatDays;
    public RepeatMode repeatMode;
    public String ringtoneName;
    public String ringtoneUri;
    public int snoozeIntervalTime;
    public int totalSnoozeCounts;
    public Calendar time;
    public boolean isSnoozeEnabled;
    public int volume;

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.add(callback);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.observers.remove(callback);
    }

    public final void notifyPropertyChanged(int fieldId) {
        this.observers.notifyChange(this, fieldId);
    }

    // Adds the day if it is missing, removes it otherwise
    public final void toggleRepeatDay(int day) {
        // With repeatDays [1, 3], toggling 3 gives [1] and toggling 5 gives [1, 3, 5]; the change
        // is made on a new list, so the old list object is not mutated.
        List lst = this.repeatDays;
        ArrayList newDays = null;
        // When repeatDays is null, newDays stays null, Objects.equals(null, null) is true, and
        // nothing is changed or notified.
        if(lst != null) {
            // toMutableList returns an ArrayList, which is what lets the cast below hold.
            List mutable = CollectionsKt.toMutableList((Collection)lst);
            if(mutable.contains(day)) {
                // Boxing the day picks remove(Object); remove(int) would delete by index instead,
                // so toggling 3 on [1, 3] would run past the end.
                mutable.remove(Integer.valueOf(day));
            }
            else {
                mutable.add(day);
            }

            newDays = (ArrayList)mutable;
        }
        // A non-null list always differs from the toggled copy, so field id 7 is fired on every
        // toggle of a non-null list.
        if(!Objects.equals(this.repeatDays, newDays)) {
            this.repeatDays = newDays;
            this.notifyPropertyChanged(7);
        }
    }
}
