/*
 * Adapts alarm records to tinted alarm cards whose row controls report to an AlarmPresenter.
 * onCreateViewHolder inflates the data-bound card layout into an AlarmViewHolder, which attaches
 * the card, switch and delete listeners. onBindViewHolder either hands the whole alarm to the
 * generated binding or, when payloads are present, rewrites only the time, repeat and enabled
 * views named in each payload set. The list content and its diffing belong to ListAdapter through
 * the shared DIFF_CALLBACK.
 */
package app.alarm.list;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.db.AlarmData;

import presenters.AlarmPresenter;

import app.binding.SwitchItemTintBinding;
import app.binding.SwitchItemTintBindingImpl;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import kotlin.collections.CollectionsKt;


import androidx.core.content.ContextCompat;

import androidx.databinding.DataBindingUtil;


import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class AlarmCardAdapter extends ListAdapter {
    public final Context context;
    public final AlarmPresenter presenter;
    /**
     * Created once from the constructor's context, so each new card avoids a fresh LayoutInflater
     * lookup.
     */
    public final LayoutInflater inflater;
    /**
     * The switch listener's name for presenter.
     */
    public final AlarmPresenter listener;

    public static final DiffCallbacks DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new DiffCallbacks(2);
    }

    public AlarmCardAdapter(Context context, AlarmPresenter alarmClickListener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.presenter = alarmClickListener;
        this.listener = alarmClickListener;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmViewHolder viewHolder = (AlarmViewHolder) holder;
        Object item = getItem(position);
        AlarmData alarm = (AlarmData) item;
        // Sets the alarm variable on the generated binding and rebinds it
        SwitchItemTintBindingImpl bindingImpl = (SwitchItemTintBindingImpl) viewHolder.binding;
        // Writes the binding's field directly and flags it dirty while holding the binding's
        // monitor, before asking for a rebind.
        bindingImpl.mData = alarm;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        // Forces the rebind to run immediately, so a reused card shows this alarm before it is
        // drawn.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        AlarmViewHolder viewHolder = (AlarmViewHolder) holder;
        // With no payloads, the complete bind above is done.
        if (list.isEmpty()) {
            onBindViewHolder(viewHolder, position);
            return;
        }

        AlarmData item = (AlarmData) getItem(position);

        // Payload entries that are not sets are skipped.
        for (Object obj : list) {
            if (obj instanceof Set) {
                Set<String> set = (Set<String>) obj;
                SwitchItemTintBinding binding = viewHolder.binding;
                // A changed alarm time redraws the repeat summary and the clock text.
                if (set.contains("alarmTime")) {
                    Intrinsics.checkNotNull(item);
                    TextView repeatText = binding.repeatText;
                    String repeatLabel;
                    if (item.isRepeatEnabled) {
                        Iterable repeatDays = (Iterable) item.repeatDays;
                        ArrayList dayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(repeatDays, 10));
                        for (Number number : (Iterable<Number>) repeatDays) {
                            int intValue = number.intValue();
                            DateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
                            Calendar instance = Calendar.getInstance();
                            // Weekday numbers follow Calendar, where 1 is Sunday and 7 is
                            // Saturday. A fresh formatter and Calendar are made for each day.
                            instance.set(Calendar.DAY_OF_WEEK, intValue);
                            dayNames.add(format.format(instance.getTime()));
                        }
                        // Only a list of seven names reads "Everyday". For example, [1, 7] reads
                        // "Sun, Sat" in an English locale.
                        if (dayNames.size() == 7) {
                            repeatLabel = "Everyday";
                        } else {
                            repeatLabel = CollectionsKt.joinToString(dayNames, ", ", "", "", -1, "...", null);
                        }
                    } else {
                        // Without repeat, the line shows the alarm's own weekday, day, month and
                        // year.
                        repeatLabel = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(item.alarmTime.getTime());
                    }
                    repeatText.setText(repeatLabel);
                    String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(item.alarmTime.getTime());
                    Locale locale = Locale.getDefault();
                    // Upper-casing in the default locale turns any lower-case AM/PM marker into
                    // upper case.
                    String upperTime = time.toUpperCase(locale);
                    binding.timeText.setText(upperTime);
                }
                // A change to the enabled state sets the switch, then picks one text color for
                // both labels.
                if (set.contains("isEnabled")) {
                    Intrinsics.checkNotNull(item);
                    binding.alarmSwitch.setChecked(item.isEnabled);
                    boolean enabled = item.isEnabled;
                    TextView labelText = binding.labelText;
                    TextView timeText = binding.timeText;
                    AlarmCardAdapter adapter = viewHolder.adapter;
                    if (!enabled) {
                        timeText.setTextColor(ContextCompat.getColor(adapter.context, 2131099721));
                        labelText.setTextColor(ContextCompat.getColor(adapter.context, 2131099721));
                        // Skips the enabled colors, and the loop goes on with the next payload.
                        continue;
                    }
                    timeText.setTextColor(ContextCompat.getColor(adapter.context, 2131099728));
                    labelText.setTextColor(ContextCompat.getColor(adapter.context, 2131099728));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is not attached to the parent here; RecyclerView attaches it when it lays the
        // row out.
        SwitchItemTintBinding inflate = (SwitchItemTintBinding) DataBindingUtil.inflate(this.inflater, 2131558451, viewGroup, false);
        return new AlarmViewHolder(this, inflate);
    }

    /**
     * The alarm at a position, for the row listeners.
     */
    @Override
    public final Object getItem(int position) {
        // Public so that AlarmClickListener can read the alarm at a clicked position. A position
        // outside the current list throws.
        return super.getItem(position);
    }
}
