/*
 * Binds one AlarmDraft to the alarm detail views: its time, repeat days, repeat switch, repeat
 * mode, type, ringtoneName label, volume, snooze summary and status text. It also wires the views'
 * listeners back to this binding. bind() collects the views from an inflated root, and the
 * constructor clears their layout tags and schedules a first full pass. After that, setVariable
 * and onFieldChange only set bits in dirtyFlags. executeBindings takes and clears those bits under
 * the lock, reads just the draft fields whose bits are set and writes just the matching views, so
 * one changed field refreshes only its own views. Bit 12 (4096) forces every view to refresh and
 * is the only case that attaches the listeners.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Calendar;
import java.util.List;

import actions.DialogAction;
import adapter.TimeChangedWrapper;
import app.alarm2.AlarmDraft;
import app.alarm2.AlarmEnumMappings;
import callback.CheckedListener;
import callback.ClickListener;
import intro.TimeChangeListener;
import app.alarm.task.AlarmType;
import app.alarm.task.RepeatMode;
import app.utils.AppUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmDetailBinding extends AlarmCreationBinding {
    // Maps view ids to their index in the bindings array
    public static final SparseIntArray viewIndexByIdMap;
    /**
     * Built around this binding and attached to the time picker, wrapped in a TimeChangedWrapper,
     * only during a full pass (bit 12).
     */
    public final TimeChangeListener timeChangedListener = new TimeChangeListener(8, this);
    /**
     * Given to SeekBarBindingAdapter in its last slot, the attribute-changed listener, so user
     * moves of the bar reach it while the start, stop and progress callbacks stay null; attached
     * only during a full pass.
     */
    public final DialogAction seekBarListener = new DialogAction(9, this);
    /**
     * Pending-change bits: bit 0 (value 1) is a new alarm or field id 0, bits 2 to 11 are single
     * draft fields as mapped in onFieldChange, and bit 12 (4096) is a full pass. It starts at -1
     * so every bit reads as pending until the constructor replaces it with 4096. Higher bits are
     * only ORed into executeBindings' local copy.
     */
    public long dirtyFlags = -1L;
    /**
     * Each day box gets its own listener, built in the constructor with that day's number; all
     * seven, like the switch listener, are attached to their views only during a full pass.
     */
    public final ClickListener mondayClickListener;
    public final CheckedListener switchCheckedListener;
    public final ClickListener sundayClickListener;
    public final ClickListener saturdayClickListener;
    public final ClickListener fridayClickListener;
    public final ClickListener thursdayClickListener;
    public final ClickListener wednesdayClickListener;
    public final ClickListener tuesdayClickListener;

    static {
        // The entries give slots 17 to 30, the views found by id alone. mapBindings fills the
        // other slots, 0 to 16, from the views' layout tags, which the constructor then clears.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexByIdMap = sparseIntArray;
        sparseIntArray.put(2131362230, 17);
        sparseIntArray.put(2131362601, 18);
        sparseIntArray.put(2131362238, 19);
        sparseIntArray.put(2131361907, 20);
        sparseIntArray.put(2131361908, 21);
        sparseIntArray.put(2131362793, 22);
        sparseIntArray.put(2131362569, 23);
        sparseIntArray.put(2131362815, 24);
        sparseIntArray.put(2131361916, 25);
        sparseIntArray.put(2131361920, 26);
        sparseIntArray.put(2131361918, 27);
        sparseIntArray.put(2131361911, 28);
        sparseIntArray.put(2131361922, 29);
        sparseIntArray.put(2131362433, 30);
    }

    public static AlarmDetailBinding bind(View root) {
        SparseIntArray viewIndexByIdMap = AlarmDetailBinding.viewIndexByIdMap;
        // The array size of 31 must cover the highest slot used, 30. Each slot is cast to the type
        // the constructor expects, so a layout whose view at a slot has another type fails here
        // with a ClassCastException. Slot 1 is passed straight through as the status view.
        Object[] bindings = new Object[31];
        bindings = mapBindings(null, root, bindings.length, null, viewIndexByIdMap);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[20];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[21];
        TextView textView = (TextView) bindings[28];
        TextView textView2 = (TextView) bindings[16];
        TimePicker picker = (TimePicker) bindings[2];
        TextView textView3 = (TextView) bindings[25];
        TextView textView4 = (TextView) bindings[13];
        TextView textView5 = (TextView) bindings[27];
        TextView textView6 = (TextView) bindings[15];
        TextView textView7 = (TextView) bindings[26];
        SeekBar seekBar = (SeekBar) bindings[14];
        TextView textView8 = (TextView) bindings[29];
        MaterialCheckBox checkBox = (MaterialCheckBox) bindings[8];
        Flow flow = (Flow) bindings[11];
        ImageView imageView = (ImageView) bindings[17];
        ImageView imageView2 = (ImageView) bindings[19];
        MaterialCheckBox checkBox2 = (MaterialCheckBox) bindings[4];
        FrameLayout frameLayout = (FrameLayout) bindings[30];
        SwitchCompat switchCompat = (SwitchCompat) bindings[3];
        Barrier barrier = (Barrier) bindings[23];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
        MaterialCheckBox checkBox3 = (MaterialCheckBox) bindings[9];
        TextView textView9 = (TextView) bindings[18];
        TextView textView10 = (TextView) bindings[12];
        MaterialCheckBox checkBox4 = (MaterialCheckBox) bindings[10];
        MaterialCheckBox checkBox5 = (MaterialCheckBox) bindings[7];
        MaterialCheckBox checkBox6 = (MaterialCheckBox) bindings[5];
        TextView textView11 = (TextView) bindings[22];
        TextView textView12 = (TextView) bindings[24];
        MaterialCheckBox checkBox7 = (MaterialCheckBox) bindings[6];
        return new AlarmDetailBinding(root, textView, textView2, picker, textView3, textView4, textView5, textView6, seekBar, textView8, checkBox, flow, imageView, imageView2, checkBox2, frameLayout, switchCompat, constraintLayout2, checkBox3, textView9, textView10, checkBox4, checkBox5, checkBox6, (TextView) bindings[1], textView12, checkBox7);
    }

    /**
     * Passes the views to AlarmCreationBinding, whose fields (summaryText, timePicker and the
     * rest) are used from here on. It clears each bound view's tag before the listeners are built
     * and the first pass is requested.
     */
    private AlarmDetailBinding(View root, TextView textView, TextView textView2, TimePicker picker, TextView textView3, TextView textView4, TextView textView5, TextView textView6, SeekBar seekBar, TextView textView8, MaterialCheckBox checkBox, Flow flow, ImageView imageView, ImageView imageView2, MaterialCheckBox checkBox2, FrameLayout frameLayout, SwitchCompat switchCompat, ConstraintLayout constraintLayout2, MaterialCheckBox checkBox3, TextView textView9, TextView textView10, MaterialCheckBox checkBox4, MaterialCheckBox checkBox5, MaterialCheckBox checkBox6, TextView statusView, TextView textView12, MaterialCheckBox checkBox7) {
        super(root, textView, textView2, picker, textView3, textView4, textView5, textView6, seekBar, textView8, checkBox, flow, imageView, imageView2, checkBox2, frameLayout, switchCompat, constraintLayout2, checkBox3, textView9, textView10, checkBox4, checkBox5, checkBox6, statusView, textView12, checkBox7);
        summaryText.setTag(null);
        timePicker.setTag(null);
        labelText.setTag(null);
        modeText.setTag(null);
        this.seekBar.setTag(null);
        fridayCheckBox.setTag(null);
        switchedView.setTag(null);
        mondayCheckBox.setTag(null);
        toggleSwitch.setTag(null);
        rootLayout.setTag(null);
        saturdayCheckBox.setTag(null);
        typeText.setTag(null);
        sundayCheckBox.setTag(null);
        thursdayCheckBox.setTag(null);
        tuesdayCheckBox.setTag(null);
        statusText.setTag(null);
        wednesdayCheckBox.setTag(null);
        // Stores this binding on the root view under a tag key, so the same binding can be looked
        // up again from the view.
        root.setTag(2131362066, this);
        // The int argument is the listener's callback number: 2 to 7 are Monday to Saturday as their
        // Calendar days, and 8 is Sunday, which ClickListener turns into Calendar day 1.
        this.mondayClickListener = new ClickListener(this, 2);
        this.switchCheckedListener = new CheckedListener(this);
        this.sundayClickListener = new ClickListener(this, 8);
        this.saturdayClickListener = new ClickListener(this, 7);
        this.fridayClickListener = new ClickListener(this, 6);
        this.thursdayClickListener = new ClickListener(this, 5);
        this.wednesdayClickListener = new ClickListener(this, 4);
        this.tuesdayClickListener = new ClickListener(this, 3);
        // Bit 12 alone is enough for a full pass because every mask tested in executeBindings
        // includes 0x1000. The listener fields are assigned above this point, so that pass
        // attaches set listeners and not nulls.
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The pending bits are copied and the field zeroed under the lock. A change that arrives
        // while views are being written therefore sets fresh bits for a later pass instead of
        // being wiped along with this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null alarm is allowed: every read below falls back to null, false or 0, and all seven
        // day boxes then show the unselected colour and background.
        AlarmDraft alarm = this.alarm;
        RepeatMode repeatMode;
        boolean valuesShown;
        int tuesdayColor;
        Drawable wednesdayBackground;
        int saturdayColor;
        Drawable fridayBackground;
        Drawable mondayBackground;
        Drawable tuesdayBackground;
        int wednesdayColor;
        Calendar time;
        AlarmType alarmType;
        int switchedVisibility;
        String statusString;
        int fridayColor;
        String label;
        int mondayColor;
        int volume;
        Drawable saturdayBackground;
        int thursdayColor;
        Drawable thursdayBackground;
        int sundayColor;
        Drawable sundayBackground;
        boolean switchChecked;
        // 0x1ffd covers bit 0, bits 2 to 11 and bit 12. When none of them is set, the final else
        // gives every value its empty default and no value-driven view is written.
        if ((0x1ffdL & dirtyFlags) != 0L) {
            // 0x1011 is 1 + 16 + 4096: a new alarm, field id 7, or a full pass. For example,
            // onFieldChange with id 7 sets 16, so this step runs. The time, volume, type, label,
            // mode, snooze, switch and status masks all lack 16, so those steps are skipped.
            long daysDirty = dirtyFlags & 0x1011L;
            // Stays 1 unless a draft with a nonzero alarmId is bound; it is read only by the
            // status step below.
            int statusIsZero = 1;
            if (daysDirty != 0L) {
                List days;
                if (alarm != null) {
                    days = alarm.repeatDays;
                } else {
                    days = null;
                }
                boolean containsWednesday;
                boolean containsFriday;
                boolean containsMonday;
                boolean containsSunday;
                boolean containsTuesday;
                boolean containsThursday;
                boolean containsSaturday;
                // The list holds Calendar day numbers, Sunday 1 through Saturday 7, the same codes
                // the day click listeners use. A null list leaves all seven days unselected.
                if (days != null) {
                    containsWednesday = days.contains(4);
                    containsFriday = days.contains(6);
                    containsMonday = days.contains(2);
                    containsSunday = days.contains(1);
                    containsTuesday = days.contains(3);
                    containsThursday = days.contains(5);
                    containsSaturday = days.contains(7);
                } else {
                    containsWednesday = false;
                    containsSaturday = false;
                    containsFriday = false;
                    containsMonday = false;
                    containsSunday = false;
                    containsTuesday = false;
                    containsThursday = false;
                }
                // Each OR records the branch taken in high bits. Because OR only adds bits, the
                // repeated 0x1011 tests that follow always pass once this one has.
                if (daysDirty != 0L) {
                    dirtyFlags |= containsWednesday ? 70369012613120L : 35184506306560L;
                }
                if ((dirtyFlags & 0x1011L) != 0L) {
                    dirtyFlags |= containsFriday ? 4399120252928L : 2199560126464L;
                }
                if ((dirtyFlags & 0x1011L) != 0L) {
                    dirtyFlags |= containsMonday ? 21474836480L : 10737418240L;
                }
                if ((dirtyFlags & 0x1011L) != 0L) {
                    dirtyFlags |= containsSunday ? 68719738880L : 34359869440L;
                }
                if ((dirtyFlags & 0x1011L) != 0L) {
                    dirtyFlags |= containsTuesday ? 67174400L : 33587200L;
                }
                if ((dirtyFlags & 0x1011L) != 0L) {
                    dirtyFlags |= containsThursday ? 274878955520L : 137439477760L;
                }
                if ((dirtyFlags & 0x1011L) != 0L) {
                    dirtyFlags |= containsSaturday ? 17592186060800L : 8796093030400L;
                }
                // For each day, membership picks one of two colour resources and one of two
                // drawable resources; the first id in each pair is the one used when the day is in
                // the list.
                int selectedColorId = 2131099700;
                MaterialCheckBox wednesdayBox = wednesdayCheckBox;
                wednesdayColor = containsWednesday ? getColorFromResource(wednesdayBox, 2131099700) : getColorFromResource(wednesdayBox, 2131099713);
                // Friday reuses backgroundId, which starts at the in-list drawable and is switched
                // to the other id only in Friday's absent branch.
                int backgroundId = 2131231192;
                wednesdayBackground = containsWednesday ? AppCompatResources.getDrawable(wednesdayCheckBox.getContext(), 2131231192) : AppCompatResources.getDrawable(wednesdayCheckBox.getContext(), 2131231194);
                MaterialCheckBox fridayBox = fridayCheckBox;
                fridayColor = containsFriday ? getColorFromResource(fridayBox, 2131099700) : getColorFromResource(fridayBox, 2131099713);
                Context fridayContext;
                if (containsFriday) {
                    fridayContext = fridayCheckBox.getContext();
                } else {
                    fridayContext = fridayCheckBox.getContext();
                    backgroundId = 2131231194;
                }
                fridayBackground = AppCompatResources.getDrawable(fridayContext, backgroundId);
                MaterialCheckBox mondayBox = mondayCheckBox;
                mondayColor = containsMonday ? getColorFromResource(mondayBox, 2131099700) : getColorFromResource(mondayBox, 2131099713);
                mondayBackground = containsMonday ? AppCompatResources.getDrawable(mondayCheckBox.getContext(), 2131231192) : AppCompatResources.getDrawable(mondayCheckBox.getContext(), 2131231194);
                sundayColor = getColorFromResource(sundayCheckBox, !containsSunday ? 2131099713 : selectedColorId);
                Context sundayContext;
                int sundayBackgroundId;
                if (containsSunday) {
                    sundayContext = sundayCheckBox.getContext();
                    sundayBackgroundId = 2131231192;
                } else {
                    sundayContext = sundayCheckBox.getContext();
                    sundayBackgroundId = 2131231194;
                }
                sundayBackground = AppCompatResources.getDrawable(sundayContext, sundayBackgroundId);
                if (containsTuesday) {
                    tuesdayColor = getColorFromResource(tuesdayCheckBox, 2131099700);
                } else {
                    tuesdayColor = getColorFromResource(tuesdayCheckBox, 2131099713);
                }
                tuesdayBackground = AppCompatResources.getDrawable(tuesdayCheckBox.getContext(), containsTuesday ? 2131231192 : 2131231194);
                thursdayColor = getColorFromResource(thursdayCheckBox, containsThursday ? 2131099700 : 2131099713);
                thursdayBackground = containsThursday ? AppCompatResources.getDrawable(thursdayCheckBox.getContext(), 2131231192) : AppCompatResources.getDrawable(thursdayCheckBox.getContext(), 2131231194);
                if (containsSaturday) {
                    saturdayBackground = AppCompatResources.getDrawable(saturdayCheckBox.getContext(), 2131231192);
                } else {
                    saturdayBackground = AppCompatResources.getDrawable(saturdayCheckBox.getContext(), 2131231194);
                }
                MaterialCheckBox saturdayBox;
                int saturdayColorId;
                if (containsSaturday) {
                    saturdayBox = saturdayCheckBox;
                    saturdayColorId = 2131099700;
                } else {
                    saturdayBox = saturdayCheckBox;
                    saturdayColorId = 2131099713;
                }
                saturdayColor = getColorFromResource(saturdayBox, saturdayColorId);
            } else {
                saturdayBackground = null;
                tuesdayColor = 0;
                fridayColor = 0;
                mondayColor = 0;
                sundayColor = 0;
                wednesdayBackground = null;
                saturdayColor = 0;
                fridayBackground = null;
                mondayBackground = null;
                sundayBackground = null;
                thursdayColor = 0;
                thursdayBackground = null;
                tuesdayBackground = null;
                wednesdayColor = 0;
            }
            // Each single-field read tests its own bit plus bits 0 and 12. Here 0x1005 is 1 + 4 +
            // 4096, and 4 is what onFieldChange sets for field id 2.
            if ((dirtyFlags & 0x1005L) != 0L && alarm != null) {
                time = alarm.time;
            } else {
                time = null;
            }
            // 0x1081 brings in 128, set for field id 16.
            if ((dirtyFlags & 0x1081L) != 0L && alarm != null) {
                volume = alarm.volume;
            } else {
                volume = 0;
            }
            // 0x1021 brings in 32, set for field id 5.
            if ((dirtyFlags & 0x1021L) != 0L && alarm != null) {
                alarmType = alarm.alarmType;
            } else {
                alarmType = null;
            }
            // 0x1041 brings in 64, set for field id 9; the value shown is ringtoneName.
            if ((dirtyFlags & 0x1041L) != 0L && alarm != null) {
                label = alarm.ringtoneName;
            } else {
                label = null;
            }
            // 0x1101 brings in 256, set for field id 14.
            if ((dirtyFlags & 0x1101L) != 0L && alarm != null) {
                repeatMode = alarm.repeatMode;
            } else {
                repeatMode = null;
            }
            // 0x1e01 is bits 0, 9, 10, 11 and 12, so field ids 11, 12 and 13 each refresh the
            // snooze summary. isSnoozeEnabled then sets 0x1000000 to ask for the formatted text,
            // or 0x800000 otherwise.
            long summaryDirty = dirtyFlags & 0x1e01L;
            if (summaryDirty != 0L) {
                if (alarm != null) {
                    valuesShown = alarm.isSnoozeEnabled;
                } else {
                    valuesShown = false;
                }
                if (summaryDirty != 0L) {
                    if (valuesShown) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                valuesShown = false;
            }
            // 0x1009 brings in 8, set for field id 8. A repeating draft shows switchedView
            // (View.VISIBLE, 0) and a non-repeating one hides it (View.GONE, 8).
            long switchDirty = dirtyFlags & 0x1009L;
            if (switchDirty != 0L) {
                if (alarm != null) {
                    switchChecked = alarm.isRepeating;
                } else {
                    switchChecked = false;
                }
                if (switchDirty != 0L) {
                    dirtyFlags |= switchChecked ? 1099511627776L : 549755813888L;
                }
                if (switchChecked) {
                    switchedVisibility = 0;
                } else {
                    switchedVisibility = 8;
                }
            } else {
                switchChecked = false;
                switchedVisibility = 0;
            }
            // 0x1001 has no single-field bit, so the status text changes only on bit 0
            // (setVariable or field id 0) or a full pass.
            long statusDirty = dirtyFlags & 0x1001L;
            if (statusDirty != 0L) {
                // A null alarm counts as id 0. For example, alarmId 42 clears statusIsZero and
                // picks the second string, while id 0 keeps it at 1 and picks the first.
                if ((alarm != null ? alarm.alarmId : 0) != 0) {
                    statusIsZero = 0;
                }
                if (statusDirty != 0L) {
                    dirtyFlags |= statusIsZero != 0 ? 4194304L : 2097152L;
                }
                if (statusIsZero != 0) {
                    statusString = statusText.getResources().getString(2131952190);
                } else {
                    statusString = statusText.getResources().getString(2131952189);
                }
            } else {
                statusString = null;
            }
        } else {
            saturdayColor = 0;
            time = null;
            label = null;
            volume = 0;
            saturdayBackground = null;
            mondayBackground = null;
            fridayBackground = null;
            thursdayBackground = null;
            fridayColor = 0;
            mondayColor = 0;
            sundayColor = 0;
            sundayBackground = null;
            statusString = null;
            alarmType = null;
            switchChecked = false;
            wednesdayBackground = null;
            tuesdayColor = 0;
            thursdayColor = 0;
            repeatMode = null;
            valuesShown = false;
            tuesdayBackground = null;
            wednesdayColor = 0;
            switchedVisibility = 0;
        }
        String summary;
        // The formatted text is built only when the snooze step set 0x1000000. String.format
        // receives snoozeIntervalTime first and totalSnoozeCounts second, so an interval of 5 and
        // 3 snoozes are passed as 5, then 3.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            int secondValue;
            int firstValue;
            if (alarm != null) {
                secondValue = alarm.totalSnoozeCounts;
                firstValue = alarm.snoozeIntervalTime;
            } else {
                firstValue = 0;
                secondValue = 0;
            }
            summary = String.format(summaryText.getResources().getString(2131952156), Integer.valueOf(firstValue), Integer.valueOf(secondValue));
        } else {
            summary = null;
        }
        // With snooze off, the fixed string takes the place of the formatted one. When no snooze
        // bit is set, summary is forced to null and the text view is not touched.
        long summaryBits = 0x1e01L & dirtyFlags;
        if (summaryBits != 0L) {
            if (!valuesShown) {
                summary = summaryText.getResources().getString(2131952059);
            }
        } else {
            summary = null;
        }
        if (summaryBits != 0L) {
            TextViewBindingAdapter.setText(summaryText, summary);
        }
        // A null time leaves the picker's hour and minute as they are. HOUR_OF_DAY gives 0 to 23,
        // the 24-hour range setHour takes.
        if ((dirtyFlags & 0x1005L) != 0L) {
            TimePicker timeView = timePicker;
            Intrinsics.checkNotNullParameter(timeView, "view");
            if (time != null) {
                timeView.setHour(time.get(Calendar.HOUR_OF_DAY));
                timeView.setMinute(time.get(Calendar.MINUTE));
            }
        }
        // This block runs only during a full pass, that is after the constructor or invalidateAll,
        // never on a single field change, so listeners are not re-attached on each edit.
        if ((0x1000L & dirtyFlags) != 0L) {
            TimePicker timeView = timePicker;
            TimeChangeListener timeChangeListener = this.timeChangedListener;
            Intrinsics.checkNotNullParameter(timeView, "view");
            if (timeChangeListener != null) {
                timeView.setOnTimeChangedListener(new TimeChangedWrapper(2, timeChangeListener));
            }
            SeekBar bar = this.seekBar;
            DialogAction dialogAction = this.seekBarListener;
            if (dialogAction == null) {
                bar.setOnSeekBarChangeListener(null);
            } else {
                SeekBarBindingAdapter.setOnSeekBarChangeListener(bar, null, null, null, dialogAction);
            }
            fridayCheckBox.setOnClickListener(this.fridayClickListener);
            mondayCheckBox.setOnClickListener(this.mondayClickListener);
            toggleSwitch.setOnCheckedChangeListener(this.switchCheckedListener);
            saturdayCheckBox.setOnClickListener(this.saturdayClickListener);
            sundayCheckBox.setOnClickListener(this.sundayClickListener);
            thursdayCheckBox.setOnClickListener(this.thursdayClickListener);
            tuesdayCheckBox.setOnClickListener(this.tuesdayClickListener);
            wednesdayCheckBox.setOnClickListener(this.wednesdayClickListener);
        }
        if ((dirtyFlags & 0x1041L) != 0L) {
            TextViewBindingAdapter.setText(labelText, label);
        }
        // The enum mapping turns repeatMode's ordinal into a case from 1 to 6. A null mode becomes
        // -1 and falls to the default, which shows the same string as case 1.
        if ((0x1101L & dirtyFlags) != 0L) {
            TextView textView = modeText;
            Intrinsics.checkNotNullParameter(textView, "textView");
            Context context = textView.getContext();
            String modeLabel;
            switch (repeatMode == null ? -1 : AlarmEnumMappings.$SwitchMap$app$database$RepeatMode[repeatMode.ordinal()]) {
                case 1:
                    modeLabel = ContextCompat.getString(context, 2131952042);
                    break;
                case 2:
                    modeLabel = ContextCompat.getString(context, 2131951709);
                    break;
                case 3:
                    modeLabel = ContextCompat.getString(context, 2131951891);
                    break;
                case 4:
                    modeLabel = ContextCompat.getString(context, 2131951856);
                    break;
                case 5:
                    modeLabel = ContextCompat.getString(context, 2131952227);
                    break;
                case 6:
                    modeLabel = ContextCompat.getString(context, 2131952142);
                    break;
                default:
                    modeLabel = ContextCompat.getString(context, 2131952042);
                    break;
            }
            textView.setText(modeLabel);
        }
        // Progress is written only when the bar's current value differs from the draft's volume.
        if ((dirtyFlags & 0x1081L) != 0L) {
            ProgressBar progressBar = this.seekBar;
            if (volume != progressBar.getProgress()) {
                progressBar.setProgress(volume);
            }
        }
        // All seven boxes are restyled together, even when only one day changed, because the days
        // step recomputes every day at once.
        if ((dirtyFlags & 0x1011L) != 0L) {
            fridayCheckBox.setBackground(fridayBackground);
            fridayCheckBox.setTextColor(fridayColor);
            mondayCheckBox.setBackground(mondayBackground);
            mondayCheckBox.setTextColor(mondayColor);
            saturdayCheckBox.setBackground(saturdayBackground);
            saturdayCheckBox.setTextColor(saturdayColor);
            sundayCheckBox.setBackground(sundayBackground);
            sundayCheckBox.setTextColor(sundayColor);
            thursdayCheckBox.setBackground(thursdayBackground);
            thursdayCheckBox.setTextColor(thursdayColor);
            tuesdayCheckBox.setBackground(tuesdayBackground);
            tuesdayCheckBox.setTextColor(tuesdayColor);
            wednesdayCheckBox.setBackground(wednesdayBackground);
            wednesdayCheckBox.setTextColor(wednesdayColor);
        }
        // Visibility and checked state both come from isRepeating; setChecked is called only when
        // the switch disagrees with the draft.
        if ((0x1009L & dirtyFlags) != 0L) {
            switchedView.setVisibility(switchedVisibility);
            SwitchCompat switchCompat = toggleSwitch;
            if (switchCompat.isChecked() != switchChecked) {
                switchCompat.setChecked(switchChecked);
            }
        }
        // How the type is turned into text is left to AppUtils.setRepeatText, which also receives
        // null when no alarm is bound.
        if ((dirtyFlags & 0x1021L) != 0L) {
            AppUtils.setRepeatText(typeText, alarmType);
        }
        if ((dirtyFlags & 0x1001L) != 0L) {
            TextViewBindingAdapter.setText(statusText, statusString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending; executeBindings zeroes the field at the start of each
        // pass, so this turns false once a pass has begun.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        AlarmDraft draft = (AlarmDraft) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 13) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces any pending bits with bit 12 rather than adding to them. Every mask includes
        // 0x1000, so the next pass rewrites all views and attaches the listeners again.
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    /** Variable 1 is the edited alarm: it is observed on local field 0 and bound from bit 0. */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) {
            return false;
        }
        // Registration moves to the new draft before the field is stored, so property changes on
        // the previously bound draft stop reaching onFieldChange.
        updateRegistration(0, (AlarmDraft) variable);
        this.alarm = (AlarmDraft) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Announces variable 1 to this binding's own observers; requestRebind then schedules the
        // pass that reads bit 0.
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    /** Open to AlarmBindingCoroutine, which binds a new draft. */
    @Override
    public final boolean updateRegistration(int localFieldId, Observable observable) {
        return super.updateRegistration(localFieldId, observable);
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }
}
