/*
 * Concrete binding for the alarm row that turns dirty bits into view updates. setData stores the
 * alarm and sets bit 0x1, invalidateAll sets 0x2, and both ask for a rebind; executeBindings then
 * takes and clears the bits under the object's lock and, when either is set, writes the time,
 * mission type, days, label and switch state from the alarm.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import app.alarm.task.AlarmType;
import app.alarm.db.AlarmData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils;

public final class SwitchItemBindingImpl extends SwitchItemBinding {
  /**
   * Two view ids paired with index numbers, filled once when the class loads.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362097, 6);
    sViewsWithIds.put(2131361906, 7);
  }

  /**
   * Bit 0x1 marks a new alarm and 0x2 a full invalidation; this class reads and writes it only
   * inside synchronized(this).
   */
  public long mDirtyFlags;

  public SwitchItemBindingImpl(View root, ImageView icon, TextView title, View divider,
      TextView subtitle, SwitchCompat toggle, TextView value, TextView summary) {
    super(root, icon, title, divider, subtitle, toggle, value, summary);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    AlarmData data = mData;
    Calendar dataTime;
    String dataSummary;
    AlarmType dataType;
    boolean dataToggle;

    // Example: after setData with an alarm the flags are 0x1, 0x1 & 0x3 is nonzero and its fields
    // are read; with a null alarm the defaults null and false are written instead.
    if ((dirtyFlags & 0x3L) != 0 && data != null) {
      // read data.time
      dataTime = data.alarmTime;
      // read data.summary
      dataSummary = data.name;
      // read data.type
      dataType = data.missionType;
      // read data.toggle
      dataToggle = data.isEnabled;
    } else {
      dataTime = null;
      dataToggle = false;
      dataSummary = null;
      dataType = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      AppUtils.setTimeText(this.title, dataTime);
      AppUtils.setRepeatText(this.subtitle, dataType);
      SwitchCompat toggle = this.toggle;
      if (toggle.isChecked() != dataToggle) {
        toggle.setChecked(dataToggle);
      }
      AppUtils.setDaysText(this.value, data);
      TextViewBindingAdapter.setText(this.summary, dataSummary);
    }
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // The layout has one variable, the alarm shown by the row.
    if (variableId == 1) {
      setData((AlarmData) variable);
      return true;
    }
    return false;
  }

  /**
   * The generated setter of the data variable: stores the alarm, marks it dirty and asks for a
   * rebind.
   */
  public final void setData(AlarmData data) {
    this.mData = data;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced; the rebind still runs because 0x2
      // lies inside the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void requestRebind() {
    super.requestRebind();
  }
}
