/*
 * Binds the alarm row and colors its time and label text by the alarm's enabled flag. setData sets
 * dirty bit 0x1 and invalidateAll sets 0x2, each followed by a rebind request; executeBindings
 * swaps the bits out under the lock and, when either is set, reads the alarm, picks one of two
 * color resources, and writes the text, colors and switch state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Calendar;

import app.alarm.task.AlarmType;
import androidx.databinding.ViewDataBinding;
import app.alarm.db.AlarmData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.utils.AppUtils;

public final class SwitchItemTintBindingImpl extends SwitchItemTintBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362097, 6);
    sViewsWithIds.put(2131361906, 7);
  }

  /**
   * Bits 0x1 and 0x2 request a rebind; executeBindings ORs higher color bits only into its local
   * copy, never into this field.
   */
  public long mDirtyFlags;

  public SwitchItemTintBindingImpl(View root, ImageView icon, TextView title, View divider,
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
    Calendar dataTime = null;
    String dataSummary;
    AlarmType dataType;
    boolean dataToggleGet;
    int titleColor;
    int summaryColor;

    // Example: an enabled alarm after setData gives flags 0x1, so dataToggle is true, the local
    // flags become 0x29, and title and summary both take the first color resource; a null alarm is
    // treated as disabled.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean dataToggle;
      if (data != null) {
        // read data.time
        dataTime = data.alarmTime;
        // read data.summary
        dataSummary = data.name;
        // read data.toggle
        dataToggle = data.isEnabled;
        // read data.type
        dataType = data.missionType;
        dataToggleGet = dataToggle;
      } else {
        dataType = null;
        dataToggle = false;
        dataToggleGet = false;
        dataSummary = null;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        // Mark which color branch applies.
        dirtyFlags |= dataToggle ? 0x28L : 0x14L;
      }
      TextView title = this.title;
      titleColor = dataToggle ? ViewDataBinding.getColorFromResource(title, 2131099728)
          : ViewDataBinding.getColorFromResource(title, 2131099721);
      summaryColor = dataToggle ? ViewDataBinding.getColorFromResource(this.summary, 2131099728)
          : ViewDataBinding.getColorFromResource(this.summary, 2131099721);
    } else {
      // No bit set: nothing is read and the apply step below is skipped, so these zero colors are
      // never written.
      dataType = null;
      summaryColor = 0;
      dataToggleGet = false;
      titleColor = 0;
      dataSummary = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.title.setTextColor(titleColor);
      AppUtils.setTimeText(this.title, dataTime);
      AppUtils.setRepeatText(this.subtitle, dataType);
      SwitchCompat toggle = this.toggle;
      if (toggle.isChecked() != dataToggleGet) {
        toggle.setChecked(dataToggleGet);
      }
      AppUtils.setDaysText(this.value, data);
      TextViewBindingAdapter.setText(this.summary, dataSummary);
      this.summary.setTextColor(summaryColor);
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
      // Assignment drops a pending 0x1, but 0x2 still passes the 0x3 test, so the next
      // executeBindings rebinds every view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void requestRebind() {
    super.requestRebind();
  }
}
