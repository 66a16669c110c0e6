/*
 * Binds alarm records to list rows built from a data-bound switch layout, and keeps a DialogAction
 * for the rows' listeners. RecyclerView creates each row through onCreateViewHolder, which
 * inflates the layout and wraps it in a SwitchItemHolder. A full bind hands the whole alarm to the
 * generated binding. A bind that carries payloads updates only the views named in each set of
 * changed field names. ListAdapter owns the list itself and compares its versions through the
 * shared DIFF_CALLBACK.
 */
package app.alarm.list;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.db.AlarmData;

import app.binding.SwitchItemBinding;
import app.binding.SwitchItemBindingImpl;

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

import actions.DialogAction;

public final class AlarmAdapter extends ListAdapter {

    public final Context context;
    public final DialogAction dialogAction;
    /**
     * Built once from the constructor's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    public final LayoutInflater inflater;
    /**
     * The row listeners' name for dialogAction.
     */
    public final DialogAction listener;

    /**
     * A single static instance is shared by every AlarmAdapter and handed to ListAdapter for
     * comparing list versions.
     */
    public static final DiffCallbacks DIFF_CALLBACK = new DiffCallbacks(1);

    public AlarmAdapter(Context context, DialogAction dialogAction) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.dialogAction = dialogAction;
        this.listener = dialogAction;
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwitchItemHolder viewHolder = (SwitchItemHolder) holder;
        Object item = getItem(position);
        AlarmData alarm = (AlarmData) item;
        // Sets the alarm variable on the generated binding and rebinds it
        SwitchItemBindingImpl bindingImpl = (SwitchItemBindingImpl) viewHolder.binding;
        // The field is written directly on the implementation class, and the dirty bit is raised
        // inside synchronized(bindingImpl) so it does not race with a rebind that reads and clears
        // the flags.
        bindingImpl.mData = alarm;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(1);
        bindingImpl.requestRebind();
        // executePendingBindings runs the rebind now rather than on the next frame, so a recycled
        // row never shows the previous alarm.
        viewHolder.binding.executePendingBindings();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        SwitchItemHolder viewHolder = (SwitchItemHolder) holder;
        // An empty payload list means no partial change was requested, so the row gets the
        // complete bind.
        if (list.isEmpty()) {
            onBindViewHolder(viewHolder, position);
            return;
        }

        // Read once per call; every payload set below works on this same alarm.
        AlarmData item = (AlarmData) getItem(position);

        // Each payload that is a Set of field names is handled in turn, and anything else in the
        // list is ignored.
        for (Object obj : list) {
            if (obj instanceof Set) {
                Set<String> set = (Set<String>) obj;
                SwitchItemBinding binding = viewHolder.binding;
                // A change to "alarmTime" refreshes both the repeat line and the clock text.
                if (set.contains("alarmTime")) {
                    Intrinsics.checkNotNull(item);
                    TextView repeatText = binding.repeatText;
                    String repeatLabel;
                    if (item.isRepeatEnabled) {
                        Iterable repeatDays = (Iterable) item.repeatDays;
                        // The capacity follows the number of repeat days, or 10 when that number
                        // cannot be known in advance.
                        ArrayList dayNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(repeatDays, 10));
                        for (Number number : (Iterable<Number>) repeatDays) {
                            int intValue = number.intValue();
                            DateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
                            Calendar instance = Calendar.getInstance();
                            // Each stored number is a weekday
                            // such as 1 for Sunday; the short name comes from the default locale.
                            instance.set(Calendar.DAY_OF_WEEK, intValue);
                            dayNames.add(format.format(instance.getTime()));
                        }
                        // For example, days [2, 4, 6] give "Mon, Wed, Fri" in an English locale,
                        // while a list of seven names gives "Everyday" instead.
                        if (dayNames.size() == 7) {
                            repeatLabel = "Everyday";
                        } else {
                            // A limit of -1 means the list is never truncated, so the "..." marker
                            // is never added.
                            repeatLabel = CollectionsKt.joinToString(dayNames, ", ", "", "", -1, "...", null);
                        }
                    } else {
                        // A one-time alarm shows its date instead of weekdays.
                        repeatLabel = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault()).format(item.alarmTime.getTime());
                    }
                    repeatText.setText(repeatLabel);
                    // This is 12-hour time with an AM/PM marker, upper-cased in the default locale
                    // so that a lower-case marker from the locale appears in upper case.
                    String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(item.alarmTime.getTime());
                    Locale locale = Locale.getDefault();
                    String upperTime = time.toUpperCase(locale);
                    binding.timeText.setText(upperTime);
                }
                // A change to "isEnabled" syncs the switch and recolours the time and label texts.
                if (set.contains("isEnabled")) {
                    Intrinsics.checkNotNull(item);
                    binding.alarmSwitch.setChecked(item.isEnabled);
                    boolean enabled = item.isEnabled;
                    TextView labelText = binding.labelText;
                    TextView timeText = binding.timeText;
                    AlarmAdapter adapter = viewHolder.adapter;
                    // A disabled alarm gets one color resource for both texts and an enabled alarm
                    // gets the other. The continue only moves on to the next payload.
                    if (!enabled) {
                        timeText.setTextColor(ContextCompat.getColor(adapter.context, 2131099721));
                        labelText.setTextColor(ContextCompat.getColor(adapter.context, 2131099721));
                        continue;
                    }
                    timeText.setTextColor(ContextCompat.getColor(adapter.context, 2131099728));
                    labelText.setTextColor(ContextCompat.getColor(adapter.context, 2131099728));
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the list itself.
        SwitchItemBinding inflate = (SwitchItemBinding) DataBindingUtil.inflate(this.inflater, 2131558450, parent, false);
        return new SwitchItemHolder(this, inflate);
    }

    /**
     * The alarm at a position, for the row listeners.
     */
    @Override
    public final Object getItem(int position) {
        // This widens ListAdapter's protected accessor to public. A position outside the current
        // list throws.
        return super.getItem(position);
    }
}
