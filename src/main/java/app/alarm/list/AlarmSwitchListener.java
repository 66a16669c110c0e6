/*
 * Applies a change to an alarm's on/off switch, for either of two lists. Kind 0 serves the home
 * list (SwitchItemHolder, AlarmAdapter, HomeFragment) and any other kind serves the card list
 * (AlarmViewHolder, AlarmCardAdapter, MyAlarmFragment). Both branches run the same steps. They set
 * the enabled flag, push a past alarm time forward by whole days and cancel a pending snooze when
 * switching off. They then hand the alarm to the fragment's AlarmViewModel on an IO coroutine and
 * rebind the row with a payload. The holder and adapter are stored under their common RecyclerView
 * types and cast in each branch, so kind must match the pair passed in.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import app.alarm.db.AlarmData;

import app.scheduling.AlarmScheduler;

import presenters.AlarmPresenter;

import app.alarm2.AlarmViewModel;

import app.alarm2.RefreshOnStartCoroutine;

import actions.DialogAction;

import app.screens.HomeFragment;

import com.norsadex.sleep.fragments.MyAlarmFragment;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlin.collections.SetsKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Use 0 with the home-list pair; any other value casts to the card-list pair, so a mismatch
     * throws ClassCastException on the first toggle.
     */
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final ListAdapter adapter;

    public AlarmSwitchListener(RecyclerView.ViewHolder holder, ListAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ListAdapter aAdapter = this.adapter;
        RecyclerView.ViewHolder vHolder = this.holder;

        switch (kind) {
            case 0 -> {
                SwitchItemHolder sHolder = (SwitchItemHolder) vHolder;
                AlarmAdapter sAdapter = (AlarmAdapter) aAdapter;

                int pos = sHolder.getAdapterPosition();
                if (pos == -1) {
                    return;
                }
                AlarmData alarm = (AlarmData) sAdapter.getItem(pos);
                // A check that already matches the stored flag changes nothing and skips every
                // write below. This is the case when the switch is set to the stored value.
                if (alarm.isEnabled != isChecked) {
                    alarm.isEnabled = isChecked;

                    // an alarm time already in the past moves to the next day
                    Calendar cal = Calendar.getInstance();
                    while (alarm.alarmTime.before(cal)) {
                        // Example: an alarm for 07:00 today switched on at 09:00 becomes 07:00
                        // tomorrow; it moves on a day at a time until it is ahead.
                        alarm.alarmTime.add(Calendar.DAY_OF_YEAR, 1);
                    }

                    DialogAction listener = sAdapter.listener;

                    boolean isAlarmEnabled = alarm.isEnabled;
                    HomeFragment currentFragment = (HomeFragment) listener.fragment;

                    // This runs only when switching off, with snooze on and at least one snooze
                    // already counted. The counter goes back to 0 and AlarmScheduler cancels the
                    // snooze kept for this alarm id.
                    if (!isAlarmEnabled && alarm.isSnoozeEnabled && alarm.currentSnoozeCount > 0) {
                        alarm.currentSnoozeCount = 0;

                        SimpleDateFormat sdf = AlarmScheduler.dateFormat;
                        Context context = currentFragment.requireContext();
                        AlarmScheduler.cancelSnooze(context, alarm.id);
                    }

                    AlarmViewModel vm = (AlarmViewModel) currentFragment.viewModel.getValue();
                    // The write runs in the view model's scope on the IO dispatcher, which keeps
                    // it off the main thread and ties it to the view model's life. The row is
                    // updated below without waiting for the write.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshOnStartCoroutine(vm, alarm));
                    // The payload names the two fields changed above. RecyclerView hands it to the
                    // payload overload of onBindViewHolder, so an adapter that reads payloads can
                    // refresh only the time and switch.
                    sAdapter.notifyItemChanged(pos, SetsKt.setOf(new String[]{"alarmTime", "isEnabled"}));
                }
            }

            default -> {
                AlarmViewHolder rHolder = (AlarmViewHolder) vHolder;
                AlarmCardAdapter rAdapter = (AlarmCardAdapter) aAdapter;

                int pos = rHolder.getAdapterPosition();
                if (pos == -1) {
                    return;
                }
                AlarmData alarm = (AlarmData) rAdapter.getItem(pos);
                if (alarm.isEnabled != isChecked) {
                    alarm.isEnabled = isChecked;

                    // an alarm time already in the past moves to the next day
                    Calendar cal = Calendar.getInstance();
                    // This is the same day-by-day advance as the home-list branch; a time three
                    // days stale takes three passes.
                    while (alarm.alarmTime.before(cal)) {
                        alarm.alarmTime.add(Calendar.DAY_OF_YEAR, 1);
                    }

                    AlarmPresenter listener = rAdapter.listener;

                    boolean isAlarmEnabled = alarm.isEnabled;
                    MyAlarmFragment currentFragment = (MyAlarmFragment) listener.fragment;

                    // This is the same snooze reset as above, with the context taken from
                    // MyAlarmFragment.
                    if (!isAlarmEnabled && alarm.isSnoozeEnabled && alarm.currentSnoozeCount > 0) {
                        alarm.currentSnoozeCount = 0;

                        SimpleDateFormat sdf = AlarmScheduler.dateFormat;
                        Context context = currentFragment.requireContext();
                        AlarmScheduler.cancelSnooze(context, alarm.id);
                    }

                    AlarmViewModel vm = (AlarmViewModel) currentFragment.viewModel.getValue();
                    // This is the same IO write, through the view model held by the card list's
                    // fragment.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RefreshOnStartCoroutine(vm, alarm));
                    rAdapter.notifyItemChanged(pos, SetsKt.setOf(new String[]{"alarmTime", "isEnabled"}));
                }
            }
        }
    }
}
